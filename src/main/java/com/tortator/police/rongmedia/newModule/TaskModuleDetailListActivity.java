/*
 * Shows a paged, searchable list of the documents in one folder, which arrives as a Serializable
 * intent extra, and runs the actions a user can take on a row. Pages come from
 * MessageService.getTaskListById, filtered by the folder id and the keyword box; a refresh
 * replaces the adapter data and a load-more appends to it. Row taps set the shared `document`
 * field, and the bottom popup, download, review and feedback handlers read it later, so they act
 * on the last row tapped. Feedback is a chain: the dialog, then optional picture picks through
 * onActivityResult, then one upload per attachment, then submission of the whole ModifyBody.
 */
package com.tortator.police.rongmedia.newModule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.FolderBean;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MessageService;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.TaskDetailAdapter;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.CommonDialog;
import com.tortator.police.rongmedia.view.widget.FeedBackTianXieDialog;
import com.tortator.police.rongmedia.view.widget.ReviewAgreeDialog;
import com.tortator.police.rongmedia.view.widget.ReviewDialog;
import com.tortator.police.rongmedia.view.widget.ReviewRecordsDialog;
import com.tortator.police.rongmedia.view.widget.ReviewRejectDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the feedback dialog's listener, so that dialog calls back into sendModifyBody to pick
 * a picture and into submitData to upload and submit.
 */
public class TaskModuleDetailListActivity extends AppCompatActivity implements FeedBackTianXieDialog.DialogListener {
    /**
     * Feedback being built across dialog round trips. showFeedBack resets it, the dialog callbacks
     * replace it, and addPic grows its attachment list.
     */
    ModifyBody modifyBody;
    /**
     * Parsed from the stored user info in initView and left at its default of 0 if parsing fails.
     * A value below 4 makes an approval ask for a score first.
     */
    int rolevel;
    /**
     * Intent key for the incoming folder; goDetail also reuses it to pass the action type string.
     */
    public static final String EXTRA = "EXTRA";

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvSecondaryTitle;
    private EditText etKeyword;
    private TextView tvSearch;
    private SmartRefreshLayout rlLayout;
    private RecyclerView rlContainer;
    private View lyNoData;
    private TextView tvCreate;

    /**
     * Kept in a field so the asynchronous records callback can fill the dialog after it is already
     * showing.
     */
    private ReviewRecordsDialog mReviewRecordsDialog;

    /**
     * One-based page index. It is reset to 1 by onResume, search and refresh, raised by load-more,
     * and lowered again if a load-more fails.
     */
    private int pageNum;
    private int pageSize;
    private TaskDetailAdapter mAdapter;
    private FeedBackTianXieDialog feedBackTianXieDialog;

    /**
     * Its id is both the list filter and the parent id handed to the detail screen; its name
     * builds the secondary title.
     */
    private FolderBean currentFolder;

    private KProgressHUD hud;

    private String currentId;

    private BottomPopWin popWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_module_detail);
        // The folder extra must be present, because its name is read a few lines below without a
        // null check.
        currentFolder = (FolderBean) getIntent().getSerializableExtra(EXTRA);
        modifyBody = new ModifyBody();
        initView();
        initAdapter();
        initListener();
        tvTitle.setText("专题模块");
        tvSecondaryTitle.setText("专题模块-" + currentFolder.getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads page one in pages of 10, keeping whatever keyword
        // is in the box.
        pageNum = 1;
        pageSize = 10;
        getTaskModuleDetail(false);
    }

    /**
     * With load true the page is appended after the existing rows, so page 3 of size 10 lands at
     * index 20; with false it replaces the list and updates the empty view.
     */
    private void getTaskModuleDetail(boolean load) {
        RetrofitManager.getInstance().create(MessageService.class).getTaskListById(
                pageNum, pageSize, currentFolder.getId(), etKeyword.getText().toString()
        ).enqueue(new BaseCallback<BaseResponse<List<DocumentEntity>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<DocumentEntity>> response) {
                if (load) {
                    mAdapter.addData(
                            mAdapter.getData().size(),
                            response.getData());
                } else {
                    // A null or empty page becomes a fresh empty list, so the adapter is never
                    // handed null on a replace.
                    mAdapter.setNewData(
                            response.getData() == null || response.getData().size() == 0 ? new ArrayList<>() :
                                    response.getData()
                    );
                    // The empty view is only updated on a replace; an empty load-more page leaves
                    // the list as it is.
                    showNoData(response.getData() == null || response.getData().size() == 0);
                }
                // Both finish calls run whichever gesture started the request, so neither spinner
                // is left running.
                rlLayout.finishRefresh();
                rlLayout.finishLoadMore();
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
                // A failed load-more steps back so the same page is requested next time.
                if (load) {
                    pageNum--;
                }
                rlLayout.finishRefresh();
                rlLayout.finishLoadMore();
            }
        });
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        tvSecondaryTitle = findViewById(R.id.tvSecondaryTitle);
        etKeyword = findViewById(R.id.etKeyword);
        tvSearch = findViewById(R.id.tvSearch);
        rlLayout = findViewById(R.id.rl_layout);
        rlContainer = findViewById(R.id.rl_container);
        lyNoData = findViewById(R.id.lyNoData);
        tvCreate = findViewById(R.id.tvCreate);
        popWin = new BottomPopWin(this, ivBack);
        // User info is stored as a JSON string under "userInfo" and turned back into an object
        // with Gson.
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        UserEntity.UserInfo userInfo1 = new Gson().fromJson(userInfo, UserEntity.UserInfo.class);
        // The role level is read as text. A non-numeric value, or missing user info, throws inside
        // the try, and rolevel keeps its previous value.
        try {
            rolevel = Integer.valueOf(userInfo1.getRoleLevel());
        } catch (Exception e) {

        }
        // One spinner instance is shared by the download and feedback-upload flows.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setSize(80,80);
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> finish());
        // Search restarts at page one but keeps the typed keyword.
        tvSearch.setOnClickListener(view -> {
            pageNum = 1;
            getTaskModuleDetail(false);
        });
        rlLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // Pull-to-refresh clears the keyword before reloading, so it always shows the
            // unfiltered folder. autoRefresh calls after actions land here too.
            etKeyword.setText("");
            getTaskModuleDetail(false);
        });
        rlLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request; the failure callback lowers it again.
            pageNum++;
            getTaskModuleDetail(true);
        });
        // Creating passes an empty id and a blank entity, with the folder id as parent.
        tvCreate.setOnClickListener(view -> goDetail("add", "", currentFolder.getId() + "", new DocumentEntity()));
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Stored in a field because the popup listener below and the review, download and
            // feedback methods read it after this callback returns.
            document = (DocumentEntity) mAdapter.getData().get(i);
            switch (view.getId()) {
                case R.id.tvTitle:
                    goDetail("view", document.getId() + "", currentFolder.getId() + "", document);
                    break;
                case R.id.tvAttachCount:
                    Intent intentFile = new Intent(this, WenDangFujianActivity.class);
                    document.setMaterialLibraryTypeEnum("专题模块");
                    intentFile.putExtra("title1", "专题模块");
                    intentFile.putExtra("title2", tvSecondaryTitle.getText() + "-" + document.getTitle());
                    intentFile.putExtra("document", document);
                    this.startActivity(intentFile);
                    break;
                case R.id.ivOperation:
                    // The row's operations are copied into a new list before being handed to the
                    // popup.
                    popWin.setItems(new ArrayList<>(((DocumentEntity) mAdapter.getData().get(i)).getOperations()));
                    popWin.show();
                    break;
                case R.id.tvReviewStatus:
                    showReviewRecordsDialog();
                    break;
                default:
                    break;
            }
        });
        popWin.setOnItemClickListener((view, i) -> {
            popWin.dismiss();
            // Dispatches on the chosen operation's permission code: 1 views, 2 opens add mode
            // (passing the clicked document, not a blank one), 64 edits, 256 opens feedback, 16
            // downloads and 8 reviews. Any other code does nothing.
            switch (((DocumentEntity.OperationEntity) popWin.getItem(i)).getPermission()) {
                case 1:
                    goDetail("view", document.getId() + "", currentFolder.getId() + "", document);
                    break;
                case 2:
                    goDetail("add", "", currentFolder.getId() + "", document);
                    break;
                case 64:
                    goDetail("edit", document.getId() + "", currentFolder.getId() + "", document);
                    break;
                case 256:
                    showFeedBack();
                    break;
                case 16:
                    showDownLoadDialog();
                    break;
                case 8:
                    showReviewDialog();
                    break;
                default:
                    break;
            }
        });
    }

    private void showDownLoadDialog() {
        new CommonDialog(this, "下载", "是否下载该文档?"
                , () -> downLoad()).show();
    }

    /**
     * Streams the response body into a file from CommonUtils.getNewDoc, named after the document
     * title. The constant 61 is the same value getReviewRecords sends.
     */
    private void downLoad() {
        hud.show();
        String title = document.getTitle();
        RetrofitManager.getInstance().create(RankService.class).downloadMaterialFile(document.getId(), 61).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error response has no body, so byteStream throws inside the try and the
                // spinner is hidden without a success toast.
                try {
                    InputStream inputStream = response.body().byteStream();
                    File newDoc = CommonUtils.getNewDoc(TaskModuleDetailListActivity.this,title);
                    FileOutputStream fos = new FileOutputStream(newDoc);
                    BufferedInputStream bis = new BufferedInputStream(inputStream);
                    // Copies 1 KB at a time, flushing after each chunk, until read returns -1.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    inputStream.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hud.dismiss();
                            Toast.makeText(TaskModuleDetailListActivity.this, "下载成功", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hud.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only hides the spinner; no message is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hud.dismiss();
                    }
                });
            }
        });
    }

    private void showReviewDialog() {
        new ReviewDialog(this, new ReviewDialog.DialogListener() {
            @Override
            public void agree() {
                // Below level 4 the approver must pick a score first; at 4 or above the approval
                // is sent with no score. A rolevel left at 0 takes the score path.
                if (rolevel<4){
                    showAgreeDialog(document.getId() + "");
                }else {
                    reviewAgree(document.getId() + "");
                }
            }

            @Override
            public void reject() {
                showRejectDialog(document.getId() + "");
            }
        }).show();
    }

    /**
     * The JSON is built by string joining, with the id inserted unquoted as a number. For id "57"
     * and score 5 the body is {"id":57,"operateType":1,"score":5}.
     */
    private void reviewAgree(String id, int score) {
        String json = "{\"id\":" + id + ",\"operateType\":1,\"score\":" + score + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(MessageService.class).
                reviewTalent(body).enqueue(new BaseCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // autoRefresh fires the refresh listener, which clears the keyword and reloads
                // page one.
                rlLayout.autoRefresh();
                Toast.makeText(TaskModuleDetailListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Same approval request without a score field, used by reviewers at level 4 or above.
     */
    private void reviewAgree(String id) {
        String json = "{\"id\":" + id + ",\"operateType\":1}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(MessageService.class).
                reviewTalent(body).enqueue(new BaseCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                rlLayout.autoRefresh();
                Toast.makeText(TaskModuleDetailListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showRejectDialog(String id) {
        // The dialog hands back the typed reason, which is bound to the captured id.
        new ReviewRejectDialog(this, s -> reviewReject(id, s)).show();
    }

    /**
     * operateType 0 marks a rejection, against 1 for the approval calls above.
     */
    private void reviewReject(String id, String suggest) {
        // the reason is user text, so it is written as an escaped JSON string
        String json = "{\"id\":" + id + ",\"operateType\":0,\"reason\":" + new Gson().toJson(suggest) + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(MessageService.class).
                reviewTalent(body).enqueue(new BaseCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                rlLayout.autoRefresh();
                Toast.makeText(TaskModuleDetailListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showAgreeDialog(String id) {
        new ReviewAgreeDialog(this, score -> reviewAgree(id, score)).show();
    }

    /**
     * The dialog is shown first and filled later by the asynchronous records request.
     */
    private void showReviewRecordsDialog() {
        mReviewRecordsDialog = new ReviewRecordsDialog(this);
        mReviewRecordsDialog.show();
        getReviewRecords();
    }

    public void getReviewRecords() {
        // Records are looked up for the current `document`, so a row tap must come first.
        RetrofitManager.getInstance().create(UserService.class)
                .getReviewRecords(61, document.getId())
                .enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReviewRecord>> response) {
                        mReviewRecordsDialog.setRecords(response.getData());
                    }
                });
    }

    /**
     * Each feedback starts with one blank Attachment. addPic inserts real pictures in front of it,
     * so it stays last, which is why the upload and submit steps treat size 1 as "no pictures" and
     * skip the final entry.
     */
    private void showFeedBack() {
        modifyBody.setMediaId(document.getId() + "");
        modifyBody.setWebUrl("");
        modifyBody.setFeedbackUser("");
        modifyBody.setSelectPosition(0);
        modifyBody.setImgUrl("");
        modifyBody.setPublicCompany("");
        List<Attachment> attachments = new ArrayList<>();
        Attachment attachment = new Attachment();
        attachments.add(attachment);
        modifyBody.setAttachments(attachments);
        // The activity passes itself as listener, so the dialog's choices come back through
        // sendModifyBody and submitData.
        feedBackTianXieDialog = new FeedBackTianXieDialog(this,
                modifyBody, this);
        feedBackTianXieDialog.show();
    }

    @Override
    public void sendModifyBody(ModifyBody modifyBody) {

        // The edited body is kept before the picture selector opens, because onActivityResult adds
        // the picture to this field. Request code 21 is matched there.
        this.modifyBody = modifyBody;
        PictureSelector.create(this, 21).selectPicture(false);
    }

    @Override
    public void submitData(ModifyBody modifyBody) {
        // The dialog's final body replaces the field before the upload chain starts.
        this.modifyBody = modifyBody;
        uploadFile(modifyBody);
    }

    /**
     * Works through the attachments one at a time from selectPosition, recursing after each step.
     * A local path is uploaded and its url is replaced by the server url, an http url is skipped,
     * and an empty path submits. For [local A, local B, blank] it uploads A, then B, then submits
     * when it reaches the blank entry, if that entry's url is empty.
     */
    private void uploadFile(ModifyBody modifyBody) {
        // Guarded because the recursion comes back here once per attachment.
        if (!hud.isShowing()){
            hud.show();
        }
        // Only the placeholder is present, so there is nothing to upload and the feedback is
        // submitted directly.
        if (modifyBody.getAttachments().size() <= 1) {
            uploadParams();
        } else {
            int current = modifyBody.getSelectPosition();
            Attachment attach = modifyBody.getAttachments().get(current);
            String pathTemp = attach.getFileUrl();
            if (TextUtils.isEmpty(pathTemp)) {
                uploadParams();
            } else if (pathTemp.startsWith("http")) {
                if (current < modifyBody.getAttachments().size() - 1) {
                    modifyBody.setSelectPosition(current + 1);
                    uploadFile(modifyBody);
                }
            } else {
                File file = new File(attach.getFileUrl());
                RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file))
                        .enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                            @Override
                            public void onSuccess(BaseResponse<Attachment> response) {
                                String url = response.getData().getFileUrl();
                                // selectPosition still equals `current` here, so the returned url
                                // overwrites the entry just uploaded.
                                modifyBody.getAttachments().get(modifyBody.getSelectPosition()).setFileUrl(url);
                                if (current < modifyBody.getAttachments().size() - 1) {
                                    modifyBody.setSelectPosition(current + 1);
                                    uploadFile(modifyBody);
                                }
                            }

                            @Override
                            public void onFailed(String errorMessage) {
                                // Failure reopens the dialog with the same body. Entries already
                                // uploaded now hold http urls and are skipped on the next submit.
                                hud.dismiss();
                                initData();
                            }
                        });
            }
        }
    }

    /**
     * Joins the non-empty urls of every entry except the trailing placeholder, each followed by a
     * comma, so two pictures give "u1,u2,". With only the placeholder, imgUrl stays as
     * showFeedBack set it.
     */
    private void uploadParams() {
        List<Attachment> attachments = modifyBody.getAttachments();
        if (attachments.size() > 1) {
            int count = attachments.size() - 1;
            String imgUrl = "";
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(modifyBody.getAttachments().get(i).getFileUrl())) {
                    imgUrl = imgUrl + modifyBody.getAttachments().get(i).getFileUrl() + ",";
                }
            }
            modifyBody.setImgUrl(imgUrl);
        }
        RetrofitManager.getInstance().create(RankService.class).modifyFeedback(modifyBody)
                .enqueue(new BaseCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hud.dismiss();
                        Toast.makeText(TaskModuleDetailListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                        // The refresh reloads page one so the list reflects the submitted
                        // feedback.
                        rlLayout.autoRefresh();
                    }

                    @Override
                    public void onFailed(String errorMessage) {
                        hud.dismiss();
                        // A failed submit reopens the dialog with the current body so the user can
                        // try again.
                        initData();
                    }
                });
    }

    private void initData() {
        feedBackTianXieDialog = new FeedBackTianXieDialog(this,
                modifyBody, this);
        feedBackTianXieDialog.show();
    }

    /**
     * Sends the file as form field "file", with its name URL-encoded as UTF-8. The catch returns
     * null, but UTF-8 is a charset every Java runtime must support.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part bodyPart = null;
        try {
            bodyPart = MultipartBody.Part.createFormData("file",
                    URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bodyPart;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 21 matches the selector opened in sendModifyBody; data is null when the user backs
        // out without picking.
        if (requestCode == 21 && data != null) {
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            addPic(pictureBean.getPath());
        }
    }

    private void addPic(String path) {
        // Inserting at index 0 keeps the placeholder last, and resetting selectPosition makes the
        // next upload start from the first picture.
        modifyBody.getAttachments().add(0, new Attachment(path));
        modifyBody.setSelectPosition(0);
        // A new dialog is built so it shows the body with the added picture.
        feedBackTianXieDialog = new FeedBackTianXieDialog(this,
                modifyBody, this);
        feedBackTianXieDialog.show();
    }

    private void initAdapter() {
        // Each row uses the shared common-document layout; ClassicsHeader and ClassicsFooter
        // supply the pull and load-more indicators.
        mAdapter = new TaskDetailAdapter(R.layout.adapter_common_document);
        rlContainer.setLayoutManager(new LinearLayoutManager(this));
        rlContainer.setAdapter(mAdapter);
        rlLayout.setRefreshHeader(new ClassicsHeader(this));
        rlLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    private void showNoData(boolean show) {
        // The list and the empty view are always shown opposite each other.
        rlContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        lyNoData.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The row last tapped; set only by the item-child listener, and read by the popup actions and
     * the dialogs.
     */
    DocumentEntity document;

    private void goDetail(String type, String id, String parentId, DocumentEntity document) {
        // Creating a new document passes a blank entity. Every entity is flagged as a receipt, so
        // the detail screen reads and saves it through the notice endpoints.
        document.setBaosong(true);
        // The same type string goes out under both "type" and EXTRA, and the parent id under both
        // "noticeId" and "PARENT_ID", with an empty BaseCategory as the category.
        Intent intent = new Intent(this, NewsDocActivity.class);
        intent.putExtra("category_key", new BaseCategory());
        intent.putExtra("noticeId", parentId);
        intent.putExtra("document", document);
        intent.putExtra("type", type);
        intent.putExtra(EXTRA, type);
        intent.putExtra("ID", id);
        intent.putExtra("PARENT_ID", parentId);
        startActivity(intent);
    }
}
