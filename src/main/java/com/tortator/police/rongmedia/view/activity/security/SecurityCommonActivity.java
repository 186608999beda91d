/*
 * Shows a form for one person record, with a credential photo and two certificate image grids. It
 * runs in one of three modes taken from the "type" extra: add, edit, or view, where view is any
 * other value. onCreate reads the extras, binds and locks views, wires listeners and builds the
 * grid adapters; for edit and view it then loads the record by id through getBaseData. Picked
 * images go through onActivityResult, which uploads each file and stores the returned URL in
 * uploadBean or in the lists first and second. createUpload checks every field, strips the
 * placeholder tile from both lists, fills uploadBean and sends an add or modify request, restoring
 * the placeholder when the request fails or the sensitive-content dialog closes.
 */
package com.tortator.police.rongmedia.view.activity.security;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.SecurityPersonBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.SecurityService;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.UriUtil;
import com.tortator.police.rongmedia.view.activity.PictureActivity;
import com.tortator.police.rongmedia.view.activity.SensitiveActivity;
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

/**
 * Form state lives in the view fields plus uploadBean, first and second. Every mode check compares
 * type with the literal strings add, edit and view.
 */
public class SecurityCommonActivity extends AppCompatActivity {

    private ImageView ivBack, ivCertificate, ivDelete;
    private TextView tvTitle, tvGender, tvPolitical, tvEducation, tvSpecialty, tvCreate;
    private RelativeLayout lyCertificate;
    private EditText etName, etEthnic, etPhone, etWork, etJobTitle, etSchool, etProfessional, etText0, etText1, etText2, etEnteredBy;
    private RecyclerView lvPics0, lvPics1;
    private BaseGridAdapter photoAdapterOne, photoAdapterTwo;
    /**
     * Certificate images for the first grid. In add and edit mode index 0 holds emptyData as the
     * tap target for adding, so a size of 1 means no real image. createUpload removes it before
     * sending, and the failure paths put it back.
     */
    private List<Attachment> first = new ArrayList<>();
    /**
     * Award images for the second grid, kept under the same index-0 placeholder rule as first.
     */
    private List<Attachment> second = new ArrayList<>();
    /**
     * Request codes for the picker: ONE uploads the credential photo, TWO appends to first and
     * THREE appends to second. openAlbum takes a flag of 0, 1 or 2 and maps it to these codes one
     * step higher.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE_ONE = 1;
    private static final int REQUEST_CODE_ALBUM_IMAGE_TWO = 2;
    private static final int REQUEST_CODE_ALBUM_IMAGE_THREE = 3;
    /**
     * Placeholder tile, recognised by the empty file URL set in onCreate. The same instance is
     * shared by both lists.
     */
    private Attachment emptyData = new Attachment();
    /**
     * Request body for add and modify. getBaseData replaces it with the server record, so in edit
     * mode any field the form does not overwrite, such as photoUrl, keeps its loaded value.
     */
    private SecurityPersonBean uploadBean = new SecurityPersonBean();
    /**
     * Mode from the "type" extra. It is read before initView because nearly every init step
     * branches on it, and it must not be null since equals is called on it throughout.
     */
    private String type;
    /**
     * Record passed by the caller. Only its id is read, in getBaseData and for edit submissions,
     * so add mode never touches it.
     */
    private DocumentEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_security_talent_detail);
        // The empty URL is what createUpload tests for at index 0 before removing the placeholder
        // from a list.
        emptyData.setFileUrl("");
        type = getIntent().getStringExtra("type");
        entity = (DocumentEntity) getIntent().getSerializableExtra("document");
        // Order matters here. initView needs type, and initAdapter must create the adapters before
        // initEvent starts getBaseData, whose callback fills them. The title and button setup
        // below also need views bound by initView.
        initView();
        initListener();
        initAdapter();
        initEvent();
        // The title reads add or edit for those modes and the detail label for any other value.
        // The submit button is hidden only in view mode and reads add in add mode, confirm
        // otherwise.
        tvTitle.setText(type.equals("add") ? "新增" : type.equals("edit") ? "编辑" : "详情");
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        tvCreate.setText(type.equals("add") ? "新增" : "确认");
        // Lets a multi-line field scroll its own text inside the page scroll view. While the field
        // can still scroll, the parent is told not to intercept the touch, and on ACTION_UP
        // interception is allowed again.
        etText0.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.etText0 && canVerticalScroll(etText0)) {
                //禁止父scrollview滑动
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //如果手指离开屏幕则父容器恢复滑动
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            // Returning false keeps the EditText's own touch handling, so cursor placement and
            // text scrolling still work.
            return false;
        });
        // Same nested-scroll handling for the honours field, etText1.
        etText1.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.etText1 && canVerticalScroll(etText1)) {
                //禁止父scrollview滑动
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //如果手指离开屏幕则父容器恢复滑动
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        // Same nested-scroll handling for the resume field, etText2.
        etText2.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.etText2 && canVerticalScroll(etText2)) {
                //禁止父scrollview滑动
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //如果手指离开屏幕则父容器恢复滑动
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        // Runs after initView, so ivCertificate is already bound when the delete handler uses it.
        initDelete();
    }

    /**
     * The delete icon is hidden in view mode. Tapping it clears photoUrl and loads an empty source
     * into ivCertificate. The next tap on lyCertificate then opens the picker again, and
     * createUpload rejects the form until a new photo is uploaded.
     */
    private void initDelete() {
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        ivDelete.setOnClickListener(v -> {
            uploadBean.setPhotoUrl("");
            Glide.with(this).load("").into(ivCertificate);
        });
    }

    /**
     * Binds every form view and, in view mode, disables all inputs. The three long text fields
     * lose their key listener instead, which stops typing but still lets them receive touches for
     * scrolling.
     */
    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);

        etName = findViewById(R.id.etName);
        lyCertificate = findViewById(R.id.lyCertificate);
        ivCertificate = findViewById(R.id.ivCertificate);
        tvGender = findViewById(R.id.tvGender);
        etEthnic = findViewById(R.id.etEthnic);
        tvPolitical = findViewById(R.id.tvPolitical);
        etWork = findViewById(R.id.etWork);
        etJobTitle = findViewById(R.id.etJobTitle);
        etPhone = findViewById(R.id.etPhone);
        etSchool = findViewById(R.id.etSchool);
        etProfessional = findViewById(R.id.etProfessional);
        tvEducation = findViewById(R.id.tvEducation);
        etText0 = findViewById(R.id.etText0);
        lvPics0 = findViewById(R.id.lvPics0);
        tvSpecialty = findViewById(R.id.tvSpecialty);
        etText1 = findViewById(R.id.etText1);
        lvPics1 = findViewById(R.id.lvPics1);
        etText2 = findViewById(R.id.etText2);
        etEnteredBy = findViewById(R.id.etEnteredBy);
        tvCreate = findViewById(R.id.tvCreate);

        etName.setEnabled(!type.equals("view"));
        lyCertificate.setEnabled(!type.equals("view"));
        ivCertificate.setEnabled(!type.equals("view"));
        tvGender.setEnabled(!type.equals("view"));
        etEthnic.setEnabled(!type.equals("view"));
        tvPolitical.setEnabled(!type.equals("view"));
        etWork.setEnabled(!type.equals("view"));
        etJobTitle.setEnabled(!type.equals("view"));
        etPhone.setEnabled(!type.equals("view"));
        etSchool.setEnabled(!type.equals("view"));
        etProfessional.setEnabled(!type.equals("view"));
        tvEducation.setEnabled(!type.equals("view"));
        lvPics0.setEnabled(!type.equals("view"));
        tvSpecialty.setEnabled(!type.equals("view"));
        lvPics1.setEnabled(!type.equals("view"));
        etEnteredBy.setEnabled(!type.equals("view"));
        if (type.equals("view")) {
            etText0.setKeyListener(null);
            etText1.setKeyListener(null);
            etText2.setKeyListener(null);
        }
    }

    /**
     * Reports whether the field's text is taller than its visible area. Example: layout height
     * 300, view height 200 and paddings of 10 and 10 give an extent of 180 and a difference of
     * 120. At scrollY 0 the test 0 < 119 is true, and at scrollY 119 the test scrollY > 0 is true.
     * A difference of 0 returns false, and a negative difference from short text gives false at
     * scrollY 0.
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
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Wires every tap on the form. Each picker handler builds a fresh BottomPopWin and writes the
     * chosen label into its TextView, and createUpload later reads that label back.
     */
    private void initListener() {
        ivBack.setOnClickListener(v -> {
            finish();
        });
        // With no photo yet, the tap opens the picker with flag 0, which comes back as
        // REQUEST_CODE_ALBUM_IMAGE_ONE. Once a photo URL exists, the tap shows it in
        // PictureActivity instead.
        lyCertificate.setOnClickListener(v -> {
            if (uploadBean.getPhotoUrl().equals("")) {
                openAlbum(0);
            } else {
                Intent intent = new Intent(this, PictureActivity.class);
                intent.putExtra("url", uploadBean.getPhotoUrl());
                startActivity(intent);
            }
        });
        // Position 0 is female and 1 is male. The loop adds them in that order so the position
        // passed to the listener matches setSex, and createUpload derives the same value from the
        // text.
        tvGender.setOnClickListener(view -> {
            BottomPopWin popWin = new BottomPopWin(this, tvGender);
            List<BasePopWinItem> strings = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                strings.add(i == 0 ? new BasePopWinItem("女") : new BasePopWinItem("男"));
            }
            popWin.setItems(strings);
            popWin.setOnItemClickListener((v, p) -> {
                uploadBean.setSex(p);
                tvGender.setText(p == 0 ? "女" : "男");
                popWin.dismiss();
            });
            popWin.show();
        });
        // The political, education and specialty pickers share one pattern. The item position
        // indexes the same SecurityTranslateUtil array that built the list, and only the label
        // text is kept, to be copied into uploadBean on submit.
        tvPolitical.setOnClickListener(view -> {
            BottomPopWin popWin = new BottomPopWin(this, tvGender);
            List<BasePopWinItem> strings = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.POLITICAL_TYPE.length; i++) {
                strings.add(new BasePopWinItem(SecurityTranslateUtil.POLITICAL_TYPE[i]));
            }
            popWin.setItems(strings);
            popWin.setOnItemClickListener((v, p) -> {
                tvPolitical.setText(SecurityTranslateUtil.POLITICAL_TYPE[p]);
                popWin.dismiss();
            });
            popWin.show();
        });
        tvEducation.setOnClickListener(v -> {
            BottomPopWin popWin = new BottomPopWin(this, tvGender);
            List<BasePopWinItem> strings = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.EDUCATION_TYPE.length; i++) {
                strings.add(new BasePopWinItem(SecurityTranslateUtil.EDUCATION_TYPE[i]));
            }
            popWin.setItems(strings);
            popWin.setOnItemClickListener((view, p) -> {
                tvEducation.setText(SecurityTranslateUtil.EDUCATION_TYPE[p]);
                popWin.dismiss();
            });
            popWin.show();
        });
        tvSpecialty.setOnClickListener(v -> {
            BottomPopWin popWin = new BottomPopWin(this, tvGender);
            List<BasePopWinItem> strings = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.ALL_TYPES.length; i++) {
                strings.add(new BasePopWinItem(SecurityTranslateUtil.ALL_TYPES[i]));
            }
            popWin.setItems(strings);
            popWin.setOnItemClickListener((view, p) -> {
                tvSpecialty.setText(SecurityTranslateUtil.ALL_TYPES[p]);
                popWin.dismiss();
            });
            popWin.show();
        });
        // A normal submit passes false; only the sensitive-content dialog resubmits with true.
        tvCreate.setOnClickListener(v -> {
            createUpload(false);

        });
    }

    /**
     * Validates, fills and sends uploadBean. Each check stops at the first empty field with a
     * toast, so problems are reported one at a time in this order. enforceUpload true sets
     * isConfirmSave to 1 and is used when the user confirms through the sensitive-content dialog.
     */
    private void createUpload(boolean enforceUpload) {
        if (etName.getText().toString().equals("")) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uploadBean.getPhotoUrl().equals("")) {
            Toast.makeText(this, "警官证照片不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvGender.getText().toString().equals("")) {
            Toast.makeText(this, "性别不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etEthnic.getText().toString().equals("")) {
            Toast.makeText(this, "民族不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvPolitical.getText().toString().equals("")) {
            Toast.makeText(this, "政治面貌不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etPhone.getText().toString().equals("")) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etWork.getText().toString().equals("")) {
            Toast.makeText(this, "工作单位不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etJobTitle.getText().toString().equals("")) {
            Toast.makeText(this, "工作职务不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etSchool.getText().toString().equals("")) {
            Toast.makeText(this, "毕业院校不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvEducation.getText().toString().equals("")) {
            Toast.makeText(this, "学历不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etProfessional.getText().toString().equals("")) {
            Toast.makeText(this, "专业不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etText2.getText().toString().equals("")) {
            Toast.makeText(this, "个人简历不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etEnteredBy.getText().toString().equals("")) {
            Toast.makeText(this, "录入员不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etText0.getText().toString().equals("")) {
            Toast.makeText(this, "专业资格证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etText1.getText().toString().equals("")) {
            Toast.makeText(this, "获奖荣誉不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvSpecialty.getText().toString().equals("")) {
            Toast.makeText(this, "文化专长不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A size of 1 means only the placeholder remains, so nothing was added. In view mode the
        // lists carry no placeholder, but the submit button is hidden there.
        if (first.size() == 1) {
            Toast.makeText(this, "专业资格证书不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (second.size() == 1) {
            Toast.makeText(this, "获奖证书不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The placeholder is removed only when index 0 has an empty URL, so the lists sent hold
        // uploaded images only. Each failure path below inserts it again at index 0.
        if (first.size() > 0) {
            if (first.get(0).getFileUrl().equals("")) {
                first.remove(0);
            }
        }
        if (second.size() > 0) {
            if (second.get(0).getFileUrl().equals("")) {
                second.remove(0);
            }
        }
        // Edit submissions carry the passed entity's id so the server updates that record; add
        // mode never sets it here.
        if (type.equals("edit")) {
            uploadBean.setId(entity.getId() + "");
        }
        uploadBean.setName(etName.getText().toString());
        // Sex is read back from the gender text, not from the picker position. Any text other than
        // female gives 1.
        uploadBean.setSex(tvGender.getText().toString().equals("女") ? 0 : 1);
        uploadBean.setNation(etEthnic.getText().toString());
        uploadBean.setPoliticalStatus(tvPolitical.getText().toString());
        uploadBean.setMobile(etPhone.getText().toString());
        uploadBean.setOrgan(etWork.getText().toString());
        uploadBean.setPosition(etJobTitle.getText().toString());
        uploadBean.setSchool(etSchool.getText().toString());
        uploadBean.setEducation(tvEducation.getText().toString());
        uploadBean.setSpecialty(etProfessional.getText().toString());
        uploadBean.setCertificate(etText0.getText().toString());
        uploadBean.setResume(etText2.getText().toString());
        uploadBean.setHonor(etText1.getText().toString());
        uploadBean.setGoodAt(tvSpecialty.getText().toString());
        uploadBean.setInputUserName(etEnteredBy.getText().toString());
        uploadBean.setZhuanYeZhengShuImgList(first);
        uploadBean.setHuoJiangZhengShuImgList(second);
        // The flag is only ever set, never cleared, so after a forced submit it stays on
        // uploadBean for later submits from this screen.
        if (enforceUpload) {
            uploadBean.setIsConfirmSave(1);
        }
        // Add mode calls addPerson and every other mode calls modifyPerson. Both close the screen
        // on success.
        if (type.equals("add")) {
            RetrofitManager.getInstance().create(SecurityService.class).addPerson(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                @Override
                public void onFailed(String error) {
                    // Restores the placeholder removed before sending, so the grids show their add
                    // tile again and a retry passes the size checks.
                    super.onFailed(error);
                    first.add(0, emptyData);
                    second.add(0, emptyData);
                    photoAdapterOne.notifyDataSetChanged();
                    photoAdapterTwo.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                    finish();
                }

                @Override
                public void onSensitive(String msg) {
                    // The server flagged sensitive content. The dialog offers a forced resubmit
                    // through createUpload(true), and when it closes the placeholder is put back
                    // into both lists.
                    super.onSensitive(msg);
                    SensitiveActivity activity = new SensitiveActivity(SecurityCommonActivity.this, msg, view -> {
                        createUpload(true);
                    });
                    activity.show();
                    activity.setOnDismissListener(dialog -> {
                                first.add(0, emptyData);
                                second.add(0, emptyData);
                                photoAdapterOne.notifyDataSetChanged();
                                photoAdapterTwo.notifyDataSetChanged();
                            }
                    );
                }
            });
        } else {
            // Same callback handling as the add request, applied to modifyPerson.
            RetrofitManager.getInstance().create(SecurityService.class).modifyPerson(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                @Override
                public void onFailed(String error) {
                    super.onFailed(error);
                    first.add(0, emptyData);
                    second.add(0, emptyData);
                    photoAdapterOne.notifyDataSetChanged();
                    photoAdapterTwo.notifyDataSetChanged();
                }

                @Override
                public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                    finish();
                }

                @Override
                public void onSensitive(String msg) {
                    super.onSensitive(msg);
                    SensitiveActivity activity = new SensitiveActivity(SecurityCommonActivity.this, msg, view -> {
                        createUpload(true);
                    });
                    activity.show();
                    activity.setOnDismissListener(dialog -> {
                                first.add(0, emptyData);
                                second.add(0, emptyData);
                                photoAdapterOne.notifyDataSetChanged();
                                photoAdapterTwo.notifyDataSetChanged();
                            }
                    );
                }
            });
        }
    }

    /**
     * Both grids use five columns. In view and edit mode the adapters start empty and getBaseData
     * supplies the server lists. In add mode the placeholder is seeded and the lists themselves go
     * to the adapters, so later appends show after notifyDataSetChanged without another
     * setNewData.
     */
    private void initAdapter() {
        lvPics0.setLayoutManager(new GridLayoutManager(this, 5));
        lvPics1.setLayoutManager(new GridLayoutManager(this, 5));
        if (type.equals("view") || type.equals("edit")) {
            photoAdapterOne = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            photoAdapterTwo = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            lvPics0.setAdapter(photoAdapterOne);
            lvPics1.setAdapter(photoAdapterTwo);
        } else {
            first.add(emptyData);
            second.add(emptyData);
            photoAdapterOne = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            photoAdapterTwo = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            lvPics0.setAdapter(photoAdapterOne);
            lvPics1.setAdapter(photoAdapterTwo);
            photoAdapterOne.setNewData(first);
            photoAdapterTwo.setNewData(second);
        }
        // Only a tap on position 0, the placeholder tile, opens the picker. Flag 1 reaches
        // onActivityResult as REQUEST_CODE_ALBUM_IMAGE_TWO and appends to first; flag 2 arrives as
        // THREE and appends to second.
        if (type.equals("add") || type.equals("edit")) {
            photoAdapterOne.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    openAlbum(REQUEST_CODE_ALBUM_IMAGE_ONE);
                }
            });
            photoAdapterTwo.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    openAlbum(REQUEST_CODE_ALBUM_IMAGE_TWO);
                }
            });
        }
    }

    /**
     * Add mode has no record to load; every other mode fetches the passed entity by id.
     */
    private void initEvent() {
        if (!type.equals("add")) getBaseData();
    }

    /**
     * Loads the record and fills every field. In edit mode the placeholder is inserted at index 0
     * of the server lists before they reach the adapters, matching the layout createUpload
     * expects.
     */
    private void getBaseData() {
        RetrofitManager.getInstance().create(SecurityService.class).getPersonById(entity.getId() + "").enqueue(new BaseCallback<BaseResponse<SecurityPersonBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<SecurityPersonBean> response) {
                // Replacing uploadBean keeps the server's id and photoUrl, so an unchanged photo
                // still passes the photo check on submit.
                uploadBean = response.getData();
                // Empty server values are shown as a "not filled in" label in view mode only. In
                // edit mode they stay blank, so the non-empty checks in createUpload still apply.
                String none = type.equals("view") ? "暂未填写" : "";
                etName.setText(response.getData().getName().equals("") ? none : response.getData().getName());
                // Sex 0 shows female and any other value shows male.
                tvGender.setText(response.getData().getSex() == 0 ? "女" : "男");
                etEthnic.setText(response.getData().getNation().equals("") ? none : response.getData().getNation());
                tvPolitical.setText(response.getData().getPoliticalStatus().equals("") ? none : response.getData().getPoliticalStatus());
                etWork.setText(response.getData().getOrgan().equals("") ? none : response.getData().getOrgan());
                etJobTitle.setText(response.getData().getPosition().equals("") ? none : response.getData().getPosition());
                etPhone.setText(response.getData().getMobile().equals("") ? none : response.getData().getMobile());
                etSchool.setText(response.getData().getSchool().equals("") ? none : response.getData().getSchool());
                etProfessional.setText(response.getData().getSpecialty().equals("") ? none : response.getData().getSpecialty());
                tvEducation.setText(response.getData().getEducation().equals("") ? none : response.getData().getEducation());
                etText0.setText(response.getData().getCertificate().equals("") ? none : response.getData().getCertificate());
                etText2.setText(response.getData().getResume().equals("") ? none : response.getData().getResume());
                tvSpecialty.setText(response.getData().getGoodAt().equals("") ? none : response.getData().getGoodAt());
                etText1.setText(response.getData().getHonor().equals("") ? none : response.getData().getHonor());
                etEnteredBy.setText(response.getData().getInputUserName().equals("") ? none : response.getData().getInputUserName());
                Glide.with(SecurityCommonActivity.this).load(response.getData().getPhotoUrl()).into(ivCertificate);
                // first and second now point at the server's lists, so later uploads append to the
                // same objects handed to the adapters.
                first = response.getData().getZhuanYeZhengShuImgList();
                second = response.getData().getHuoJiangZhengShuImgList();
                if (type.equals("edit")) {
                    first.add(0, emptyData);
                    second.add(0, emptyData);
                }
                photoAdapterOne.setNewData(first);
                photoAdapterTwo.setNewData(second);
            }
        });
    }

    //打开相册
    private void openAlbum(int flag) {
        // Opens the system content picker for any image type. Flags 0, 1 and 2 map to request
        // codes 1, 2 and 3; any other flag starts nothing.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        switch (flag) {
            case 0:
                startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_ONE);
                break;
            case 1:
                startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_TWO);
                break;
            case 2:
                startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_THREE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK, so a cancelled picker returns without a dialog or upload. The
        // picked Uri becomes a file path and the file is uploaded. Both the success and failure
        // callbacks dismiss the non-cancellable progress dialog.
        switch (resultCode) {
            case RESULT_OK:
                ProgressDialog dialog = new ProgressDialog(this);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage("上传中");
                dialog.show();
                Attachment attachment = new Attachment();
                // The attachment first holds the local path so the File can be built; on success
                // it is overwritten with the server URL before use.
                attachment.setFileUrl(UriUtil.getRealPathFromUri(this, data.getData()));
                File file = new File(attachment.getFileUrl());
                switch (requestCode) {
                    case REQUEST_CODE_ALBUM_IMAGE_ONE:
                        // Credential photo: the returned URL becomes uploadBean's photoUrl and is
                        // shown in ivCertificate, and nothing is added to the lists.
                        RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                            @Override
                            public void onSuccess(BaseResponse<Attachment> response) {
                                String path = response.getData().getFileUrl();
                                attachment.setFileUrl(path);
                                uploadBean.setPhotoUrl(path);
                                Glide.with(SecurityCommonActivity.this).load(path).into(ivCertificate);
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailed(String error) {
                                super.onFailed(error);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case REQUEST_CODE_ALBUM_IMAGE_TWO:
                        RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                            @Override
                            public void onSuccess(BaseResponse<Attachment> response) {
                                String path = response.getData().getFileUrl();
                                attachment.setFileUrl(path);
                                // Appends after the placeholder at index 0, so the add tile stays
                                // first in the grid.
                                first.add(attachment);
                                photoAdapterOne.notifyDataSetChanged();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailed(String error) {
                                super.onFailed(error);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case REQUEST_CODE_ALBUM_IMAGE_THREE:
                        RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                            @Override
                            public void onSuccess(BaseResponse<Attachment> response) {
                                String path = response.getData().getFileUrl();
                                attachment.setFileUrl(path);
                                // Appends after the placeholder in the award list, keeping the add
                                // tile at index 0.
                                second.add(attachment);
                                photoAdapterTwo.notifyDataSetChanged();
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailed(String error) {
                                super.onFailed(error);
                                dialog.dismiss();
                            }
                        });
                        break;
                }
                break;
        }
    }

    /**
     * Wraps the file as the multipart field named file. The name is URL-encoded as UTF-8 so
     * non-ASCII file names fit in the part header. Java requires every platform to support UTF-8,
     * so the catch branch and the null return are not reached.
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
