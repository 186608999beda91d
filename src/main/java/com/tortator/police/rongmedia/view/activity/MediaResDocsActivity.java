/*
 * Shows the documents of one media-resource folder in a paged, pull-to-refresh list and runs
 * per-document actions from a bottom menu. Every reload goes through getDocuments, which passes
 * the page number, keyword and status filter to the presenter. The presenter answers through
 * setDocumentList and showNoData, which read isRefresh to decide whether to replace or append
 * rows. Review, report, urgent, scoring and feedback actions post JSON through Retrofit services
 * and call autoRefresh on success, which reloads page one. The feedback flow keeps one ModifyBody
 * shared by the fill-in dialog, the picture picker and a chain of file uploads that run one after
 * another before the form is submitted.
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
import com.tortator.police.rongmedia.bean.FeedBackRecord;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.databinding.ActivityMediaResDocsBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.presenter.MediaResourcePresenter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.MediaResDocAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.CommonDialog;
import com.tortator.police.rongmedia.view.widget.FeedBackDialog;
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
 * Serves as the presenter's view callback and as the listener of the feedback fill-in dialog. From
 * that dialog it receives both the picture request and the final submit.
 */
public final class MediaResDocsActivity extends AbsBaseActivity<ActivityMediaResDocsBinding> implements IBaseDocumentContract.IBaseViewCallback, FeedBackTianXieDialog.DialogListener {
    private final static int REQUEST_CODE_ALBUM = 3;
    public SmartRefreshLayout refreshLayout;
    private BaseCategory mCategory;
    private BaseFolderEntity mFolder;
    private MediaResDocAdapter mDocAdapter;
    /**
     * Holds the page requested last. Refresh resets it to 1, and each load-more increments it
     * before the request goes out.
     */
    private int mCurrentPageNum = 1;
    /**
     * Set by the refresh and load-more listeners before each request, so the presenter callbacks
     * know whether to replace or append rows and whether the empty view may change.
     */
    private boolean isRefresh;
    /**
     * Filled again each time a row's operation button is tapped, using that document's own
     * operations list.
     */
    private BottomPopWin mOperationPopWin;
    /**
     * Status filter menu. Once an item is chosen, its id overrides the category's reviewer
     * condition in getDocuments.
     */
    private BottomPopWin mWenDangPopWin;
    private MediaResourcePresenter mPresenter;
    private FeedBackDialog mFeedBackDialog;
    private FeedBackTianXieDialog feedBackTianXieDialog;
    private ReviewRecordsDialog mReviewRecordsDialog;
    /**
     * Feedback form shared by showFeedBack, the dialog callbacks, addPic and the upload chain.
     * showFeedBack and addPic keep a blank Attachment at the end of its list, and the upload chain
     * stops when it reaches that entry.
     */
    ModifyBody modifyBody;
    private KProgressHUD hud;
    /**
     * Initial status filter taken from the category's reviewer condition. It is only used while
     * nothing has been picked in the status menu.
     */
    String condition = "";
    //权限级别
    int rolevel;

    @Override
    protected ActivityMediaResDocsBinding bindView() {
        return ActivityMediaResDocsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Neither extra is null-checked, and initWidget dereferences both, so the launching screen
        // must supply category_key and folder.
        mCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        mFolder = (BaseFolderEntity) getIntent().getSerializableExtra("folder");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        modifyBody = new ModifyBody();
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setSize(80, 80);
        getBindingView().lyTitle.tvTitle.setText(R.string.media_resource_title);
        getBindingView().tvSecondaryTitle.setText(mFolder.getName());
        getBindingView().tvWendang.setHint(R.string.please_select_doc_status);
        // Shows a label for the listed condition codes. Any other non-empty code leaves the hint
        // visible but is still sent as the filter by getDocuments.
        if (!TextUtils.isEmpty(mCategory.getReviewerCondition())) {
            condition = mCategory.getReviewerCondition();
            switch (condition) {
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
                case "5":
                    getBindingView().tvWendang.setText("已通过");
                    break;
                case "6":
                    getBindingView().tvWendang.setText("已撤回");
                    break;
            }
        }
        refreshLayout = getBindingView().refreshLayout;
        refreshLayout.setEnableLoadMore(true);
        // When the category has a name, it pre-fills the keyword box, so the first load is already
        // filtered by that text.
        if (!TextUtils.isEmpty(mCategory.getName())) {
            getBindingView().lyKeyword.etKeyword.setText(mCategory.getName());
        }
        getBindingView().lvDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        mDocAdapter = new MediaResDocAdapter();
        getBindingView().lvDocuments.setAdapter(mDocAdapter);
        // The create button is only shown when the user holds the media resource add permission.
        getBindingView().tvCreate.setVisibility(CommonUtils.isNeedVisiable("media:resource:add") ? View.VISIBLE : View.GONE);
        mOperationPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());

        // Reads the cached user JSON. If it yields no user, or the role level is not an integer,
        // the exception is swallowed and rolevel stays 0. A rolevel of 0 sends approvals through
        // the scoring dialog in showReviewDialog.
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        UserEntity.UserInfo userInfo1 = new Gson().fromJson(userInfo, UserEntity.UserInfo.class);
        try {
            rolevel = Integer.valueOf(userInfo1.getRoleLevel());
        } catch (Exception e) {

        }

        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        // Status items come from AdvancedConsts. This menu's selection is what getDocuments reads
        // first.
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangMediaStatus(this));
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        getBindingView().lyKeyword.tvSearch.setOnClickListener(mClickListener);
        mDocAdapter.setOnItemClickListener(mDocClickListener);
        mDocAdapter.setOperationClickListener(mDocOperationClickListener);
        mDocAdapter.setFotoFileClickListener(mGotoFileClickListener);
        mDocAdapter.setFagaoClickListener(mFagaoFileClickListener);
        mDocAdapter.setReviewStatusClickListener(mReviewStatusClickListener);
        mOperationPopWin.setOnItemClickListener(mOperationClickListener);
        getBindingView().tvCreate.setOnClickListener(mClickListener);
        // A refresh always restarts from page 1. Every autoRefresh call in this class ends up
        // here, so each reload after an action shows the first page again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPageNum = 1;
                isRefresh = true;
                getDocuments(mCurrentPageNum);
            }
        });
        // The page number is advanced before the request. setDocumentList then appends the result
        // because isRefresh is false.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPageNum++;
                isRefresh = false;
                getDocuments(mCurrentPageNum);
            }
        });
        getBindingView().llWendang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWenDangPopWin.show();
            }
        });
        getBindingView().tvWendang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWenDangPopWin.show();
            }
        });
        // The selection must be stored before autoRefresh, because getDocuments reads the menu's
        // current item to build the status filter.
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item = mWenDangPopWin.getItem(position);
                getBindingView().tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                refreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Tapping a row's review status opens the review history for that document.
     */
    private final AbsBaseAdapter.OnItemClickListener mReviewStatusClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DocumentEntity data = mDocAdapter.getData(position);
            showReviewRecordsDialog(data);
        }
    };

    /**
     * The dialog is shown empty first and filled when the records request returns. The field keeps
     * the dialog so the callback can reach it.
     */
    private void showReviewRecordsDialog(DocumentEntity data) {
        mReviewRecordsDialog = new ReviewRecordsDialog(this);
        mReviewRecordsDialog.show();
        getReviewRecords(data);
    }

    /**
     * Sends the constant 51 together with the document id, the same constant downLoad uses. The
     * result goes straight into the dialog opened by showReviewDialog.
     */
    public void getReviewRecords(DocumentEntity document) {
        RetrofitManager.getInstance().create(UserService.class).getReviewRecords(51, document.getId())
                .enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReviewRecord>> response) {
                        mReviewRecordsDialog.setRecords(response.getData());
                    }
                });
    }

    /**
     * The approve path depends on rolevel. For example, rolevel 3 opens the scoring dialog and
     * then calls reviewAgree(id, score), while rolevel 4 or higher calls reviewAgree(id) with no
     * score.
     */
    private void showReviewDialog(DocumentEntity data) {
        ReviewDialog reviewDialog = new ReviewDialog(MediaResDocsActivity.this, new ReviewDialog.DialogListener() {
            @Override
            public void agree() {
                if (rolevel < 4) {
                    showAgreeDialog(data.getId() + "", false);
                } else {
                    reviewAgree(data.getId() + "");
                }
            }

            @Override
            public void reject() {
                showRejectDialog(data);
            }
        });
        reviewDialog.show();
    }

    /**
     * isModify decides where the score goes. With false, the review item is approved with that
     * score through reviewAgree. With true, a feedback record is rescored through modify. Both
     * branches show the same dialog type.
     */
    private void showAgreeDialog(String id, boolean isModify) {
        if (isModify == false) {
            ReviewAgreeDialog reviewAgreeDialog = new ReviewAgreeDialog(MediaResDocsActivity.this, new ReviewAgreeDialog.DialogListener() {
                @Override
                public void confirm(int score) {
                    reviewAgree(id, score);
                }
            });
            reviewAgreeDialog.show();
        } else {
            ReviewAgreeDialog reviewAgreeDialog = new ReviewAgreeDialog(MediaResDocsActivity.this, new ReviewAgreeDialog.DialogListener() {
                @Override
                public void confirm(int score) {
                    modify(id, score);
                }
            });
            reviewAgreeDialog.show();
        }

    }


    /**
     * The remarks typed in the reject dialog are passed unchanged to reviewReject.
     */
    private void showRejectDialog(DocumentEntity data) {
        ReviewRejectDialog reviewRejectDialog = new ReviewRejectDialog(MediaResDocsActivity.this, new ReviewRejectDialog.DialogListener() {
            @Override
            public void confirm(String remarks) {
                reviewReject(data, remarks);
            }
        });
        reviewRejectDialog.show();
    }

    /**
     * The JSON is built by concatenation, so id is written unquoted. For example, id "12" and
     * score 8 give {"id":12,"score":8}, posted to the user service's modifyFeedback.
     */
    private void modify(String id, int score) {
        String json = "{\"id\":" + id + "," + "\"score\":" + score + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(UserService.class).modifyFeedback(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        refreshLayout.autoRefresh();
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Unscored approval. All approval paths send operateType 1, reviewReject sends 0 and report
     * sends 2, all to the same reviewTalent endpoint.
     */
    private void reviewAgree(String id) {
        String json = "{\"id\":" + id + "," + "\"operateType\":" + 1 + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(UserService.class).reviewTalent(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        refreshLayout.autoRefresh();
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Scored approval. For example, id "7" with score 5 produces
     * {"id":7,"operateType":1,"score":5}.
     */
    private void reviewAgree(String id, int score) {
        String json = "{\"id\":" + id + "," + "\"operateType\":" + 1 + "," + "\"score\":" + score + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(UserService.class).reviewTalent(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        refreshLayout.autoRefresh();
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * The id comes from the entity and is written as-is. The remarks are free text and go through
     * Gson, so a remark such as a"b is sent as "a\"b".
     */
    private void reviewReject(DocumentEntity data, String remarks) {
        // the reason is escaped as a JSON string literal
        String json = "{\"id\":" + data.getId() + "," + "\"operateType\":" + 0 + "," + "\"reason\":" + new Gson().toJson(remarks) + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(UserService.class).reviewTalent(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        refreshLayout.autoRefresh();
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sets the library type label on the adapter's own entity before passing it, so the attachment
     * screen receives the labelled object and the list row keeps the change.
     */
    private final AbsBaseAdapter.OnItemClickListener mGotoFileClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DocumentEntity data = mDocAdapter.getData(position);
            Intent intent = new Intent(MediaResDocsActivity.this, WenDangFujianActivity.class);
            data.setMaterialLibraryTypeEnum("媒体资源库");
            intent.putExtra("title1", "媒体资源库");
            intent.putExtra("title2", "媒体资源库-" + data.getTitle());
            intent.putExtra("document", data);
            startActivity(intent);
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mFagaoFileClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            DocumentEntity data = mDocAdapter.getData(position);
            showPingfenDialog(data);
        }
    };

    /**
     * Fetches feedback records using the fixed arguments 1 and 30, then builds the dialog from the
     * response. Scoring a record in that dialog calls showAgreeDialog in modify mode.
     */
    private void showPingfenDialog(DocumentEntity data) {
        RetrofitManager.getInstance().create(RankService.class).feedbackList(data.getId(), 1, 30)
                .enqueue(new BaseCallback<BaseResponse<List<FeedBackRecord>>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<List<FeedBackRecord>> response) {
                        mFeedBackDialog = new FeedBackDialog(MediaResDocsActivity.this, response.getData(), rolevel, new FeedBackDialog.DialogListener() {
                            @Override
                            public void pingfen(String id) {
                                showAgreeDialog(id, true);
                            }
                        });
                        mFeedBackDialog.show();
                    }
                });
    }

    /**
     * One listener serves the back, search and create views, dispatching by view id. Search only
     * triggers a refresh, which reads the keyword box in getDocuments.
     */
    private final View.OnClickListener mClickListener = view -> {
        int vId = view.getId();
        if (vId == R.id.ivBack) {
            finish();
        } else if (vId == R.id.tvSearch) {
            refreshLayout.autoRefresh();
        } else if (vId == R.id.tvCreate) {
            createDoc();
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mDocClickListener = (view, position) -> toDetail(position, "view");

    /**
     * The selected row is stored in the adapter before the menu opens. The menu's item callback
     * only gets the menu position, so it reads the document back through getSelectPosition. The
     * row's operations are copied into a new list for the menu.
     */
    private final AbsBaseAdapter.OnItemClickListener mDocOperationClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            mDocAdapter.setSelectPosition(position);
            mOperationPopWin.setItems(new ArrayList<>(mDocAdapter.getDatas().get(position).getOperations()));
            mOperationPopWin.show();
        }
    };

    /**
     * Closes the menu first, then dispatches on the permission code of the chosen operation. Codes
     * missing from the switch do nothing. Code 2 opens a blank create form instead of acting on
     * the selected document.
     */
    private final AbsBaseAdapter.OnItemClickListener mOperationClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            mOperationPopWin.dismiss();
            DocumentEntity data = mDocAdapter.getData(mDocAdapter.getSelectPosition());
            switch (((DocumentEntity.OperationEntity) mOperationPopWin.getItem(position)).getPermission()) {
                case 1:
                    toDetail(mDocAdapter.getSelectPosition(), "view");
                    break;
                case 2:
                    createDoc();
                    break;
                case 64:
                    toDetail(mDocAdapter.getSelectPosition(), "edit");
                    break;
                case 256:
                    showFeedBack(data);
                    break;
                case 32:
                    showReportDialog(data);
                    break;
                case 1024:
                    showJiaJi(data);
                    break;
                case 16:
                    showDownLoadDialog(data);
                    break;
                case 8:
                    showReviewDialog(data);
                    break;
                case 4:
                    showDeleteDialog(data);
                    break;
            }
        }
    };

    protected void createDoc() {
        // A blank DocumentEntity with type "add" opens the editor in create mode. The "media"
        // extra makes the editor load and save through the media-resource endpoints.
        DocumentEntity data = new DocumentEntity();
        Intent intent = new Intent(MediaResDocsActivity.this, NewsDocActivity.class);
        intent.putExtra("category_key", mCategory);
        intent.putExtra("document", data);
        intent.putExtra("type", "add");
        intent.putExtra("media", "media");
        startActivity(intent);
    }

    /**
     * Opens the editor on the adapter's entity at that position. The type is "view" for a row tap
     * or the view operation, and "edit" for the edit operation.
     */
    private void toDetail(int position, String type) {
        Intent intent = new Intent(MediaResDocsActivity.this, NewsDocActivity.class);
        intent.putExtra("category_key", mCategory);
        intent.putExtra("document", mDocAdapter.getData(position));
        intent.putExtra("type", type);
        intent.putExtra("media", "media");
        startActivity(intent);
    }

    /**
     * Only the confirm button acts. Rejecting closes the dialog without a request.
     */
    private void showJiaJi(DocumentEntity data) {
        JiajiDialog jiajiDialog = new JiajiDialog(MediaResDocsActivity.this, new JiajiDialog.DialogListener() {
            @Override
            public void agree() {
                setUrgent(data);
            }

            @Override
            public void reject() {

            }
        });
        jiajiDialog.show();
    }

    /**
     * Both values are concatenated unquoted. For example, id 9 and library type 2 give
     * {"materialId":9,"materialLibraryType":2}.
     */
    public void setUrgent(DocumentEntity document) {
        String json = "{\"materialId\":" + document.getId() + "," + "\"materialLibraryType\":" + document.getMaterialLibraryType() + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(RankService.class).setUrgent(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                        refreshLayout.autoRefresh();
                    }
                });
    }

    private void showReportDialog(DocumentEntity data) {
        ReportDialog reportDialog = new ReportDialog(MediaResDocsActivity.this, () -> report(data));
        reportDialog.show();
    }

    /**
     * Reporting reuses the review endpoint, sending operateType 2 in place of an approve or reject
     * code.
     */
    private void report(DocumentEntity data) {
        String json = "{\"id\":" + data.getId() + "," + "\"operateType\":" + 2 + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitManager.getInstance().create(UserService.class).reviewTalent(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                        refreshLayout.autoRefresh();
                    }
                });
    }

    /**
     * Resets the shared form for the chosen document. It clears the text fields, sets the position
     * to 0 and leaves only the blank end-marker attachment, so values from an earlier document do
     * not carry over.
     */
    private void showFeedBack(DocumentEntity data) {
        modifyBody.setMediaId(String.valueOf(data.getId()));
        modifyBody.setWebUrl("");
        modifyBody.setFeedbackUser("");
        modifyBody.setSelectPosition(0);
        modifyBody.setImgUrl("");
        modifyBody.setPublicCompany("");
        List<Attachment> list = new ArrayList<>();
        list.add(new Attachment());
        modifyBody.setAttachments(list);
        feedBackTianXieDialog = new FeedBackTianXieDialog(MediaResDocsActivity.this, modifyBody, MediaResDocsActivity.this);
        feedBackTianXieDialog.show();

    }

    @Override
    public void sendModifyBody(ModifyBody modifyBody) {
        this.modifyBody = modifyBody;
        PictureSelector
                .create(this, 21)
                .selectPicture(false);
    }

    @Override
    public void submitData(ModifyBody modifyBody) {
        this.modifyBody = modifyBody;
        uploadFile(modifyBody);
    }

    private void uploadFile(ModifyBody modifyBody) {
        // The guard stops the HUD from being shown again on each recursive step. uploadParams or
        // an upload failure dismisses it.
        if (!hud.isShowing()) {
            hud.show();
        }
        // A list with one entry holds only the blank end marker, so there is nothing to upload and
        // the form is sent directly.
        if (modifyBody.getAttachments().size() <= 1) {
            uploadParams();
        } else {
            // Walks the attachments from selectPosition one at a time. The next step starts only
            // inside the previous upload's success callback, so uploads run strictly in sequence.
            int current = modifyBody.getSelectPosition();
            Attachment attachment = modifyBody.getAttachments().get(current);
            String fileUrl = attachment.getFileUrl();
            if (!TextUtils.isEmpty(fileUrl)) {
                // A URL starting with http is already on the server, either entered that way or
                // uploaded by an earlier attempt. It is skipped and the walk moves to the next
                // position.
                if (fileUrl.startsWith("http")) {
                    if (current < modifyBody.getAttachments().size() - 1) {
                        modifyBody.setSelectPosition(current + 1);
                        uploadFile(modifyBody);
                    }
                } else {
                    // Uploads a local path as a multipart file, then writes the returned server
                    // URL back into the same attachment.
                    File file = new File(attachment.getFileUrl());
                    RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file))
                            .enqueue(new BaseCallback<BaseResponse<Attachment>>(MediaResDocsActivity.this) {
                                @Override
                                public void onSuccess(BaseResponse<Attachment> response) {
                                    String fileUrl = response.getData().getFileUrl();
                                    modifyBody.getAttachments().get(modifyBody.getSelectPosition()).setFileUrl(fileUrl);
                                    // For example, with [local A, local B, blank]: A uploads at
                                    // position 0, B at position 1, then position 2 holds the blank
                                    // entry and the empty-URL branch calls uploadParams.
                                    if (current < modifyBody.getAttachments().size() - 1) {
                                        modifyBody.setSelectPosition(current + 1);
                                        uploadFile(modifyBody);
                                    }
                                }

                                @Override
                                public void onFailed(String error) {
                                    // On failure the HUD closes and the form reopens. Entries that
                                    // were already uploaded now hold http URLs, so a resubmit
                                    // skips them.
                                    hud.dismiss();
                                    initMyData();
                                }
                            });
                }
            } else {
                // An empty URL is reached at the blank end marker. This ends the walk and submits
                // the form.
                uploadParams();
            }
        }
    }

    private void uploadParams() {
        List<Attachment> attachments = modifyBody.getAttachments();
        // The last entry is the blank marker and is left out. Other non-empty URLs are joined with
        // a trailing comma, so u1 and u2 give "u1,u2,". With one entry, imgUrl keeps its existing
        // value.
        if (attachments.size() > 1) {
            String imgUrl = "";
            for (int i = 0; i < attachments.size() - 1; i++) {
                if (!TextUtils.isEmpty(modifyBody.getAttachments().get(i).getFileUrl())) {
                    imgUrl = imgUrl + modifyBody.getAttachments().get(i).getFileUrl() + ",";
                }
            }
            modifyBody.setImgUrl(imgUrl);
        }
        RetrofitManager.getInstance().create(RankService.class).modifyFeedback(modifyBody)
                .enqueue(new BaseCallback<BaseResponse<String>>(MediaResDocsActivity.this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        hud.dismiss();
                        Toast.makeText(MediaResDocsActivity.this, "操作成功", Toast.LENGTH_LONG).show();
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailed(String error) {
                        hud.dismiss();
                        // The form is kept, so reopening the dialog lets the user retry without
                        // losing entries.
                        initMyData();
                    }
                });
    }

    /**
     * Opens a new dialog on the current form, which is then the one that reports back through
     * sendModifyBody and submitData.
     */
    private void initMyData() {
        feedBackTianXieDialog = new FeedBackTianXieDialog(MediaResDocsActivity.this, modifyBody, MediaResDocsActivity.this);
        feedBackTianXieDialog.show();
    }

    /**
     * The file name is URL-encoded as UTF-8 before it goes into the part header. The form field is
     * named "file", which is the name the upload endpoint receives.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part multiparts = null;
        try {
            multiparts = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return multiparts;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            //选择本地图片
            case 21:
                // A null result intent adds nothing, and the dialog is not reopened.
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    addPic(pictureBean.getPath());
                }
                break;
        }
    }

    /**
     * Inserting at index 0 keeps the blank marker last. Resetting the position to 0 makes the next
     * upload walk start at the first picture.
     */
    private void addPic(String path) {
        modifyBody.getAttachments().add(0, new Attachment(path));
        modifyBody.setSelectPosition(0);
        feedBackTianXieDialog = new FeedBackTianXieDialog(MediaResDocsActivity.this, modifyBody, MediaResDocsActivity.this);
        feedBackTianXieDialog.show();
    }

    private void showDeleteDialog(DocumentEntity data) {
        // Deletion goes through the presenter, which reports the outcome through
        // docOperationToast. That callback also reloads the list.
        CommonDialog deleteDialog = new CommonDialog(MediaResDocsActivity.this, "删除", "确定删除该文档?", () -> deleteDoc(data));
        deleteDialog.show();
    }

    private void deleteDoc(DocumentEntity data) {
        mPresenter.delete(data);
    }

    private void showDownLoadDialog(DocumentEntity data) {
        CommonDialog downLoadDialog = new CommonDialog(MediaResDocsActivity.this, "下载", "是否下载该文档?", () -> downLoad(data));
        downLoadDialog.show();
    }

    /**
     * Uses a plain Retrofit Callback, so the raw response body can be streamed to a file. The HUD
     * is dismissed on every outcome.
     */
    private void downLoad(DocumentEntity data) {
        hud.show();
        String title = data.getTitle();
        RetrofitManager.getInstance().create(RankService.class).downloadMaterialFile(data.getId(), 51)
                .enqueue(new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Any exception, including a missing body, only closes the HUD with no
                        // message.
                        try {
                            InputStream inputStream = response.body().byteStream();
                            // The target file comes from CommonUtils.getNewDoc using the document
                            // title. The body is copied in 1024-byte chunks.
                            File doc = CommonUtils.getNewDoc(MediaResDocsActivity.this, title);
                            FileOutputStream fileOutputStream = new FileOutputStream(doc);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                            byte data[] = new byte[1024];
                            int len = 0;
                            while ((len = bufferedInputStream.read(data)) != -1) {
                                fileOutputStream.write(data, 0, len);
                                fileOutputStream.flush();
                            }
                            fileOutputStream.close();
                            bufferedInputStream.close();
                            inputStream.close();
                            // runOnUiThread makes sure the HUD, toast and list refresh run on the
                            // main thread, whichever thread delivered the response.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hud.dismiss();
                                    Toast.makeText(MediaResDocsActivity.this, "下载成功", Toast.LENGTH_LONG).show();
                                    refreshLayout.autoRefresh();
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
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hud.dismiss();
                            }
                        });
                    }
                });
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is attached to this view here and detached in onDestroy before the
        // activity is torn down.
        mPresenter = new MediaResourcePresenter(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one whenever the screen returns to the foreground, for example after the
        // editor or attachment screen closes. This also performs the first load.
        refreshLayout.autoRefresh();
    }

    /**
     * The status filter is chosen in order of precedence. A picked menu item with id 3 sends "3".
     * With no pick and condition "1", it sends "1". Otherwise it sends an empty string.
     */
    private void getDocuments(int pageNum) {
        String docTitle = getBindingView().lyKeyword.etKeyword.getText().toString();
        String docWenDangId = "";
        if (mWenDangPopWin.getCurrentItem() != null) {
            docWenDangId = mWenDangPopWin.getCurrentItem().getId() + "";
        } else if (!TextUtils.isEmpty(condition)) {
            docWenDangId = condition;
        }
        mPresenter.getDocuments(pageNum, mFolder, docTitle, docWenDangId);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The category, folder, condition, review and report callbacks of the shared contract do
     * nothing here. Only the list, empty-view and operation-toast callbacks act on this screen.
     */
    @Override
    public void hideCategoryList() {
        /*do nothing*/
    }

    @Override
    public void setCategoryList(List<BaseCategory> categories) {
        /*do nothing*/
    }

    @Override
    public void setFolderList(List<BaseFolderEntity> folders, String categoryId, String folderId, String docTitle) {
        /*do nothing*/
    }

    @Override
    public void setFolderFragments(int size) {
        /*do nothing*/
    }

    /**
     * A refresh replaces the rows and closes the refresh indicator. A load-more appends to the
     * adapter's existing list and closes the load-more indicator instead.
     */
    @Override
    public void setDocumentList(List<DocumentEntity> documents) {
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
            mDocAdapter.setDatas(documents);
        } else {
            refreshLayout.finishLoadMore(true);
            mDocAdapter.getDatas().addAll(documents);
            mDocAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoData(boolean show) {
        // Only a refresh may show or hide the empty view, so an empty later page leaves the rows
        // already loaded on screen.
        if (isRefresh) {
            getBindingView().lyNoData.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setDocOperationList(List<BasePopWinItem> operations) {
        /*do nothing*/
    }

    @Override
    public void docOperationToast(String msg) {
        // Shows the presenter's message for a document operation such as delete, then reloads page
        // one.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        refreshLayout.autoRefresh();
    }

    @Override
    public void toGetPopWinConditions() {
        /*do nothing*/
    }

    @Override
    public void setPopWinConditionList(List<BasePopWinItem> conditions, String conditionId) {
        /*do nothing*/
    }

    @Override
    public void reviewSuccess() {
        /*do nothing*/
    }

    @Override
    public void reportSuccess() {
        /*do nothing*/
    }

    @Override
    public void toPopWinWenDangstatus() {
        /*do nothing*/
    }

    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> wenDangStatusList, String wendangId) {
        /*do nothing*/
    }

    @Override
    public void setReviewRecordList(List<ReviewRecord> recordList) {
        /*do nothing*/
    }

    @Override
    public void toGetFolders() {
        /*do nothing*/
    }
}
