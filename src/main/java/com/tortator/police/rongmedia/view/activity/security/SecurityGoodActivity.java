/*
 * Drives a form for one work record in three modes taken from the "type" extra: "add", "edit" and
 * "view". Outside add mode it loads the record by the passed document's id, fills the fields and
 * binds its attachments to a five-column grid. Picker popups and uploaded files feed the shared
 * uploadBean and allData. Submitting validates the fields, copies the form into uploadBean and
 * sends it as add or modify. A sensitive-word reply offers a resubmission flagged as confirmed. In
 * add and edit modes a placeholder at index 0 of allData acts as the grid's add tile.
 */
package com.tortator.police.rongmedia.view.activity.security;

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
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.SecurityBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.SecurityService;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.UriUtil;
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

public class SecurityGoodActivity extends AppCompatActivity {
    private ImageView ivBack;
    private TextView tvTitle, tvType, tvHonorLayer, tvHonorLevel, tvMaterialType, tvCreate;
    private RecyclerView rlMaterial;
    private EditText etTitle, etAuthor, etMobile, etAuthorOrgan, etText0, etText1, etEnteredBy;

    /**
     * Mode string from the intent; every init step calls equals on it directly, so it must be
     * non-null. Any value other than "add" is submitted through modify.
     */
    private String type;
    /**
     * Request codes passed to the system picker. onActivityResult uses them to decide whether to
     * upload and whether to build a video thumbnail.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE = 1;
    private static final int REQUEST_CODE_ALBUM_VIDEO = 2;
    private static final int REQUEST_CODE_ALBUM_AUDIO = 3;
    /**
     * Backing list of the attachment grid. getPersonData replaces it with the server's list, so
     * the adapter is re-bound with setNewData whenever the reference changes.
     */
    private List<Attachment> allData = new ArrayList<>();
    /**
     * Single shared add-tile instance. It is recognised everywhere by its empty file URL, so the
     * same object is removed and re-inserted rather than recreated.
     */
    private Attachment emptyData = new Attachment();
    /**
     * Only its id is used: to load the record and as the id of an edit. It must be present
     * whenever the mode is not "add".
     */
    private DocumentEntity entity;

    private BaseGridAdapter materialAdapter;

    /**
     * Collects picker choices and is sent as the request body. getPersonData replaces it wholesale
     * with the loaded record.
     */
    private SecurityBean uploadBean = new SecurityBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_security_excellent_detail);
        // Gives the placeholder the empty URL that createUpload tests with equals, so it can be
        // told apart from real attachments.
        emptyData.setFileUrl("");
        // Read before the init calls because initView, initAdapter and initEvent all branch on the
        // mode.
        type = getIntent().getStringExtra("type");
        entity = (DocumentEntity) getIntent().getSerializableExtra("document");
        initView();
        initListener();
        // Must run before initEvent, because the load callback in getPersonData works on
        // materialAdapter.
        initAdapter();
        initEvent();
        // The title reads "add" for add, "edit" for edit, and "details" for any other mode. The
        // submit button is hidden only in view mode.
        tvTitle.setText(type.equals("add") ? "新增" : type.equals("edit") ? "编辑" : "详情");
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        tvCreate.setText(type.equals("add") ? "新增" : "确认");

        // While the description has text to scroll, the parent is asked not to intercept the
        // gesture, so the field scrolls instead of the page. The request is released on ACTION_UP.
        // Returning false leaves normal EditText handling in place.
        etText0.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.etText0) {
                if (canVerticalScroll(etText0)) {
                    //触发触摸事件的view滑动事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        etTitle = findViewById(R.id.etTitle);
        etAuthor = findViewById(R.id.etAuthor);
        etMobile = findViewById(R.id.etMobile);
        etAuthorOrgan = findViewById(R.id.etAuthorOrgan);
        tvType = findViewById(R.id.tvType);
        etText0 = findViewById(R.id.etText0);
        tvHonorLayer = findViewById(R.id.tvHonorLayer);
        tvHonorLevel = findViewById(R.id.tvHonorLevel);
        tvMaterialType = findViewById(R.id.tvMaterialType);
        etText1 = findViewById(R.id.etText1);
        rlMaterial = findViewById(R.id.rl_material);
        etEnteredBy = findViewById(R.id.etEnteredBy);
        tvCreate = findViewById(R.id.tvCreate);

        etTitle.setEnabled(!type.equals("view"));
        etAuthor.setEnabled(!type.equals("view"));
        etMobile.setEnabled(!type.equals("view"));
        etAuthorOrgan.setEnabled(!type.equals("view"));

        // The description is made read-only by removing its key listener instead of disabling it.
        // A disabled view would stop receiving the touches the scroll handler relies on.
        if (type.equals("view"))
            etText0.setKeyListener(null);

        etText1.setEnabled(!type.equals("view"));
        etEnteredBy.setEnabled(!type.equals("view"));
        tvType.setEnabled(!type.equals("view"));
        tvHonorLayer.setEnabled(!type.equals("view"));
        tvHonorLevel.setEnabled(!type.equals("view"));
        tvMaterialType.setEnabled(!type.equals("view"));
        rlMaterial.setEnabled(!type.equals("view"));
        // A new record starts with the text-content field visible and the grid hidden. The grid
        // appears only after a non-text material type is picked.
        if (type.equals("add")) {
            etText1.setVisibility(View.VISIBLE);
            rlMaterial.setVisibility(View.GONE);
        }
    }

    private boolean canVerticalScroll(EditText editText) {

        // Current vertical offset of the text inside the field.
        int scrollY = editText.getScrollY();
        //如果文字高度大于textview高度，则可以滚动，否则不滚动。通过触摸事件重新设置父View是否拦截滑动事件。
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());

        // Example: layout 600 px, view 400 px, paddings 20 and 20 give a range of 600 − 360 = 240.
        // At scrollY 0 the method returns true because 0 < 239. With short text the range is
        // negative, e.g. −50, and scrollY 0 < −51 is false.
        if (scrollRange == 0)
            return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // The button always starts a normal submit. A confirmed save only comes from the
        // sensitive-word dialog.
        tvCreate.setOnClickListener(v -> createUpload(false));

        // The work type is stored as the displayed string itself. The honor and material pickers
        // below convert their labels through SecurityTranslateUtil instead.
        tvType.setOnClickListener(v -> {
            BottomPopWin win = new BottomPopWin(this, tvType);
            List<BasePopWinItem> list = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.ALL_TYPES.length; i++) {
                list.add(new BasePopWinItem(SecurityTranslateUtil.ALL_TYPES[i]));
            }
            win.setItems(list);
            win.setOnItemClickListener((v1, position) -> {
                uploadBean.setWorksType(SecurityTranslateUtil.ALL_TYPES[position]);
                tvType.setText(SecurityTranslateUtil.ALL_TYPES[position]);
                win.dismiss();
            });
            win.show();
        });

        tvHonorLayer.setOnClickListener(v -> {
            BottomPopWin win = new BottomPopWin(this, tvType);
            List<BasePopWinItem> list = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.HONOR_LAYER.length; i++) {
                list.add(new BasePopWinItem(SecurityTranslateUtil.HONOR_LAYER[i]));
            }
            win.setItems(list);
            win.setOnItemClickListener((v1, position) -> {
                // The value set here is recomputed from the label text in createUpload, so the
                // label is what finally counts.
                uploadBean.setHonorLayer(SecurityTranslateUtil.switchToHonorLayer(SecurityTranslateUtil.HONOR_LAYER[position]));
                tvHonorLayer.setText(SecurityTranslateUtil.HONOR_LAYER[position]);
                win.dismiss();
            });
            win.show();
        });

        tvHonorLevel.setOnClickListener(v -> {
            BottomPopWin win = new BottomPopWin(this, tvType);
            List<BasePopWinItem> list = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.HONOR_LEVEL.length; i++) {
                list.add(new BasePopWinItem(SecurityTranslateUtil.HONOR_LEVEL[i]));
            }
            win.setItems(list);
            win.setOnItemClickListener((v1, position) -> {
                uploadBean.setHonorLevel(SecurityTranslateUtil.switchToHonorLevel(SecurityTranslateUtil.HONOR_LEVEL[position]));
                tvHonorLevel.setText(SecurityTranslateUtil.HONOR_LEVEL[position]);
                win.dismiss();
            });
            win.show();
        });

        // Picking a material type discards all attachments and leaves only the add tile. Position
        // 0 means text content and shows etText1 instead of the grid.
        tvMaterialType.setOnClickListener(v -> {
            BottomPopWin win = new BottomPopWin(this, tvType);
            List<BasePopWinItem> list = new ArrayList<>();
            for (int i = 0; i < SecurityTranslateUtil.MATERIAL_TYPE.length; i++) {
                list.add(new BasePopWinItem(SecurityTranslateUtil.MATERIAL_TYPE[i]));
            }

            win.setItems(list);
            win.setOnItemClickListener((v1, position) -> {
                allData.clear();
                allData.add(emptyData);
                uploadBean.setMaterialType(SecurityTranslateUtil.switchMaterialType(SecurityTranslateUtil.MATERIAL_TYPE[position]));
                tvMaterialType.setText(SecurityTranslateUtil.MATERIAL_TYPE[position]);
                etText1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                rlMaterial.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                // Positions 1, 2 and 3 map to adapter types 1, 0 and 2. Type 1 is the one
                // getPersonData treats as video when building thumbnails. Any other position
                // leaves the adapter type unchanged.
                if (position == 1) {
                    materialAdapter.setType(1);
                }
                if (position == 2) {
                    materialAdapter.setType(0);
                }
                if (position == 3) {
                    materialAdapter.setType(2);
                }
                win.dismiss();
                // Re-binds the adapter to allData after it was cleared, so the grid shows only the
                // add tile.
                materialAdapter.setNewData(allData);
            });
            win.show();
        });
    }

    /**
     * isConfirmSave is true only when resubmitting from the sensitive-word dialog. Validation
     * stops at the first empty required field and shows a single toast. The description and the
     * honor fields are not checked.
     */
    private void createUpload(boolean isConfirmSave) {
        if (etTitle.getText().toString().equals("")) {
            Toast.makeText(this, "作品名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etAuthor.getText().toString().equals("")) {
            Toast.makeText(this, "作品作者不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etMobile.getText().toString().equals("")) {
            Toast.makeText(this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etAuthorOrgan.getText().toString().equals("")) {
            Toast.makeText(this, "作者单位不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (tvType.getText().toString().equals("")) {
            Toast.makeText(this, "作品类型不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etEnteredBy.getText().toString().equals("")) {
            Toast.makeText(this, "录入员不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first slot holds the shared emptyData placeholder (empty file URL) that the grid
        // shows as the "add" tile; it is stripped here so it is not sent in the file list, and the
        // sensitive-word dismiss handlers and the failure handlers put it back at index 0.
        if (allData.size() > 0 && allData.get(0).getFileUrl().equals(""))
            allData.remove(0);
        // Only an edit carries the record id. Add sends none, so the server creates a new record.
        if (type.equals("edit"))
            uploadBean.setId(entity.getId() + "");
        uploadBean.setWorksName(etTitle.getText().toString());
        uploadBean.setAuthorName(etAuthor.getText().toString());
        uploadBean.setAuthorMobile(etMobile.getText().toString());
        uploadBean.setAuthorOrgan(etAuthorOrgan.getText().toString());
        // All labels are re-read here, so values chosen in pickers and values loaded from the
        // server reach the request the same way.
        uploadBean.setWorksType(tvType.getText().toString());
        uploadBean.setWorksDesc(etText0.getText().toString());
        uploadBean.setHonorLayer(SecurityTranslateUtil.switchToHonorLayer(tvHonorLayer.getText().toString()));
        uploadBean.setHonorLevel(SecurityTranslateUtil.switchToHonorLevel(tvHonorLevel.getText().toString()));
        uploadBean.setMaterialType(SecurityTranslateUtil.switchMaterialType(tvMaterialType.getText().toString()));
        // Material type 0 sends the typed text. Every other type sends the attachment list, which
        // has already had the add tile removed.
        if (uploadBean.getMaterialType() == 0)
            uploadBean.setContent(etText1.getText().toString());
        else
            uploadBean.setFileList(allData);
        uploadBean.setInputUserName(etEnteredBy.getText().toString());
        // Nothing here resets the flag to 0, so it stays set on uploadBean for any later submit
        // from this screen.
        if (isConfirmSave)
            uploadBean.setIsConfirmSave(1);
        if (type.equals("add")) {
            RetrofitManager.getInstance().create(SecurityService.class).add(uploadBean)
                    .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<CommonDataEntitle> baseResponse) {
                            // A successful save simply closes the screen, with no result passed
                            // back.
                            SecurityGoodActivity.this.finish();
                        }

                        @Override
                        public void onSensitive(String sensitiveWord) {
                            super.onSensitive(sensitiveWord);
                            // Confirming in the dialog re-runs the whole submit with the confirm
                            // flag. Dismissing it puts the add tile back, since the list was
                            // stripped before sending.
                            SensitiveActivity activity = new SensitiveActivity(SecurityGoodActivity.this, sensitiveWord, v -> createUpload(true));
                            activity.show();
                            activity.setOnDismissListener(dialog -> {
                                allData.add(0, emptyData);
                                materialAdapter.notifyDataSetChanged();
                            });
                        }

                        @Override
                        public void onFailed(String msg) {
                            // The add tile is restored so a retry finds the list in the same shape
                            // as before.
                            super.onFailed(msg);
                            allData.add(0, emptyData);
                            materialAdapter.notifyDataSetChanged();
                        }
                    });
        } else {
            // Every non-add mode lands here. The callbacks mirror the add branch.
            RetrofitManager.getInstance().create(SecurityService.class).modify(uploadBean)
                    .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<CommonDataEntitle> baseResponse) {
                            SecurityGoodActivity.this.finish();
                        }

                        @Override
                        public void onSensitive(String sensitiveWord) {
                            super.onSensitive(sensitiveWord);
                            SensitiveActivity activity = new SensitiveActivity(SecurityGoodActivity.this, sensitiveWord, v -> createUpload(true));
                            activity.show();
                            activity.setOnDismissListener(dialog -> {
                                allData.add(0, emptyData);
                                materialAdapter.notifyDataSetChanged();
                            });
                        }

                        @Override
                        public void onFailed(String msg) {
                            super.onFailed(msg);
                            allData.add(0, emptyData);
                            materialAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    private void initAdapter() {
        // Five attachment tiles per row. The adapter's last argument is true only in add and edit
        // modes.
        rlMaterial.setLayoutManager(new GridLayoutManager(this, 5));
        materialAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("add") || type.equals("edit"));
        // Only add mode seeds the placeholder and its click handler here. Edit mode gets both
        // after the record loads. Tapping tile 0 opens the picker for material type 1 (video), 2
        // (image) or 5 (audio), and does nothing for other types.
        if (type.equals("add")) {
            allData.add(emptyData);
            materialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (position == 0) {
                    if (uploadBean.getMaterialType() == 1) {
                        openVideo();
                    } else if (uploadBean.getMaterialType() == 2) {
                        openAlbum();
                    } else if (uploadBean.getMaterialType() == 5)
                        openAudio();
                }
            });
        }
        rlMaterial.setAdapter(materialAdapter);
    }

    private void openAlbum() {
        // The chosen content comes back to onActivityResult with REQUEST_CODE_ALBUM_IMAGE.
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
        // Same flow as openAlbum, but limited to audio and tagged with REQUEST_CODE_ALBUM_AUDIO.
        Intent mediaChooser = new Intent(Intent.ACTION_GET_CONTENT);
        mediaChooser.setType("audio/*");
        startActivityForResult(mediaChooser, REQUEST_CODE_ALBUM_AUDIO);
    }

    private void initEvent() {
        // Both edit and view need the stored record. Add starts from an empty form.
        if (!type.equals("add")) {
            getPersonData();
        }
    }

    private void getPersonData() {
        RetrofitManager.getInstance().create(SecurityService.class).getById(entity.getId() + "")
                .enqueue(new BaseCallback<BaseResponse<SecurityBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<SecurityBean> response) {
                        // The loaded record becomes the submission bean, so an edit keeps any
                        // server fields the form does not touch.
                        uploadBean = response.getData();
                        // In view mode empty values show a "not filled in" text. In edit mode they
                        // stay empty, so createUpload's checks still catch them. The getters are
                        // called with equals, so the record's strings must be non-null.
                        String none = type.equals("view") ? "暂未填写" : "";
                        etTitle.setText(response.getData().getWorksName().equals("") ? none : response.getData().getWorksName());
                        etAuthor.setText(response.getData().getAuthorName().equals("") ? none : response.getData().getAuthorName());
                        etMobile.setText(response.getData().getAuthorMobile().equals("") ? none : response.getData().getAuthorMobile());
                        etAuthorOrgan.setText(response.getData().getAuthorOrgan().equals("") ? none : response.getData().getAuthorOrgan());
                        etText0.setText(response.getData().getWorksDesc().equals("") ? none : response.getData().getWorksDesc());
                        etEnteredBy.setText(response.getData().getInputUserName().equals("") ? none : response.getData().getInputUserName());

                        tvType.setText(response.getData().getWorksType());
                        tvHonorLayer.setText(SecurityTranslateUtil.getHonorLayerString(response.getData().getHonorLayer()));
                        tvHonorLevel.setText(SecurityTranslateUtil.getHonorLevelString(response.getData().getHonorLevel()));
                        tvMaterialType.setText(SecurityTranslateUtil.getMaterialType(response.getData().getMaterialType()));
                        if (response.getData().getMaterialType() == 0) {
                            etText1.setVisibility(View.VISIBLE);
                            rlMaterial.setVisibility(View.GONE);
                            etText1.setText(response.getData().getContent().equals("") ? none : response.getData().getContent());
                        } else {
                            // Server material type 1 maps to adapter type 1 (video thumbnails), 2
                            // maps to adapter type 0, and any other non-zero value maps to adapter
                            // type 2.
                            if (response.getData().getMaterialType() == 1)
                                materialAdapter.setType(1);
                            else if (response.getData().getMaterialType() == 2)
                                materialAdapter.setType(0);
                            else
                                materialAdapter.setType(2);
                            etText1.setVisibility(View.GONE);
                            rlMaterial.setVisibility(View.VISIBLE);
                            // The server list becomes the grid's list itself, so later uploads and
                            // add-tile changes act on it.
                            allData = response.getData().getFileList();
                            // Video thumbnails are fetched off the main thread and the grid is
                            // refreshed on the UI thread once all are set; the loop reads a copy
                            // of allData taken before the add tile is inserted, so later list
                            // changes on the UI thread do not affect it.
                            List<Attachment> files = new ArrayList<>(allData);
                            new Thread(() -> {
                                if (materialAdapter.getType() == 1) {
                                    for (int i = 0; i < files.size(); i++) {
                                        files.get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(files.get(i).getFileUrl()));
                                    }
                                }
                                runOnUiThread(() -> materialAdapter.notifyDataSetChanged());
                            }).start();
                            // Only edit mode gets the add tile. View mode shows the stored files
                            // alone.
                            if (type.equals("edit"))
                                allData.add(0, emptyData);
                            rlMaterial.setAdapter(materialAdapter);
                            materialAdapter.setNewData(allData);
                            uploadBean.setMaterialType(response.getData().getMaterialType());
                        }
                        // Registered in both edit and view modes. Unlike the add-mode handler, any
                        // material type other than 1 or 2 opens the audio picker here.
                        materialAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            if (position == 0) {
                                if (uploadBean.getMaterialType() == 1) {
                                    openVideo();
                                } else if (uploadBean.getMaterialType() == 2) {
                                    openAlbum();
                                } else
                                    openAudio();
                            }
                        });
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored before any dialog appears.
        if (resultCode != RESULT_OK) {
            return;
        }

        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("上传中");
        dialog.show();
        Attachment attachment = new Attachment();
        // The local path is stored first. It is replaced by the server URL once the upload
        // succeeds.
        String path = UriUtil.getRealPathFromUri(this, data.getData());
        attachment.setFileUrl(path);
        File file = new File(path);
        if (requestCode == REQUEST_CODE_ALBUM_IMAGE || requestCode == REQUEST_CODE_ALBUM_VIDEO || requestCode == REQUEST_CODE_ALBUM_AUDIO) {
            // The material-type picker is locked during the upload, so the list cannot be cleared
            // while the upload is pending. Both callbacks unlock it.
            tvMaterialType.setEnabled(false);
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file))
                    .enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> attachmentBaseResponse) {
                            tvMaterialType.setEnabled(true);
                            String fileUrl = attachmentBaseResponse.getData().getFileUrl();
                            attachment.setFileUrl(fileUrl);
                            // Only video uploads get a thumbnail, built from the uploaded URL. Any
                            // exception is swallowed and leaves a null thumbnail.
                            if (requestCode == REQUEST_CODE_ALBUM_VIDEO) {
                                Bitmap thumbnailBitmap = null;
                                try {
                                    thumbnailBitmap = SecurityTranslateUtil.getVideoThumbnail(fileUrl);
                                } catch (Exception e) {
                                }
                                attachment.setLocalUrl(thumbnailBitmap);
                            }
                            // The attachment is appended after the existing items, so the add tile
                            // keeps index 0.
                            allData.add(attachment);
                            materialAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailed(String msg) {
                            // On failure nothing is added to the list. The picker is unlocked and
                            // the progress dialog closed.
                            super.onFailed(msg);
                            tvMaterialType.setEnabled(true);
                            dialog.dismiss();
                        }
                    });
        }
    }

    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            // The part goes under the form field "file", with the file name URL-encoded as UTF-8.
            // For example, "my clip.mp4" is sent as "my+clip.mp4".
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
