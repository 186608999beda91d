/*
 * Shows a report form that works in one of three modes, chosen by the "EXTRA" intent value: "add"
 * starts empty, "edit" fills the form from the server record named by the "ID" extra, and "view"
 * fills it read-only. Three grids hold photo, video and audio attachments. In add and edit mode
 * each grid keeps an entry with an empty file URL at index 0 that acts as an add tile. Clicking
 * that tile opens a system picker, and onActivityResult uploads the chosen file and appends the
 * returned attachment after the tile. On submit, createUpload removes the tiles, posts the form
 * and lists, and puts the tiles back if the server rejects the report or flags its content.
 */
package com.tortator.police.rongmedia.newModule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.TaskNoticeBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MessageService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.UriUtil;
import com.tortator.police.rongmedia.view.activity.SensitiveActivity;
import com.tortator.police.rongmedia.view.adapter.BaseGridAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditTaskModuleActivity extends AppCompatActivity {
    /**
     * Intent extra keys: EXTRA carries the mode string, ID the record to load or update, and
     * PARENT_ID the notice the report belongs to.
     */
    public static final String EXTRA = "EXTRA";
    public static final String ID = "ID";
    public static final String PARENT_ID = "PARENT_ID";
    /**
     * Replaced by the EXTRA value in onCreate. Every mode check calls equals on it, so the extra
     * must be present.
     */
    private String type = "";

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etTitle;
    private EditText etKeyword;
    private TextView tvTime;
    private EditText etPlace;
    private EditText etPersonnel;
    private EditText etText;
    private RecyclerView lvPics;
    private RecyclerView lvVideos;
    private RecyclerView lvAudios;
    private EditText etEnteredBy;
    private TextView tvCreate;
    private BaseGridAdapter photoAdapter;
    private BaseGridAdapter videoAdapter;
    private BaseGridAdapter audioAdapter;
    /**
     * Backing lists for the three grids. In add and edit mode index 0 holds the empty-URL add
     * tile, and uploaded items follow it.
     */
    private List<Attachment> photoPath = new ArrayList<>();
    private List<Attachment> videoPath = new ArrayList<>();
    private List<Attachment> audioPath = new ArrayList<>();

    /**
     * Passed to startActivityForResult and matched in onActivityResult to choose which list
     * receives the upload.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE=1;
    private static final int REQUEST_CODE_ALBUM_VIDEO=2;
    private static final int REQUEST_CODE_ALBUM_AUDIO=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_task);
        type = getIntent().getStringExtra(EXTRA);
        // Order matters: views must be bound before layout managers and listeners use them, and
        // initPageState creates the adapters that getTaskData later fills.
        initView();
        initAdapter();
        initListener();
        initPageState();
        tvTitle.setText("报送");

    }

    /**
     * Loads the record named by the ID extra and fills the form. In view mode, empty fields show a
     * placeholder string and the lists are shown as returned. In edit mode, fields are copied as
     * they are and an add tile is inserted at index 0 of each list.
     */
    private void getTaskData() {
        RetrofitManager.getInstance().create(MessageService.class).getReceiptById(getIntent().getStringExtra(ID)).enqueue(new BaseCallback<BaseResponse<TaskNoticeBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<TaskNoticeBean> response) {
                if (type.equals("view")){
                    etTitle.setText(response.getData().getTitle().equals("") ? "暂未填写" : response.getData().getTitle());
                    etKeyword.setText(response.getData().getKeyWord().equals("") ? "暂未填写" : response.getData().getKeyWord());
                    // Only the first whitespace-separated token of the occur time is shown, so a
                    // value of the form "yyyy-MM-dd HH:mm:ss" displays as its date part, which
                    // matches what the picker produces.
                    tvTime.setText(response.getData().getOccurTime().equals("") ? "暂未填写" : response.getData().getOccurTime().split("\\s+" )[0]);
                    etPlace.setText(response.getData().getOccurAddress().equals("") ? "暂未填写" : response.getData().getOccurAddress());
                    etPersonnel.setText(response.getData().getCollector().equals("") ? "暂未填写" : response.getData().getCollector());
                    etText.setText(response.getData().getDes().equals("") ? "暂未填写" : response.getData().getDes());
                    etEnteredBy.setText(!response.getData().getInputUserName().equals("") ? response.getData().getInputUserName() : "暂未填写");
                    photoAdapter.setNewData(response.getData().getImgList());
                    videoAdapter.setNewData(response.getData().getVideoList());
                    audioAdapter.setNewData(response.getData().getAudioList());

                } else {
                    // One empty-URL instance is shared as the add tile of all three lists.
                    // createUpload recognises it only by its empty URL.
                    Attachment attachment = new Attachment();
                    attachment.setFileUrl("");
                    etTitle.setText(response.getData().getTitle());
                    etKeyword.setText(response.getData().getKeyWord());
                    tvTime.setText(response.getData().getOccurTime().split("\\s+" )[0]);
                    etPlace.setText(response.getData().getOccurAddress());
                    etPersonnel.setText(response.getData().getCollector());
                    etText.setText(response.getData().getDes());
                    etEnteredBy.setText(response.getData().getInputUserName());
                    // The fields are reassigned to the server's lists so that later uploads and
                    // createUpload work on the same lists the adapters show.
                    photoPath = response.getData().getImgList();
                    photoPath.add(0, attachment);
                    videoPath = response.getData().getVideoList();
                    videoPath.add(0, attachment);
                    audioPath = response.getData().getAudioList();
                    audioPath.add(0, attachment);

                    photoAdapter.setNewData(photoPath);
                    videoAdapter.setNewData(videoPath);
                    audioAdapter.setNewData(audioPath);
                }
            }
        });
    }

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

        // Every input, including the grids, is disabled in view mode and enabled otherwise.
        etTitle.setEnabled(!type.equals("view"));
        etKeyword.setEnabled(!type.equals("view"));
        tvTime.setEnabled(!type.equals("view"));
        etPlace.setEnabled(!type.equals("view"));
        etText.setEnabled(!type.equals("view"));
        etEnteredBy.setEnabled(!type.equals("view"));
        etPersonnel.setEnabled(!type.equals("view"));
        lvPics.setEnabled(!type.equals("view"));
        lvVideos.setEnabled(!type.equals("view"));
        lvAudios.setEnabled(!type.equals("view"));
    }

    private void initAdapter() {
        // Each attachment grid lays out five items per row.
        lvPics.setLayoutManager(new GridLayoutManager(this, 5));
        lvVideos.setLayoutManager(new GridLayoutManager(this, 5));
        lvAudios.setLayoutManager(new GridLayoutManager(this, 5));
    }

    /**
     * Creates the three adapters for the current mode, so nothing may use them before this runs.
     * The second constructor argument is 0, 1 or 2 for the photo, video and audio grid. The third
     * is true in add and edit mode and false in view mode.
     */
    private void initPageState() {
        if (type.equals("add")) {
            Attachment attachment = new Attachment();
            attachment.setFileUrl("");
            // In add mode the lists start empty, so the tile lands at index 0 and uploads are
            // appended after it.
            photoPath.add(attachment);
            videoPath.add(attachment);
            audioPath.add(attachment);
            photoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            videoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 1, true);
            audioAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 2, true);
            lvPics.setAdapter(photoAdapter);
            lvVideos.setAdapter(videoAdapter);
            lvAudios.setAdapter(audioAdapter);
            photoAdapter.setNewData(photoPath);
            videoAdapter.setNewData(videoPath);
            audioAdapter.setNewData(audioPath);

            tvTime.setText("");

            photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // Only a child click on position 0, the add tile, opens a picker. Other positions
                // do nothing here.
                if(position == 0){
                    openAlbum();
                }
            });
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(position == 0){
                    openVideo();
                }
            });
            audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(position == 0){
                    openAudio();
                }
            });

        } else if (type.equals("view")) {
            photoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, false);
            videoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 1, false);
            audioAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 2, false);
            lvPics.setAdapter(photoAdapter);
            lvVideos.setAdapter(videoAdapter);
            lvAudios.setAdapter(audioAdapter);
            // View mode loads the record and hides the submit button, so createUpload cannot be
            // reached from this mode.
            getTaskData();
            tvCreate.setVisibility(View.GONE);
        }else if (type.equals("edit")) {
            photoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            videoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 1, true);
            audioAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 2, true);
            lvPics.setAdapter(photoAdapter);
            lvVideos.setAdapter(videoAdapter);
            lvAudios.setAdapter(audioAdapter);
            // Edit mode also loads the record. The add tiles come from getTaskData's success
            // branch, so until the response arrives the grids have no tile to click.
            getTaskData();
            photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(position == 0){
                    openAlbum();
                }
            });
            videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(position == 0){
                    openVideo();
                }
            });
            audioAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if(position == 0){
                    openAudio();
                }
            });
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());

        // Hides the soft keyboard first so it does not cover the picker. The six flags show only
        // the year, month and day columns, and the chosen date is written back through getTime as
        // yyyy-MM-dd.
        tvTime.setOnClickListener(v -> {
            hideKeyboard(this);
            TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                tvTime.setText(getTime(date));
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setItemVisibleCount(5).build();
            pvTime.show();
        });

        tvCreate.setOnClickListener(v -> createUpload(false));
    }

    /**
     * Builds the report from the form and posts it. confirm is false for the submit button and
     * true when the report is resent from the sensitive-content dialog, where it sets the
     * confirm-save flag.
     */
    private void createUpload(boolean confirm) {
        TaskNoticeBean taskNoticeBean = new TaskNoticeBean();
        // Removes the add tile from each list when its first entry has an empty URL, so only
        // uploaded attachments are sent. The onFailed and dismiss handlers below insert a new tile
        // at index 0 to restore the grids.
        if(photoPath.size() > 0 && photoPath.get(0).getFileUrl().equals("")){
            photoPath.remove(0);
        }
        if(videoPath.size() > 0 && videoPath.get(0).getFileUrl().equals("")){
            videoPath.remove(0);
        }
        if(audioPath.size() > 0 && audioPath.get(0).getFileUrl().equals("")){
            audioPath.remove(0);
        }
        // Only edit mode sends the record ID. In add mode it stays unset.
        if (type.equals("edit")) {
            taskNoticeBean.setId(getIntent().getStringExtra(ID));
        }
        taskNoticeBean.setTitle(etTitle.getText().toString());
        taskNoticeBean.setNoticeId(getIntent().getStringExtra(PARENT_ID));
        taskNoticeBean.setKeyWord(etKeyword.getText().toString());
        // The picker yields only a date, so midnight is appended: a picked day D is sent as "D
        // 00:00:00". If no date was chosen, the field is sent as " 00:00:00".
        taskNoticeBean.setOccurTime(tvTime.getText().toString() + " 00:00:00");
        taskNoticeBean.setOccurAddress(etPlace.getText().toString());
        taskNoticeBean.setCollector(etPersonnel.getText().toString());
        taskNoticeBean.setDes(etText.getText().toString());
        taskNoticeBean.setInputUserName(etEnteredBy.getText().toString());
        taskNoticeBean.setImgList(photoPath);
        taskNoticeBean.setVideoList(videoPath);
        taskNoticeBean.setAudioList(audioPath);
        if (confirm) {
            taskNoticeBean.setIsConfirmSave(1);
        }
        RetrofitManager.getInstance().create(MessageService.class).receipt(taskNoticeBean).enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
            @Override
            public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                // The screen closes on success, so the lists are left without their tiles.
                finish();
            }

            @Override
            public void onSensitive(String message) {
                super.onSensitive(message);
                // Shows the server's message with an action that resubmits with confirm set to
                // true. Dismissing the dialog puts the add tiles back.
                SensitiveActivity sensitiveActivity = new SensitiveActivity(EditTaskModuleActivity.this, message, v -> createUpload(true));
                sensitiveActivity.show();
                sensitiveActivity.setOnDismissListener(dialog -> {
                    Attachment attachment = new Attachment();
                    attachment.setFileUrl("");
                    photoPath.add(0, attachment);
                    photoAdapter.notifyDataSetChanged();
                    videoPath.add(0, attachment);
                    videoAdapter.notifyDataSetChanged();
                    audioPath.add(0, attachment);
                    audioAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                // A failed post also restores the three add tiles, so the user can keep adding
                // files and submit again.
                Attachment attachment = new Attachment();
                attachment.setFileUrl("");
                photoPath.add(0, attachment);
                photoAdapter.notifyDataSetChanged();
                videoPath.add(0, attachment);
                videoAdapter.notifyDataSetChanged();
                audioPath.add(0, attachment);
                audioAdapter.notifyDataSetChanged();
            }
        });
    }

    private String getTime(Date date) {
        // Uses the same year-month-day form that getTaskData shows and that createUpload extends
        // with a time.
        Format format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void openAlbum() {
        // The three openers each launch an ACTION_GET_CONTENT chooser limited to image, video or
        // audio types, each with its own request code.
        Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
        albumIntent.setType("image/*");
        startActivityForResult(albumIntent, REQUEST_CODE_ALBUM_IMAGE);
    }

    private void openVideo(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_VIDEO );
    }

    private void openAudio(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM_AUDIO );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. The picked content URI is resolved to a file path and
        // stored on the attachment. Once the upload succeeds, that path is replaced by the
        // server's URL.
        if (resultCode == RESULT_OK) {
            Attachment attachment = new Attachment();
            attachment.setFileUrl(UriUtil.getRealPathFromUri(this, data.getData()));
            File file = new File(attachment.getFileUrl());
            switch (requestCode){
                case REQUEST_CODE_ALBUM_IMAGE:
                    RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String fileUrl = response.getData().getFileUrl();
                            attachment.setFileUrl(fileUrl);
                            // Appending keeps the add tile at index 0.
                            photoPath.add(attachment);
                            photoAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case REQUEST_CODE_ALBUM_VIDEO:
                    RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String fileUrl = response.getData().getFileUrl();
                            attachment.setFileUrl(fileUrl);
                            videoPath.add(attachment);
                            videoAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
                case REQUEST_CODE_ALBUM_AUDIO:
                    RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String fileUrl = response.getData().getFileUrl();
                            attachment.setFileUrl(fileUrl);
                            audioPath.add(attachment);
                            audioAdapter.notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }
    }

    private MultipartBody.Part createBodyPart(File file) {
        // Wraps the whole file as the "file" form field. The file name is URL-encoded as UTF-8, so
        // "a b.jpg" is sent as "a+b.jpg". The catch path returns null.
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), imgFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 收起键盘
     */
    public static void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm.isActive()) {

            try {

                // getCurrentFocus returns null when no view has focus. The resulting exception is
                // swallowed, and the keyboard is left as it was.
                if (activity.getCurrentFocus().getWindowToken() != null)
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            } catch (Exception e) {

            }

        }

    }

}
