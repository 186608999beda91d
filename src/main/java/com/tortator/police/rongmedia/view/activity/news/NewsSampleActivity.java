/*
 * Shows a form for one news-sample record in one of three modes taken from the "type" extra: "add"
 * starts empty, while "edit" and any other value (shown as view) load the record named by the
 * "document" extra. Choosing a material type sets both the numeric type sent to the server and the
 * grid's display type, and resets the attachment list to one placeholder cell at index 0. Clicking
 * that cell opens a system picker, and each picked file is uploaded at once and appended.
 * Submitting checks every text field, drops the placeholder, copies the form into uploadBean and
 * calls add or modify; after a failed or flagged submit the placeholder is put back. The files
 * list is shared with the grid adapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.tortator.police.rongmedia.view.activity.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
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
import com.tortator.police.rongmedia.bean.NewsSampleBean;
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

public class NewsSampleActivity extends AppCompatActivity {
    private String type;
    /**
     * Record passed in by the caller; only its id is read, to load the stored record and to tag an
     * edit.
     */
    private DocumentEntity entity;//请求的id
    private ImageView ivBack;
    private TextView tvTitle,tvCreate;//控件
    private TextView occurTime,materialType;//控件
    private RecyclerView fileList;//控件
    private EditText title,occurAddress,occurOrgan,publicMedia;//控件
    private EditText yuQingBeiJing,meiTiGuanZhu,wangMinGuanZhu,yuQingChuZhi,jingYanZongJie;//控件
    private EditText inputUserName;//控件
    private BaseGridAdapter fileListAdapter;//adapter
    /**
     * In add mode this same list object is handed to the adapter; getBaseData later replaces it
     * with the server's list, so always read the field rather than keeping an old reference.
     */
    private List<Attachment> files = new ArrayList<>();//附件
    /**
     * Placeholder cell kept at index 0 of files in add and edit modes; its empty fileUrl is how
     * createUpload tells it apart from a real attachment, and the grid click handler opens a
     * picker only for position 0.
     */
    private Attachment emptyData  = new Attachment();
    /**
     * Request body for add and modify; getBaseData replaces it with the loaded record, so values
     * not on the form, such as the material type, carry over from the server.
     */
    private NewsSampleBean uploadBean = new NewsSampleBean();//请求的实体类

    /**
     * Request codes that onActivityResult checks to accept a result and to decide whether a video
     * thumbnail is needed.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE = 1;
    private static final int REQUEST_CODE_ALBUM_VIDEO = 2;//视频
    private static final int REQUEST_CODE_ALBUM_AUDIO = 3;//音频


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_sample);
        emptyData.setFileUrl("");
        // type must be read before initView, initAdapter and initEvent, since each of them
        // branches on it.
        type = getIntent().getStringExtra("type");
        entity = (DocumentEntity)getIntent().getSerializableExtra("document");
        initView();
        initListener();
        // initAdapter must run before initEvent, because the load callback in getBaseData writes
        // to fileListAdapter.
        initAdapter();
        initEvent();
        // The title is 新增 for add, 编辑 for edit and 详情 for any other type; the submit button is
        // hidden only for view.
        tvTitle.setText(type.equals("add")?"新增":type.equals("edit")?"编辑":"详情");
        tvCreate.setVisibility(type.equals("view")?View.GONE:View.VISIBLE);
        tvCreate.setText(type.equals("add")?"新增":"确认");

        // All five long text fields get this same handler: while a field can still scroll, its
        // parent is told not to intercept the drag, so the field scrolls instead of the page, and
        // the lock is released on finger up. Returning false leaves the event to the EditText's
        // own handling.
        yuQingBeiJing.setOnTouchListener((v,event)->{
            if (v.getId() == R.id.yuQingBeiJing && canVerticalScroll(yuQingBeiJing)) {
                //内容可滚动时阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        meiTiGuanZhu.setOnTouchListener((v,event)->{
            if (v.getId() == R.id.meiTiGuanZhu && canVerticalScroll(meiTiGuanZhu)) {
                //内容可滚动时阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        wangMinGuanZhu.setOnTouchListener((v,event)->{
            if (v.getId() == R.id.wangMinGuanZhu && canVerticalScroll(wangMinGuanZhu)) {
                //内容可滚动时阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        yuQingChuZhi.setOnTouchListener((v,event)->{
            if (v.getId() == R.id.yuQingChuZhi && canVerticalScroll(yuQingChuZhi)) {
                //内容可滚动时阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
        jingYanZongJie.setOnTouchListener((v,event)->{
            if (v.getId() == R.id.jingYanZongJie && canVerticalScroll(jingYanZongJie)) {
                //内容可滚动时阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }
    /**
     * True when the text is taller than the visible area and the view is either scrolled or not at
     * the end. Example: layout height 600, view height 250 with 25 padding top and bottom gives
     * extent 200 and difference 400; at scrollY 0 the test 0 < 399 holds, so true. With layout
     * height 100 the difference is -100, and both 0 > 0 and 0 < -101 fail, so false.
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

        // The text exactly fills the view, so there is nothing to scroll.
        if(scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        title=findViewById(R.id.title);
        occurTime=findViewById(R.id.occurTime);
        occurAddress = findViewById(R.id.occurAddress);
        occurOrgan = findViewById(R.id.occurOrgan);
        publicMedia = findViewById(R.id.publicMedia);
        yuQingBeiJing = findViewById(R.id.yuQingBeiJing);
        meiTiGuanZhu = findViewById(R.id.meiTiGuanZhu);
        wangMinGuanZhu = findViewById(R.id.wangMinGuanZhu);
        yuQingChuZhi = findViewById(R.id.yuQingChuZhi);
        jingYanZongJie = findViewById(R.id.jingYanZongJie);
        materialType = findViewById(R.id.materialType);
        fileList = findViewById(R.id.fileList);
        inputUserName = findViewById(R.id.inputUserName);
        tvCreate = findViewById(R.id.tvCreate);

        // In view mode these inputs are disabled so none of them can be changed.
        title.setEnabled(!type.equals("view"));
        occurTime.setEnabled(!type.equals("view"));
        occurAddress.setEnabled(!type.equals("view"));
        occurOrgan.setEnabled(!type.equals("view"));
        publicMedia.setEnabled(!type.equals("view"));

        // The five long fields are made read-only by dropping their key listener instead of
        // disabling them, so they stay enabled, keep getting touches and can still be scrolled
        // through the handler set in onCreate.
        if(type.equals("view")) {
            yuQingBeiJing.setKeyListener(null);
            meiTiGuanZhu.setKeyListener(null);
            wangMinGuanZhu.setKeyListener(null);
            yuQingChuZhi.setKeyListener(null);
            jingYanZongJie.setKeyListener(null);
        }
        materialType.setEnabled(!type.equals("view"));
        fileList.setEnabled(!type.equals("view"));

        inputUserName.setEnabled(!type.equals("view"));
    }

    private void initListener() {
        ivBack.setOnClickListener(v->{
            finish();
        });
        // The picker shows year, month and day only; getTime turns the chosen date into yyyy-MM-dd
        // text. The keyboard is hidden first so it does not cover the picker.
        occurTime.setOnClickListener(v->{
            EditTaskModuleActivity.hideKeyboard(this);
            TimePickerView timePickerView = new TimePickerBuilder(this, (date, v1) -> occurTime.setText(getTime(date)))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5)
                    .build();
            timePickerView.show();
        });

        materialType.setOnClickListener(v->{
            BottomPopWin bottomPopWin = new BottomPopWin(this,materialType);
            List<BasePopWinItem> list = new ArrayList<>();
            // Items in order are video, image and audio; the clicked position drives the mapping
            // below.
            for(int i=0;i<3;i++) {
                list.add(i==0?new BasePopWinItem("视频"):i==1?new BasePopWinItem("图片"):new BasePopWinItem("音频"));
            }
            bottomPopWin.setItems(list);
            bottomPopWin.setOnItemClickListener((v1, position)->{
                // Any choice, even the same type again, discards every attachment already uploaded
                // and leaves only the placeholder.
                files.clear();
                files.add(0,emptyData);
                // Server code and adapter display type differ per choice: video is 1 and 1, image
                // is 2 and 0, audio is 5 and 2; getBaseData maps a loaded code back with the same
                // pairs.
                if (position==0){
                    //视频
                    uploadBean.setMaterialType(1);
                    fileListAdapter.setType(1);
                    materialType.setText("视频");
                }
                else if (position==1){
                    //图片
                    uploadBean.setMaterialType(2);
                    fileListAdapter.setType(0);
                    materialType.setText("图片");
                }
                else if (position==2){
                    //音频
                    uploadBean.setMaterialType(5);
                    fileListAdapter.setType(2);
                    materialType.setText("音频");
                }
                bottomPopWin.dismiss();
                fileListAdapter.notifyDataSetChanged();
            });
            bottomPopWin.show();
        });
        tvCreate.setOnClickListener(v->{
            // A normal submit passes false; true is sent only when the user confirms past the
            // sensitive-content dialog.
            createUpload(false);
        });
    }

    private void createUpload(boolean isConfirmSave) {
        // Every text field must be non-empty; the first empty one gets a toast and stops the
        // submit before any state is changed. Text made only of spaces passes.
        if(title.getText().toString().equals("")){
            Toast.makeText(this,"标题不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(occurTime.getText().toString().equals("")){
            Toast.makeText(this,"事发时间不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(occurAddress.getText().toString().equals("")){
            Toast.makeText(this,"事发地点不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(occurOrgan.getText().toString().equals("")){
            Toast.makeText(this,"责任单位不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(publicMedia.getText().toString().equals("")){
            Toast.makeText(this,"刊发媒体不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(yuQingBeiJing.getText().toString().equals("")){
            Toast.makeText(this,"舆情背景不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(meiTiGuanZhu.getText().toString().equals("")){
            Toast.makeText(this,"媒体关注不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(wangMinGuanZhu.getText().toString().equals("")){
            Toast.makeText(this,"网民关注不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(yuQingChuZhi.getText().toString().equals("")){
            Toast.makeText(this,"舆情处置不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(jingYanZongJie.getText().toString().equals("")){
            Toast.makeText(this,"经验总结不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        if(inputUserName.getText().toString().equals("")){
            Toast.makeText(this,"录入员不能为空",Toast.LENGTH_SHORT).show();
            return;
        }
        // Drops the placeholder so only real attachments are sent; with nothing uploaded the list
        // becomes empty. Each callback path below that keeps the user on the form adds it back at
        // index 0.
        if(files.size()>0) {
            if (files.get(0).getFileUrl().equals("")) {
                files.remove(0);
            }
        }
        // Only edit attaches the id; add sends none from this method.
        if(type.equals("edit")){
            uploadBean.setId(""+entity.getId());
        }
        uploadBean.setTitle(title.getText().toString());
        // The picker text is date only, so a zero time is appended to give yyyy-MM-dd 00:00:00;
        // getBaseData strips it again on load.
        uploadBean.setOccurTime(occurTime.getText().toString()+" 00:00:00");
        uploadBean.setOccurAddress(occurAddress.getText().toString());
        uploadBean.setOccurOrgan(occurOrgan.getText().toString());
        uploadBean.setPublicMedia(publicMedia.getText().toString());
        uploadBean.setYuQingBeiJing(yuQingBeiJing.getText().toString());
        uploadBean.setMeiTiGuanZhu(meiTiGuanZhu.getText().toString());
        uploadBean.setWangMinGuanZhu(wangMinGuanZhu.getText().toString());
        uploadBean.setYuQingChuZhi(yuQingChuZhi.getText().toString());
        uploadBean.setJingYanZongJie(jingYanZongJie.getText().toString());
        // The bean holds the files list itself, so re-adding the placeholder after a failure also
        // changes the list the bean refers to.
        uploadBean.setFileList(files);
        uploadBean.setInputUserName(inputUserName.getText().toString());
        // The confirm flag is set only on the resubmit from the sensitive dialog; a false argument
        // leaves whatever value the bean already holds.
        if(isConfirmSave) {
            uploadBean.setIsConfirmSave(1);
        }
        // Any type other than add goes to modify, which in practice means edit because the submit
        // button is hidden in view mode.
        if(type.equals("add")){
            // Success closes the screen. A sensitive-content reply opens a dialog whose confirm
            // action resubmits with the confirm flag and whose dismissal restores the placeholder;
            // a plain failure restores it at once.
            RetrofitManager.getInstance().create(SecurityService.class).addNewsSample(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                @Override
                public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                    finish();
                }

                @Override
                public void onSensitive(String txt) {
                    super.onSensitive(txt);
                    SensitiveActivity activity = new SensitiveActivity(NewsSampleActivity.this, txt, v -> {
                        createUpload(true);
                    });
                    activity.show();
                    activity.setOnDismissListener(dialog -> {
                        files.add(0,emptyData);
                        fileListAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    files.add(0,emptyData);
                    fileListAdapter.notifyDataSetChanged();
                }
            });
        }else{
            // Same three outcomes as the add branch, sent to the modify call instead.
            RetrofitManager.getInstance().create(SecurityService.class).modifyNewsSample(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                @Override
                public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                    finish();
                }

                @Override
                public void onSensitive(String txt) {
                    super.onSensitive(txt);
                    SensitiveActivity activity = new SensitiveActivity(NewsSampleActivity.this, txt, v -> {
                        createUpload(true);
                    });
                    activity.show();
                    activity.setOnDismissListener(dialog -> {
                        files.add(0,emptyData);
                        fileListAdapter.notifyDataSetChanged();
                    });
                }

                @Override
                public void onFailed(String msg) {
                    super.onFailed(msg);
                    files.add(0,emptyData);
                    fileListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    private void initAdapter() {
        // Five attachment cells per row.
        fileList.setLayoutManager(new GridLayoutManager(this, 5));
        // View and edit start with no data because getBaseData supplies the list; add shows the
        // placeholder at once. The third argument is true for add and edit and false for view.
        if(type.equals("view")||type.equals("edit")){
            fileListAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            fileList.setAdapter(fileListAdapter);
        }else{
            files.add(emptyData);
            fileListAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            fileList.setAdapter(fileListAdapter);
            fileListAdapter.setNewData(files);
        }
        if(type.equals("add")||type.equals("edit")){
            // Only the placeholder at position 0 opens a picker; clicks on real attachments do
            // nothing here. A material type of -1 gets a prompt to choose a type first, 1 opens
            // the video picker, 2 the image picker, and any other value the audio picker.
            fileListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(position==0){
                    if(uploadBean.getMaterialType()==-1){
                        Toast.makeText(this,"请选择资料类型",Toast.LENGTH_SHORT).show();
                        return;
                    }else if(uploadBean.getMaterialType()==1){
                        openVideo();
                    }else if(uploadBean.getMaterialType()==2){
                        openAlbum();
                    }else{
                        openAudio();
                    }
                }
            });
        }
    }
    /**
     * Each picker asks for content of one MIME family; the request code tells onActivityResult
     * which kind came back.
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns before the progress dialog is created.
        if (resultCode != RESULT_OK) {
            return;
        }
        //显示上传中提示
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("上传中");
        dialog.show();
        Attachment attachment=new Attachment();
        // fileUrl first holds the local path resolved from the returned Uri, only to build the
        // File to upload; on success it is replaced by the server's URL.
        attachment.setFileUrl(UriUtil.getRealPathFromUri(this, data.getData()));
        File file = new File(attachment.getFileUrl());
        if (requestCode == REQUEST_CODE_ALBUM_IMAGE||requestCode==REQUEST_CODE_ALBUM_VIDEO||requestCode==REQUEST_CODE_ALBUM_AUDIO) {
            // Type selection is locked during the upload so choosing a type cannot clear files
            // while this attachment is pending; success unlocks it.
            materialType.setEnabled(false);
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                @Override
                public void onSuccess(BaseResponse<Attachment> response) {
                    materialType.setEnabled(true);
                    // For video the thumbnail is built from the uploaded URL, and any exception
                    // leaves the bitmap null.
                    String fileUrl = response.getData().getFileUrl();
                    attachment.setFileUrl(fileUrl);
                    if(requestCode== REQUEST_CODE_ALBUM_VIDEO){
                        Bitmap bitmap = null;
                        try {
                            bitmap = SecurityTranslateUtil.getVideoThumbnail(fileUrl);
                        }catch (Exception e){
                            //取不到缩略图时不显示
                        }
                        attachment.setLocalUrl(bitmap);
                    }
                    // Appended at the end, so the placeholder stays at index 0.
                    files.add(attachment);
                    fileListAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }

                @Override
                public void onFailed(String desc) {
                    super.onFailed(desc);
                    dialog.dismiss();
                }
            });
        }
    }

    private MultipartBody.Part createBodyPart(File file) {
        // The whole file goes into one form part named file.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            // The file name is URL-encoded in UTF-8 so non-ASCII names fit the part header; for
            // example a b.jpg becomes a+b.jpg. UTF-8 is a charset every Java platform must
            // support, so the catch branch is not expected to run.
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }


    private void initEvent() {
        // Add mode has nothing to load; edit and view fetch the stored record.
        if(type.equals("add")){
            return;
        }else{
            getBaseData();
        }
    }
    /**
     * Loads the stored record for edit and view. Empty text fields show 暂未填写 in view mode only;
     * in edit mode they stay blank.
     */
    private void getBaseData() {
        RetrofitManager.getInstance().create(SecurityService.class).getNewsSampleById(""+entity.getId()).enqueue(new BaseCallback<BaseResponse<NewsSampleBean> >(this) {
            @Override
            public void onSuccess(BaseResponse<NewsSampleBean> response) {
                // Keeping the server bean means a later modify sends the loaded material type and
                // any other values the form does not show.
                uploadBean= response.getData();
                Log.e("response",""+response.getData().getMaterialType());
                // In edit mode blanks stay empty, so the checks in createUpload still require them
                // to be filled before saving.
                String none = type.equals("view") ? "暂未填写" : "";
                title.setText(response.getData().getTitle().equals("")?none:response.getData().getTitle());
                // Only the text before the first whitespace is shown, so yyyy-MM-dd 00:00:00
                // becomes yyyy-MM-dd, matching what the picker writes.
                occurTime.setText(response.getData().getOccurTime().equals("")?none:response.getData().getOccurTime().split("\\s+")[0]);
                occurAddress.setText(response.getData().getOccurAddress().equals("")?none:response.getData().getOccurAddress());
                occurOrgan.setText(response.getData().getOccurOrgan().equals("")?none:response.getData().getOccurOrgan());
                publicMedia.setText(response.getData().getPublicMedia().equals("")?none:response.getData().getPublicMedia());
                yuQingBeiJing.setText(response.getData().getYuQingBeiJing().equals("")?none:response.getData().getYuQingBeiJing());
                meiTiGuanZhu.setText(response.getData().getMeiTiGuanZhu().equals("")?none:response.getData().getMeiTiGuanZhu());
                wangMinGuanZhu.setText(response.getData().getWangMinGuanZhu().equals("")?none:response.getData().getWangMinGuanZhu());
                yuQingChuZhi.setText(response.getData().getYuQingChuZhi().equals("")?none:response.getData().getYuQingChuZhi());
                jingYanZongJie.setText(response.getData().getJingYanZongJie().equals("")?none:response.getData().getJingYanZongJie());
                // Codes 5, 1 and 2 map to audio, video and image with the same adapter types as
                // the picker; any other code leaves both the label and the adapter type unchanged.
                if(response.getData().getMaterialType()==5) {
                    materialType.setText("音频");
                    fileListAdapter.setType(2);
                }
                if(response.getData().getMaterialType()==1) {
                    materialType.setText("视频");
                    fileListAdapter.setType(1);
                }
                if(response.getData().getMaterialType()==2) {
                    materialType.setText("图片");
                    fileListAdapter.setType(0);
                }
                inputUserName.setText(response.getData().getInputUserName().equals("")?none:response.getData().getInputUserName());
                // From here files is the server's list, and later picks, type changes and submits
                // all act on it.
                files = response.getData().getFileList();
                if(fileListAdapter.getType()==1){
                    // For video records, thumbnails are taken off the main thread for every stored
                    // file, from a copy of the list, and the grid is redrawn once all are set.
                    List<Attachment> stored = new ArrayList<>(files);
                    // The placeholder is inserted into files after this thread starts; because the
                    // thread walks its own copy, that insert neither shifts its indexes nor hands
                    // it the placeholder's empty URL.
                    new Thread(() -> {
                        for (int i=0;i<stored.size();i++) {
                            stored.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(stored.get(i).getFileUrl()));
                        }
                        runOnUiThread(() -> fileListAdapter.notifyDataSetChanged());
                    }).start();
                }
                // Edit gets the placeholder so more files can be added; view shows the stored
                // files only.
                if(type.equals("edit")) {
                    files.add(0,emptyData);
                }
                fileListAdapter.setNewData(files);
            }
        });
    }


    /**
     * Formats only the calendar date as yyyy-MM-dd, using the device's default time zone, with a
     * new formatter on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
