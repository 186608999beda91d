/*
 * Shows a paged, pull-to-refresh list of media documents for one month and keyword, loaded through
 * RankService.getMonthFolderList, and routes each document's actions to dialogs and network calls.
 * The month and title come from the bundle built by newInstance; title is the search keyword and
 * is replaced by the search box text. A refresh resets pageNum to 1, and both refresh and
 * load-more pass their results to setData, which advances pageNum and decides whether more pages
 * remain. The last tapped document is kept in docume, and every operation-menu action reads it.
 * Feedback editing runs from FeedBackTianXieDialog callbacks through a picture pick with request
 * code 21 and a chain of attachment uploads that ends in modifyFeedback.
 */
package com.tortator.police.rongmedia.newModule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.FeedBackRecord;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.adapter.DocumentNewListAdapter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.CommonDialog;
import com.tortator.police.rongmedia.view.widget.FeedBackDialog;
import com.tortator.police.rongmedia.view.widget.FeedBackTianXieDialog;
import com.tortator.police.rongmedia.view.widget.JiajiDialog;
import com.tortator.police.rongmedia.view.widget.ReviewDialog;
import com.tortator.police.rongmedia.view.widget.ReviewMediaDialog;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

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
 * Acts as its own pull handler, load-more listener and feedback-dialog listener, so the frame, the
 * adapter and the form dialog all call back into this one instance and share its fields.
 */
public class MediaDocumentListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, PtrHandler, FeedBackTianXieDialog.DialogListener {

    public RecyclerView recyclerView;
    /**
     * Document whose row or child view was last tapped; popup actions and dialog callbacks read
     * this shared field instead of a list position.
     */
    DocumentEntity docume;
    /**
     * Feedback form state; replaced by the instance the dialog hands back in sendModifyBody and
     * submitData, and changed in place by showFeedBack, addPic and uploadFile.
     */
    ModifyBody modifyBody;
    public PtrFrameLayout ptrFrame;
    private DocumentNewListAdapter mAdapter;
    public View emptyView = null;
    public View errorView = null;

    /**
     * Page length sent to the server and also the threshold in setData: a page shorter than this
     * ends load-more.
     */
    public int pageSize = 10;
    /**
     * Next page to request; onRefreshBegin resets it to 1 and setData increments it after each
     * successful response.
     */
    public int pageNum = 1;
    private BottomPopWin mOperationPopWin;

    private TextView tvSecondaryTitle;
    private TextView tvSearch;
    private EditText etKeyword;

    /**
     * Filters sent with every list request; title starts as the argument and is overwritten by the
     * search box text when search is tapped.
     */
    private String month;
    private String title;

    private ReviewMediaDialog mReviewRecordsDialog;
    private FeedBackTianXieDialog feedBackTianXieDialog;

    /**
     * Root view, used as the anchor of the bottom operation popup.
     */
    private View mView;

    private FeedBackDialog mFeedBackDialog;


    /**
     * Spinner shown during download and attachment upload; each finishing path dismisses it.
     */
    private KProgressHUD hud;

    /**
     * Reads a key only when it is present, so a missing key leaves the field as it was instead of
     * setting it to null.
     */
    public void getBundleArgs() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("month")) {
                month = args.getString("month");
            }
            if (args.containsKey("title")) {
                title = args.getString("title");
            }
        }
    }

    /**
     * Stores both values in the arguments bundle, which getBundleArgs reads back in onCreateView.
     */
    public static MediaDocumentListFragment newInstance(String month, String title) {
        Bundle args = new Bundle();
        MediaDocumentListFragment fragment = new MediaDocumentListFragment();
        args.putString("month", month);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    public MediaDocumentListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the views are filled, because the keyword box and the secondary title
        // are set from title and month below.
        getBundleArgs();

        View root = inflater.inflate(R.layout.fragment_meiti_list_document, container, false);
        recyclerView = root.findViewById(R.id.recyclerView);
        ptrFrame = root.findViewById(R.id.fragment_ptr_home_ptr_frame);

        etKeyword = root.findViewById(R.id.etKeyword);
        tvSecondaryTitle = root.findViewById(R.id.tvSecondaryTitle);
        etKeyword.setText(title);
        // The heading is a fixed label followed by the month argument.
        tvSecondaryTitle.setText("媒体资源库-"+month);
        tvSearch = root.findViewById(R.id.tvSearch);

        modifyBody = new ModifyBody();

        // The popup is anchored to this root view.
        mView = (ViewGroup) root;
        mOperationPopWin = new BottomPopWin(getContext(), mView);
        // Removes the root from any parent before returning it, since the fragment framework adds
        // the returned view to its container itself.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        // Created once per view and reused by download and upload; sized 80 by 80.
        hud = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setSize(80,80);


        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here rather than in onCreateView, so initListenner, which
        // registers on mAdapter, must be called after this point.
        mAdapter = new DocumentNewListAdapter(R.layout.adapter_common_list_folder);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_loading_layout_empty, null);
        try {
            if (this.mAdapter != null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                this.recyclerView.setLayoutManager(linearLayoutManager);
                // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested
                // when the list end scrolls into view.
                this.mAdapter.setOnLoadMoreListener(this, this.recyclerView);
                this.mAdapter.setLoadMoreView(new CustomLoadMoreView());
                this.recyclerView.setAdapter(this.mAdapter);
            }
        } catch (Exception e) {
        }
        PtrClassicDefaultHeader ptrClassicHeader = new PtrClassicDefaultHeader(getContext());
        ptrClassicHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        ptrFrame.setHeaderView(ptrClassicHeader);
        ptrFrame.addPtrUIHandler(ptrClassicHeader);
        // The header stays visible for 1.5 seconds after refreshComplete.
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setPtrHandler(this);
        // The first load is started by autoRefresh, posted to the frame with a 50 ms delay; the
        // frame then calls onRefreshBegin through the handler set above.
        ptrFrame.postDelayed(() -> ptrFrame.autoRefresh(true), 50);

        initView();
        initListenner();

    }

    public void initView() {
    }


    public void initListenner() {
        // Tapping a row opens the document in view mode, with the media marker and an empty
        // BaseCategory.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                docume = (DocumentEntity) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), NewsDocActivity.class);
                intent.putExtra("category_key", new BaseCategory());
                intent.putExtra("document", docume);
                intent.putExtra("type","view");
                intent.putExtra("media", "media");
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                // The tapped document is stored before branching, so the popup actions that run
                // later act on this row.
                docume = (DocumentEntity) adapter.getData().get(position);
                switch (id) {
                    case R.id.ivOperation:
                        List<DocumentEntity.OperationEntity> operations = docume.getOperations();
                        // The popup receives a new list holding the document's operations; its
                        // rows are what the permission switch below dispatches on.
                        mOperationPopWin.setItems(new ArrayList<>(operations));
                        mOperationPopWin.show();
                        break;
                    case R.id.tvAttachCount:
                        Intent intent1 = new Intent(getContext(), WenDangFujianActivity.class);
                        // The library label is set on the entity before it is put into the intent,
                        // so the attachment screen receives it.
                        docume.setMaterialLibraryTypeEnum("媒体资源库");
                        intent1.putExtra("document", docume);
                        intent1.putExtra("title1", "媒体资源库");
                        intent1.putExtra("title2", "媒体资源库-"+docume.getTitle());
                        startActivity(intent1);
                        break;
                }
            }
        });


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the box text into title and restarts from page one; empty text is sent as
                // the keyword as it is.
                title = etKeyword.getText().toString();
                onRefreshBegin(ptrFrame);
            }
        });



        mOperationPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The popup is closed first, then the chosen operation is read from its own list
                // by position.
                mOperationPopWin.dismiss();
                DocumentEntity.OperationEntity item = (DocumentEntity.OperationEntity) mOperationPopWin.getItem(position);
                // Each operation carries a permission value matched exactly, so a value with
                // several bits set or an unlisted bit does nothing. Example: 0b100 (4) opens the
                // delete confirmation, 0b1000000 (64) opens the editor.
                int permission = item.getPermission();
                switch (permission) {
                    case 0b0000000000000001:// 查看
                        toDetail(position, "view");
                        break;
                    case 0b0000000000000100://删除
                        showDeleteDialog();
                        break;
                    case 0b0000000000001000://评审
                        showReviewDialog();
                        break;
                    case 0b0000000000010000://下载
                        showDownLoadDialog();
                        break;
                    case 0b0000000001000000://编辑
                        toDetail(position, "edit");
                        break;
                    case 0b0000000100000000://反馈提醒
                        showFeedBack();
                        break;
                    case 0b0000010000000000://加急
                        showJiaJi();
                        break;
                }
            }
        });

    }

    /**
     * Only agree posts the urgent flag for docume; reject does nothing.
     */
    private void showJiaJi() {
        new JiajiDialog(getContext(), new JiajiDialog.DialogListener() {
            @Override
            public void agree() {
                setUrgent(docume);
            }

            @Override
            public void reject() {

            }
        }).show();
    }

    /**
     * Resets the shared form for docume before showing it: text fields cleared, selection at 0 and
     * attachments set to one blank Attachment. uploadFile and uploadParams treat the last
     * attachment as this placeholder, and addPic inserts pictures in front of it.
     */
    private void showFeedBack() {
        modifyBody.setMediaId(String.valueOf(docume.getId()));
        modifyBody.setWebUrl("");
        modifyBody.setFeedbackUser("");
        modifyBody.setSelectPosition(0);
        modifyBody.setImgUrl("");
        modifyBody.setPublicCompany("");
        List<Attachment> list = new ArrayList<Attachment>();
        list.add(new Attachment());
        modifyBody.setAttachments(list);
        feedBackTianXieDialog = new FeedBackTianXieDialog(getContext(), modifyBody, this);
        feedBackTianXieDialog.show();
    }

    /**
     * Opens the document screen in the given mode, view or edit, with the same extras as a row
     * tap.
     */
    private void toDetail(int position, String type) {
        // position is the popup's row, so the document is the one the operation icon stored
        Intent intent = new Intent(getContext(), NewsDocActivity.class);
        intent.putExtra("category_key", new BaseCategory());
        intent.putExtra("document", docume);
        intent.putExtra("type", type);
        intent.putExtra("media", "media");
        startActivity(intent);
    }

    private void showAgreeDialog() {
    }

    private void showRejectDialog() {
    }

    private void showReportDialog() {
    }

    private void showReviewDialog() {
        new ReviewDialog(getContext(), new ReviewDialog.DialogListener() {
            @Override
            public void agree() {
                showAgreeDialog();
            }

            @Override
            public void reject() {
                showRejectDialog();
            }


        }).show();
    }

    /**
     * The delete request runs only from the confirm action, with the id read from docume at that
     * moment.
     */
    private void showDeleteDialog() {
        new CommonDialog(getContext(), "删除", "确定删除该文档?", () -> deleteDoc(docume.getId())).show();
    }

    /**
     * Builds the JSON body by string concatenation, for example id 7 gives {"id":7}; on success
     * the list is reloaded from page one.
     */
    public void deleteDoc(int id) {
        String s = "{\"id\":" + id + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitManager.getInstance().create(RankService.class).delete(requestBody).enqueue(new BaseCallback<BaseResponse<String>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                onRefreshBegin(ptrFrame);
            }
        });
    }

    /**
     * Both values are inserted unquoted, for example id 12 and type 3 give
     * {"materialId":12,"materialLibraryType":3}; success reloads the list.
     */
    public void setUrgent(DocumentEntity document) {
        String s = "{\"materialId\":" + document.getId() + "," +
                "\"materialLibraryType\":" + document.getMaterialLibraryType() + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitManager.getInstance().create(RankService.class).setUrgent(requestBody).enqueue(new BaseCallback<BaseResponse<String>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                onRefreshBegin(ptrFrame);
            }
        });
    }

    public void report(int id) {
        String s = "{\"id\":" + id + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        RetrofitManager.getInstance().create(RankService.class).delete(requestBody).enqueue(new BaseCallback<BaseResponse<String>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                onRefreshBegin(ptrFrame);
            }
        });
    }

    private void showDownLoadDialog() {
        new CommonDialog(getContext(), "下载", "是否下载该文档?", () -> downLoad()).show();
    }

    /**
     * Shows the HUD, requests docume's file with a fixed second argument, and streams the body
     * into the file returned by CommonUtils.getNewDoc for the title.
     */
    public void downLoad() {
        hud.show();
        // The title is captured before the request, so the file is named after the document chosen
        // now even if docume changes before the response.
        String title = docume.getTitle();
        RetrofitManager.getInstance().create(RankService.class).downloadMaterialFile(docume.getId(),51).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every outcome dismisses the HUD on the UI thread; an exception during the copy,
                // including a null body, only dismisses it and shows no message.
                try {
                    InputStream is = response.body().byteStream();
                    File file = CommonUtils.getNewDoc(getContext(), title);
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    // Copies in 1 KB chunks until read returns -1.
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hud.dismiss();
                            Toast.makeText(getContext(), "下载成功", Toast.LENGTH_LONG).show();
                            // A successful download also reloads the list from page one.
                            onRefreshBegin(ptrFrame);
                        }
                    });

                } catch (Exception e) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            hud.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hud.dismiss();
                    }
                });
            }
        });

    }

    /**
     * Requests the current pageNum, which onRefreshBegin has just set to 1.
     */
    public void onRefresh(final PtrFrameLayout frame) {
        RetrofitManager.getInstance().create(RankService.class).getMonthFolderList(pageNum,pageSize,month,title).enqueue(new BaseCallback<BaseResponse<List<DocumentEntity>>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<List<DocumentEntity>> response) {
                // A null or empty result becomes an empty list, so setData clears the rows and
                // shows the empty view.
                if (response.getData() == null || response.getData().size() == 0) {
                    setData(true, new ArrayList<>());
                } else {
                    setData(true, response.getData());
                }
            }

            @Override
            public void onFailed(String failedMessage) {
                // On failure only the header is closed; existing rows stay and pageNum is not
                // advanced.
                super.onFailed(failedMessage);
                refreshFinish();
            }
        });
    }


    /**
     * 显示评分对话框
     */
    private void showPingfenDialog(DocumentEntity doc) {

        RetrofitManager.getInstance().create(RankService.class).feedbackList(doc.getId(), 1, 30).enqueue(new BaseCallback<BaseResponse<List<FeedBackRecord>>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<List<FeedBackRecord>> response) {
                mFeedBackDialog = new FeedBackDialog(getContext(), response.getData(), 0, new FeedBackDialog.DialogListener() {
                    @Override
                    public void pingfen(String pingfen) {
                        onRefreshBegin(ptrFrame);
                    }
                });
                mFeedBackDialog.show();
            }
        });

    }

    private void showReviewRecordsDialog(DocumentEntity docu) {
        RetrofitManager.getInstance().create(RankService.class).getReviewLogList(51,docu.getId()).enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<List<ReviewRecord>> response) {
                mReviewRecordsDialog = new ReviewMediaDialog(getContext(), response.getData());
                mReviewRecordsDialog.show();
            }
        });
    }

    /**
     * Allows a pull only when the list content is at its top, as decided by the library helper.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * Called by the frame on pull and autoRefresh, and directly by search and after each
     * successful action; resetting pageNum here makes the next request fetch page one.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        pageNum = 1;
        onRefresh(frame);
    }

    @Override
    public void onLoadMoreRequested() {
        this.onLoadMore(this.mAdapter);
    }

    /**
     * Uses pageNum as advanced by the previous setData, so after the first refresh it asks for
     * page 2, then 3. On failure the footer shows the failed state and pageNum stays, so a retry
     * asks for the same page.
     */
    public void onLoadMore(final BaseQuickAdapter adapter) {
        RetrofitManager.getInstance().create(RankService.class).getMonthFolderList(pageNum,pageSize,month,title).enqueue(new BaseCallback<BaseResponse<List<DocumentEntity>>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<List<DocumentEntity>> response) {
                // An empty page is passed on as an empty list so setData still ends load-more.
                if (response.getData() == null || response.getData().size() == 0) {
                    setData(false, new ArrayList<>());
                } else {
                    setData(false, response.getData());
                }
            }

            @Override
            public void onFailed(String failedMessage) {
                super.onFailed(failedMessage);
                adapter.loadMoreFail();
            }
        });
    }


    /**
     * Shared by both loaders and increments pageNum on each call, even for an empty page. A
     * refresh replaces the rows and shows the empty view when none came back; a load-more appends
     * only non-empty pages. With pageSize 10, 7 rows call loadMoreEnd and 10 rows call
     * loadMoreComplete so another page can be requested.
     */
    public void setData(boolean isRefresh, List<DocumentEntity> data) {
        this.pageNum++;
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            mAdapter.setNewData(data);
            if (size == 0) {
                this.mAdapter.setEmptyView(this.emptyView);
            }
        } else if (size > 0) {
            mAdapter.addData(data);
        }
        if (size < this.pageSize) {
            this.mAdapter.loadMoreEnd();
        } else {
            this.mAdapter.loadMoreComplete();
        }
        this.refreshFinish();
    }

    /**
     * Re-enables load-more and closes the pull header; called at the end of setData and when a
     * refresh fails.
     */
    public void refreshFinish() {
        this.mAdapter.setEnableLoadMore(true);
        this.ptrFrame.refreshComplete();
    }


    /**
     * Maps the adapter's footer states, loading, failed and no more data, to views in
     * view_load_more; isLoadEndGone keeps the library default.
     */
    private class CustomLoadMoreView extends LoadMoreView {

        @Override
        public boolean isLoadEndGone() {
            return super.isLoadEndGone();
        }

        @Override
        public int getLayoutId() {
            return R.layout.view_load_more;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.tv_loading_data;
        }

        @Override
        protected int getLoadFailViewId() {
            return R.id.tv_fail_data;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.tv_no_more_data;
        }

    }



    /**
     * The dialog hands back its edited form and asks for a picture; request code 21 must match the
     * case in onActivityResult, which receives the pick.
     */
    @Override
    public void sendModifyBody(ModifyBody modifyBody) {
        this.modifyBody = modifyBody;
        PictureSelector.create(this, 21)
                .selectPicture(false);
    }

    /**
     * Adopts the submitted form and starts the upload chain at its current selectPosition.
     */
    @Override
    public void submitData(ModifyBody modifyBody) {
        this.modifyBody = modifyBody;
        uploadFile(modifyBody);
    }


    /**
     * Walks attachments from selectPosition, uploading one local file per call and recursing after
     * each success. With local picture a, remote URL b and the placeholder: position 0 uploads a
     * and stores the returned URL, position 1 starts with http and is skipped, and position 2, if
     * its URL is empty, leads to uploadParams.
     */
    private void uploadFile(ModifyBody modifyBody) {
        // A list of one holds only the placeholder from showFeedBack, so nothing is uploaded and
        // the form is sent directly.
        if (modifyBody.getAttachments().size() <= 1) {
            uploadParams();
        } else {
            // The HUD is shown once for the whole chain; recursive calls find it already showing.
            if (!hud.isShowing())
                hud.show();
            int current = modifyBody.getSelectPosition();
            Attachment attachment = modifyBody.getAttachments().get(current);
            String url = attachment.getFileUrl();
            if (!TextUtils.isEmpty(url)) {
                // Entries already on the server, marked by an http prefix, are skipped without a
                // request.
                if (url.startsWith("http")) {
                    if (current < modifyBody.getAttachments().size() - 1) {
                        modifyBody.setSelectPosition(current + 1);
                        uploadFile(modifyBody);
                    }
                } else {
                    File file = new File(attachment.getFileUrl());

                    RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(getContext()) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String imgUrl = response.getData().getFileUrl();

                            // The returned server URL replaces the local path at the same index,
                            // so uploadParams later collects it and a retry skips it.
                            modifyBody.getAttachments().get(modifyBody.getSelectPosition()).setFileUrl(imgUrl);
                            if (current < modifyBody.getAttachments().size() - 1) {
                                modifyBody.setSelectPosition(current + 1);
                                uploadFile(modifyBody);
                            }
                        }


                        @Override
                        public void onFailed(String failedMessage) {
                            // Dismisses the HUD and reopens the form with the same modifyBody, so
                            // entries already uploaded keep their server URLs on the next submit.
                            hud.dismiss();
                            initData();
                        }
                    });
                }
            } else {
                uploadParams();
            }


        }
    }

    /**
     * Joins the URLs of all entries except the last, each followed by a comma and skipping empty
     * ones; URLs u1 and u2 plus the placeholder give u1,u2,. With a single attachment imgUrl keeps
     * its prior value, empty after showFeedBack.
     */
    private void uploadParams() {
        List<Attachment> attachments = modifyBody.getAttachments();
        if (attachments.size() > 1) {
            int size = attachments.size() - 1;
            String img = "";
            for (int i = 0; i < size; i++) {
                if (!TextUtils.isEmpty(modifyBody.getAttachments().get(i).getFileUrl()))
                    img = img + modifyBody.getAttachments().get(i).getFileUrl() + ",";
            }
            modifyBody.setImgUrl(img);

        }
        // Success dismisses the HUD, shows a toast and reloads the list; failure reopens the form
        // as in uploadFile.
        RetrofitManager.getInstance().create(RankService.class).modifyFeedback(modifyBody).enqueue(new BaseCallback<BaseResponse<String>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                hud.dismiss();
                Toast.makeText(getContext(), "操作成功", Toast.LENGTH_LONG).show();
                onRefreshBegin(ptrFrame);
            }


            @Override
            public void onFailed(String failedMessage) {
                hud.dismiss();
                initData();
            }
        });
    }

    /**
     * Reopens the feedback form on the current modifyBody, keeping what the user entered and any
     * uploaded URLs.
     */
    private void initData() {
        feedBackTianXieDialog = new FeedBackTianXieDialog(getContext(), modifyBody, this);
        feedBackTianXieDialog.show();
    }

    /**
     * Wraps the file as form field file with a URL-encoded name, so my photo.jpg is sent as
     * my+photo.jpg; UTF-8 is a charset every Java platform must support, so the catch branch is
     * not expected to run.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
    private static final int REQUEST_CODE_ALBUM = 0x3;


    /**
     * Only request code 21, started from sendModifyBody, is handled; a null intent adds nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                if (null != data) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    addPic(pictureBean.getPath());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Inserts the picked path at the front, keeping the placeholder last as uploadParams expects,
     * resets selectPosition to 0 so an upload starts from the new picture, and reopens the form
     * with the updated body.
     */
    private void addPic(String path) {

        modifyBody.getAttachments().add(0, new Attachment(path));
        modifyBody.setSelectPosition(0);
        feedBackTianXieDialog = new FeedBackTianXieDialog(getContext(), modifyBody, this);
        feedBackTianXieDialog.show();
    }



}
