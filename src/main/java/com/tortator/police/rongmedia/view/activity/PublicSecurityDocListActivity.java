/*
 * Shows one category folder's documents as a paged list with keyword, specialty and review-status
 * filters. Each row has a menu of operations that opens a dialog and then calls the presenter.
 * SmartRefreshLayout drives loading: every refresh or load-more calls getDocuments, and the
 * presenter answers through mViewCallback, whose onDocumentList replaces or appends rows according
 * to isRefresh. A feedback form is also run from here: modifyBody holds its state while the form
 * dialog closes and reopens around picture picking, sequential attachment uploads and the final
 * submit.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.contract.IPublicSecurityContract;
import com.tortator.police.rongmedia.databinding.ActivityPublicSecurityDocListBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.presenter.PublicSecurityPresenter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.security.SecurityCommonActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityGoodActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonDocumentAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.CommonDialog;
import com.tortator.police.rongmedia.view.widget.FeedBackTianXieDialog;
import com.tortator.police.rongmedia.view.widget.JiajiDialog;
import com.tortator.police.rongmedia.view.widget.ReportDialog;
import com.tortator.police.rongmedia.view.widget.ReviewAgreeDialog;
import com.tortator.police.rongmedia.view.widget.ReviewDialog;
import com.tortator.police.rongmedia.view.widget.ReviewRecordsDialog;
import com.tortator.police.rongmedia.view.widget.ReviewRejectDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

/**
 * Also acts as the listener of FeedBackTianXieDialog, so the dialog hands its edited ModifyBody
 * back through sendModifyBody and submitData.
 */
public class PublicSecurityDocListActivity extends AbsBaseActivity<ActivityPublicSecurityDocListBinding> implements FeedBackTianXieDialog.DialogListener{

    /**
     * State of the feedback form, shared by showFeedBack, addPic, uploadFile and uploadParams. It
     * survives each dialog reopening, so picked pictures and uploaded URLs are kept between steps.
     */
    ModifyBody modifyBody;
    private FeedBackTianXieDialog feedBackTianXieDialog;
    /**
     * Role level parsed from the stored user JSON. It stays 0 when parsing fails, which sends
     * approvals through the type-choosing dialog in showReviewDialog.
     */
    public int rolevel;
    private ReviewRecordsDialog mReviewRecordsDialog;
    public SmartRefreshLayout refreshLayout;

    private BaseCategory mCategory;
    private BaseFolderEntity mFolder;
    private PublicSecurityPresenter mPresenter;
    /**
     * One-based page index. Refresh resets it to 1 and load-more increments it before requesting.
     */
    private int mCurrentPageNum = 1;

    private BottomPopWin mSpecialtyPopWin;
    private BottomPopWin mOperationPopWin;
    private CommonDocumentAdapter mDocumentAdapter;
    /**
     * Set by the refresh and load-more listeners just before each request, and read when results
     * arrive to choose between replacing and appending rows and to decide whether the empty view
     * may change.
     */
    private boolean isRefresh;
    /**
     * Spinner shared by feedback uploads and downloads. It is shown at most once through the
     * isShowing check in uploadFile.
     */
    private KProgressHUD hud;
    private BottomPopWin mWenDangPopWin;



    @Override
    protected ActivityPublicSecurityDocListBinding bindView() {
        return ActivityPublicSecurityDocListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // initWidget reads both extras without null checks, so the launching screen has to supply
        // category_key and folder.
        mCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        mFolder = (BaseFolderEntity) getIntent().getSerializableExtra("folder");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Parsing errors and a missing user are swallowed by the catch below, which leaves rolevel
        // at its default of 0.
        String s = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        Gson gson = new Gson();
        UserEntity.UserInfo userInfo = gson.fromJson(s, UserEntity.UserInfo.class);
        try {
            this.rolevel = Integer.valueOf(userInfo.getRoleLevel());
        } catch (Exception e) {
        }
        this.hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.setSize(80, 80);
        this.modifyBody = new ModifyBody();
        // The category title is used three ways: as the page title, in the breadcrumb
        // "title-folderName", and to choose which create permission applies.
        String categoryTitle = mCategory.getTitle();

        refreshLayout = getBindingView().refreshLayout;
        refreshLayout.setEnableLoadMore(true);

        getBindingView().lyTitle.tvTitle.setText(categoryTitle);
        String title2 = categoryTitle + "-" + mFolder.getName();
        getBindingView().tvCategory.setText(title2);

        // Presets the keyword and specialty filters from the category, so the first getDocuments
        // call already filters by them.
        if (!TextUtils.isEmpty(mCategory.getName())){
            getBindingView().lySearch0.etKeyword.setText(mCategory.getName());
        }

        getBindingView().lyPopWin.tvShowPopWin.setHint(R.string.public_security_hint_1);
        // The specialty filter is read back from this TextView's text in getDocuments. Whatever is
        // shown here is what gets sent.
        if (!TextUtils.isEmpty(mCategory.getGoodAt())){
            getBindingView().lyPopWin.tvShowPopWin.setText(mCategory.getGoodAt());
        }
        mSpecialtyPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());

        getBindingView().lvDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        mDocumentAdapter = new CommonDocumentAdapter();
        getBindingView().lvDocuments.setAdapter(mDocumentAdapter);


        // Only this exact title checks the boutique add permission. Every other title checks the
        // talents add permission, and the result shows or hides the create button.
        if (categoryTitle.equals("文化精品库")){
            boolean isNeedVisiable = CommonUtils.isNeedVisiable("culture:boutique:add");
            getBindingView().tvCreate.setVisibility(isNeedVisiable ? View.VISIBLE :View.GONE);
        }else {
            boolean isNeedVisiable = CommonUtils.isNeedVisiable("culture:talents:add");
            getBindingView().tvCreate.setVisibility(isNeedVisiable ? View.VISIBLE :View.GONE);
        }

        mOperationPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());

        getBindingView().tvWendang.setHint(R.string.please_select_doc_status);
        // Maps the category's reviewer condition codes "0" to "6" onto status labels. Any other
        // code keeps only the hint text, but condition still keeps the raw value for getDocuments.
        if (!TextUtils.isEmpty(mCategory.getReviewerCondition())){
            condition = mCategory.getReviewerCondition();
            switch (condition){
                case "0":
                    getBindingView().tvWendang.setText("全部");
                    break;
                case "1":
                    getBindingView().tvWendang.setText("待市一审");
                    break;
                case "2":
                    getBindingView().tvWendang.setText("待市二审");
                    break;
                case "3":
                    getBindingView().tvWendang.setText("待市三审");
                    break;
                case "4":
                    getBindingView().tvWendang.setText("待县级审");
                    break;
                case "5":
                    getBindingView().tvWendang.setText("已通过");
                    break;
                case "6":
                    getBindingView().tvWendang.setText("已撤回");
                    break;
            }
        }

        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        // Status choices come from AdvancedConsts. The id of the selected item becomes the
        // reviewerCondition request parameter.
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        getBindingView().lySearch0.tvSearch.setOnClickListener(mClickListener);
        getBindingView().lyPopWin.getRoot().setOnClickListener(mClickListener);
        mSpecialtyPopWin.setOnItemClickListener(mSpecialtyClickListener);
        mDocumentAdapter.setOnItemClickListener(mItemClickListener);
        mDocumentAdapter.setReviewRecordsListener(mReviewRecordsListener);
        mDocumentAdapter.setGotoFileClickListener(mGotoFileClickListener);
        mDocumentAdapter.setOperationClickListener(mItemClickListener);
        mOperationPopWin.setOnItemClickListener(mOperationClickListener);
        getBindingView().tvCreate.setOnClickListener(mClickListener);

        // Pull-down restarts at page 1 with isRefresh set, so onDocumentList replaces all rows.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPageNum = 1;
                isRefresh = true;
                getDocuments(mCurrentPageNum);
            }
        });
        // Load-more bumps the page before requesting and clears isRefresh, so onDocumentList
        // appends.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPageNum++;
                isRefresh = false;
                getDocuments(mCurrentPageNum);
            }
        });

        getBindingView().tvWendang.setOnClickListener(mClickListener);
        getBindingView().llWendang.setOnClickListener(mClickListener);

        // Picking a status only updates the label and then calls autoRefresh. getDocuments reads
        // the chosen item's id through getCurrentItem, which is why setSelectPosition must run
        // first.
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                mWenDangPopWin.setSelectPosition(position);

                BasePopWinItem basePopWinItem = mWenDangPopWin.getItem(position);
                String title = basePopWinItem.getTitle();

                getBindingView().tvWendang.setText(title);

                mWenDangPopWin.dismiss();
                //刷新列表
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Fallback status filter taken from the category. getDocuments uses it only when the status
     * popup reports no current item.
     */
    String condition = "";
    /**
     * Single click handler for header, search and filter views. Search just calls autoRefresh,
     * because getDocuments reads the keyword field on every request.
     */
    private  final View.OnClickListener mClickListener = v->{
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        }else if (id == R.id.tvSearch) {
            refreshLayout.autoRefresh();
        }else if (id == R.id.lyPopWin) {
            mSpecialtyPopWin.show();
        }else if (id == R.id.tvCreate) {
            //创建
            createDoc();
        }else if (id == R.id.llWendang || id == R.id.tvWendang) {
            mWenDangPopWin.show();
        }
    };

    private  final AbsBaseAdapter.OnItemClickListener mReviewRecordsListener = new AbsBaseAdapter.OnItemClickListener(){
        @Override
        public void onItemClick(View v, int position) {
            DocumentEntity data = mDocumentAdapter.getData(position);
            showReviewRecordsDialog(data);
        }
    };

    private  final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener(){
        @Override
        public void onItemClick(View v, int position) {
            int id = v.getId();
            // The adapter reuses this listener for row clicks and operation-icon clicks, so the
            // clicked view's id decides the action.
            if (id == R.id.ivOperation) {//操作弹框
                mDocumentAdapter.setSelectPosition(position);
                // The row position is saved before the menu opens, because mOperationClickListener
                // later finds the document through getSelectPosition. The operations are copied
                // into a new list before being handed to the popup.
                mOperationPopWin.setItems(new ArrayList<>(mDocumentAdapter.getData(position).getOperations()));
                mOperationPopWin.show();
            }else if (id == R.id.itemPopWin) {
                refreshLayout.autoRefresh();
            }else if (id == R.id.itemDocument) {
                toDetail(position, "view");
            }
        }
    };

    //文本附件点击事件
    private  final AbsBaseAdapter.OnItemClickListener mGotoFileClickListener = new AbsBaseAdapter.OnItemClickListener(){

        @Override
        public void onItemClick(View v, int position) {
            DocumentEntity data = mDocumentAdapter.getData(position);
            Intent intent = new Intent(PublicSecurityDocListActivity.this, WenDangFujianActivity.class);
            // Writes the category title into the adapter's own entity before it is passed on, so
            // the attachment screen receives the library type with the document. title2 extends
            // the breadcrumb as category-folder-documentTitle.
            data.setMaterialLibraryTypeEnum(mCategory.getTitle());
            intent.putExtra("document", data);
            String title1 = getBindingView().lyTitle.tvTitle.getText().toString();
            intent.putExtra("title1", title1);
            String title2 = getBindingView().tvCategory.getText().toString() + "-" + data.getTitle();
            intent.putExtra("title2", title2);
            startActivity(intent);
        }
    };

    private  final AbsBaseAdapter.OnItemClickListener mSpecialtyClickListener = new AbsBaseAdapter.OnItemClickListener(){

        @Override
        public void onItemClick(View v, int position) {
            mSpecialtyPopWin.setSelectPosition(position);
            // The chosen specialty title becomes the text that getDocuments sends, and autoRefresh
            // then reloads from page 1.
            getBindingView().lyPopWin.tvShowPopWin.setText(mSpecialtyPopWin.getCurrentItem().getTitle());
            mSpecialtyPopWin.dismiss();
            refreshLayout.autoRefresh();
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mOperationClickListener = new AbsBaseAdapter.OnItemClickListener(){

        @Override
        public void onItemClick(View v, int position) {
            mOperationPopWin.dismiss();
            // The document comes from the position saved when the menu opened, not from the popup
            // position, which only indexes the operation list.
            DocumentEntity data = mDocumentAdapter.getData(mDocumentAdapter.getSelectPosition());
            // Items must be OperationEntity instances for this cast to hold. The ivOperation
            // branch fills the popup from the document's operations. Each permission is a distinct
            // power of two, and a code not listed here does nothing.
            DocumentEntity.OperationEntity item = (DocumentEntity.OperationEntity) mOperationPopWin.getItem(position);
            int permission = item.getPermission();
            switch (permission){
                case 1://查看
                    toDetail(mDocumentAdapter.getSelectPosition(), "view");
                    break;
                case 16://下载
                    showDownLoadDialog(data);
                    break;
                case 32://上报
                    showReportDialog(data);
                    break;
                case 8://审批
                    showReviewDialog(data);
                    break;
                case 4://删除
                    showDeleteDialog(data);
                    break;
                case 64://修改
                    toDetail(mDocumentAdapter.getSelectPosition(), "edit");
                    break;
                case 2://添加
                    toDetail(mDocumentAdapter.getSelectPosition(), "add");
                    break;
                case 1024://加急
                    showJiaJi(data);
                    break;
                // Opens ReviewAgreeDialog and passes the document id together with the chosen type
                // to moveAgree.
                case 128:
                    showMoveDialog(data.getId());
                    break;
                // Opens the feedback form for this document.
                case 256:
                    showFeedBack(data);
                    break;
            }
        }
    };

    /**
     * The dialog is shown empty first. setReviewRecordList later fills whichever instance
     * mReviewRecordsDialog holds when the presenter answers.
     */
    private void showReviewRecordsDialog(DocumentEntity data) {
        mReviewRecordsDialog = new ReviewRecordsDialog(this);
        mReviewRecordsDialog.show();
        getReviewRecords(data);
    }

    private void getReviewRecords(DocumentEntity data) {
        mPresenter.getReviewRecords(mCategory,data);
    }

    private void toDetail(int position, String type) {
        // Category id 1 opens SecurityCommonActivity and any other id opens SecurityGoodActivity.
        // The type extra ("view", "edit" or "add") tells that screen how to treat the document.
        Intent intent = new Intent(getContext(),mCategory.getId() == 1 ? SecurityCommonActivity.class : SecurityGoodActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("category_key", mCategory);
        intent.putExtra("document", mDocumentAdapter.getData(position));
        startActivity(intent);
    }

    private void createDoc() {
        DocumentEntity documentEntity = new DocumentEntity();
        // Unlike toDetail, this route is chosen by category title: only this title opens
        // SecurityCommonActivity. An empty DocumentEntity is passed as the document to fill in.
        if (mCategory.getTitle().equals("文化人才库")) {
            Intent intent = new Intent(this, SecurityCommonActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("category_key", mCategory);
            intent.putExtra("document", documentEntity);
            startActivity(intent);

        }else {
            Intent intent = new Intent(this, SecurityGoodActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("category_key", mCategory);
            intent.putExtra("document", documentEntity);
            startActivity(intent);
        }
    }

    /**
     * Only the agree button acts. It asks the presenter to mark the document urgent, and reject
     * just closes the dialog.
     */
    private void showJiaJi(DocumentEntity document) {
        new JiajiDialog(this, new JiajiDialog.DialogListener() {
            @Override
            public void agree() {
                setUrgent(document);
            }

            @Override
            public void reject() {

            }
        }).show();
    }

    private void setUrgent(DocumentEntity document) {
        mPresenter.setUrgent(document);
    }

    /**
     * Resets the shared form for this document. mediaId carries the document id and selectPosition
     * returns to 0 so that uploads start from the first attachment.
     */
    private void showFeedBack(DocumentEntity document) {
        this.modifyBody.setMediaId(String.valueOf(document.getId()));
        this.modifyBody.setWebUrl("");
        this.modifyBody.setFeedbackUser("");
        this.modifyBody.setSelectPosition(0);
        this.modifyBody.setImgUrl("");
        this.modifyBody.setPublicCompany("");

        // One blank Attachment is kept as the last list entry. addPic inserts pictures in front of
        // it, uploadFile stops when it reaches its empty URL, and uploadParams leaves the final
        // entry out.
        List<Attachment> attachments = new ArrayList<>();
        attachments.add(new Attachment());
        this.modifyBody.setAttachments(attachments);

        this.feedBackTianXieDialog = new FeedBackTianXieDialog(this, this.modifyBody, this);
        this.feedBackTianXieDialog.show();
    }

    /**
     * Called by the dialog when the user wants a picture. The edited body is stored first, so
     * addPic adds to the current state, and request code 21 routes the picked result back through
     * onActivityResult.
     */
    @Override
    public void sendModifyBody(ModifyBody mModifyBody) {
        this.modifyBody = mModifyBody;
        PictureSelector.create(this, 21)
                .selectPicture(false);
    }

    /**
     * Final submit from the dialog. The body is stored so that uploadParams, which reads the field
     * rather than a parameter, sends this exact state.
     */
    @Override
    public void submitData(ModifyBody mModifyBody) {
        this.modifyBody =  mModifyBody;
        uploadFile(mModifyBody);
    }
    /**
     * Uploads attachments one at a time by calling itself with selectPosition moved forward, and
     * submits once it meets an empty URL. Example: with [localA, httpB, blank], A is uploaded and
     * replaced, B is skipped, and blank triggers uploadParams.
     */
    private void uploadFile(ModifyBody body) {
        if (!hud.isShowing()) {
            hud.show();
        }

        // A size of one or less means only the blank slot or nothing is present, so there is
        // nothing to upload and the form is submitted directly.
        int size = body.getAttachments().size();
        if (size <= 1) {
            uploadParams();
        } else {
            // selectPosition marks the next attachment to process. It starts at 0 from
            // showFeedBack or addPic.
            int current = body.getSelectPosition();
            Attachment attachment = body.getAttachments().get(current);
            String imgUrl = attachment.getFileUrl();


            if (!TextUtils.isEmpty(imgUrl)) {
                // URLs starting with "http" are treated as already uploaded and skipped. This lets
                // a retry after failure move past the entries that the server has already
                // returned.
                if (imgUrl.startsWith("http")) {
                    if (current < body.getAttachments().size() - 1) {
                        body.setSelectPosition(current + 1);
                        uploadFile(body);
                    }
                } else {
                    // Local path: the file is uploaded as multipart. In onSuccess the attachment's
                    // path is replaced with the returned URL before moving on, so uploadParams
                    // later sees only remote URLs.
                    File file = new File(attachment.getFileUrl());
                    RetrofitManager.getInstance().create(UserService.class).uploadFile(create(file))
                            .enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                                @Override
                                public void onSuccess(BaseResponse<Attachment> response) {

                                    // body.getSelectPosition() still equals current here, because
                                    // the position only moves after this write.
                                    String url = response.getData().getFileUrl();
                                    body.getAttachments().get(body.getSelectPosition()).setFileUrl(url);
                                    if (current < body.getAttachments().size() - 1) {
                                        body.setSelectPosition(current + 1);
                                        uploadFile(body);
                                    }
                                }

                                @Override
                                public void onFailed(String msg) {
                                    // On upload failure the spinner stops and the form reopens
                                    // with modifyBody as it stands, including the URLs uploaded so
                                    // far.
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

    /**
     * Joins every attachment URL except the last entry into imgUrl, each followed by a comma. For
     * example, two uploads give "u1,u2,". With one entry or fewer, imgUrl keeps the value it
     * already had.
     */
    private void uploadParams() {
        List<Attachment> attachments = modifyBody.getAttachments();
        int size = attachments.size();
        if (size > 1) {
            // The last entry is the blank slot added in showFeedBack, so the loop stops before it.
            // Empty URLs in between are skipped.
            int sizea = attachments.size() - 1;
            String str = "";
            for (int a = 0; a < sizea; a++) {
                if (!TextUtils.isEmpty(modifyBody.getAttachments().get(a).getFileUrl())) {
                    str = str + modifyBody.getAttachments().get(a).getFileUrl() + ",";
                }
            }
            modifyBody.setImgUrl(str);
        }
        // Sends the whole modifyBody. On success the list reloads through autoRefresh; on failure
        // the form reopens so the user can retry.
        RetrofitManager.getInstance().create(RankService.class).modifyFeedback(modifyBody)
                .enqueue(new BaseCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hud.dismiss();
                        Toast.makeText(PublicSecurityDocListActivity.this, "操作成功", Toast.LENGTH_LONG).show();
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
     * Reopens the form on the current modifyBody instead of a fresh one, so the user's input
     * survives a failed request.
     */
    private void initMyData() {
        this.feedBackTianXieDialog = new FeedBackTianXieDialog(this, this.modifyBody, this);
        this.feedBackTianXieDialog.show();
    }

    /**
     * Builds the multipart part under the field name "file", with the file name URL-encoded in
     * UTF-8. If the encoder throws, the part stays null and null is returned.
     */
    private MultipartBody.Part create(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part= null;
        try {
            part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return part;
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                // Acts only on request code 21 with a non-null result. The picture_result extra is
                // expected to hold the picked PictureBean.
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    String path = pictureBean.getPath();
                    addPic(path);
                }
                break;
        }
    }

    private void addPic(String data) {
        // Inserting at index 0 keeps the blank slot last, and resetting selectPosition makes the
        // next submit upload from the new first entry.
        modifyBody.getAttachments().add(0, new Attachment(data));
        modifyBody.setSelectPosition(0);
        this.feedBackTianXieDialog = new FeedBackTianXieDialog(this, this.modifyBody, this);
        this.feedBackTianXieDialog.show();
    }

    /**
     * Passes the row's id together with the type chosen in ReviewAgreeDialog to moveAgree.
     */
    private void showMoveDialog(int id) {
        new ReviewAgreeDialog(this, new ReviewAgreeDialog.DialogListener() {
            @Override
            public void confirm(int type) {
                moveAgree(id, type);
            }
        }).show();
    }

    private void moveAgree(int id, int type) {

    }

    private void showDeleteDialog(DocumentEntity data) {
        new CommonDialog(this, "删除", "确定删除该文档?", new CommonDialog.DialogListener() {
            @Override
            public void confirm() {
                deleteDoc(data);
            }
        }).show();
    }

    private void deleteDoc(DocumentEntity data) {
        mPresenter.delete(mCategory,data);
    }
    private void showDownLoadDialog(DocumentEntity data) {
        new CommonDialog(this, "下载", "是否下载该文档?", new CommonDialog.DialogListener() {
            @Override
            public void confirm() {
                downLoad(data);
            }
        }).show();
    }

    /**
     * The spinner is dismissed in docOperationToast, but only when the toast equals the failure or
     * download-success text.
     */
    private void downLoad(DocumentEntity data) {
        hud.show();
        mPresenter.downLoad(mCategory,data);
    }

    /**
     * Approval depends on rolevel. Below 4, a ReviewAgreeDialog first asks for a type. At 4 or
     * above, only the document id is sent. Rejection always asks for a reason message.
     */
    private void showReviewDialog(DocumentEntity document) {
        new ReviewDialog(this, new ReviewDialog.DialogListener() {
            @Override
            public void agree() {
                if (rolevel < 4) {
                    showAgreeDialog(document);
                } else {
                    reviewAgree(document.getId());
                }
            }

            @Override
            public void reject() {
                showRejectDialog(document);
            }
        }).show();
    }

    private void showAgreeDialog(DocumentEntity data) {
        new ReviewAgreeDialog(this, new ReviewAgreeDialog.DialogListener() {
            @Override
            public void confirm(int type) {
                reviewAgree(data, type);
            }
        }).show();
    }

    private void showRejectDialog(DocumentEntity data) {
        new ReviewRejectDialog(this, new ReviewRejectDialog.DialogListener() {
            @Override
            public void confirm(String msg) {
                reviewReject(data, msg);
            }
        }).show();
    }

    private void reviewAgree(DocumentEntity data, int type) {
        mPresenter.reviewAgree(mCategory,data, type);
    }

    private void reviewAgree(int id) {
        mPresenter.reviewAgree(mCategory,id);
    }

    private void reviewReject(DocumentEntity data, String msg) {
        mPresenter.reviewReject(mCategory,data, msg);
    }

    private void showReportDialog(DocumentEntity data) {
        new ReportDialog(this, new ReportDialog.DialogListener() {
            @Override
            public void confirm() {
                report(data);
            }
        }).show();
    }

    private void report(DocumentEntity data) {
        mPresenter.report(mCategory,data);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PublicSecurityPresenter(getActivity());
        // mViewCallback is attached here. Presenter results reach this screen only through that
        // callback until onDestroy detaches it.
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Runs on first display and on every return from detail, create or attachment screens. It
     * reloads specialties and calls autoRefresh, which goes through the refresh listener and so
     * restarts at page 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSpecialties();
        getDocumentOperationItems();
        refreshLayout.autoRefresh();
    }


    private void getSpecialties() {
        mPresenter.getSpecialties();
    }

    private void getDocumentOperationItems() {

    }

    /**
     * Reads all filters from the current UI state at request time, so changing a filter only needs
     * autoRefresh.
     */
    private void getDocuments(int page) {
        String keyword = getBindingView().lySearch0.etKeyword.getText().toString();

        String specialty = getBindingView().lyPopWin.tvShowPopWin.getText().toString();
        // Priority order is the status popup's current item id, then condition from the category,
        // then an empty string. For example, with no selection and condition "2", "2" is sent.
        String reviewerCondition = mWenDangPopWin.getCurrentItem() != null ? mWenDangPopWin.getCurrentItem().getId()+"": !TextUtils.isEmpty(condition) ? condition : "";
        mPresenter.getDocuments(mCategory, page, mFolder, keyword, specialty,reviewerCondition);
    }


    /**
     * Receives presenter results. Several callbacks have empty bodies, so those results are
     * ignored on this screen.
     */
    private final IPublicSecurityContract.IViewCallback mViewCallback = new IPublicSecurityContract.IViewCallback() {
        @Override
        public void onDocumentList(List<DocumentEntity> list) {
            // Refresh replaces the rows and load-more appends to the adapter's list, then notifies
            // it. Both finish the matching SmartRefreshLayout animation.
            if (isRefresh){
                refreshLayout.finishRefresh(true);
                mDocumentAdapter.setDatas(list);
            }else {
                refreshLayout.finishLoadMore(true);
                mDocumentAdapter.getDatas().addAll(list);
                mDocumentAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onCatalogList(List<BaseCategory> list) {

        }

        @Override
        public void onFolderList(List<BaseFolderEntity> list, String leftTitle, String leftTitleChild,String material_library_id) {

        }

        @Override
        public void onDocumentOperationItems(List<BasePopWinItem> list) {
            mOperationPopWin.setItems(list);
        }

        @Override
        public void onSpecialtyList(List<BasePopWinItem> list) {
            mSpecialtyPopWin.setItems(list);
        }

        @Override
        public void onPage(int pageNum, int pageSize) {

        }

        @Override
        public void setExcellentDetail(ExcellentDetail allDetail) {

        }

        @Override
        public void setTalentDetail(TalentDetail data) {

        }

        @Override
        public void showNoData(boolean isNoData) {
            if (isRefresh) {
                getBindingView().lyNoData.getRoot().setVisibility(isNoData ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void reviewSuccess() {
            Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
            refreshLayout.autoRefresh();
        }

        @Override
        public void reportSuccess() {
            Toast.makeText(getContext(), "上报成功", Toast.LENGTH_SHORT).show();
            refreshLayout.autoRefresh();
        }

        @Override
        public void docOperationToast(String toast) {
            // Only these two texts stop the download spinner. Every message still shows a toast
            // and reloads the list.
            if ("失败".equals(toast) || "下载成功".equals(toast)) {
                hud.dismiss();
            }
            Toast.makeText(getContext(), toast, Toast.LENGTH_SHORT).show();
            refreshLayout.autoRefresh();
        }

        @Override
        public void downLoadSuccess() {

        }

        @Override
        public void setReviewRecordList(List<ReviewRecord> list) {
            // Fills the dialog opened in showReviewRecordsDialog. That method assigns
            // mReviewRecordsDialog before the presenter is called.
            mReviewRecordsDialog.setRecords(list);
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches first so that late presenter callbacks cannot touch this activity's views
        // during or after teardown.
        mPresenter.detachView();
        super.onDestroy();
    }
}
