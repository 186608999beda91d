/*
 * A form for a publicity manuscript that works in one of three modes, chosen by the "type" intent
 * extra: "add", "edit" or "view". onCreate reads the mode and the passed DocumentEntity, then sets
 * up the views, listeners and grid adapters in order; outside add mode it also fetches the saved
 * record by id into uploadBean and the form. In editable modes, the two image lists yonggao and
 * gaojian each hold an empty-URL placeholder tile at index 0. Tapping that tile opens the gallery,
 * and each picked image is uploaded before it is appended. Submitting validates the fields, strips
 * the placeholders, fills uploadBean and posts it as an add or a modify; a sensitive-word reply
 * offers a resubmit with a confirm flag, and a failure restores the placeholders.
 */
package com.tortator.police.rongmedia.view.activity.news;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocumentBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.EditTaskModuleActivity;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 宣传稿件：新增、编辑、详情
 */
public class NewsDocumentActivity extends AppCompatActivity {

    /**
     * The document passed in the "document" extra. Only its id is read here: by getBaseData for
     * the fetch, and by createUpload in edit mode.
     */
    private DocumentEntity entity;
    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvCreate;

    private TextView level; // 行政级别
    private EditText title; // 标题
    private EditText organ; // 用稿单位
    private EditText authorName; // 作者名称
    private EditText publicMedia; // 刊发媒体
    private TextView publicDate; // 刊发日期
    private EditText menu; // 版面栏目


    private RecyclerView yongGaoJietuImgList; // 用稿截图
    private BaseGridAdapter yonggaoAdapter;

    private EditText content; // 稿件文字内容

    private RecyclerView gaoJianTuPianImgList;  // 稿件图片
    private BaseGridAdapter gaojianAdapter;

    private EditText inputUserName; // 录入员

    /**
     * Mode string from the intent. It is compared against "add", "edit" and "view" throughout, so
     * it must be present before initView runs.
     */
    private String type; // 页面类型
    /**
     * Lists backing the two image grids. getBaseData replaces both references with the server's
     * lists, so every later add or remove works on those new lists.
     */
    private List<Attachment> yonggao = new ArrayList<>();
    private List<Attachment> gaojian = new ArrayList<>();
    /**
     * Placeholder attachment whose file URL onCreate sets to "". The same instance sits at index 0
     * of both lists, and createUpload recognises it only by that empty URL at index 0.
     */
    private Attachment emptyData = new Attachment();

    /**
     * Request body for submit. In edit and view mode, getBaseData replaces it with the fetched
     * bean, so fields the form does not touch (such as level, unless re-picked) keep their server
     * values.
     */
    private NewsDocumentBean uploadBean = new NewsDocumentBean();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_document);
        emptyData.setFileUrl("");
        type = getIntent().getStringExtra("type");
        entity = (DocumentEntity) getIntent().getSerializableExtra("document");
        initView();
        initListener();
        initAdapter();
        initEvent();
        // "add" shows 新增, "edit" shows 编辑, and any other value falls through to 详情.
        tvTitle.setText(type.equals("add") ? "新增" : (type.equals("edit") ? "编辑" : "详情"));
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        tvCreate.setText(type.equals("add") ? "新增" : "确认");
        // Lets the multi-line content field scroll inside a scrolling parent. While the text can
        // scroll, the parent is told not to intercept the gesture, and it is released again on
        // ACTION_UP. Returning false still lets the EditText handle the touch itself.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.content) {
                    if (canVerticalScroll(content)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }

                    }
                }
                return false;
            }
        });
    }

    /**
     * Compares the text layout height with the visible height inside the compound padding. For
     * example, a layout of 800 in a 300-high view with 20 padding top and bottom gives an extent
     * of 260 and a difference of 540; scrollY 0 is below 539, so the result is true. Content
     * shorter than the view gives a negative difference, so scrollY 0 returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //editText内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //editText现在显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //editText内容总高度减去现在显示的高度就是滚动的距离
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        level = findViewById(R.id.level);
        title = findViewById(R.id.title);
        organ = findViewById(R.id.organ);
        authorName = findViewById(R.id.authorName);
        publicMedia = findViewById(R.id.publicMedia);
        publicDate = findViewById(R.id.publicDate);
        menu = findViewById(R.id.menu);
        yongGaoJietuImgList = findViewById(R.id.yongGaoJietuImgList);
        content = findViewById(R.id.content);
        gaoJianTuPianImgList = findViewById(R.id.gaoJianTuPianImgList);
        inputUserName = findViewById(R.id.inputUserName);
        tvCreate = findViewById(R.id.tvCreate);
        level.setEnabled(!type.equals("view"));
        title.setEnabled(!type.equals("view"));
        organ.setEnabled(!type.equals("view"));
        authorName.setEnabled(!type.equals("view"));
        publicMedia.setEnabled(!type.equals("view"));
        publicDate.setEnabled(!type.equals("view"));
        menu.setEnabled(!type.equals("view"));
        yongGaoJietuImgList.setEnabled(!type.equals("view"));
        // Content gets a null key listener instead of setEnabled(false). This keeps the view
        // enabled so its touch listener, and thus scrolling, still runs while typing is blocked.
        if (type.equals("view")) {
            content.setKeyListener(null);
        }
        gaoJianTuPianImgList.setEnabled(!type.equals("view"));
        inputUserName.setEnabled(!type.equals("view"));
        tvCreate.setEnabled(!type.equals("view"));
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> finish());
        // Bottom popup listing SecurityTranslateUtil.LEVEL_TYPE. The stored level is the position
        // plus one, so the first entry is saved as 1; getBaseData turns it back into text with
        // translateLevel.
        level.setOnClickListener(v -> {
            BottomPopWin popWin = new BottomPopWin(NewsDocumentActivity.this, level);
            List<BasePopWinItem> items = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.LEVEL_TYPE.length; i++) {
                items.add(new BasePopWinItem(SecurityTranslateUtil.LEVEL_TYPE[i]));
            }
            popWin.setItems(items);
            popWin.setOnItemClickListener((view1, position) -> {
                uploadBean.setLevel(position + 1);
                level.setText(SecurityTranslateUtil.LEVEL_TYPE[position]);
                popWin.dismiss();
            });
            popWin.show();

        });
        // Picker shows year, month and day only. getTime formats the result as yyyy-MM-dd, which
        // createUpload extends with a midnight time and getBaseData strips back to the date.
        publicDate.setOnClickListener(v -> {
            EditTaskModuleActivity.hideKeyboard(this);
            TimePickerView pickerView = new TimePickerBuilder(this, (date, v1) -> {
                String time = getTime(date);
                publicDate.setText(time);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5)
                    .build();
            pickerView.show();
        });
        // The button always submits without the confirm flag; only the sensitive-word dialog
        // resubmits with true.
        tvCreate.setOnClickListener(v -> createUpload(false));
    }

    /**
     * Checks required text fields in a fixed order and stops at the first empty one with a toast.
     * Level and the two image lists are not checked.
     */
    private void createUpload(boolean isConfirmSave) {
        if (title.getText().toString().equals("")) {
            Toast.makeText(this, "标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (organ.getText().toString().equals("")) {
            Toast.makeText(this, "用稿单位不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (authorName.getText().toString().equals("")) {
            Toast.makeText(this, "作者不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (publicMedia.getText().toString().equals("")) {
            Toast.makeText(this, "刊发媒体不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (publicDate.getText().toString().equals("")) {
            Toast.makeText(this, "刊发日期不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.getText().toString().equals("")) {
            Toast.makeText(this, "稿件文字内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (inputUserName.getText().toString().equals("")) {
            Toast.makeText(this, "录入员不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (menu.getText().toString().equals("")) {
            Toast.makeText(this, "版面栏目不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Drops the placeholder tiles so only uploaded images are sent. Because the callbacks
        // below put them back at index 0 whenever the screen stays open, a retry finds them in the
        // same place.
        if (yonggao.size() > 0 && yonggao.get(0).getFileUrl().equals("")) {
            yonggao.remove(0);
        }
        if (gaojian.size() > 0 && gaojian.get(0).getFileUrl().equals("")) {
            gaojian.remove(0);
        }
        // Only edit mode carries the id. Add leaves it unset, and view never gets here because the
        // button is hidden and disabled.
        if (type.equals("edit")) {
            uploadBean.setId(entity.getId() + "");
        }
        uploadBean.setTitle(title.getText().toString());
        uploadBean.setOrgan(organ.getText().toString());
        uploadBean.setAuthorName(authorName.getText().toString());
        uploadBean.setPublicMedia(publicMedia.getText().toString());
        // The stored value takes the form yyyy-MM-dd 00:00:00, built from the picker's date-only
        // text.
        uploadBean.setPublicDate(publicDate.getText().toString() + " 00:00:00");
        uploadBean.setMenu(menu.getText().toString());
        uploadBean.setYongGaoJietuImgList(yonggao);
        uploadBean.setContent(content.getText().toString());
        uploadBean.setGaoJianTuPianImgList(gaojian);
        uploadBean.setInputUserName(inputUserName.getText().toString());

        // The flag is only ever set to 1 here and is not cleared, so it stays on uploadBean for
        // any later submit from this screen.
        if (isConfirmSave){
            uploadBean.setIsConfirmSave(1);
        }

        // "add" posts a new record; every other mode that reaches this point modifies the existing
        // one.
        if (type.equals("add")) {
            RetrofitManager.getInstance().create(SecurityService.class)
                    .addNewsDoc(uploadBean)
                    .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocumentActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<CommonDataEntitle> data) {
                            finish();
                        }

                        // The server flagged sensitive wording. The dialog shows its message, and
                        // its confirm action resubmits with isConfirmSave set to 1. Closing the
                        // dialog restores the placeholder tiles.
                        @Override
                        public void onSensitive(String msg) {
                            super.onSensitive(msg);
                            SensitiveActivity activity = new SensitiveActivity(NewsDocumentActivity.this, msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createUpload(true);
                                }
                            });
                            activity.show();
                            activity.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    yonggao.add(0, emptyData);
                                    yonggaoAdapter.notifyDataSetChanged();
                                    gaojian.add(0, emptyData);
                                    gaojianAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        // Puts the placeholder tiles back at index 0 so the add tile reappears and
                        // position 0 still opens the gallery. Success closes the screen, so no
                        // restore is needed there.
                        @Override
                        public void onFailed(String msg) {
                            super.onFailed(msg);
                            yonggao.add(0, emptyData);
                            yonggaoAdapter.notifyDataSetChanged();
                            gaojian.add(0, emptyData);
                            gaojianAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // Same handling as the add request, sent to the modify endpoint with the id set above.
            RetrofitManager.getInstance().create(SecurityService.class)
                    .modifyNewsDoc(uploadBean)
                    .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocumentActivity.this) {
                        @Override
                        public void onSuccess(BaseResponse<CommonDataEntitle> data) {
                            finish();
                        }

                        @Override
                        public void onSensitive(String msg) {
                            super.onSensitive(msg);
                            SensitiveActivity activity = new SensitiveActivity(NewsDocumentActivity.this, msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    createUpload(true);
                                }
                            });
                            activity.show();
                            activity.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    yonggao.add(0, emptyData);
                                    yonggaoAdapter.notifyDataSetChanged();
                                    gaojian.add(0, emptyData);
                                    gaojianAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        @Override
                        public void onFailed(String msg) {
                            super.onFailed(msg);
                            yonggao.add(0, emptyData);
                            yonggaoAdapter.notifyDataSetChanged();
                            gaojian.add(0, emptyData);
                            gaojianAdapter.notifyDataSetChanged();
                        }
                    });
        }

    }

    /**
     * Both grids use five columns. In view and edit mode the adapters start empty and get their
     * data in getBaseData. In add mode they start with just the placeholder, so the first tile is
     * the add button.
     */
    private void initAdapter() {
        yongGaoJietuImgList.setLayoutManager(new GridLayoutManager(this, 5));
        gaoJianTuPianImgList.setLayoutManager(new GridLayoutManager(this, 5));
        if (type.equals("view") || type.equals("edit")) {
            yonggaoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            gaojianAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            yongGaoJietuImgList.setAdapter(yonggaoAdapter);
            gaoJianTuPianImgList.setAdapter(gaojianAdapter);
        } else {
            yonggao.add(emptyData);
            gaojian.add(emptyData);
            yonggaoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            gaojianAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            yongGaoJietuImgList.setAdapter(yonggaoAdapter);
            gaoJianTuPianImgList.setAdapter(gaojianAdapter);
            yonggaoAdapter.setNewData(yonggao);
            gaojianAdapter.setNewData(gaojian);
        }
        // Only position 0, the placeholder tile, reacts to a click. Code 1 routes the picked image
        // to yonggao and code 2 to gaojian; taps on other positions are ignored.
        if (type.equals("add") || type.equals("edit")) {
            yonggaoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    openAlbum(1);
                }
            });
            gaojianAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    openAlbum(2);
                }
            });
        }

    }
    /**
     * Add mode has no saved record, so only the other modes fetch one.
     */
    private void initEvent() {
        if (!type.equals("add")) {
            getBaseData();
        }
    }

    /**
     * Loads the record by the entity id and fills the form. The returned bean replaces uploadBean,
     * so a later submit sends the server's data with the user's edits applied.
     */
    private void getBaseData() {
        RetrofitManager.getInstance().create(SecurityService.class)
                .getNewsDocById(entity.getId()+"")
                .enqueue(new BaseCallback<BaseResponse<NewsDocumentBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<NewsDocumentBean> data) {
                        uploadBean = data.getData();
                        level.setText(SecurityTranslateUtil.translateLevel(data.getData().getLevel()));
                        // Empty fields are shown as "暂未填写" in view mode only. In edit mode they
                        // are left blank, so the empty-field checks in createUpload still apply.
                        // Only inputUserName uses TextUtils.isEmpty; the other getters are assumed
                        // to be non-null.
                        String none = type.equals("view") ? "暂未填写" : "";
                        title.setText(data.getData().getTitle().equals("") ? none : data.getData().getTitle());
                        organ.setText(data.getData().getOrgan().equals("") ? none : data.getData().getOrgan());

                        authorName.setText(data.getData().getAuthorName().equals("") ? none : data.getData().getAuthorName());
                        publicMedia.setText(data.getData().getPublicMedia().equals("") ? none : data.getData().getPublicMedia());
                        // The server date carries a time part after whitespace. Keeping the first
                        // token leaves the yyyy-MM-dd text the picker also produces.
                        publicDate.setText(data.getData().getPublicDate().equals("") ? none : data.getData().getPublicDate().split("\\s+")[0]);
                        menu.setText(data.getData().getMenu().equals("") ? none : data.getData().getMenu());

                        content.setText(data.getData().getContent().equals("") ? none : data.getData().getContent());
                        if (TextUtils.isEmpty(data.getData().getInputUserName())) {
                            inputUserName.setText(none);
                        } else {
                            inputUserName.setText(data.getData().getInputUserName());
                        }
                        // The adapters are given the server lists. Only edit mode adds a
                        // placeholder at index 0, so view mode shows the images without an add
                        // tile.
                        yonggao = data.getData().getYongGaoJietuImgList();
                        gaojian = data.getData().getGaoJianTuPianImgList();

                        if (type.equals("edit")) {
                            yonggao.add(0, emptyData);
                            gaojian.add(0, emptyData);
                        }
                        yonggaoAdapter.setNewData(yonggao);
                        gaojianAdapter.setNewData(gaojian);
                    }
                });
    }
    /**
     * Request codes for the two grids. openAlbum maps type 1 to 2 and type 2 to 3, and
     * onActivityResult uses them to pick the target list.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE_TWO = 2;
    private static final int REQUEST_CODE_ALBUM_IMAGE_THREE = 3;

    /**
     * 打开相册
     */
    private void openAlbum(int type) {
        // Opens any app that can return an image. A type other than 1 or 2 starts nothing.
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        switch (type) {
            case 1:
                startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_TWO);
                break;
            case 2:
                startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE_THREE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before any dialog or upload.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Blocking progress dialog while uploading. Both the success and failure callbacks dismiss
        // it.
        final ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("上传中");
        loadingDialog.show();
        Attachment attachment = new Attachment();
        // The attachment first holds the local file path from the content URI. On success it is
        // overwritten with the server URL, so the lists only ever receive server URLs. Appending
        // at the end keeps the placeholder at index 0.
        attachment.setFileUrl(UriUtil.getRealPathFromUri(this, data.getData()));
        File file = new File(attachment.getFileUrl());
        switch (requestCode) {
            case REQUEST_CODE_ALBUM_IMAGE_TWO:
                RetrofitManager.getInstance().create(UserService.class)
                        .uploadFile(createBodyPart(file))
                        .enqueue(new BaseCallback<BaseResponse<Attachment>>(NewsDocumentActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse<Attachment> data) {
                                String fileUrl = data.getData().getFileUrl();
                                attachment.setFileUrl(fileUrl);
                                yonggao.add(attachment);
                                yonggaoAdapter.notifyDataSetChanged();
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailed(String msg) {
                                super.onFailed(msg);
                                loadingDialog.dismiss();
                            }
                        });
                break;
            case REQUEST_CODE_ALBUM_IMAGE_THREE:
                RetrofitManager.getInstance().create(UserService.class)
                        .uploadFile(createBodyPart(file))
                        .enqueue(new BaseCallback<BaseResponse<Attachment>>(NewsDocumentActivity.this) {
                            @Override
                            public void onSuccess(BaseResponse<Attachment> data) {
                                String fileUrl = data.getData().getFileUrl();
                                attachment.setFileUrl(fileUrl);
                                gaojian.add(attachment);
                                gaojianAdapter.notifyDataSetChanged();
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFailed(String msg) {
                                super.onFailed(msg);
                                loadingDialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 构建上传文件的表单部分
     */
    private MultipartBody.Part createBodyPart(File file) {
        // Builds a multipart part named "file". The file name is URL-encoded as UTF-8, so for
        // example "a b.jpg" is sent as "a+b.jpg".
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String encode = null;
        try {
            encode = URLEncoder.encode(file.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", encode, requestBody);
        return body;
    }

    private String getTime(Date date) {
        // A formatter using the default locale, made on each call, that turns the picked date into
        // yyyy-MM-dd text.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
