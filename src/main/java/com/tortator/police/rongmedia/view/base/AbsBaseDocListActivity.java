/*
 * Shows a paged, pull-to-refresh list of documents for the category and folder received through
 * the launching intent, and sends each per-document action to a subclass hook. Subclasses supply
 * the filter view, the presenter, the detail screen and the actual download, delete, review,
 * report, move, feedback and urgent calls. The presenter answers through setDocumentList,
 * showNoData, setReviewRecordList and the success and toast callbacks. The refresh and load-more
 * listeners set mCurrentPageNum and isRefresh before calling getDocuments, and setDocumentList
 * reads isRefresh to decide whether results replace or extend the adapter. A row's operation
 * button stores the selected position in the adapter so that the bottom popup's click can find the
 * document again.
 */
package com.tortator.police.rongmedia.view.base;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.databinding.ActivityBaseDocListBinding;
import com.tortator.police.rongmedia.presenter.BasePresenter;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonDocumentAdapter;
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

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBaseDocListActivity<FilterView extends ViewBinding, Presenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback>>
        extends AbsBaseActivity<ActivityBaseDocListBinding> implements View.OnClickListener, IBaseDocumentContract.IBaseViewCallback {
    /**
     * Filled from the "category_key" extra or setmCategory and may be null; a null category drops
     * the title prefix and leaves the create permission empty.
     */
    public BaseCategory mCategory;
    /**
     * Its name is the last part of the secondary title built in initWidget.
     */
    private BaseFolderEntity mFolder;

    private Presenter mPresenter;

    /**
     * A single popup is shared by all rows; its items are replaced on each operation-button tap.
     */
    private BottomPopWin mOperationPopWin;
    /**
     * Holds the dialog opened most recently, which setReviewRecordList fills when the presenter
     * answers.
     */
    private ReviewRecordsDialog mReviewRecordsDialog;

    private FeedBackTianXieDialog feedBackTianXieDialog;
    @Override
    public void hideCategoryList() {

    }

    private CommonDocumentAdapter mDocumentAdapter;

    /**
     * Null until initWidget calls bindFilterView.
     */
    private FilterView mFilterView;

    /**
     * Returning null makes toDetail do nothing, which disables opening documents.
     */
    protected abstract Class getDocDetailClass();

    protected abstract FilterView bindFilterView();

    protected final FilterView getFilterView() {
        return mFilterView;
    }

    protected abstract Presenter createPresenter();


    protected abstract void downLoad(DocumentEntity document);


    protected abstract void deleteDoc(DocumentEntity document);


    protected abstract void showFeedBack(DocumentEntity document);

    protected abstract void setUrgent(DocumentEntity document);
    /**
     * Parsed from the stored user info in initWidget and stays 0 if parsing fails; in
     * showReviewDialog a level below 4 asks for an option before agreeing, while 4 and above
     * agrees at once.
     */
    public int rolevel;
    private final AbsBaseAdapter.OnItemClickListener mDocumentClickListener = (view, position) -> {
        toDetail(position, "view");
    };
    private final AbsBaseAdapter.OnItemClickListener mReviewRecordsListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DocumentEntity document = mDocumentAdapter.getData(position);
            showReviewRecordsDialog(document);
        }
    };

    /**
     * The dialog is shown before the records are requested, so the presenter's reply fills this
     * instance through setReviewRecordList.
     */
    private void showReviewRecordsDialog(DocumentEntity document) {
        mReviewRecordsDialog = new ReviewRecordsDialog(this);
        mReviewRecordsDialog.show();
        getReviewRecords(document);
    }

    /**
     * Only agree triggers setUrgent; reject just closes the dialog.
     */
    private void showJiaJi(DocumentEntity document){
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
    /**
     * The progress HUD stays up until docOperationToast receives one of the two messages that
     * dismiss it.
     */
    private void showDownLoadDialog(DocumentEntity document) {
        new CommonDialog(AbsBaseDocListActivity.this, "下载", "是否下载该文档?", () -> {
            hud.show();
            downLoad(document);
        }).show();
    }

    /**
     * The position is stored in the adapter because mOperationClickListener only gets the popup's
     * position and reads the document back from the stored one; the operations are copied into a
     * new list for the popup.
     */
    private final AbsBaseAdapter.OnItemClickListener mDocOperationClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            mDocumentAdapter.setSelectPosition(position);
            mOperationPopWin.setItems(new ArrayList<>(mDocumentAdapter.getData(position).getOperations()));
            mOperationPopWin.show();
        }
    };

    /**
     * The category title is written onto the adapter's document before it is sent; title2 joins
     * the secondary title and the document title, e.g. "打击类-A" and "Doc" give "打击类-A-Doc".
     */
    private final AbsBaseAdapter.OnItemClickListener mGotoFileClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DocumentEntity document = mDocumentAdapter.getData(position);
            Intent intent = new Intent(AbsBaseDocListActivity.this, WenDangFujianActivity.class);
            document.setMaterialLibraryTypeEnum(mCategory.getTitle());
            intent.putExtra("title1",mCategory.getTitle());
            intent.putExtra("title2", getBindingView().tvSecondaryTitle.getText().toString()+"-"+document.getTitle());
            intent.putExtra("document", document);
            startActivity(intent);
        }
    };
    /**
     * Dispatches on the operation's permission value, each a power of two from 1 to 1024; a value
     * with no case, such as 512, does nothing after the popup closes. View (1) and edit (64) both
     * open the detail screen and differ only in the "type" extra.
     */
    private final AbsBaseAdapter.OnItemClickListener mOperationClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            mOperationPopWin.dismiss();
            DocumentEntity document = mDocumentAdapter.getData(mDocumentAdapter.getSelectPosition());
            DocumentEntity.OperationEntity operationEntity = (DocumentEntity.OperationEntity) mOperationPopWin.getItem(position);
            switch (operationEntity.getPermission()) {
                case 1:
                    //查看
                    toDetail(mDocumentAdapter.getSelectPosition(), "view");
                    break;
                case 2:
                    //创建
                    createDoc();
                    break;
                case 4:
                    //删除
                    showDeleteDialog(document);
                    break;
                case 8:
                    //审核
                    showReviewDialog(document);
                    break;
                case 16:
                    //下载
                    showDownLoadDialog(document);
                    break;
                case 32:
                    //上报
                    showReportDialog(document);
                    break;
                case 64:
                    //编辑
                    toDetail(mDocumentAdapter.getSelectPosition(), "edit");
                    break;
                case 128://归档
                    showMoveDialog(document.getId());
                    break;
                case 256://反馈
                    showFeedBack(document);
                    break;
                case 1024://加急
                    showJiaJi(document);
                    break;
            }
        }

    };

    protected abstract void reviewAgree(int id);

    protected abstract void report(DocumentEntity document);

    protected abstract void getReviewRecords(DocumentEntity document);

    protected abstract void createDoc();

    protected abstract void moveAgree(int id, int folderId);

    /**
     * The option chosen in the dialog is passed to moveAgree as the target folder id.
     */
    private void showMoveDialog(int id) {
        new ReviewAgreeDialog(this, option -> moveAgree(id, option)).show();
    }

    private void showDeleteDialog(DocumentEntity document) {
        new CommonDialog(AbsBaseDocListActivity.this, "删除", "确定删除该文档?", () -> {
            deleteDoc(document);
        }).show();
    }

    //审核
    private void showReviewDialog(DocumentEntity document) {
        // Agreeing goes either straight to reviewAgree(int) or through an option dialog depending
        // on rolevel; rejecting opens a dialog that collects the reason text.
        new ReviewDialog(this, new ReviewDialog.DialogListener() {
            @Override
            public void agree() {
                if (rolevel < 4) {
                    showAgreeDialog(document);
                }else {
                    reviewAgree(document.getId());
                }
            }

            @Override
            public void reject() {
                showRejectDialog(document);
            }
        }).show();
    }

    /**
     * The option from this dialog goes to the two-argument reviewAgree overload.
     */
    private void showAgreeDialog(DocumentEntity document) {
        new ReviewAgreeDialog(this, option -> {
            reviewAgree(document, option);
        }).show();
    }

    private void showRejectDialog(DocumentEntity document) {
        new ReviewRejectDialog(this, reviewRej -> {
            reviewReject(document, reviewRej);
        }).show();
    }

    protected abstract void reviewReject(DocumentEntity document, String reviewRej);

    protected abstract void reviewAgree(DocumentEntity document, int option);

    private void showReportDialog(DocumentEntity document) {
        new ReportDialog(this, () -> report(document)).show();
    }

    public void setmCategory(BaseCategory mCategory) {
        this.mCategory = mCategory;
    }

    @Override
    protected ActivityBaseDocListBinding bindView() {
        return ActivityBaseDocListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getSerializableExtra returns null when an extra is absent, so mCategory can be null
        // here.
        mCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        mFolder = (BaseFolderEntity) getIntent().getSerializableExtra("folder");
    }

    private KProgressHUD hud;

    @Override
    protected void initWidget() {
        super.initWidget();
        hud = KProgressHUD.create(AbsBaseDocListActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
hud.setSize(80,80);


        // A fresh ModifyBody is created each time the widgets are set up.
        modifyBody = new ModifyBody();
        // The user info is stored as JSON and parsed with Gson; a missing entry, null result or
        // non-numeric level throws inside the try, is ignored, and leaves rolevel unchanged.
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        UserEntity.UserInfo userInfo1 = new Gson().fromJson(userInfo, UserEntity.UserInfo.class);
        try {
            String roleLevel = userInfo1.getRoleLevel();
            rolevel = Integer.valueOf(roleLevel);
        } catch (Exception e) {
        }
        refreshLayout = getBindingView().refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        // Category "打击类" and folder "A" give "打击类-A"; with no category the title is just "A".
        final String secondaryTitle = new StringBuilder().append((mCategory == null ? "" : mCategory.getTitle() + "-")).append((mFolder.getName())).toString();
        getBindingView().tvSecondaryTitle.setText(secondaryTitle);

        // The subclass's filter layout is added into the shared lyFilter container.
        mFilterView = bindFilterView();
        getBindingView().lyFilter.addView(mFilterView.getRoot());

        // Permission needed to show the create button for this category
        String permission = "";
        // Maps the category title to the permission key that decides whether the create button
        // shows; an unknown or missing category keeps the empty string.
        switch (mCategory == null ? "" : mCategory.getTitle()) {
            case "先进个人库":
                permission = "model:individual:add";
                break;
            case "先进集体库"://先进集体库
                permission = "model:group:add";
                break;
            case "防范管理类":
                permission = "xinWenSuCai:fangFanGuanLi:add";
                break;
            case "打击类":
                permission = "xinWenSuCai:daJi:add";
                break;
            case "服务类":
                permission = "xinWenSuCai:fuWu:add";
                break;
            case "时政类":
                permission = "xinWenSuCai:shiZheng:add";
                break;
            case "队伍建设类":
                permission = "xinWenSuCai:duiWuJianShe:add";
                break;
            case "其他类":
                permission = "xinWenSuCai:qiTa:add";
                break;
            case "舆情案例库":
                permission = "publicOpinion:case:add";
                break;
            case "新闻稿件库":
                permission = "publicOpinion:manuscript:add";
                break;
        }

        getBindingView().tvCreate.setVisibility(CommonUtils.isNeedVisiable(permission) ? View.VISIBLE : View.GONE);

        getBindingView().lvDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        mDocumentAdapter = new CommonDocumentAdapter();
        getBindingView().lvDocuments.setAdapter(mDocumentAdapter);

        // The popup is anchored to the activity's root view.
        mOperationPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses the adapter and popup created in initWidget, so initWidget must have run first.
        getBindingView().lyTitle.ivBack.setOnClickListener(this);
        mDocumentAdapter.setOnItemClickListener(mDocumentClickListener);
        mDocumentAdapter.setReviewRecordsListener(mReviewRecordsListener);
        mDocumentAdapter.setGotoFileClickListener(mGotoFileClickListener);
        mDocumentAdapter.setOperationClickListener(mDocOperationClickListener);
        mOperationPopWin.setOnItemClickListener(mOperationClickListener);
        getBindingView().tvCreate.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and marks the request as a refresh so the
                // results replace the list.
                mCurrentPageNum = 1;
                isRefresh = true;
                getDocuments(mCurrentPageNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting it; isRefresh false makes the
                // results append.
                mCurrentPageNum++;
                isRefresh = false;
                getDocuments(mCurrentPageNum);
            }
        });

    }

    private int mCurrentPageNum = 1;
    public SmartRefreshLayout refreshLayout;
    private boolean isRefresh;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvCreate) {
            createDoc();
        }
    }

    protected final BaseFolderEntity getFolder() {
        return mFolder;
    }

    /**
     * The detail activity receives the category, the document at the given position, and "view" or
     * "edit" as its type.
     */
    private void toDetail(int position, String type) {
        Class clazz = getDocDetailClass();
        if(clazz==null){
            return;
        }
        Intent intent = new Intent(getContext(), clazz);
        intent.putExtra("category_key", mCategory);
        intent.putExtra("document", mDocumentAdapter.getData(position));
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public ModifyBody modifyBody;

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is created and attached here and detached in onDestroy.
        mPresenter = createPresenter();
        mPresenter.attachView(this);
    }

    protected final Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes back to the foreground, for example after
        // returning from a detail screen where a document was edited.
        refreshLayout.autoRefresh();
    }

    /**
     * Subclasses request the given page; the presenter's answer must come back through
     * setDocumentList and showNoData.
     */
    protected abstract void getDocuments(int pageNum);

    /**
     * These contract callbacks are not used by this list screen and do nothing.
     */
    @Override
    public void toGetPopWinConditions() {

    }

    @Override
    public void setPopWinConditionList(List<BasePopWinItem> popWinConditionItems, String title) {

    }

    @Override
    public void toGetFolders() {

    }

    @Override
    public void setFolderList(List<BaseFolderEntity> folderEntities, String defName,String count,String day) {

    }
    @Override
    public void setFolderFragments(int code) {

    }

    @Override
    public void toPopWinWenDangstatus() {

    }

    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> categorys, String fromDate) {
    }

    @Override
    public void setCategoryList(List<BaseCategory> categorys) {

    }

    /**
     * A refresh replaces the adapter's data; a load-more appends in place, so a first page of 10
     * and a second page of 10 leave 20 rows.
     */
    @Override
    public void setDocumentList(List<DocumentEntity> documentEntities) {
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
            mDocumentAdapter.setDatas(documentEntities);
        } else {
            refreshLayout.finishLoadMore(true);
            mDocumentAdapter.getDatas().addAll(documentEntities);
            mDocumentAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showNoData(boolean noData) {
        // The empty view only changes on refresh, so an empty later page keeps the rows already
        // shown.
        if(isRefresh){
            getBindingView().lyNoData.getRoot().setVisibility(noData ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void setDocOperationList(List<BasePopWinItem> operationEntities) {

    }

    @Override
    public void setReviewRecordList(List<ReviewRecord> reviewRecords) {
        // Writes into the dialog created by the most recent showReviewRecordsDialog call.
        mReviewRecordsDialog.setRecords(reviewRecords);
    }

    /**
     * Both success callbacks show a message and reload from page 1.
     */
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
    public void docOperationToast(String success) {
        // Only the exact texts "失败" and "下载成功" hide the progress HUD shown for downloads; every
        // message still shows a toast and triggers a reload.
        if ("失败".equals(success) || "下载成功".equals(success)) {
            hud.dismiss();
        }
        Toast.makeText(getContext(), success, Toast.LENGTH_SHORT).show();
        refreshLayout.autoRefresh();

    }

    protected final BaseCategory getCategory() {
        return mCategory;
    }

}
