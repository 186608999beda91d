/*
 * Runs a form screen for one person record in one of three modes taken from the "type" extra:
 * "add", "edit", or anything else treated as read-only viewing. In edit and view modes it fetches
 * the record by the id of the "document" extra and fills every field. Choice fields are filled
 * from bottom pop-ups. Portrait, certificate images and materials are picked from the system,
 * uploaded, and then shown. Submitting checks the required fields, copies the screen into
 * uploadBean and sends it to the add or modify endpoint, with one confirmed resend after a
 * sensitive-content reply. The two attachment lists, uploadBean and the shared emptyData
 * placeholder are the state that all these steps read and change.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.AdvancedPersonBean;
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
import com.tortator.police.rongmedia.view.activity.PictureActivity;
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

public class AdvancedPersonActivity extends AppCompatActivity {
    /**
     * Request codes for the system content pickers; onActivityResult branches on them. 0 adds a
     * certificate image, 1 a material image, 2 a material video, 3 replaces the portrait and 4
     * adds a material audio file.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE_BASE = 0;
    private static final int REQUEST_CODE_ALBUM_IMAGE = 1;
    private static final int REQUEST_CODE_ALBUM_VIDEO = 2;
    private static final int REQUEST_CODE_ALBUM_IMAGE_PHOTO = 3;
    private static final int REQUEST_CODE_ALBUM_AUDIO = 4;

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText name;
    private ImageView photoUrl;
    private RelativeLayout clickPhotoUrl;
    private TextView sex;
    private EditText nation;
    private TextView politicalStatus;
    private EditText organ;
    private EditText position;
    private EditText mobile;
    private EditText school;
    private EditText specialty;
    private TextView education;
    private EditText certificate;
    private RecyclerView zhuanYeZhengShuImgList;
    private EditText resume;
    private EditText honorName;
    private TextView honorLayer;
    private TextView honorLevel;
    private EditText thingDone;
    private TextView materialType;
    private RecyclerView ziLiaoList;
    private EditText inputUserName;
    private TextView tvCreate;

    /**
     * Backing lists for the certificate grid and the material grid. In add and edit modes index 0
     * holds emptyData, which the grid shows as the add tile, and uploaded attachments are appended
     * after it.
     */
    private List<Attachment> zhuanye = new ArrayList<>();
    private List<Attachment> ziliao = new ArrayList<>();
    private BaseGridAdapter zhuanyeAdapter;
    private BaseGridAdapter ziliaoAdapter;

    /**
     * Filled in two ways: pickers write sex, honor codes, material type and photo URL into it as
     * they are chosen, and createUpload copies the text fields in at submit. getBaseData replaces
     * the whole object with the server's copy.
     */
    private AdvancedPersonBean uploadBean = new AdvancedPersonBean();
    private String type;
    private DocumentEntity entity;

    /**
     * One shared placeholder instance. restorePlaceholder tests for it by identity, so the same
     * object must be reused rather than a new empty Attachment.
     */
    private Attachment emptyData = new Attachment();

    private ImageView ivDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_person);

        // createUpload recognises the placeholder at index 0 by this empty file URL and removes it
        // before sending.
        emptyData.setFileUrl("");

        // type is required: it is compared with equals throughout without a null check, so
        // starting this screen without the extra throws.
        type = getIntent().getStringExtra("type");
        // Only read in edit and view modes, for the record id in getBaseData and createUpload; add
        // mode never touches it.
        entity = (DocumentEntity) getIntent().getSerializableExtra("document");

        // initView must run first because every later step uses the views it looks up. initAdapter
        // must run before initEvent so the adapters exist when the load callback fills them.
        initView();
        initListener();
        initAdapter();
        initEvent();
        initDelete();

        // "add" gives the create title, "edit" the edit title, and any other value the details
        // title. The submit button is hidden in view mode, so createUpload is only reached from
        // add or edit.
        tvTitle.setText(type.equals("add") ? "新增" : type.equals("edit") ? "编辑" : "详情");
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        tvCreate.setText(type.equals("add") ? "新增" : "确认");

        // While the box has text to scroll, the parent is told not to intercept touches so the box
        // scrolls instead of the page. The lock is released on ACTION_UP. Returning false lets the
        // EditText still handle the event itself.
        certificate.setOnTouchListener((view, motionEvent) -> {
            if (view.getId() == R.id.certificate && canVerticalScroll(certificate)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        resume.setOnTouchListener((view, motionEvent) -> {
            if (view.getId() == R.id.resume && canVerticalScroll(resume)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        thingDone.setOnTouchListener((view, motionEvent) -> {
            if (view.getId() == R.id.thingDone && canVerticalScroll(thingDone)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    /**
     * Works out how far the text can scroll as the laid-out text height minus the visible content
     * height. For example, text 600 px tall in a 300 px box with 10 px top and bottom padding
     * gives 600 - 280 = 320.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        // Zero means the text exactly fills the box. A negative range, when the text is shorter
        // than the box, gives false below because scrollY 0 is not less than range - 1.
        if (scrollRange == 0) return false;
        // True if the box is scrolled down at all, or has not yet reached the bottom. With range
        // 320 and scrollY 0 this is 0 < 319, so true.
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Clears the portrait. The empty photo URL makes the next tap on the portrait area open the
     * picker again instead of the full-screen viewer. Loading "" into Glide clears the image
     * shown.
     */
    private void initDelete() {
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        ivDelete.setOnClickListener(view -> {
            uploadBean.setPhotoUrl("");
            Glide.with(AdvancedPersonActivity.this).load("").into(photoUrl);
        });
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        name = findViewById(R.id.name);
        photoUrl = findViewById(R.id.photoUrl);
        sex = findViewById(R.id.sex);
        nation = findViewById(R.id.nation);
        politicalStatus = findViewById(R.id.politicalStatus);
        organ = findViewById(R.id.organ);
        position = findViewById(R.id.position);
        mobile = findViewById(R.id.mobile);
        school = findViewById(R.id.school);
        specialty = findViewById(R.id.specialty);
        education = findViewById(R.id.education);
        certificate = findViewById(R.id.certificate);
        zhuanYeZhengShuImgList = findViewById(R.id.zhuanYeZhengShuImgList);
        resume = findViewById(R.id.resume);
        honorName = findViewById(R.id.honorName);
        honorLayer = findViewById(R.id.honorLayer);
        honorLevel = findViewById(R.id.honorLevel);
        thingDone = findViewById(R.id.thingDone);
        materialType = findViewById(R.id.materialType);
        ziLiaoList = findViewById(R.id.ziLiaoList);
        inputUserName = findViewById(R.id.inputUserName);
        tvCreate = findViewById(R.id.tvCreate);
        clickPhotoUrl = findViewById(R.id.clickPhotoUrl);

        // In view mode every field is disabled.
        name.setEnabled(!type.equals("view"));
        photoUrl.setEnabled(!type.equals("view"));
        clickPhotoUrl.setEnabled(!type.equals("view"));
        sex.setEnabled(!type.equals("view"));
        nation.setEnabled(!type.equals("view"));
        politicalStatus.setEnabled(!type.equals("view"));
        organ.setEnabled(!type.equals("view"));
        position.setEnabled(!type.equals("view"));
        mobile.setEnabled(!type.equals("view"));
        school.setEnabled(!type.equals("view"));
        specialty.setEnabled(!type.equals("view"));
        education.setEnabled(!type.equals("view"));
        // The multi-line boxes lose their key listener instead of being disabled. This stops
        // typing but keeps the view enabled, so the scroll handling in onCreate still works on
        // long text.
        if (type.equals("view")) {
            certificate.setKeyListener(null);
            resume.setKeyListener(null);
            thingDone.setKeyListener(null);
        }
        zhuanYeZhengShuImgList.setEnabled(!type.equals("view"));
        honorName.setEnabled(!type.equals("view"));
        honorLayer.setEnabled(!type.equals("view"));
        honorLevel.setEnabled(!type.equals("view"));
        materialType.setEnabled(!type.equals("view"));
        ziLiaoList.setEnabled(!type.equals("view"));
        inputUserName.setEnabled(!type.equals("view"));
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> finish());
        // With no portrait yet, openAlbum(-1) starts the picker under
        // REQUEST_CODE_ALBUM_IMAGE_PHOTO. Otherwise the current URL opens in PictureActivity for
        // viewing.
        clickPhotoUrl.setOnClickListener(view -> {
            if (uploadBean.getPhotoUrl().equals("")) {
                openAlbum(-1);
            } else {
                Intent intent = new Intent(AdvancedPersonActivity.this, PictureActivity.class);
                intent.putExtra("url", uploadBean.getPhotoUrl());
                startActivity(intent);
            }
        });
        // Index 0 is the female label and index 1 the male label. The index is stored directly as
        // the sex code, matching the 0/1 mapping used when submitting and when loading.
        sex.setOnClickListener(view -> {
            BottomPopWin win = new BottomPopWin(AdvancedPersonActivity.this, sex);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                items.add(i == 0 ? new BasePopWinItem("女") : new BasePopWinItem("男"));
            }
            win.setItems(items);
            win.setOnItemClickListener((view12, position) -> {
                uploadBean.setSex(position);
                sex.setText(position == 0 ? "女" : "男");
                win.dismiss();
            });
            win.show();
        });
        // Political status and education only set the label text. createUpload reads the value
        // back from that text.
        politicalStatus.setOnClickListener(view -> {
            BottomPopWin win = new BottomPopWin(AdvancedPersonActivity.this, politicalStatus);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.POLITICAL_TYPE.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.POLITICAL_TYPE[i]));
            }
            win.setItems(items);
            win.setOnItemClickListener((view1, position) -> {
                politicalStatus.setText(SecurityTranslateUtil.POLITICAL_TYPE[position]);
                win.dismiss();
            });
            win.show();
        });
        education.setOnClickListener(view -> {
            BottomPopWin win = new BottomPopWin(AdvancedPersonActivity.this, education);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.EDUCATION_TYPE.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.EDUCATION_TYPE[i]));
            }
            win.setItems(items);
            win.setOnItemClickListener((view1, position) -> {
                education.setText(SecurityTranslateUtil.EDUCATION_TYPE[position]);
                win.dismiss();
            });
            win.show();
        });
        // The label is shown, and the code from switchToHonorLayer is stored in uploadBean.
        // createUpload does not read the honor labels, so these codes are what gets sent.
        honorLayer.setOnClickListener(view -> {
            BottomPopWin win = new BottomPopWin(AdvancedPersonActivity.this, honorLayer);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.HONOR_LAYER.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.HONOR_LAYER[i]));
            }
            win.setItems(items);
            win.setOnItemClickListener((view1, position) -> {
                uploadBean.setHonorLayer(SecurityTranslateUtil.switchToHonorLayer(SecurityTranslateUtil.HONOR_LAYER[position]));
                honorLayer.setText(SecurityTranslateUtil.HONOR_LAYER[position]);
                win.dismiss();
            });
            win.show();
        });
        // Same pattern for honor level: the label is shown and the converted code is stored in
        // uploadBean.
        honorLevel.setOnClickListener(view -> {
            BottomPopWin win = new BottomPopWin(AdvancedPersonActivity.this, honorLayer);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.HONOR_LEVEL.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.HONOR_LEVEL[i]));
            }
            win.setItems(items);
            win.setOnItemClickListener((view1, position) -> {
                uploadBean.setHonorLevel(SecurityTranslateUtil.switchToHonorLevel(SecurityTranslateUtil.HONOR_LEVEL[position]));
                honorLevel.setText(SecurityTranslateUtil.HONOR_LEVEL[position]);
                win.dismiss();
            });
            win.show();
        });

        // Maps the chosen row to a material code and a grid display type. Video gives code 1 and
        // type 1, image gives code 2 and type 0, and audio gives code 5 and type 2.
        materialType.setOnClickListener(view -> {
            BottomPopWin win = new BottomPopWin(AdvancedPersonActivity.this, materialType);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                items.add(i == 0 ? new BasePopWinItem("视频") : i == 1 ? new BasePopWinItem("图片") : new BasePopWinItem("音频"));
            }
            win.setItems(items);
            win.setOnItemClickListener((view1, position) -> {
                // Changing the type drops every material uploaded so far and leaves only the add
                // tile. This way the grid never mixes kinds under one type.
                ziliao.clear();
                ziliao.add(0, emptyData);
                if (position == 0) {
                    uploadBean.setMaterialType(1);
                    ziliaoAdapter.setType(1);
                    materialType.setText("视频");
                } else if (position == 1) {
                    uploadBean.setMaterialType(2);
                    ziliaoAdapter.setType(0);
                    materialType.setText("图片");
                } else if (position == 2) {
                    uploadBean.setMaterialType(5);
                    ziliaoAdapter.setType(2);
                    materialType.setText("音频");
                }
                win.dismiss();
                ziliaoAdapter.notifyDataSetChanged();
            });
            win.show();
        });
        tvCreate.setOnClickListener(view -> {
            // The first attempt is sent without the confirm flag. Only the sensitive-content
            // dialog resends with it.
            createUpload(false);
        });
    }

    /**
     * Checks the required fields in screen order and stops at the first empty one with a toast,
     * before any state is changed. The portrait, honor fields, done things and attachments are
     * optional.
     */
    private void createUpload(boolean isConfirm) {
        // Only exact empty strings are rejected; whitespace counts as filled.
        if (name.getText().toString().equals("")) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sex.getText().toString().equals("")) {
            Toast.makeText(this, "性别不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (nation.getText().toString().equals("")) {
            Toast.makeText(this, "民族不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (politicalStatus.getText().toString().equals("")) {
            Toast.makeText(this, "政治面貌不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (organ.getText().toString().equals("")) {
            Toast.makeText(this, "工作单位不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (position.getText().toString().equals("")) {
            Toast.makeText(this, "工作职务不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mobile.getText().toString().equals("")) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (school.getText().toString().equals("")) {
            Toast.makeText(this, "毕业院校不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (specialty.getText().toString().equals("")) {
            Toast.makeText(this, "专业不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (education.getText().toString().equals("")) {
            Toast.makeText(this, "学历不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (certificate.getText().toString().equals("")) {
            Toast.makeText(this, "专业资格证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (resume.getText().toString().equals("")) {
            Toast.makeText(this, "个人简历不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (inputUserName.getText().toString().equals("")) {
            Toast.makeText(this, "录入员不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The submit button is hidden in view mode, so these calls run only in add or edit mode
        // and leave every field enabled.
        nation.setEnabled(!type.equals("view"));
        politicalStatus.setEnabled(!type.equals("view"));
        organ.setEnabled(!type.equals("view"));
        position.setEnabled(!type.equals("view"));
        mobile.setEnabled(!type.equals("view"));
        school.setEnabled(!type.equals("view"));
        specialty.setEnabled(!type.equals("view"));
        education.setEnabled(!type.equals("view"));
        certificate.setEnabled(!type.equals("view"));
        zhuanYeZhengShuImgList.setEnabled(!type.equals("view"));
        resume.setEnabled(!type.equals("view"));
        honorName.setEnabled(!type.equals("view"));
        honorLayer.setEnabled(!type.equals("view"));
        honorLevel.setEnabled(!type.equals("view"));
        thingDone.setEnabled(!type.equals("view"));
        materialType.setEnabled(!type.equals("view"));
        ziLiaoList.setEnabled(!type.equals("view"));
        inputUserName.setEnabled(!type.equals("view"));

        // Removes the add tile so only real attachments are sent. On failure, or when the
        // sensitive dialog is dismissed, restorePlaceholder puts it back. On success the screen
        // closes, so nothing needs restoring.
        if (zhuanye.size() > 0 && zhuanye.get(0).getFileUrl().equals("")) {
            zhuanye.remove(0);
        }
        if (ziliao.size() > 0 && ziliao.get(0).getFileUrl().equals("")) {
            ziliao.remove(0);
        }
        // Only edit sends an id. In add mode no id is set here, so the add endpoint receives the
        // record without one.
        if (type.equals("edit")) {
            uploadBean.setId("" + entity.getId());
        }
        uploadBean.setName(name.getText().toString());
        // Sex is read back from the label: the female label gives 0 and any other text gives 1.
        uploadBean.setSex(sex.getText().toString().equals("女") ? 0 : 1);
        uploadBean.setNation(nation.getText().toString());
        uploadBean.setPoliticalStatus(politicalStatus.getText().toString());
        uploadBean.setOrgan(organ.getText().toString());
        uploadBean.setPosition(position.getText().toString());
        uploadBean.setMobile(mobile.getText().toString());
        uploadBean.setSchool(school.getText().toString());
        uploadBean.setSpecialty(specialty.getText().toString());
        uploadBean.setEducation(education.getText().toString());
        uploadBean.setCertificate(certificate.getText().toString());
        uploadBean.setZhuanYeZhengShuImgList(zhuanye);
        uploadBean.setResume(resume.getText().toString());
        uploadBean.setHonorName(honorName.getText().toString());
        uploadBean.setThingDone(thingDone.getText().toString());
        uploadBean.setZiLiaoList(ziliao);
        uploadBean.setInputUserName(inputUserName.getText().toString());
        // Set only on the resend from the sensitive dialog. A plain submit leaves the flag as
        // uploadBean already holds it.
        if (isConfirm) {
            uploadBean.setIsConfirmSave(1);
        }
        // "add" creates a record. Every other mode that reaches here, in practice edit, goes to
        // the modify endpoint.
        if (type.equals("add")) {
            RetrofitManager.getInstance().create(SecurityService.class)
                    .addAdvancedPerson(uploadBean)
                    .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<CommonDataEntitle> data) {
                            finish();
                        }

                        @Override
                        public void onSensitive(String message) {
                            super.onSensitive(message);
                            // The server flagged sensitive content. The dialog shows its message,
                            // and its confirm action reruns createUpload with the confirm flag.
                            SensitiveActivity activity = new SensitiveActivity(AdvancedPersonActivity.this, message,
                                    view -> createUpload(true));
                            activity.show();
                            // Closing the dialog puts the add tiles back, because the submit that
                            // removed them did not complete.
                            activity.setOnDismissListener(dialog -> restorePlaceholder());
                        }

                        @Override
                        public void onFailed(String message) {
                            super.onFailed(message);
                            // Brings back the add tiles removed before sending, so the user can
                            // keep adding files and submit again.
                            restorePlaceholder();
                        }
                    });
        } else {
            RetrofitManager.getInstance().create(SecurityService.class)
                    .modifyAdvancedPerson(uploadBean)
                    .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<CommonDataEntitle> data) {
                            finish();
                        }

                        @Override
                        public void onSensitive(String message) {
                            super.onSensitive(message);
                            SensitiveActivity activity = new SensitiveActivity(AdvancedPersonActivity.this, message,
                                    view -> createUpload(true));
                            activity.show();
                            activity.setOnDismissListener(dialog -> restorePlaceholder());
                        }

                        @Override
                        public void onFailed(String message) {
                            super.onFailed(message);
                            restorePlaceholder();
                        }
                    });
        }
    }

    /**
     * Puts emptyData back at index 0 of each list unless it is already there, so repeated calls
     * never duplicate it. For example, [a, b] becomes [empty, a, b], while [empty, a] is left
     * alone.
     */
    private void restorePlaceholder() {
        if (zhuanye.isEmpty() || zhuanye.get(0) != emptyData) {
            zhuanye.add(0, emptyData);
            zhuanyeAdapter.notifyDataSetChanged();
        }
        if (ziliao.isEmpty() || ziliao.get(0) != emptyData) {
            ziliao.add(0, emptyData);
            ziliaoAdapter.notifyDataSetChanged();
        }
    }

    private void initAdapter() {
        // Both grids show five tiles per row.
        zhuanYeZhengShuImgList.setLayoutManager(new GridLayoutManager(AdvancedPersonActivity.this, 5));
        ziLiaoList.setLayoutManager(new GridLayoutManager(AdvancedPersonActivity.this, 5));

        // In edit and view modes the adapters start empty, and getBaseData gives them their lists
        // once the record arrives. The third argument follows whether the mode is edit.
        if (type.equals("view") || type.equals("edit")) {
            zhuanyeAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            ziliaoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            zhuanYeZhengShuImgList.setAdapter(zhuanyeAdapter);
            ziLiaoList.setAdapter(ziliaoAdapter);
        } else {
            // In add mode each list starts with only the add tile and is bound to its adapter at
            // once.
            zhuanye.add(emptyData);
            ziliao.add(emptyData);
            zhuanyeAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            ziliaoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            zhuanYeZhengShuImgList.setAdapter(zhuanyeAdapter);
            ziLiaoList.setAdapter(ziliaoAdapter);
            zhuanyeAdapter.setNewData(zhuanye);
            ziliaoAdapter.setNewData(ziliao);
        }
        // Tap handling is set up only in add and edit modes. Only position 0, the add tile,
        // reacts.
        if (type.equals("add") || type.equals("edit")) {
            zhuanyeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    openAlbum(REQUEST_CODE_ALBUM_IMAGE_BASE);
                }
            });
            ziliaoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    // A material type must be chosen first; -1 is taken as none chosen. Code 1
                    // opens the video picker, 2 the image picker, and any other code (5 for audio)
                    // the audio picker.
                    if (uploadBean.getMaterialType() == -1) {
                        Toast.makeText(AdvancedPersonActivity.this, "请选择资料类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (uploadBean.getMaterialType() == 1) {
                        openVideo();
                    } else if (uploadBean.getMaterialType() == 2) {
                        openAlbum(REQUEST_CODE_ALBUM_IMAGE);
                    } else {
                        openAudio(); // Open audio selector
                    }
                }
            });
        }
    }

    private void initEvent() {
        // Add mode starts from a blank form. Edit and view modes load the stored record.
        if (!type.equals("add")) getBaseData();
    }

    private void getBaseData() {
        RetrofitManager.getInstance().create(SecurityService.class)
                .getAdvancedPersonById("" + entity.getId())
                .enqueue(new BaseCallback<BaseResponse<AdvancedPersonBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<AdvancedPersonBean> response) {
                        // From here on, picker changes and createUpload write into the server's
                        // object. Values not shown as text, such as the photo URL and the honor
                        // codes, are therefore kept unless changed.
                        uploadBean = response.getData();
                        // Empty server values are shown as "暂未填写" in view mode only; in edit
                        // mode they stay blank.
                        String none = type.equals("view") ? "暂未填写" : "";
                        // Each text field shows the server value, or the none text when that value
                        // is an empty string.
                        name.setText(response.getData().getName().equals("") ? none : response.getData().getName());
                        Glide.with(AdvancedPersonActivity.this)
                                .load(response.getData().getPhotoUrl())
                                .into(photoUrl);
                        // Sex code 0 shows the female label, and any other code the male label.
                        sex.setText(response.getData().getSex() == 0 ? "女" : "男");
                        nation.setText(response.getData().getNation().equals("") ? none : response.getData().getNation());
                        politicalStatus.setText(response.getData().getPoliticalStatus().equals("") ? none : response.getData().getPoliticalStatus());
                        organ.setText(response.getData().getOrgan().equals("") ? none : response.getData().getOrgan());
                        position.setText(response.getData().getPosition().equals("") ? none : response.getData().getPosition());
                        mobile.setText(response.getData().getMobile().equals("") ? none : response.getData().getMobile());
                        school.setText(response.getData().getSchool().equals("") ? none : response.getData().getSchool());
                        specialty.setText(response.getData().getSpecialty().equals("") ? none : response.getData().getSpecialty());
                        education.setText(response.getData().getEducation().equals("") ? none : response.getData().getEducation());
                        certificate.setText(response.getData().getCertificate().equals("") ? none : response.getData().getCertificate());
                        resume.setText(response.getData().getResume().equals("") ? none : response.getData().getResume());
                        honorName.setText(response.getData().getHonorName().equals("") ? none : response.getData().getHonorName());
                        // The honor fields are stored as codes and shown through
                        // SecurityTranslateUtil's label lookups.
                        honorLayer.setText(SecurityTranslateUtil.getHonorLayerString(response.getData().getHonorLayer()));
                        honorLevel.setText(SecurityTranslateUtil.getHonorLevelString(response.getData().getHonorLevel()));
                        thingDone.setText(response.getData().getThingDone().equals("") ? none : response.getData().getThingDone());
                        inputUserName.setText(response.getData().getInputUserName().equals("") ? none : response.getData().getInputUserName());
                        // The label and the grid's type follow the stored code, as on the collective screen.
                        if (response.getData().getMaterialType() == 1) {
                            ziliaoAdapter.setType(1);
                            materialType.setText("视频");
                        } else if (response.getData().getMaterialType() == 2) {
                            ziliaoAdapter.setType(0);
                            materialType.setText("图片");
                        } else if (response.getData().getMaterialType() == 5) {
                            ziliaoAdapter.setType(2);
                            materialType.setText("音频");
                        }
                        // Both lists are swapped for the server's lists. In edit mode the add tile
                        // is put at index 0 so the grids show it and createUpload's removal step
                        // finds it.
                        zhuanye = response.getData().getZhuanYeZhengShuImgList();
                        ziliao = response.getData().getZiLiaoList();
                        if (type.equals("edit")) {
                            zhuanye.add(0, emptyData);
                            ziliao.add(0, emptyData);
                        }
                        // Thumbnails are built only when the adapter type is 1 (video), off the
                        // main thread from a copy of the list; the grid is redrawn once all are set.
                        if (ziliaoAdapter.getType() == 1) {
                            // The copy holds the same Attachment objects as ziliao, so each
                            // thumbnail set on them is what the grid draws after the redraw.
                            List<Attachment> stored = new ArrayList<>(ziliao);
                            new Thread(() -> {
                                for (int i = 0; i < stored.size(); i++) {
                                    stored.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(stored.get(i).getFileUrl()));
                                }
                                runOnUiThread(() -> ziliaoAdapter.notifyDataSetChanged());
                            }).start();
                        }
                        // The lists are bound right after the thumbnail thread starts. The
                        // thread's later redraw then shows the thumbnails in place.
                        zhuanyeAdapter.setNewData(zhuanye);
                        ziliaoAdapter.setNewData(ziliao);
                    }
                });
    }

    /**
     * -1 maps to REQUEST_CODE_ALBUM_IMAGE_PHOTO, 0 to REQUEST_CODE_ALBUM_IMAGE_BASE, and any other
     * value to REQUEST_CODE_ALBUM_IMAGE. For example, openAlbum(REQUEST_CODE_ALBUM_IMAGE) starts
     * the picker with code 1.
     */
    private void openAlbum(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (requestCode == -1)
            startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_PHOTO);
        else if (requestCode == 0)
            startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_BASE);
        else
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
        // A cancelled pick returns before any dialog is shown or upload starts.
        if (resultCode != RESULT_OK) return;
        // The dialog cannot be dismissed by the user, so input stays blocked until an upload
        // callback closes it in both success and failure.
        ProgressDialog dialog = new ProgressDialog(AdvancedPersonActivity.this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("上传中");
        dialog.show();
        Attachment attachment = new Attachment();
        // The picked content Uri is turned into a file path through UriUtil, and that file is what
        // gets uploaded. The local path is then replaced by the server URL on success.
        attachment.setFileUrl(UriUtil.getRealPathFromUri(AdvancedPersonActivity.this, data.getData()));
        File file = new File(attachment.getFileUrl());
        // Certificate images are appended after the existing items, so the add tile stays at index
        // 0.
        if (requestCode == REQUEST_CODE_ALBUM_IMAGE_BASE) {
            RetrofitManager.getInstance().create(UserService.class)
                    .uploadFile(createBodyPart(file))
                    .enqueue(new BaseCallback<BaseResponse<Attachment>>(AdvancedPersonActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String url = response.getData().getFileUrl();
                            attachment.setFileUrl(url);
                            zhuanye.add(attachment);
                            zhuanyeAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailed(String message) {
                            super.onFailed(message);
                            dialog.dismiss();
                        }
                    });
        } else if (requestCode == REQUEST_CODE_ALBUM_IMAGE_PHOTO) {
            // The portrait is not kept in a list. The returned URL goes into uploadBean and is
            // shown in the portrait view.
            RetrofitManager.getInstance().create(UserService.class)
                    .uploadFile(createBodyPart(file))
                    .enqueue(new BaseCallback<BaseResponse<Attachment>>(AdvancedPersonActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String url = response.getData().getFileUrl();
                            uploadBean.setPhotoUrl(url);
                            Glide.with(AdvancedPersonActivity.this)
                                    .load(url)
                                    .into(photoUrl);
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailed(String message) {
                            super.onFailed(message);
                            dialog.dismiss();
                        }
                    });
        } else if (requestCode == REQUEST_CODE_ALBUM_IMAGE || requestCode == REQUEST_CODE_ALBUM_VIDEO || requestCode == REQUEST_CODE_ALBUM_AUDIO) {
            RetrofitManager.getInstance().create(UserService.class)
                    .uploadFile(createBodyPart(file))
                    .enqueue(new BaseCallback<BaseResponse<Attachment>>(AdvancedPersonActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            // Videos also get a thumbnail built from the uploaded URL on the main
                            // thread. Any exception leaves the thumbnail null, and the attachment
                            // is still added.
                            String url = response.getData().getFileUrl();
                            attachment.setFileUrl(url);
                            if (requestCode == REQUEST_CODE_ALBUM_VIDEO) {
                                Bitmap bitmap = null;
                                try {
                                    bitmap = SecurityTranslateUtil.getVideoThumbnail(url);
                                } catch (Exception ignored) {}
                                attachment.setLocalUrl(bitmap);
                            }
                            // Material items are appended at the end, after the add tile.
                            ziliao.add(attachment);
                            ziliaoAdapter.notifyDataSetChanged();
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
     * Wraps the file as form field "file" with media type multipart/form-data. The file name is
     * URL-encoded as UTF-8 so names with non-ASCII characters can go in the part header.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Reached only if UTF-8 is unsupported, which every Java platform is required to
            // support. In that case the caller gets null instead of a part.
            return null;
        }
    }
}
