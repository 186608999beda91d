/*
 * Shows a filterable, paged document list for one category on top of the base list activity, and
 * hands fetch, review, delete, report and download actions to the presenter. The category title
 * decides the mode: the case-library title gets media-type filters and opens NewsSampleActivity,
 * and any other title gets grading-level filters and opens NewsDocumentActivity. Filter labels
 * shown on screen act as the filter state, and getDocuments maps them back to request codes. A
 * separate feedback flow fills the inherited modifyBody, lets the user add pictures through the
 * dialog and PictureSelector, uploads local attachments one by one, then submits the feedback and
 * refreshes the list.
 */
package com.tortator.police.rongmedia.view.activity;

import android.annotation.SuppressLint;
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
import com.tortator.police.rongmedia.constant.CommonConsts;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterNewsPublicOpinionBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.presenter.NewsPublicOpinionPresenter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.view.activity.news.NewsDocumentActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsSampleActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.BottomPopWinItemAdapter;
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

public final class NewsPublicOpinionDocListActivity
        extends AbsBaseDocListActivity<
        LayoutDocLibFilterNewsPublicOpinionBinding, NewsPublicOpinionPresenter>
        implements FeedBackTianXieDialog.DialogListener {

    /**
     * Popup for the document-type or grading filter; its items are replaced on each open because
     * they depend on the mode.
     */
    private BottomPopWin mDocumentTypePopWin;
    private BottomPopWinItemAdapter mDocumentTypeAdapter;
    /**
     * Popup for review status; the id of its current item becomes the status sent by getDocuments.
     */
    private BottomPopWin mWenDangPopWin;
    /**
     * Spinner shown while feedback attachments upload and submit, dismissed on submit success or
     * on any failure callback.
     */
    private KProgressHUD hud;
    /**
     * Reviewer status code taken from the category, used as the status filter until the user picks
     * one from the status popup.
     */
    String condition = "";

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(getCategory().getTitle());
        if (!TextUtils.isEmpty(mCategory.getName())) {
            getFilterView().lyKeyword.etKeyword.setText(mCategory.getName());
        }
        // The same literal title check is repeated in onClick, createDoc, getDocDetailClass and
        // getDocuments, so all of them must agree on this string.
        if (getCategory().getTitle().equals("舆情案例库")) {
            getFilterView().tvDocumentType.setHint("请选择文档类型");

            if (!TextUtils.isEmpty(mCategory.getGoodAt())) {
                // Preselects the label for the goodAt code so the first fetch filters by it; for
                // example "5" shows 音频, which getDocuments maps back to category "5". Any other
                // non-empty code shows 全部, which getDocuments sends as "100".
                switch (mCategory.getGoodAt()) {
                    case "0":
                        getFilterView().tvDocumentType.setText("文本");
                        break;
                    case "1":
                        getFilterView().tvDocumentType.setText("视频");
                        break;
                    case "2":
                        getFilterView().tvDocumentType.setText("图片");
                        break;
                    case "5":
                        getFilterView().tvDocumentType.setText("音频");
                        break;
                    default:
                        getFilterView().tvDocumentType.setText("全部");
                        break;
                }
            }
        } else {
            getFilterView().tvDocumentType.setHint("用稿分级筛选");

            if (!TextUtils.isEmpty(mCategory.getGoodAt())) {
                // Same preselection for grading levels; "3" shows 三级 and is sent back as category
                // "3".
                switch (mCategory.getGoodAt()) {
                    case "1":
                        getFilterView().tvDocumentType.setText("一级");
                        break;
                    case "2":
                        getFilterView().tvDocumentType.setText("二级");
                        break;
                    case "3":
                        getFilterView().tvDocumentType.setText("三级");
                        break;
                    case "4":
                        getFilterView().tvDocumentType.setText("四级");
                        break;
                    default:
                        getFilterView().tvDocumentType.setText("全部");
                        break;
                }
            }
        }

        mDocumentTypePopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        // initListener attaches the item click listener to this adapter, so it has to exist before
        // listeners are wired.
        mDocumentTypeAdapter = mDocumentTypePopWin.getItemAdapter();


        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);

        // The code is stored in condition even when it falls outside 0 to 6; then no label is set
        // but the raw code is still sent as status.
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

        hud = KProgressHUD.create(NewsPublicOpinionDocListActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setSize(80, 80);


        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);
        // Status items are loaded once here, unlike the type popup, because they do not depend on
        // the mode.
        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));
    }

    @Override
    protected LayoutDocLibFilterNewsPublicOpinionBinding bindFilterView() {
        return LayoutDocLibFilterNewsPublicOpinionBinding.inflate(
                getLayoutInflater(),
                getBindingView().getRoot(),
                false
        );
    }

    @Override
    protected void initListener() {
        super.initListener();
        getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
        getFilterView().tvDocumentType.setOnClickListener(this);
        mDocumentTypeAdapter.setOnItemClickListener(mItemClickListener);

        // 文档状态
        getFilterView().llWendang.setOnClickListener(this);
        getFilterView().tvWendang.setOnClickListener(this);
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marking the position makes it the popup's current item, which getDocuments reads
                // before falling back to condition.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item = mWenDangPopWin.getItem(position);
                getFilterView().tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                // autoRefresh reloads the list, which ends in getDocuments with the new label and
                // status.
                refreshLayout.autoRefresh();
            }
        });

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvSearch:
                refreshLayout.autoRefresh();
                break;
            // Items are set just before showing, so the popup always matches the current mode's
            // list.
            case R.id.tvDocumentType:

                if(getCategory().getTitle().equals("舆情案例库")){
                    mDocumentTypePopWin.setItems(CommonConsts.getDocumentNewTypes(this));

                    mDocumentTypePopWin.show();
                }else{
                    mDocumentTypePopWin.setItems(CommonConsts.getYongGaoTypes(this));
                    mDocumentTypePopWin.show();
                }

                break;
            case R.id.llWendang:
            case R.id.tvWendang:
                mWenDangPopWin.show();
                break;
        }
    }

    private final AbsBaseAdapter.OnItemClickListener mItemClickListener =
            (view, position) -> {
                // Only clicks on the item row itself count; clicks on other child views are
                // ignored.
                if (view.getId() == R.id.itemPopWin) {
                    setSelectDocumentType(position);
                    refreshLayout.autoRefresh();
                }
            };

    private void setSelectDocumentType(int position) {
        mDocumentTypeAdapter.setSelectPosition(position);
        BasePopWinItem item = mDocumentTypeAdapter.getData(position);
        // Id 100 is the "all" item; showing 全部 makes getDocuments leave category at its default
        // "100".
        String text = item.getId() == 100 ?
                "全部" : item.getTitle();
        getFilterView().tvDocumentType.setText(text);
        mDocumentTypePopWin.dismiss();
    }

    @Override
    protected void createDoc() {
        // An empty entity and type "add" are passed, with the category, to the mode's editor.
        DocumentEntity newDocument = new DocumentEntity();

        if(getCategory().getTitle().equals("舆情案例库")){
            Intent intent = new Intent(this, NewsSampleActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("document", newDocument);
            intent.putExtra("category_key", getCategory());
            startActivity(intent);
        }else{
            Intent intent = new Intent(this, NewsDocumentActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("document", newDocument);
            intent.putExtra("category_key", getCategory());
            startActivity(intent);
        }


    }

    @Override
    protected Class getDocDetailClass() {
        if(getCategory().getTitle().equals("舆情案例库")){
            return NewsSampleActivity.class;
        }else{
            return NewsDocumentActivity.class;
        }

    }

    @Override
    protected void getReviewRecords(DocumentEntity document) {
        getPresenter().getReviewRecords(getCategory(), document);
    }

    @Override
    protected void moveAgree(int position, int selectPosition) {
    }

    @Override
    protected void downLoad(DocumentEntity document) {
        getPresenter().downLoad(document);
    }

    @Override
    protected void setUrgent(DocumentEntity document) {
        getPresenter().setUrgent(document);
    }

    @Override
    protected void showFeedBack(DocumentEntity document) {

        // Resets the shared modifyBody for this document and leaves exactly one blank Attachment.
        // That blank entry stays last as a placeholder: addPic inserts pictures at index 0, and
        // uploadParams skips the last entry. After two pictures the list is [pic2, pic1, blank].
        modifyBody.setMediaId(String.valueOf(document.getId()));
        modifyBody.setWebUrl("");
        modifyBody.setFeedbackUser("");
        modifyBody.setSelectPosition(0);
        modifyBody.setImgUrl("");
        modifyBody.setPublicCompany("");
        List<Attachment> mlist = new ArrayList<>();
        Attachment attachment = new Attachment();
        mlist.add(attachment);
        modifyBody.setAttachments(mlist);
        feedBackTianXieDialog = new FeedBackTianXieDialog(NewsPublicOpinionDocListActivity.this, modifyBody, this);
        feedBackTianXieDialog.show();
    }

    @Override
    protected void deleteDoc(DocumentEntity document) {
        getPresenter().delete(getCategory(), document);
    }

    @Override
    protected void reviewAgree(DocumentEntity document, int type) {
        getPresenter().reviewAgree(getCategory(), document, type);
    }

    @Override
    protected void reviewReject(DocumentEntity document, String msg) {
        getPresenter().reviewReject(getCategory(), document, msg);
    }

    @Override
    protected void reviewAgree(int type) {
        getPresenter().reviewAgree(getCategory(), type);
    }

    @Override
    protected void report(DocumentEntity document) {
        getPresenter().report(getCategory(), document);
    }

    @Override
    protected NewsPublicOpinionPresenter createPresenter() {
        return new NewsPublicOpinionPresenter(getActivity());
    }

    @Override
    protected void getDocuments(final int page) {
        // The category code defaults to "100" and is only changed by a label of the current mode;
        // for example 视频 gives "1" in case-library mode, but in grading mode it matches nothing
        // and stays "100".
        String name = getFilterView().lyKeyword.etKeyword.getText().toString();
        String type = getFilterView().tvDocumentType.getText().toString();
        String category = "100";

        String status = "";

        if (getCategory().getTitle().equals("舆情案例库")) {
            switch (type) {
                case "文本":
                    category = "0";
                    break;
                case "视频":
                    category = "1";
                    break;
                case "图片":
                    category = "2";
                    break;
                case "音频":
                    category = "5";
                    break;
            }
        } else {
            switch (type) {
                case "一级":
                    category = "1";
                    break;
                case "二级":
                    category = "2";
                    break;
                case "三级":
                    category = "3";
                    break;
                case "四级":
                    category = "4";
                    break;
            }
        }

        // Status priority: the selected popup item's id, then the category's condition, else an
        // empty string.
        if (null != mWenDangPopWin.getCurrentItem()) {
            status = mWenDangPopWin.getCurrentItem().getId() + "";
        } else {
            if (!TextUtils.isEmpty(condition)) {
                status = condition;
            } else {
                status = "";
            }
        }
        if (getPresenter() != null) {
            // The folder name from the base class scopes the query together with keyword, category
            // and status.
            getPresenter().getDocuments(getCategory(), page, getFolder().getName(), name, category, status);
        }
    }

    @Override
    public void docOperationToast(String msg) {
        super.docOperationToast(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private FeedBackTianXieDialog feedBackTianXieDialog;

    @Override
    public void sendModifyBody(ModifyBody modifyBody) {
        this.modifyBody = modifyBody;
        // Request code 21 must match the check in onActivityResult.
        PictureSelector.create(NewsPublicOpinionDocListActivity.this, 21).selectPicture(false);
    }

    @Override
    public void submitData(ModifyBody modifyBody) {
        this.modifyBody = modifyBody;
        uploadFile(modifyBody);
    }

    /**
     * Uploads attachments as a chain in which each step recurses to the next index, starting at
     * selectPosition. When only the placeholder is left (size 1 or less), it submits straight
     * away. Entries starting with "http" are already uploaded and skipped, local paths are
     * uploaded and replaced with the returned URL, and the blank placeholder triggers
     * uploadParams. Example: [local a, http b, blank] from 0 uploads a, skips b, then reaches
     * blank and submits.
     */
    private void uploadFile(final ModifyBody modifyBody) {
        if (!hud.isShowing()) {
            hud.show();
        }
        if (modifyBody.getAttachments().size() <= 1) {
            uploadParams();
        } else {
            // current is captured before the async call, so the callback advances from the index
            // it actually uploaded.
            final int current = modifyBody.getSelectPosition();
            final Attachment attachment = modifyBody.getAttachments().get(current);
            String fileUrl = attachment.getFileUrl();
            if (!TextUtils.isEmpty(fileUrl)) {
                if (fileUrl.startsWith("http")) {
                    if (current < modifyBody.getAttachments().size() - 1) {
                        modifyBody.setSelectPosition(current + 1);
                        uploadFile(modifyBody);
                    }
                } else {
                    File mFile = new File(attachment.getFileUrl());
                    UserService service = RetrofitManager.getInstance().create(UserService.class);
                    service.uploadFile(createBodyPart(mFile)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String path = response.getData().getFileUrl();
                            // selectPosition still equals current here because it is advanced only
                            // after this write.
                            modifyBody.getAttachments().get(modifyBody.getSelectPosition()).setFileUrl(path);
                            if (current < modifyBody.getAttachments().size() - 1) {
                                modifyBody.setSelectPosition(current + 1);
                                uploadFile(modifyBody);
                            }
                        }

                        @Override
                        public void onFailed(String error) {
                            // On failure the dialog is reopened with the same modifyBody, so URLs
                            // already uploaded are kept and later skipped as "http" entries.
                            hud.dismiss();
                            initMyData();
                        }
                    });
                }
            } else {
                uploadParams();
            }
        }
    }


    private void uploadParams() {

        List<Attachment> mList = modifyBody.getAttachments();
        // Joins every non-empty URL except the last (placeholder) entry with a trailing comma;
        // [u1, u2, blank] gives "u1,u2,". With only the placeholder, imgUrl keeps its previous
        // value.
        if (mList.size() > 1) {
            int count = mList.size() - 1;
            String imgString = "";
            for (int i = 0; i < count; i++) {
                if (!TextUtils.isEmpty(modifyBody.getAttachments().get(i).getFileUrl())) {
                    imgString = imgString + modifyBody.getAttachments().get(i).getFileUrl() + ",";
                }
            }
            modifyBody.setImgUrl(imgString);
        }

        RankService service = RetrofitManager.getInstance().create(RankService.class);
        service.modifyFeedback(modifyBody).enqueue(new BaseCallback<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Success dismisses the spinner and reloads the list so the feedback shows up.
                hud.dismiss();
                Toast.makeText(NewsPublicOpinionDocListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                refreshLayout.autoRefresh();
            }

            @Override
            public void onFailed(String error) {
                hud.dismiss();
                initMyData();
            }
        });
    }

    /**
     * Rebuilds the dialog from the current modifyBody so the user can retry without losing input.
     */
    private void initMyData() {
        feedBackTianXieDialog = new FeedBackTianXieDialog(NewsPublicOpinionDocListActivity.this, modifyBody, this);
        feedBackTianXieDialog.show();
    }


    private MultipartBody.Part createBodyPart(File file) {
        // The whole file goes in one part named "file", and its name is URL-encoded as UTF-8. Null
        // is returned only if UTF-8 encoding throws.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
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
        //结果回调
        if (requestCode == 21) {
            // A null intent means no picture came back, and the dialog is not reopened.
            if (data != null) {
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                addPic(pictureBean.getPath());
            }
        }


    }

    private void addPic(String imgPath) {
        // Inserting at the front keeps the blank placeholder last, and resetting selectPosition to
        // 0 makes the next upload start from the first picture.
        modifyBody.getAttachments().add(0, new Attachment(imgPath));
        modifyBody.setSelectPosition(0);
        // The picker replaced the dialog on screen, so a new dialog is shown with the updated
        // attachments.
        feedBackTianXieDialog = new FeedBackTianXieDialog(NewsPublicOpinionDocListActivity.this, modifyBody, this);
        feedBackTianXieDialog.show();
    }

    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> list, String publicCompanyCode) {

    }

    @Override
    public void toPopWinWenDangstatus() {

    }
}
