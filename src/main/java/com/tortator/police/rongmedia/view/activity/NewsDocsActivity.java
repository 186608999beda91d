/*
 * Lists the news documents of one category and drives a feedback form that can carry image
 * attachments. The list can be filtered by a document keyword, a second keyword and a review
 * status. initWidget fills the filters from mCategory and builds the progress HUD and the status
 * popup, which later handlers read. Search clicks and status picks call refreshLayout.autoRefresh.
 * The feedback flow runs from showFeedBack through picture selection (onActivityResult, then
 * addPic) to submitData, which uploads local images one at a time before it posts the form.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterNewsBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.presenter.NewsPresenter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseDocListActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.FeedBackTianXieDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public final class NewsDocsActivity extends AbsBaseDocListActivity<LayoutDocLibFilterNewsBinding, NewsPresenter> implements FeedBackTianXieDialog.DialogListener {

    /**
     * Status filter popup. Once the user picks an item, its current item takes priority over the
     * category's reviewer condition in getDocuments.
     */
    private BottomPopWin mWenDangPopWin;

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(R.string.document_library_news);
        // getDocuments reads this field, so a non-empty category name becomes the starting
        // document keyword.
        if (!TextUtils.isEmpty(mCategory.getName())) {
            getFilterView().lyDoc.etKeyword.setText(mCategory.getName());
        }
        getFilterView().lyKeyword.etKeyword.setHint("请输入关键词");
        if (!TextUtils.isEmpty(mCategory.getGoodAt())) {
            getFilterView().lyKeyword.etKeyword.setText(mCategory.getGoodAt());
        }
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setSize(80, 80);
        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);
        // Codes "0" to "6" map to fixed status labels. Any other non-empty code still sets
        // condition but leaves only the hint visible.
        if (!TextUtils.isEmpty(mCategory.getReviewerCondition())) {
            condition = mCategory.getReviewerCondition();
            switch (condition) {
                case "0":
                    getFilterView().tvWendang.setText("全部");
                    break;
                case "1":
                    getFilterView().tvWendang.setText("待市一审");
                    break;
                case "2":
                    getFilterView().tvWendang.setText("待市二审");
                    break;
                case "3":
                    getFilterView().tvWendang.setText("待市三审");
                    break;
                case "4":
                    getFilterView().tvWendang.setText("待县级审");
                    break;
                case "5":
                    getFilterView().tvWendang.setText("已通过");
                    break;
                case "6":
                    getFilterView().tvWendang.setText("已撤回");
                    break;
            }
        }
        type = mCategory.getType();
        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        // The ids of these items are what getDocuments sends as the status once one is picked.
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));
    }

    @Override
    protected LayoutDocLibFilterNewsBinding bindFilterView() {
        return LayoutDocLibFilterNewsBinding.inflate(getLayoutInflater(), getBindingView().getRoot(), false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getFilterView().lyDoc.tvSearch.setOnClickListener(this);
        getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
        getFilterView().llWendang.setOnClickListener(this);
        getFilterView().tvWendang.setOnClickListener(this);
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recording the selection makes getCurrentItem non-null, so the refresh that
                // follows filters by this item's id.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item = mWenDangPopWin.getItem(position);
                getFilterView().tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                refreshLayout.autoRefresh();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both search buttons share the id tvSearch, so either one refreshes with every current
        // filter value.
        if (id == R.id.tvSearch) {
            refreshLayout.autoRefresh();
        } else if (id == R.id.llWendang || id == R.id.tvWendang) {
            mWenDangPopWin.show();
        }
    }

    @Override
    protected Class getDocDetailClass() {
        return NewsDocActivity.class;
    }

    @Override
    protected void getReviewRecords(DocumentEntity doc) {
        getPresenter().getReviewRecords(doc);
    }

    @Override
    protected void deleteDoc(DocumentEntity doc) {
        getPresenter().delete(doc);
    }

    @Override
    protected void setUrgent(DocumentEntity doc) {
        getPresenter().setUrgent(doc);
    }

    @Override
    protected void showFeedBack(DocumentEntity mDoc) {
        // Resets the shared modifyBody for this document so that fields left by an earlier
        // feedback do not carry over.
        modifyBody.setMediaId(String.valueOf(mDoc.getId()));
        modifyBody.setWebUrl("");
        modifyBody.setFeedbackUser("");
        modifyBody.setSelectPosition(0);
        modifyBody.setImgUrl("");
        modifyBody.setPublicCompany("");
        // The single empty Attachment is a trailing placeholder: addPic inserts picked images in
        // front of it, and uploadFile stops when it reaches its empty URL.
        List<Attachment> attachments = new ArrayList<>();
        Attachment attachment = new Attachment();
        attachments.add(attachment);
        modifyBody.setAttachments(attachments);
        feedBackTianXieDialog = new FeedBackTianXieDialog(NewsDocsActivity.this, modifyBody, NewsDocsActivity.this);
        feedBackTianXieDialog.show();
    }

    @Override
    protected void downLoad(DocumentEntity doc) {
        getPresenter().downLoad(doc);
    }

    @Override
    protected void moveAgree(int id, int position) {
        getPresenter().moveAgree(id, position);
    }

    @Override
    protected void reviewAgree(DocumentEntity doc, int position) {
        getPresenter().reviewAgree(doc, position);
    }

    @Override
    protected void reviewAgree(int position) {
        getPresenter().reviewAgree(position);
    }

    @Override
    protected void reviewReject(DocumentEntity doc, String text) {
        getPresenter().reviewReject(doc, text);
    }

    @Override
    protected void report(DocumentEntity doc) {
        getPresenter().report(doc);
    }

    @Override
    protected void createDoc() {
        // Opens the detail screen in add mode with a blank DocumentEntity, passing both the
        // category object and its id.
        DocumentEntity doc = new DocumentEntity();
        Intent intent = new Intent(this, NewsDocActivity.class);
        intent.putExtra("category_key", getCategory());
        intent.putExtra("document", doc);
        intent.putExtra("category", getCategory().getId());
        intent.putExtra("type", "add");
        startActivity(intent);
    }


    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(getActivity());
    }


    @Override
    protected void getDocuments(int page) {
        String doc = getFilterView().lyDoc.etKeyword.getText().toString();
        String key = getFilterView().lyKeyword.etKeyword.getText().toString();
        // Status resolution order: the popup selection if there is one, otherwise the category's
        // reviewer condition, otherwise empty. For example, condition "2" with no popup pick sends
        // docStatus "2".
        String docStatus = "";
        if (mWenDangPopWin.getCurrentItem() != null) {
            docStatus = mWenDangPopWin.getCurrentItem().getId() + "";
        } else {
            if (!TextUtils.isEmpty(condition)) {
                docStatus = condition;
            }
        }
        String type = mCategory.getType();
        getPresenter().getDocuments(page, getFolder(), getCategory(), doc, key, docStatus, type);
    }

    String type = "";

    /**
     * Reviewer condition copied from the category in initWidget; it stays empty when the category
     * has none.
     */
    String condition = "";


    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> list, String text) {

    }

    @Override
    public void toPopWinWenDangstatus() {

    }

    @Override
    public void sendModifyBody(ModifyBody modifyBody) {
        // Keeps the dialog's edits before the picker opens. Request code 21 is matched in
        // onActivityResult, which passes the picked path to addPic.
        this.modifyBody = modifyBody;
        PictureSelector
                .create(NewsDocsActivity.this, 21)
                .selectPicture(false);
    }

    @Override
    public void submitData(ModifyBody modifyBody) {
        // Starts submission: uploadFile walks the attachments and ends by calling uploadParams.
        this.modifyBody = modifyBody;
        uploadFile(modifyBody);
    }

    private FeedBackTianXieDialog feedBackTianXieDialog;

    private KProgressHUD hud;

    /**
     * Uploads attachments one per call, starting at selectPosition; after each step it advances
     * selectPosition and calls itself again. Paths starting with http are skipped, local paths are
     * uploaded and replaced by the returned URL, and reaching the empty placeholder ends the walk
     * in uploadParams. For example, [local a, local b, placeholder] uploads a, then b, then posts
     * the form.
     */
    private void uploadFile(final ModifyBody modifyBody) {
        // Needed because the recursive calls re-enter while the HUD is already showing.
        if (!hud.isShowing()) {
            hud.show();
        }
        final List<Attachment> attachments = modifyBody.getAttachments();
        // A list holding only the placeholder has nothing to upload, so the form is posted at
        // once.
        if (attachments.size() <= 1) {
            uploadParams();
        } else {
            final int current = modifyBody.getSelectPosition();
            Attachment mAttachment = attachments.get(current);
            final String filePath = mAttachment.getFileUrl();
            if (TextUtils.isEmpty(filePath)) {
                uploadParams();
            } else if (filePath.startsWith("http")) {
                if (current < attachments.size() - 1) {
                    modifyBody.setSelectPosition(current + 1);
                    uploadFile(modifyBody);
                }
            } else {
                File file = new File(mAttachment.getFileUrl());
                Call<BaseResponse<Attachment>> call = RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file));
                call.enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<Attachment> response) {
                        String fileUrl = response.getData().getFileUrl();
                        // Swapping the local path for the server URL means a retry after a later
                        // failure skips this file through the http branch.
                        attachments.get(modifyBody.getSelectPosition()).setFileUrl(fileUrl);
                        if (current < attachments.size() - 1) {
                            modifyBody.setSelectPosition(current + 1);
                            uploadFile(modifyBody);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        hud.dismiss();
                        initMyData();
                    }
                });
            }
        }
    }

    /**
     * Joins the URLs of every attachment except the last one (the placeholder), skipping empty
     * ones and leaving a trailing comma, for example "u1,u2," for two images. The result is stored
     * in imgUrl before modifyBody is posted.
     */
    private void uploadParams() {
        List<Attachment> attachment = modifyBody.getAttachments();
        if (attachment.size() > 1) {
            int index = attachment.size() - 1;
            String imgurl = "";
            for (int i = 0; i < index; i++) {
                if (!TextUtils.isEmpty(modifyBody.getAttachments().get(i).getFileUrl())) {
                    imgurl += modifyBody.getAttachments().get(i).getFileUrl() + ",";
                }
            }
            modifyBody.setImgUrl(imgurl);
        }

        Call<BaseResponse<String>> call = RetrofitManager.getInstance().create(RankService.class).modifyFeedback(modifyBody);
        call.enqueue(new BaseCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hud.dismiss();
                Toast.makeText(NewsDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                // Reloads the document list after a successful submit.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFailed(String msg) {
                hud.dismiss();
                initMyData();
            }
        });
    }

    /**
     * Reopens the feedback dialog on the current modifyBody; both requests call this when they
     * fail.
     */
    private void initMyData() {
        feedBackTianXieDialog = new FeedBackTianXieDialog(NewsDocsActivity.this, modifyBody, NewsDocsActivity.this);
        feedBackTianXieDialog.show();
    }

    /**
     * Builds a part named "file" whose file name is URL-encoded with UTF-8. It returns null only
     * if that encoding throws UnsupportedEncodingException.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // MultipartBody.Part is used to send also the actual file name
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21) {
            // With null data nothing is added and the feedback dialog is not reopened.
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                addPic(pictureBean.getPath());
            }
        }
    }

    private void addPic(String path) {
        // Inserting at index 0 keeps the placeholder last and puts the newest image first.
        // Resetting selectPosition to 0 makes the next upload walk start from the front.
        modifyBody.getAttachments().add(0, new Attachment(path));
        modifyBody.setSelectPosition(0);
        feedBackTianXieDialog = new FeedBackTianXieDialog(NewsDocsActivity.this, modifyBody, NewsDocsActivity.this);
        feedBackTianXieDialog.show();
    }
}
