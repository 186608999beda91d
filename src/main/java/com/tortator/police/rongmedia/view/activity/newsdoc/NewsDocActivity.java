/*
 * Shows one form for creating, editing or viewing a record: text fields, a date and three
 * attachment grids for photos, videos and audio. The "type" extra picks the mode, and onCreate
 * runs initView, initAdapter, initListener and initPageState in that order. In view and edit mode
 * initPageState builds the adapters and then calls getTaskData to fill the form from the server.
 * Each file picked through onActivityResult is uploaded on its own, and the returned URL is
 * appended to photoPath, videoPath or audioPath. createUpload then checks the form, copies it into
 * uploadBean and sends it to an add or modify endpoint chosen by mode, the "media" extra and
 * entity.isBaosong(). In editable modes each list keeps a placeholder tile with an empty fileUrl
 * at index 0, and the submit, failure and dismiss paths take it out or put it back.
 */
package com.tortator.police.rongmedia.view.activity.newsdoc;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.TaskNoticeBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MessageService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.SecurityService;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.UriUtil;
import com.tortator.police.rongmedia.view.activity.SensitiveActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityTranslateUtil;
import com.tortator.police.rongmedia.view.adapter.BaseGridAdapter;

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
 * Form state lives in fields because network callbacks, the picker result and the sensitive dialog
 * all read or change it long after onCreate returns. After a list is first handed to setNewData,
 * later changes to it are followed only by notifyDataSetChanged, never by another setNewData.
 */
public class NewsDocActivity extends AppCompatActivity {

    /**
     * View references are set in initView and read by every later step, so initView must run
     * before anything that touches them.
     */
    private ImageView ivBack;
    private TextView tvTitle, tvTime, tvCreate;
    private EditText etTitle, etKeyword, etPlace, etPersonnel, etText, etEnteredBy;
    private RecyclerView lvPics, lvVideos, lvAudios;
    private BaseGridAdapter photoAdapter,videoAdapter,audioAdapter;

    /**
     * Replaced in onCreate by the "type" extra, which is compared with "add", "edit" and "view".
     * It decides which fields are enabled, the labels, the adapter flags in initPageState and the
     * add-or-modify branch in createUpload.
     */
    private String type = "";
    /**
     * Image attachments behind the photo grid. In add and edit mode index 0 holds a placeholder
     * with an empty fileUrl, and tapping that tile opens the picker.
     */
    private List<Attachment> photoPath = new ArrayList<>();
    public static final String ID = "ID";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String EXTRA = "EXTRA";
    /**
     * Video attachments, with the same index 0 placeholder rule as photoPath. Entries can also
     * carry a thumbnail bitmap in localUrl.
     */
    private List<Attachment> videoPath = new ArrayList<>();
    /**
     * Audio attachments, with the same index 0 placeholder rule as photoPath.
     */
    private List<Attachment> audioPath = new ArrayList<>();
    /**
     * Taken from the "category_key" extra. Its type is copied into uploadBean on every submit.
     */
    private BaseCategory baseCategory;
    /**
     * Request body sent by createUpload. In edit mode getTaskData replaces it with the fetched
     * record, so server fields the form does not show are sent back unchanged.
     */
    private TaskNoticeBean uploadBean = new TaskNoticeBean();
    /**
     * Taken from the "document" extra. Its id selects the record to load or modify, and
     * isBaosong() switches load and save calls to the receipt endpoints.
     */
    private DocumentEntity entity;
    /**
     * The three request codes let onActivityResult decide which list and adapter get the uploaded
     * file.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE = 1;
    private static final int REQUEST_CODE_ALBUM_VIDEO = 2;
    private static final int REQUEST_CODE_ALBUM_AUDIO = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
        Intent intent = getIntent();
        // type must be set before initView, which reads it to enable or disable the inputs.
        type = intent.getStringExtra("type");
        entity = (DocumentEntity) getIntent().getSerializableExtra("document");
        // Defaults to 1 when the extra is absent and is stored on uploadBean as a string, so "3"
        // for a category of 3.
        int category = intent.getIntExtra("category", 1);
        baseCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        uploadBean.setCategory(category + "");
        Log.i("lala", "haha----" + baseCategory.getType());
        // initPageState comes after initView and initAdapter because it attaches adapters to the
        // grids they set up. It may also call getTaskData, whose callbacks use those adapters.
        initView();
        initAdapter();
        initListener();
        initPageState();
        // Any type other than "add" or "edit" gets the detail heading.
        tvTitle.setText(type.equals("add") ? "新增" : type.equals("edit") ? "编辑" : "详情");
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        // The button reads as add only in add mode. In edit mode it reads as confirm, and view
        // mode hides it on the line above.
        tvCreate.setText(type.equals("add") ? "新增" : "确认");
        // When the text field's content is taller than the field, the parent is told not to
        // intercept touches, so a drag scrolls the text and not the page. The flag is cleared on
        // ACTION_UP. Returning false lets the EditText handle the event as usual.
        etText.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.etText) {
                if (canVerticalScroll(etText)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
    }

    /**
     * Tells whether the field has text to scroll. scrollRange is the laid-out text height minus
     * the inner visible height. For example, layout 600, view 300 and paddings 10 and 10 give 600
     * - 280 = 320. The field counts as scrollable if it is scrolled down at all, or if it is not
     * at the last position: at scrollY 0, 0 < 319 is true.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // A range of zero means the text fits exactly, so there is nothing to scroll.
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Loads the record by entity id, from the media endpoint when the "media" extra is present and
     * otherwise from the receipt endpoint for a receipt or else the document endpoint. The two
     * branches fill the form the same way. It must run after the adapters exist, since the
     * callbacks call setNewData on them.
     */
    private void getTaskData() {
        if (getIntent().hasExtra("media")) {
            RetrofitManager.getInstance().create(SecurityService.class).getMediaById(entity.getId() + "")
                    .enqueue(new BaseCallback<BaseResponse<TaskNoticeBean>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<TaskNoticeBean> restResponse) {
                            // In view mode each empty server string is swapped for a fixed
                            // placeholder text. Only the part of occurTime before the first
                            // whitespace is shown, so the date part is kept and the time dropped.
                            if (type.equals("view")) {
                                etTitle.setText(restResponse.getData().getTitle().equals("") ? "暂未填写" : restResponse.getData().getTitle());
                                etKeyword.setText(restResponse.getData().getKeyWord().equals("") ? "暂未填写" : restResponse.getData().getKeyWord());
                                tvTime.setText(restResponse.getData().getOccurTime().equals("") ? "暂未填写" : restResponse.getData().getOccurTime().split("\\s+")[0]);
                                etPlace.setText(restResponse.getData().getOccurAddress().equals("") ? "暂未填写" : restResponse.getData().getOccurAddress());
                                etPersonnel.setText(restResponse.getData().getCollector().equals("") ? "暂未填写" : restResponse.getData().getCollector());
                                etText.setText(restResponse.getData().getDes().equals("") ? "暂未填写" : restResponse.getData().getDes());
                                etEnteredBy.setText(restResponse.getData().getInputUserName().equals("") ? "暂未填写" : restResponse.getData().getInputUserName());
                                // View mode adds no placeholder tile because nothing can be added
                                // to the grids.
                                videoPath = restResponse.getData().getVideoList();
                                // Video thumbnails are built off the main thread from the remote
                                // URL of a copy of the list, stored in localUrl, and the grid is
                                // redrawn once all are set. The video adapter is always built with
                                // 1 in initPageState, so this loop runs for both view and edit.
                                if(videoAdapter.getType() == 1) {
                                    List<Attachment> videos = new ArrayList<>(videoPath);
                                    new Thread(() -> {
                                        for (int i = 0; i < videos.size(); i++) {
                                            videos.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(videos.get(i).getFileUrl()));
                                        }
                                        runOnUiThread(() -> videoAdapter.notifyDataSetChanged());
                                    }).start();
                                }
                                // The image and audio lists are passed straight from the response,
                                // because view mode never changes them.
                                photoAdapter.setNewData(restResponse.getData().getImgList());
                                videoAdapter.setNewData(videoPath);
                                audioAdapter.setNewData(restResponse.getData().getAudioList());
                            } else {
                                // From here on uploadBean is the fetched record, so fields such as
                                // the id go back to the server with the edited values.
                                uploadBean = restResponse.getData();
                                // One empty-url tile object is put at index 0 of all three lists,
                                // which marks the add button in each grid.
                                Attachment up = new Attachment();
                                up.setFileUrl("");
                                etTitle.setText(restResponse.getData().getTitle());
                                etKeyword.setText(restResponse.getData().getKeyWord());
                                // The time part is dropped here. createUpload adds " 00:00:00"
                                // again on submit, so any saved time of day becomes midnight.
                                tvTime.setText(restResponse.getData().getOccurTime().split("\\s+")[0]);
                                etPlace.setText(restResponse.getData().getOccurAddress());
                                etPersonnel.setText(restResponse.getData().getCollector());
                                etText.setText(restResponse.getData().getDes());
                                etEnteredBy.setText(restResponse.getData().getInputUserName());
                                // These are the list objects inside the response, which uploadBean
                                // now also holds. Inserting the tile changes the lists in both,
                                // and the response lists must be mutable.
                                photoPath = restResponse.getData().getImgList();
                                photoPath.add(0, up);
                                videoPath = restResponse.getData().getVideoList();
                                videoPath.add(0, up);
                                audioPath = restResponse.getData().getAudioList();
                                audioPath.add(0, up);
                                if(videoAdapter.getType() == 1) {
                                    // The copy holds the same Attachment objects, so setting
                                    // localUrl in the thread changes the items the adapter shows.
                                    List<Attachment> videos = new ArrayList<>(videoPath);
                                    new Thread(() -> {
                                        for (int i = 0; i < videos.size(); i++) {
                                            videos.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(videos.get(i).getFileUrl()));
                                        }
                                        runOnUiThread(() -> videoAdapter.notifyDataSetChanged());
                                    }).start();
                                }
                                // setNewData runs before the thumbnail thread finishes, and that
                                // thread's notifyDataSetChanged redraws the grid once the bitmaps
                                // are set.
                                photoAdapter.setNewData(photoPath);
                                videoAdapter.setNewData(videoPath);
                                audioAdapter.setNewData(audioPath);
                            }
                        }

                    });
        } else {
            // a receipt (报送) is read through the notice endpoint
            (entity.isBaosong() ? RetrofitManager.getInstance().create(MessageService.class).getReceiptById(entity.getId() + "")
                    : RetrofitManager.getInstance().create(SecurityService.class).getDocById(entity.getId() + ""))
                    .enqueue(new BaseCallback<BaseResponse<TaskNoticeBean>>(this) {
                        // Fills the form exactly as the media branch does; only the request
                        // differs.
                        @Override
                        public void onSuccess(BaseResponse<TaskNoticeBean> restResponse) {
                            if (type.equals("view")) {
                                etTitle.setText(restResponse.getData().getTitle().equals("") ? "暂未填写" : restResponse.getData().getTitle());
                                etKeyword.setText(restResponse.getData().getKeyWord().equals("") ? "暂未填写" : restResponse.getData().getKeyWord());
                                tvTime.setText(restResponse.getData().getOccurTime().equals("") ? "暂未填写" : restResponse.getData().getOccurTime().split("\\s+")[0]);
                                etPlace.setText(restResponse.getData().getOccurAddress().equals("") ? "暂未填写" : restResponse.getData().getOccurAddress());
                                etPersonnel.setText(restResponse.getData().getCollector().equals("") ? "暂未填写" : restResponse.getData().getCollector());
                                etText.setText(restResponse.getData().getDes().equals("") ? "暂未填写" : restResponse.getData().getDes());
                                etEnteredBy.setText(restResponse.getData().getInputUserName().equals("") ? "暂未填写" : restResponse.getData().getInputUserName());
                                videoPath = restResponse.getData().getVideoList();
                                if(videoAdapter.getType() == 1) {
                                    List<Attachment> videos = new ArrayList<>(videoPath);
                                    new Thread(() -> {
                                        for (int i = 0; i < videos.size(); i++) {
                                            videos.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(videos.get(i).getFileUrl()));
                                        }
                                        runOnUiThread(() -> videoAdapter.notifyDataSetChanged());
                                    }).start();
                                }
                                photoAdapter.setNewData(restResponse.getData().getImgList());
                                videoAdapter.setNewData(videoPath);
                                audioAdapter.setNewData(restResponse.getData().getAudioList());
                            } else {
                                // Same edit-mode filling as the media branch: uploadBean takes the
                                // record, and each list gets the placeholder at index 0.
                                uploadBean = restResponse.getData();
                                Attachment up = new Attachment();
                                up.setFileUrl("");
                                etTitle.setText(restResponse.getData().getTitle());
                                etKeyword.setText(restResponse.getData().getKeyWord());
                                tvTime.setText(restResponse.getData().getOccurTime().split("\\s+")[0]);
                                etPlace.setText(restResponse.getData().getOccurAddress());
                                etPersonnel.setText(restResponse.getData().getCollector());
                                etText.setText(restResponse.getData().getDes());
                                etEnteredBy.setText(restResponse.getData().getInputUserName());
                                photoPath = restResponse.getData().getImgList();
                                photoPath.add(0, up);
                                videoPath = restResponse.getData().getVideoList();
                                videoPath.add(0, up);
                                audioPath = restResponse.getData().getAudioList();
                                audioPath.add(0, up);
                                if(videoAdapter.getType() == 1) {
                                    List<Attachment> videos = new ArrayList<>(videoPath);
                                    new Thread(() -> {
                                        for (int i = 0; i < videos.size(); i++) {
                                            videos.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(videos.get(i).getFileUrl()));
                                        }
                                        runOnUiThread(() -> videoAdapter.notifyDataSetChanged());
                                    }).start();
                                }
                                photoAdapter.setNewData(photoPath);
                                videoAdapter.setNewData(videoPath);
                                audioAdapter.setNewData(audioPath);
                            }
                        }

                    });
        }
    }

    /**
     * Binds the views and, in view mode, turns off input on every field and grid.
     */
    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        etTitle = findViewById(R.id.etTitle);
        etKeyword = findViewById(R.id.etKeyword);
        tvTime = findViewById(R.id.tvTime);
        etPlace = findViewById(R.id.etPlace);
        etPersonnel = findViewById(R.id.etPersonnel);
        etText = findViewById(R.id.etText);
        lvPics = findViewById(R.id.lvPics);
        lvVideos = findViewById(R.id.lvVideos);
        lvAudios = findViewById(R.id.lvAudios);
        etEnteredBy = findViewById(R.id.etEnteredBy);
        tvCreate = findViewById(R.id.tvCreate);
        etTitle.setEnabled(!type.equals("view"));
        etKeyword.setEnabled(!type.equals("view"));
        tvTime.setEnabled(!type.equals("view"));
        etPlace.setEnabled(!type.equals("view"));
        // etText stays enabled and only loses its key listener, so it cannot be edited. Android
        // does not call an OnTouchListener on a disabled view, so keeping it enabled keeps the
        // scroll handling from onCreate working.
        if (type.equals("view")) etText.setKeyListener(null);
        etEnteredBy.setEnabled(!type.equals("view"));
        etPersonnel.setEnabled(!type.equals("view"));
        lvPics.setEnabled(!type.equals("view"));
        lvVideos.setEnabled(!type.equals("view"));
        lvAudios.setEnabled(!type.equals("view"));
        // With nested scrolling off, the grids move with the surrounding page and do not scroll on
        // their own.
        lvPics.setNestedScrollingEnabled(false);
        lvVideos.setNestedScrollingEnabled(false);
        lvAudios.setNestedScrollingEnabled(false);
    }

    /**
     * Sets only the five-column layouts. The adapters are created per mode in initPageState.
     */
    private void initAdapter() {
        lvPics.setLayoutManager(new GridLayoutManager(this, 5));
        lvVideos.setLayoutManager(new GridLayoutManager(this, 5));
        lvAudios.setLayoutManager(new GridLayoutManager(this, 5));
    }

    /**
     * Each grid gets its own BaseGridAdapter with the same item layout. The second argument is 0,
     * 1 or 2 for photos, videos and audio, and the third is true in add and edit mode and false in
     * view mode. Any other type value leaves all three adapters unset.
     */
    private void initPageState() {
        Log.e("testtest", "2222");
        //新增状态初始化
        if (type.equals("add")) {
            // One shared empty-url tile goes into each list, so a new form starts with only the
            // add buttons.
            Attachment up = new Attachment();
            up.setFileUrl("");
            photoPath.add(up);
            videoPath.add(up);
            audioPath.add(up);
            photoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            videoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 1, true);
            audioAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 2, true);
            lvPics.setAdapter(photoAdapter);
            lvVideos.setAdapter(videoAdapter);
            lvAudios.setAdapter(audioAdapter);
            photoAdapter.setNewData(photoPath);
            videoAdapter.setNewData(videoPath);
            audioAdapter.setNewData(audioPath);
            // The date starts empty, so the date check in createUpload fails until a date is
            // picked.
            tvTime.setText("");
            // Only a tap on position 0, the placeholder, does anything. Taps on child views of
            // real attachments are ignored here.
            photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) openAlbum();
            });
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) openVideo();
            });
            audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) openAudio();
            });

        } else if (type.equals("view")) {//查看详情状态初始化
            photoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, false);
            videoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 1, false);
            audioAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 2, false);
            lvPics.setAdapter(photoAdapter);
            lvVideos.setAdapter(videoAdapter);
            lvAudios.setAdapter(audioAdapter);
            // Called only after all three adapters are attached, because its callbacks call
            // setNewData and getType on them.
            getTaskData();
            // View mode has no submit button.
            tvCreate.setVisibility(View.GONE);
        } else if (type.equals("edit")) {//编辑状态初始化
            photoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            videoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 1, true);
            audioAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 2, true);
            lvPics.setAdapter(photoAdapter);
            lvVideos.setAdapter(videoAdapter);
            lvAudios.setAdapter(audioAdapter);
            // The listeners are attached after the request is sent. Position 0 is the placeholder
            // that the callback inserts.
            getTaskData();
            photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) openAlbum();
            });
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) openVideo();
            });
            audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) openAudio();
            });
        }
    }

    /**
     * Back closes the screen without saving.
     */
    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvTime.setOnClickListener(v -> {
            // The keyboard is hidden first so it does not cover the picker.
            hideKeyboard(NewsDocActivity.this);
            // The flags show only year, month and day, with hour, minute and second hidden. The
            // picked date is written as text through getTime.
            TimePickerView pickerView = new TimePickerBuilder(NewsDocActivity.this, (date, v1) -> {
                tvTime.setText(getTime(date));
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5).build();
            pickerView.show();
        });

        // A normal tap submits with isConfirmSave false. Only the confirm action in the sensitive
        // dialog sends true.
        tvCreate.setOnClickListener(v -> createUpload(false));
    }
    /**
     * Checks the required fields in order and shows a toast for the first empty one. Then it
     * builds uploadBean and sends it. Add with a receipt goes to receipt, add with the "media"
     * extra goes to addMedia, and other adds go to addDoc. Non-add calls go to modifyMedia with
     * the "media" extra, otherwise to receipt for a receipt or modifyDoc. In add mode the receipt
     * check comes before the media check, and in edit mode the order is reversed.
     */
    private void createUpload(boolean isConfirmSave) {
        if(etTitle.getText().toString().equals("")) {
            Toast.makeText(this, "素材标题不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(etKeyword.getText().toString().equals("")) {
            Toast.makeText(this, "素材关键字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(tvTime.getText().toString().equals("")) {
            Toast.makeText(this, "素材发生时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(etPlace.getText().toString().equals("")) {
            Toast.makeText(this, "素材发生地点不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(etPersonnel.getText().toString().equals("")) {
            Toast.makeText(this, "素材采集人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(etEnteredBy.getText().toString().equals("")) {
            Toast.makeText(this, "录入员不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A list of size 1 holds only the placeholder. With empty text and three single-tile lists
        // the form is rejected. One uploaded photo makes photoPath size 2, which is enough to
        // pass.
        if(etText.getText().toString().equals("") && photoPath.size() == 1 && videoPath.size() == 1 && audioPath.size() == 1) {
            Toast.makeText(this, "素材资料不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The empty-url "add" tile is removed so it is never uploaded as an attachment. The
        // dismiss listeners in the sensitive handlers and the failure handlers put it back at index 0.
        if(photoPath.size() > 0 && photoPath.get(0).getFileUrl().equals("")) photoPath.remove(0);
        if(videoPath.size() > 0 && videoPath.get(0).getFileUrl().equals("")) videoPath.remove(0);
        if(audioPath.size() > 0 && audioPath.get(0).getFileUrl().equals("")) audioPath.remove(0);
        // For a submission that answers a notice, the notice id from the intent is attached.
        // Add and edit calls then go to the receipt endpoint.
        if(entity.isBaosong()) uploadBean.setNoticeId(getIntent().getStringExtra("noticeId"));
        // The id is set only when editing. In add mode uploadBean carries no id from this code.
        if(type.equals("edit")) uploadBean.setId(entity.getId() + "");
        uploadBean.setTitle(etTitle.getText().toString());
        uploadBean.setKeyWord(etKeyword.getText().toString());
        // The picker gives "yyyy-MM-dd", and midnight is appended to make a full date-time string.
        uploadBean.setOccurTime(tvTime.getText().toString() + " 00:00:00");
        uploadBean.setOccurAddress(etPlace.getText().toString());
        uploadBean.setCollector(etPersonnel.getText().toString());
        uploadBean.setDes(etText.getText().toString());
        uploadBean.setInputUserName(etEnteredBy.getText().toString());
        // The lists are passed after the placeholder was removed, so only real attachments are
        // sent.
        uploadBean.setImgList(photoPath);
        uploadBean.setVideoList(videoPath);
        uploadBean.setAudioList(audioPath);
        uploadBean.setType(baseCategory.getType());
        // Once set, the flag stays on uploadBean for any later submit from this screen.
        if (isConfirmSave) uploadBean.setIsConfirmSave(1);
        // The else branch covers every non-add type. View mode hides the button, so in practice
        // this is edit.
        if(type.equals("add")) {
            if (entity.isBaosong()) {
                // The receipt endpoint on SecurityService handles submissions that answer a
                // notice.
                RetrofitManager.getInstance().create(SecurityService.class).receipt(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocActivity.this) {
                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        // On failure the placeholders go back at index 0 so the user can keep
                        // adding files and try again.
                        restoreAddTiles();
                    }
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> restResponse) {
                        // The screen closes only on success.
                        finish();
                    }

                    @Override
                    public void onSensitive(String data) {
                        super.onSensitive(data);
                        // The confirm action reruns the whole createUpload with isConfirmSave
                        // true. It validates again and strips the placeholders again, so they must
                        // have been put back first.
                        SensitiveActivity sensitiveActivity = new SensitiveActivity(NewsDocActivity.this, data, view -> createUpload(true));
                        sensitiveActivity.show();
                        // Dismissing the dialog inserts a new placeholder at index 0 of each list
                        // and redraws all three grids.
                        sensitiveActivity.setOnDismissListener(dialog -> {
                            Attachment up = new Attachment();
                            up.setFileUrl("");
                            photoPath.add(0, up);
                            photoAdapter.notifyDataSetChanged();
                            videoPath.add(0, up);
                            videoAdapter.notifyDataSetChanged();
                            audioPath.add(0, up);
                            audioAdapter.notifyDataSetChanged();
                        });
                    }
                });
            } else if (getIntent().hasExtra("media")) {
                // Used when the caller passed the "media" extra. It has the same failure, success
                // and sensitive handling as the receipt call.
                RetrofitManager.getInstance().create(SecurityService.class).addMedia(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocActivity.this) {
                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        restoreAddTiles();
                    }
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> restResponse) {
                        finish();
                    }

                    @Override
                    public void onSensitive(String data) {
                        super.onSensitive(data);
                        SensitiveActivity sensitiveActivity = new SensitiveActivity(NewsDocActivity.this, data, view -> createUpload(true));
                        sensitiveActivity.show();
                        sensitiveActivity.setOnDismissListener(dialog -> {
                            Attachment up = new Attachment();
                            up.setFileUrl("");
                            photoPath.add(0, up);
                            photoAdapter.notifyDataSetChanged();
                            videoPath.add(0, up);
                            videoAdapter.notifyDataSetChanged();
                            audioPath.add(0, up);
                            audioAdapter.notifyDataSetChanged();
                        });
                    }
                });
            } else {
                // The default add path, with the same callback handling.
                RetrofitManager.getInstance().create(SecurityService.class).addDoc(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocActivity.this) {
                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        restoreAddTiles();
                    }
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> restResponse) {
                        finish();
                    }

                    @Override
                    public void onSensitive(String data) {
                        super.onSensitive(data);
                        SensitiveActivity sensitiveActivity = new SensitiveActivity(NewsDocActivity.this, data, view -> createUpload(true));
                        sensitiveActivity.show();
                        sensitiveActivity.setOnDismissListener(dialog -> {
                            Attachment up = new Attachment();
                            up.setFileUrl("");
                            photoPath.add(0, up);
                            photoAdapter.notifyDataSetChanged();
                            videoPath.add(0, up);
                            videoAdapter.notifyDataSetChanged();
                            audioPath.add(0, up);
                            audioAdapter.notifyDataSetChanged();
                        });
                    }
                });
            }
        }else {
            if (getIntent().hasExtra("media")) {
                // The edit path for media records. The id was set on uploadBean before the call.
                RetrofitManager.getInstance().create(SecurityService.class).modifyMedia(uploadBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocActivity.this) {
                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        restoreAddTiles();
                    }
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> restResponse) {
                        finish();
                    }

                    @Override
                    public void onSensitive(String data) {
                        super.onSensitive(data);
                        SensitiveActivity sensitiveActivity = new SensitiveActivity(NewsDocActivity.this, data, view -> createUpload(true));
                        sensitiveActivity.show();
                        sensitiveActivity.setOnDismissListener(dialog -> {
                            Attachment up = new Attachment();
                            up.setFileUrl("");
                            photoPath.add(0, up);
                            photoAdapter.notifyDataSetChanged();
                            videoPath.add(0, up);
                            videoAdapter.notifyDataSetChanged();
                            audioPath.add(0, up);
                            audioAdapter.notifyDataSetChanged();
                        });
                    }
                });
            } else {
                (entity.isBaosong() ? RetrofitManager.getInstance().create(SecurityService.class).receipt(uploadBean)
                        : RetrofitManager.getInstance().create(SecurityService.class).modifyDoc(uploadBean)).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(NewsDocActivity.this) {
                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                        restoreAddTiles();
                    }
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> restResponse) {
                        finish();
                    }

                    @Override
                    public void onSensitive(String data) {
                        super.onSensitive(data);
                        SensitiveActivity sensitiveActivity = new SensitiveActivity(NewsDocActivity.this, data, view -> createUpload(true));
                        sensitiveActivity.show();
                        sensitiveActivity.setOnDismissListener(dialog -> {
                            Attachment up = new Attachment();
                            up.setFileUrl("");
                            photoPath.add(0, up);
                            photoAdapter.notifyDataSetChanged();
                            videoPath.add(0, up);
                            videoAdapter.notifyDataSetChanged();
                            audioPath.add(0, up);
                            audioAdapter.notifyDataSetChanged();
                        });
                    }

                });
            }
        }
    }
    /**
     * Builds a new formatter on each call with the default locale and gives only the calendar
     * date.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Puts the placeholder back only where it is missing, that is when the list is empty or index
     * 0 holds a real file. So [a, b] becomes [tile, a, b], and calling it again changes nothing.
     * All three adapters are redrawn either way.
     */
    private void restoreAddTiles() {
        Attachment up = new Attachment();
        up.setFileUrl("");
        if (photoPath.isEmpty() || !photoPath.get(0).getFileUrl().equals("")) photoPath.add(0, up);
        photoAdapter.notifyDataSetChanged();
        if (videoPath.isEmpty() || !videoPath.get(0).getFileUrl().equals("")) videoPath.add(0, up);
        videoAdapter.notifyDataSetChanged();
        if (audioPath.isEmpty() || !audioPath.get(0).getFileUrl().equals("")) audioPath.add(0, up);
        audioAdapter.notifyDataSetChanged();
    }

    //图片、视频、音频页面跳转
    private void openAlbum() {
        // Opens any app that returns one image. The result comes back to onActivityResult with
        // REQUEST_CODE_ALBUM_IMAGE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_IMAGE);
    }

    private void openVideo() {
        // Same as openAlbum for video files, with REQUEST_CODE_ALBUM_VIDEO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_VIDEO);
    }

    private void openAudio() {
        // Same as openAlbum for audio files, with REQUEST_CODE_ALBUM_AUDIO.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_AUDIO);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only logs; no state is reloaded on resume.
        Log.e("testtest", "onresume");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick ends here, before the dialog is shown or anything is uploaded.
        if (resultCode != RESULT_OK) return;
        // A progress dialog that cannot be cancelled blocks the form until the upload callback
        // dismisses it, on success or on failure.
        ProgressDialog progressDialog = new ProgressDialog(NewsDocActivity.this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("上传中");
        progressDialog.show();
        Attachment up = new Attachment();
        // UriUtil turns the content Uri into a file path, which is used only to build the File to
        // upload.
        up.setFileUrl(UriUtil.getRealPathFromUri(this, data.getData()));
        File file = new File(up.getFileUrl());
        if (requestCode == REQUEST_CODE_ALBUM_IMAGE) {
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(NewsDocActivity.this) {
                @Override
                public void onSuccess(BaseResponse<Attachment> attachmentBaseResponse) {
                    // The server's URL replaces the local path, so the attachment that gets
                    // submitted points at the uploaded copy.
                    String finalPath = attachmentBaseResponse.getData().getFileUrl();
                    up.setFileUrl(finalPath);
                    // Appended at the end, so the placeholder stays at index 0 and the tap
                    // handling keeps working.
                    photoPath.add(up);
                    photoAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }

                @Override
                public void onFailed(String message) {
                    super.onFailed(message);
                    progressDialog.dismiss();
                }
            });
        } else if (requestCode == REQUEST_CODE_ALBUM_VIDEO) {
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(NewsDocActivity.this) {
                @Override
                public void onSuccess(BaseResponse<Attachment> attachmentBaseResponse) {
                    String finalPath = attachmentBaseResponse.getData().getFileUrl();
                    up.setFileUrl(finalPath);
                    // Here the thumbnail is made on the main thread from the server URL. Any
                    // exception leaves localUrl null, and the video is still added.
                    Bitmap bitmap = null;
                    try {
                        bitmap = SecurityTranslateUtil.getVideoThumbnail(finalPath);
                    }catch (Exception ignored) {}
                    up.setLocalUrl(bitmap);
                    videoPath.add(up);
                    videoAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }

                @Override
                public void onFailed(String message) {
                    super.onFailed(message);
                    progressDialog.dismiss();
                }
            });
        } else if (requestCode == REQUEST_CODE_ALBUM_AUDIO) {
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(NewsDocActivity.this) {
                @Override
                public void onSuccess(BaseResponse<Attachment> attachmentBaseResponse) {
                    String finalPath = attachmentBaseResponse.getData().getFileUrl();
                    up.setFileUrl(finalPath);
                    // Audio gets no thumbnail; it is only appended after the placeholder.
                    audioPath.add(up);
                    audioAdapter.notifyDataSetChanged();
                    progressDialog.dismiss();
                }

                @Override
                public void onFailed(String message) {
                    super.onFailed(message);
                    progressDialog.dismiss();
                }
            });
        }
    }
    /**
     * Wraps the file as a multipart field named "file". The file name is URL-encoded in UTF-8, so
     * spaces become "+" and non-ASCII characters become percent escapes: "a b.jpg" is sent as
     * "a+b.jpg".
     */
    private MultipartBody.Part createBodyPart(File file) {
        // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part 用于 RetrofitManager
        try {
            // Every Java platform must support UTF-8, so in practice the catch below does not run
            // and null is not returned.
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    //输入框软键盘管理
    public static void hideKeyboard(Activity activity) {
        // Does nothing when no input method is active.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            try {
                // When no view has focus this is null, and the resulting exception is swallowed by
                // the empty catch, so the keyboard stays as it was.
                View view = activity.getCurrentFocus();
                if (view.getWindowToken() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception ignored) {
            }
        }
    }
}
