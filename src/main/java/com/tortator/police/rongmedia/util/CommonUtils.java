/*
 * Static helpers for display placeholders, dp-to-pixel conversion, permission and role-name
 * lookups, and making files in one fixed folder under external storage. The permission check reads
 * a string kept by SharedPreferencesUtils, so that store must be created first.
 */
package com.tortator.police.rongmedia.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tortator.police.rongmedia.model.entity.RoleLevelEn;

import java.io.File;
import java.text.SimpleDateFormat;

public class CommonUtils {

    //避免null值
    public static String avoidNullMethod(String str) {
        // Null and empty both become the placeholder "--", while the method below turns them into
        // an empty string instead.
        if (TextUtils.isEmpty(str)) {
            return "--";
        } else
            return str;
    }

    //避免null值
    public static String avoidNullStrMethod(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        } else
            return str;
    }

    //避免null值
    public static int avoidINTNullMethod(Integer str) {
        if (str == null) {
            return 0;
        } else
            return str;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isNeedVisiable(String str) {//是否应该具有观看权限

        String tag = SharedPreferencesUtils.getInstance().getStringValue("permission");
        // This is a substring test: when nothing is stored the value is empty, so any non-empty
        // str gives false, while an empty str always gives true.
        if (tag.contains(str)) {
            return true;
        }
        return false;
    }


    public static String nameByRoleLevel(String roleLevel) {
        if (TextUtils.isEmpty(roleLevel)) {
            return "--";
        }
        // Only these five role levels have names; any other non-empty value falls through to "--".
        if (roleLevel.equals(RoleLevelEn.KESUO.getValue())) {
            return RoleLevelEn.KESUO.getDesc();
        } else if (roleLevel.equals(RoleLevelEn.XIANJI.getValue())) {
            return RoleLevelEn.XIANJI.getDesc();
        } else if (roleLevel.equals(RoleLevelEn.SHITHREE.getValue())) {
            return RoleLevelEn.SHITHREE.getDesc();
        } else if (roleLevel.equals(RoleLevelEn.SHITWO.getValue())) {
            return RoleLevelEn.SHITWO.getDesc();
        } else if (roleLevel.equals(RoleLevelEn.SHIONE.getValue())) {
            return RoleLevelEn.SHIONE.getDesc();
        }
        return "--";
    }

    /**
     * 获取外部存储可用路径下文件
     *
     * @param path    文件路径
     */
    public static File getCreateDir(Context context, String path) {
        //保存文件需要的文件名，截取
        String[] pathTitle = path.split("/");
        // Keeps the last path segment, so "a/b/c.pdf" gives "c.pdf" after the prefix; split drops
        // trailing empty parts, so "a/b/" gives "b".
        String docName = "消息-" + pathTitle[pathTitle.length - 1];
        File root;
        root = new File(Environment.getExternalStorageDirectory() + "/吉安融媒体");
        if (!root.exists()) {
            try {
                root.mkdirs();
            } catch (Exception e) {
            }
        }
        File fle = new File(root.getPath(), docName);
        if (!fle.exists()) {
            try {
                // An existing file is returned as it is, so calls with the same last segment share
                // one file.
                fle.createNewFile();
            } catch (Exception e) {
            }
        }
        return fle;
    }

    /**
     * 获取压缩文件，用SimpleDateFormat命名
     */
    public static File getNewDoc(Context context, String name) {
        File root;
        root = new File(Environment.getExternalStorageDirectory() + "/吉安融媒体");
        long time = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        // The pattern uses only underscores as separators, and two calls with one name in the same
        // second get the same file.
        String docName = name + sdf.format(time) + ".zip";
        if (!root.exists()) {
            try {
                root.mkdirs();
            } catch (Exception e) {
            }
        }
        File fle = new File(root.getPath(), docName);
        if (!fle.exists()) {
            try {
                fle.createNewFile();
            } catch (Exception e) {
            }
        }
        return fle;
    }
}
