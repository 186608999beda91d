/*
 * Provides a form screen to add, edit or view an advanced-unit record, driven by the "type" intent
 * extra ("add", "edit" or "view") and a DocumentEntity extra. For edit and view it loads the
 * record by id, fills the fields and the attachment grid, and keeps the loaded bean as the one to
 * submit. The attachment grid holds a shared placeholder entry at index 0 that opens a picker for
 * the chosen material type; a picked file is uploaded at once and its server URL is appended to
 * the list. Submitting validates the text fields, strips the placeholder, sends add or modify, and
 * puts the placeholder back if the request fails or is flagged as sensitive.
 */
package com.tortator.police.rongmedia.view.activity.advance;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.AdvancedGroupBean;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.SecurityService;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.UriUtil;
import com.tortator.police.rongmedia.view.activity.SensitiveActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityTranslateUtil;
import com.tortator.police.rongmedia.view.adapter.BaseGridAdapter;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AdvancedGroupActivity extends AppCompatActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText organName;
    private EditText organOwnerName;
    private EditText organOwnerMobile;
    private EditText organOwnerCardNo;
    private EditText honorName;
    private TextView honorLayer;
    private TextView honorLevel;
    private EditText thingDone;
    private TextView materialType;
    private EditText inputUserName;
    private TextView tvCreate;

    /**
     * Bean sent to the server; getBaseData replaces it with the loaded record, so an edit submits
     * the server's values plus whatever the form overwrites.
     */
    private AdvancedGroupBean uploadBean = new AdvancedGroupBean();

    private RecyclerView fileList;

    private BaseGridAdapter fileListAdapter;

    /**
     * Attachment list shared with the grid adapter; in add and edit mode its first entry is
     * emptyData, and uploaded files are appended after it.
     */
    private List<Attachment> files = new ArrayList<>();

    /**
     * Single placeholder instance with an empty file URL, marking the grid tile that opens a
     * picker; it is removed and re-inserted as the same object.
     */
    private Attachment emptyData = new Attachment();

    /**
     * Request codes link each picker in openAlbum, openVideo and openAudio to the upload branch in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE = 1;
    private static final int REQUEST_CODE_ALBUM_VIDEO = 2;
    private static final int REQUEST_CODE_ALBUM_AUDIO = 3;

    private String type;
    private DocumentEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_col_doc_detail);
        emptyData.setFileUrl("");
        // type must be read before initView, which enables or disables the fields from it.
        type = getIntent().getStringExtra("type");
        entity = (DocumentEntity) getIntent().getSerializableExtra("document");
        initView();
        initListener();
        initAdapter();
        // initAdapter has to run before initEvent, because the getBaseData callback writes into
        // fileListAdapter.
        initEvent();
        tvTitle.setText(type.equals("add") ? "新增" : (type.equals("edit") ? "编辑" : "详情"));
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        tvCreate.setText(type.equals("add") ? "新增" : "确认");
        // While the multi-line text can scroll, the parent is asked not to steal the touch so the
        // text scrolls instead of the page; the request is lifted again on ACTION_UP. Returning
        // false leaves normal EditText handling in place.
        thingDone.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.et_advance_data) {
                if (canVerticalScroll(thingDone)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
    }

    /**
     * Compares the content layout height with the visible height inside the compound padding.
     * Example: layout 600, view 300, padding 20 and 20, so extent 260 and difference 340; at
     * scrollY 0 the test 0 < 339 returns true. If the content is shorter, say difference -50, then
     * at scrollY 0 the test 0 < -51 fails and it returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content fits exactly, so there is nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        organName = findViewById(R.id.et_department_name);
        organOwnerName = findViewById(R.id.et_department_owner);
        organOwnerMobile = findViewById(R.id.et_department_phone);
        organOwnerCardNo = findViewById(R.id.et_owner_idnum);
        honorName = findViewById(R.id.et_honor_name);
        honorLayer = findViewById(R.id.tv_honor_level);
        honorLevel = findViewById(R.id.tv_hornor_grade);
        thingDone = findViewById(R.id.et_advance_data);
        materialType = findViewById(R.id.tv1);
        fileList = findViewById(R.id.rvFiles);
        inputUserName = findViewById(R.id.et_operator);
        tvCreate = findViewById(R.id.tvCreate);
        // In view mode every input is disabled; the long text field instead loses its key
        // listener, so it takes no input yet can still be scrolled by the touch handler above.
        organName.setEnabled(!type.equals("view"));
        organOwnerName.setEnabled(!type.equals("view"));
        organOwnerMobile.setEnabled(!type.equals("view"));
        organOwnerCardNo.setEnabled(!type.equals("view"));
        honorName.setEnabled(!type.equals("view"));
        honorLayer.setEnabled(!type.equals("view"));
        honorLevel.setEnabled(!type.equals("view"));
        if (type.equals("view")) thingDone.setKeyListener(null);
        materialType.setEnabled(!type.equals("view"));
        fileList.setEnabled(!type.equals("view"));
        inputUserName.setEnabled(!type.equals("view"));
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // Each selector builds a bottom popup from the SecurityTranslateUtil label array; the
        // chosen label is shown in the view while its converted value is stored in uploadBean.
        honorLayer.setOnClickListener(v -> {
            BottomPopWin popWin = new BottomPopWin(this, honorLayer);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.HONOR_LAYER.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.HONOR_LAYER[i]));
            }
            popWin.setItems(items);
            popWin.setOnItemClickListener((view, position) -> {
                uploadBean.setHonorLayer(SecurityTranslateUtil.switchToHonorLayer(SecurityTranslateUtil.HONOR_LAYER[position]));
                honorLayer.setText(SecurityTranslateUtil.HONOR_LAYER[position]);
                popWin.dismiss();
            });
            popWin.show();
        });
        honorLevel.setOnClickListener(v -> {
            BottomPopWin popWin = new BottomPopWin(this, honorLayer);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.HONOR_LEVEL.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.HONOR_LEVEL[i]));
            }
            popWin.setItems(items);
            popWin.setOnItemClickListener((view, position) -> {
                uploadBean.setHonorLevel(SecurityTranslateUtil.switchToHonorLevel(SecurityTranslateUtil.HONOR_LEVEL[position]));
                honorLevel.setText(SecurityTranslateUtil.HONOR_LEVEL[position]);
                popWin.dismiss();
            });
            popWin.show();
        });
        // Three fixed choices map popup position to the bean's material type and to the adapter
        // display type: 0 gives video (1, adapter 1), 1 gives image (2, adapter 0), 2 gives audio
        // (5, adapter 2).
        materialType.setOnClickListener(v -> {
            BottomPopWin popWin = new BottomPopWin(this, materialType);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                items.add(i == 0 ? new BasePopWinItem("视频") : (i == 1 ? new BasePopWinItem("图片") : new BasePopWinItem("音频")));
            }
            popWin.setItems(items);
            popWin.setOnItemClickListener((view, position) -> {
                // Changing the type throws away every attachment chosen so far and leaves only the
                // placeholder, so the list never mixes media kinds.
                files.clear();
                files.add(0, emptyData);
                if (position == 0) {
                    uploadBean.setMaterialType(1);
                    fileListAdapter.setType(1);
                    materialType.setText("视频");
                } else if (position == 1) {
                    uploadBean.setMaterialType(2);
                    fileListAdapter.setType(0);
                    materialType.setText("图片");
                } else if (position == 2){
                    uploadBean.setMaterialType(5);
                    fileListAdapter.setType(2);
                    materialType.setText("音频");
                }
                popWin.dismiss();
                fileListAdapter.notifyDataSetChanged();
            });
            popWin.show();
        });
        tvCreate.setOnClickListener(v -> {
            createUpload(false);
        });
    }

    /**
     * isCommon is true only when resubmitting from the sensitive-content dialog, and then
     * isConfirmSave is set to 1. Only the first empty required field is reported, in the order
     * checked, and nothing is sent until all of them pass; honorName and the two selectors are not
     * checked.
     */
    private void createUpload(boolean isCommon) {
        if(organName.getText().toString().equals("")) {
            Toast.makeText(this, "单位名称不能为空", Toast.LENGTH_SHORT).show();
        } else if (organOwnerName.getText().toString().equals("")) {
            Toast.makeText(this, "单位负责人不能为空", Toast.LENGTH_SHORT).show();
        } else if (organOwnerMobile.getText().toString().equals("")) {
            Toast.makeText(this, "单位负责人联系方式不能为空", Toast.LENGTH_SHORT).show();
        } else if (organOwnerCardNo.getText().toString().equals("")) {
            Toast.makeText(this, "单位负责人身份号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (organOwnerName.getText().toString().equals("")) {
            Toast.makeText(this, "单位负责人身份号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (thingDone.getText().toString().equals("")) {
            Toast.makeText(this, "单位先进事迹资料不能为空", Toast.LENGTH_SHORT).show();
        } else if (inputUserName.getText().toString().equals("")) {
            Toast.makeText(this, "录入员不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The placeholder must not be sent as an attachment, so it is removed when the first
            // entry has an empty URL; the failure and dismiss handlers below put it back at index
            // 0.
            if (files.get(0).getFileUrl().equals("")) files.remove(0);
            // Only edit copies the id from the incoming entity; add leaves it unset so the server
            // creates a new record.
            if (type.equals("edit")) uploadBean.setId("" + entity.getId());
            uploadBean.setOrganName(organName.getText().toString());
            uploadBean.setOrganOwnerName(organOwnerName.getText().toString());
            uploadBean.setOrganOwnerMobile(organOwnerMobile.getText().toString());
            uploadBean.setOrganOwnerCardNo(organOwnerCardNo.getText().toString());
            uploadBean.setHonorName(honorName.getText().toString());
            uploadBean.setThingDone(thingDone.getText().toString());
            // The bean holds the same list object the grid shows, not a copy.
            uploadBean.setFileList(files);
            uploadBean.setInputUserName(inputUserName.getText().toString());
            if (isCommon) uploadBean.setIsConfirmSave(1);
            // add calls addAdvancedGroup; every other type calls modifyAdvancedGroup, which in
            // practice means edit, since the submit button is hidden in view mode.
            if (type.equals("add"))
                RetrofitManager.getInstance().create(SecurityService.class).addAdvancedGroup(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                        AdvancedGroupActivity.this.finish();
                    }

                    @Override
                    public void onSensitive(String message) {
                        super.onSensitive(message);
                        // The dialog shows the server's message; confirming resubmits with
                        // isCommon true, and dismissing restores the placeholder tile so the user
                        // can keep editing.
                        SensitiveActivity a = new SensitiveActivity(AdvancedGroupActivity.this, message, view -> {
                            createUpload(true);
                        });
                        a.show();
                        a.setOnDismissListener(dialog -> {
                            files.add(0, emptyData);
                            fileListAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        files.add(0, emptyData);
                        fileListAdapter.notifyDataSetChanged();
                    }
                });
            else RetrofitManager.getInstance().create(SecurityService.class).modifyAdvancedGroup(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                @Override
                public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                    AdvancedGroupActivity.this.finish();
                }

                @Override
                public void onSensitive(String message) {
                    super.onSensitive(message);
                    SensitiveActivity a = new SensitiveActivity(AdvancedGroupActivity.this, message, view -> {
                        createUpload(true);
                    });
                    a.show();
                    a.setOnDismissListener(dialog -> {
                        files.add(0, emptyData);
                        fileListAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onFailed(String message) {
                    super.onFailed(message);
                    files.add(0, emptyData);
                    fileListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Five-column grid. In view and edit the adapter starts without data and gets the loaded list
     * in getBaseData; in add mode it gets the list right away, holding only the placeholder.
     */
    private void initAdapter() {
        fileList.setLayoutManager(new GridLayoutManager(this, 5));
        if (type.equals("view") || type.equals("edit")) {
            // The boolean passed is true for edit and false for view.
            fileListAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            fileList.setAdapter(fileListAdapter);
        } else {
            files.add(emptyData);
            fileListAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            fileList.setAdapter(fileListAdapter);
            fileListAdapter.setNewData(files);
        }
        if (type.equals("add") || type.equals("edit")) {
            // Only the tile at position 0, the placeholder, reacts to clicks. A material type of
            // -1 prompts the user to pick a type first; 1 opens the video picker, 2 the image
            // picker, and any other value the audio picker.
            fileListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    if (uploadBean.getMaterialType() == -1) {
                        Toast.makeText(AdvancedGroupActivity.this, "请选择资料类型", Toast.LENGTH_SHORT).show();
                    } else {
                        if (uploadBean.getMaterialType() == 1) {
                            openVideo();
                        } else if (uploadBean.getMaterialType() == 2) {
                            openAlbum();
                        } else {
                            openAudio();
                        }
                    }
                }
            });
        }
    }

    private void initEvent() {
        // Edit and view both need the stored record; add starts from the empty bean.
        if (!type.equals("add")) getBaseData();
    }

    private void getBaseData() {
        RetrofitManager.getInstance().create(SecurityService.class).getAdvancedGroupById(entity.getId() + "").enqueue(new BaseCallback<BaseResponse<AdvancedGroupBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<AdvancedGroupBean> response) {
                // The loaded record becomes uploadBean, so honorLayer, honorLevel and materialType
                // are kept from the server unless the user changes them.
                AdvancedGroupActivity.this.uploadBean = response.getData();
                // Empty server values are shown as "暂未填写" in view mode only.
                String none = type.equals("view") ? "暂未填写" : "";
                AdvancedGroupActivity.this.organName.setText(response.getData().getOrganName().equals("") ?none:response.getData().getOrganName());
                AdvancedGroupActivity.this.organOwnerName.setText(response.getData().getOrganOwnerName().equals("") ?none:response.getData().getOrganOwnerName());
                AdvancedGroupActivity.this.organOwnerMobile.setText(response.getData().getOrganOwnerMobile().equals("") ?none:response.getData().getOrganOwnerMobile());
                AdvancedGroupActivity.this.organOwnerCardNo.setText(response.getData().getOrganOwnerCardNo().equals("") ?none:response.getData().getOrganOwnerCardNo());
                AdvancedGroupActivity.this.honorName.setText(response.getData().getHonorName().equals("") ?none:response.getData().getHonorName());
                AdvancedGroupActivity.this.honorLayer.setText(SecurityTranslateUtil.getHonorLayerString(response.getData().getHonorLayer()));
                AdvancedGroupActivity.this.honorLevel.setText(SecurityTranslateUtil.getHonorLevelString(response.getData().getHonorLevel()));
                AdvancedGroupActivity.this.thingDone.setText(response.getData().getThingDone().equals("") ?none:response.getData().getThingDone());
                AdvancedGroupActivity.this.inputUserName.setText(!response.getData().getInputUserName().equals("") ? response.getData().getInputUserName() : none);
                // files now points to the server's list; edit puts the placeholder in front so new
                // uploads can be added, while view shows only the stored files.
                files = response.getData().getFileList();
                if (type.equals("edit")) {
                    files.add(0, emptyData);
                }
                // Maps the stored material type back to the adapter display type and label with
                // the same pairs as the selector: 1 video, 2 image, 5 audio. Any other value
                // leaves both unchanged.
                if (response.getData().getMaterialType() == 1) {
                    fileListAdapter.setType(1);
                    AdvancedGroupActivity.this.materialType.setText("视频");
                } else if(response.getData().getMaterialType() == 2) {
                    fileListAdapter.setType(0);
                    AdvancedGroupActivity.this.materialType.setText("图片");
                } else if(response.getData().getMaterialType() == 5){
                    fileListAdapter.setType(2);
                    AdvancedGroupActivity.this.materialType.setText("音频");
                }
                // Video items need a thumbnail Bitmap for the grid. It is taken off the main thread
                // from each file URL of a copy of the list, including the placeholder's empty one
                // when editing, and the grid is redrawn once all are set.
                if (fileListAdapter.getType() == 1) {
                    List<Attachment> stored = new ArrayList<>(files);
                    new Thread(() -> {
                        for (int i = 0; i < stored.size(); i++) {
                            stored.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(stored.get(i).getFileUrl()));
                        }
                        runOnUiThread(() -> fileListAdapter.notifyDataSetChanged());
                    }).start();
                }
                // setNewData runs on the main thread right away, while the thumbnail thread
                // finishes later and only triggers a redraw.
                fileListAdapter.setNewData(files);
            }
        });
    }

    /**
     * Each picker uses ACTION_GET_CONTENT with a MIME wildcard and its own request code, so
     * onActivityResult knows which media kind came back.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE);
    }

    private void openVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_VIDEO);
    }

    private void openAudio() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_AUDIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before the progress dialog is created, so no dialog is left
        // showing.
        if (resultCode != RESULT_OK)
            return;
        // The dialog cannot be cancelled by the user; only the upload callbacks dismiss it.
        ProgressDialog dialog = new ProgressDialog(AdvancedGroupActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("上传中");
        dialog.show();
        Attachment a = new Attachment();
        // The returned content Uri is turned into a file path by UriUtil, and that file is what
        // gets uploaded.
        a.setFileUrl(UriUtil.getRealPathFromUri(this, data.getData()));
        File file = new File(a.getFileUrl());
        if (requestCode == REQUEST_CODE_ALBUM_IMAGE || requestCode == REQUEST_CODE_ALBUM_VIDEO || requestCode == REQUEST_CODE_ALBUM_AUDIO) {
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(AdvancedGroupActivity.this) {
                @Override
                public void onSuccess(BaseResponse<Attachment> response) {
                    // The local path is replaced with the server URL, which is what the record
                    // submits later.
                    String t = response.getData().getFileUrl();
                    a.setFileUrl(t);
                    // 2 is REQUEST_CODE_ALBUM_VIDEO; only videos get a thumbnail. It is fetched on
                    // the main thread inside the callback, and any exception leaves the thumbnail
                    // null.
                    if (requestCode == 2) {
                        Bitmap bitmap = null;
                        try {
                            bitmap = SecurityTranslateUtil.getVideoThumbnail(t);
                        } catch (Exception ignored) {
                        }
                        a.setLocalUrl(bitmap);
                    }
                    // Appending at the end keeps the placeholder at index 0.
                    files.add(a);
                    fileListAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }

                @Override
                public void onFailed(String message) {
                    super.onFailed(message);
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Wraps the file as multipart form field "file", with the file name URL-encoded as UTF-8 so
     * non-ASCII names survive in the header.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

}
