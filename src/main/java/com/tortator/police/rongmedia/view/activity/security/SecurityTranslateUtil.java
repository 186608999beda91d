package com.tortator.police.rongmedia.view.activity.security;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 类型编号与文字互相转换的工具类
 */
public class SecurityTranslateUtil {

    public static final String[] ALL_TYPES = new String[]{"3微作品", "文学", "书法", "美术绘画", "摄影",
            "器乐", "声乐", "朗诵", "舞蹈", "曲艺", "视频制作", "新媒体运营", "其他"};

    public static final String[] HONOR_LAYER = new String[]{"国家级", "省级", "市级", "县级"};

    public static final String[] HONOR_LEVEL = new String[]{"一档", "二档", "三档", "四档"};

    /**
     * Array order matches the codes only for the first three labels: "音频" is at index 3 but its
     * code is 5, so an index into this array is not a material code.
     */
    public static final String[] MATERIAL_TYPE = new String[]{"文字", "视频", "图片", "音频"};

    public static final String[] POLITICAL_TYPE = new String[]{"中共党员", "中共预备党员", "群众", "其他"};

    public static final String[] EDUCATION_TYPE = new String[]{"研究生", "大学本科", "大专", "高中", "其他"};

    public static final String[] LEVEL_TYPE = new String[]{"一档", "二档", "三档", "四档"};

    /**
     * Reverse of getHonorLayerString, e.g. "市级" gives 3; switching on a null String throws
     * NullPointerException, so key must be non-null.
     */
    public static int switchToHonorLayer(String key) {
        switch (key) {
            case "国家级":
                return 1;
            case "省级":
                return 2;
            case "市级":
                return 3;
            case "县级":
                return 4;
        }
        return -1;
    }

    public static int switchToHonorLevel(String key) {
        switch (key) {
            case "一档":
                return 1;
            case "二档":
                return 2;
            case "三档":
                return 3;
            case "四档":
                return 4;
        }
        return -1;
    }


    /**
     * Reads LEVEL_TYPE with a 1-based level: level 2 reads index 1, "二档"; any level outside 1..4
     * throws ArrayIndexOutOfBoundsException instead of giving a default.
     */
    public static String translateLevel(int level) {

        return LEVEL_TYPE[level - 1];
    }


    /**
     * The codes skip 3 and 4: "音频" gives 5, which matches getMaterialType; a null text throws from
     * the string switch.
     */
    public static int switchMaterialType(String text) {
        switch (text) {
            case "文字":
                return 0;
            case "视频":
                return 1;
            case "图片":
                return 2;
            case "音频":
                return 5;
        }
        return -1;
    }


    /**
     * 获取视频的第一帧，失败时返回null
     */
    public static Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // On API 14 and above the path goes through the overload that takes a header map, here
            // an empty one.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(filePath, new HashMap<String, String>());

            } else {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime();
        } catch (RuntimeException ex) {
        } finally {
            try {
                // Runs after both success and failure so the retriever is always released; its own
                // exceptions are ignored so they cannot replace the result.
                retriever.release();
            } catch (RuntimeException | IOException ex) {
            }
        }
        return bitmap;
    }


    /**
     * Hands the retriever the open file's descriptor; a time of -1 asks for any representative
     * frame. A missing file prints the IOException and gives null, while runtime exceptions from
     * the retriever reach the caller after the finally block has run.
     */
    public static Bitmap getLocalVideoThumbnail(String filePath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        File file = new File(filePath);
        Bitmap bitmap = null;
        FileInputStream ins = null;
        try {
            // This stream and the retriever are closed and released in the finally block.
            ins = new FileInputStream(file);
            media.setDataSource(ins.getFD());
            bitmap = media.getFrameAtTime(-1);
            Matrix matrix = new Matrix();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException ex) {
            }
            try {
                media.release();
            } catch (RuntimeException | IOException ex) {
            }
        }
        return bitmap;
    }


    /**
     * 1国家级、2省级、3市级、4县级
     */
    public static String getHonorLayerString(int layer) {
        // Unknown layers, such as 0 or negatives, match no case and give the empty string.
        String str = "";
        switch (layer) {

            case 1:
                str = "国家级";
                break;
            case 2:
                str = "省级";
                break;
            case 3:
                str = "市级";
                break;
            case 4:
                str = "县级";
                break;
        }

        return str;
    }

    /**
     * 1一档、2二档、3三档、4四档
     */
    public static String getHonorLevelString(int level) {
        // Same labels as translateLevel, but a level outside 1..4 gives "" instead of throwing.
        String str = "";
        switch (level) {
            case 1:
                str = "一档";
                break;
            case 2:
                str = "二档";
                break;
            case 3:
                str = "三档";
                break;
            case 4:
                str = "四档";
                break;
        }

        return str;
    }

    /**
     * 素材类型（0文字、1视频、2图片、5音频）
     */
    public static String getMaterialType(int type) {
        // Reverse of switchMaterialType: 5 gives "音频", while 3, 4 or any other code gives the
        // empty string.
        String str = "";
        switch (type) {
            case 0:
                str = "文字";
                break;
            case 1:
                str = "视频";
                break;
            case 2:
                str = "图片";
                break;
            case 5:
                str = "音频";
                break;
        }
        return str;
    }

}
