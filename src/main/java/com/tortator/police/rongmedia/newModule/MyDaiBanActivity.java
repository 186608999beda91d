/*
 * Waiting-review screen that drives its own SmartRefreshLayout instead of a base list fragment.
 * The refresh and load-more listeners set pageNum and isRefresh before calling getWaitReviewList.
 * Its callback reads isRefresh to choose between replacing and appending rows, and reads pageNum
 * to step back when a further page fails. A review goes from the operation popup through
 * ReviewDialog to reviewAgree or reviewReject, and each of these ends in reviewMaterial, whose
 * success calls autoRefresh. rolevel, read once from the stored profile, decides whether an
 * approval asks for a score.
 */
package com.tortator.police.rongmedia.newModule;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.databinding.AppMyDaiBanLayoutBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.DocumentService;
import com.tortator.police.rongmedia.service.MessageService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.adapter.CommonDocumentAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.tortator.police.rongmedia.view.widget.ReviewAgreeDialog;
import com.tortator.police.rongmedia.view.widget.ReviewDialog;
import com.tortator.police.rongmedia.view.widget.ReviewRejectDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 待办: the materials of every library that wait for this user's review, paged from
 * baseData/getWaitReviewList. The operation icon offers 审核, which reviews the row through
 * baseData/reviewMaterial with the same dialogs as the document lists. The attachment count opens
 * the attachments under the "待办" type.
 */
public class MyDaiBanActivity extends AbsBaseActivity<AppMyDaiBanLayoutBinding> {
    /**
     * Besides the rows, the adapter holds the selected position between opening the popup and
     * choosing an item in it.
     */
    private CommonDocumentAdapter mDocumentAdapter;
    /**
     * One popup serves every row; its items are replaced each time it opens.
     */
    private BottomPopWin mOperationPopWin;

    /**
     * Stays 0 when unknown, and 0 counts as below 4, so such a user is asked for a score.
     */
    private int rolevel;
    /**
     * Page numbers start at 1; a failed load-more rolls the number back by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Set by a listener before each request and read in its callback: true replaces the rows,
     * false appends them.
     */
    private boolean isRefresh;

    @Override
    protected AppMyDaiBanLayoutBinding bindView() {
        return AppMyDaiBanLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText("待办");
        // Nothing is created from this screen, so the create button is hidden.
        getBindingView().tvCreate.setVisibility(View.GONE);
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        // With no stored "userInfo", fromJson returns null and the call below throws a
        // NullPointerException, which the catch also absorbs. An empty roleLevel throws
        // NumberFormatException the same way, so both cases leave rolevel at 0.
        UserEntity.UserInfo userInfo1 = new Gson().fromJson(userInfo, UserEntity.UserInfo.class);
        // A missing or non-numeric role level leaves rolevel at 0, as in the document lists.
        try {
            rolevel = Integer.valueOf(userInfo1.getRoleLevel());
        } catch (Exception e) {
        }
        getBindingView().refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        getBindingView().refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        getBindingView().refreshLayout.setEnableLoadMore(true);
        getBindingView().lvDocuments.setLayoutManager(new LinearLayoutManager(this));
        mDocumentAdapter = new CommonDocumentAdapter();
        getBindingView().lvDocuments.setAdapter(mDocumentAdapter);
        mOperationPopWin = new BottomPopWin(this, getBindingView().getRoot());
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(v -> finish());
        getBindingView().refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A pull always starts again from page 1.
            pageNum = 1;
            isRefresh = true;
            getWaitReviewList();
        });
        getBindingView().refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number moves forward before the request. Example: if page 3 fails, onFailed
            // sets it back to 2, so the next load-more asks for 3 again.
            pageNum++;
            isRefresh = false;
            getWaitReviewList();
        });
        mDocumentAdapter.setOperationClickListener((view, position) -> {
            // The row is remembered here because the popup's item click receives only the popup
            // position.
            mDocumentAdapter.setSelectPosition(position);
            // Only 审核 is handled on this screen, so the popup lists only that operation.
            List<BasePopWinItem> items = new ArrayList<>();
            for (DocumentEntity.OperationEntity operation : mDocumentAdapter.getData(position).getOperations()) {
                // A row with no review operation opens the popup with no items.
                if (operation.getPermission() == DocumentEntity.OperationEntity.REVIEW) {
                    items.add(operation);
                }
            }
            mOperationPopWin.setItems(items);
            mOperationPopWin.show();
        });
        mDocumentAdapter.setGotoFileClickListener((view, position) -> {
            DocumentEntity document = mDocumentAdapter.getData(position);
            Intent intent = new Intent(this, WenDangFujianActivity.class);
            // This changes the row's own entity before it goes into the intent, so the list item
            // also carries the "待办" type afterwards.
            document.setMaterialLibraryTypeEnum("待办");
            intent.putExtra("title1", "待办");
            intent.putExtra("title2", "待办-" + document.getTitle());
            intent.putExtra("document", document);
            startActivity(intent);
        });
        mOperationPopWin.setOnItemClickListener((view, position) -> {
            mOperationPopWin.dismiss();
            // Reads the row remembered by the operation listener.
            DocumentEntity document = mDocumentAdapter.getData(mDocumentAdapter.getSelectPosition());
            DocumentEntity.OperationEntity operationEntity = (DocumentEntity.OperationEntity) mOperationPopWin.getItem(position);
            // The cast above holds because the operation listener adds only OperationEntity items
            // to the popup.
            if (operationEntity.getPermission() == DocumentEntity.OperationEntity.REVIEW) {
                showReviewDialog(document);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen shows.
        getBindingView().refreshLayout.autoRefresh();
    }

    private void getWaitReviewList() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        RetrofitManager.getInstance().create(DocumentService.class).getWaitReviewList(map)
                .enqueue(new BaseCallback<BaseResponse<List<DocumentEntity>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<DocumentEntity>> response) {
                        // A null data field is treated as an empty page.
                        List<DocumentEntity> list = response.getData() == null ? new ArrayList<>() : response.getData();
                        // A refresh replaces the rows and updates the empty view; a further page is
                        // appended.
                        if (isRefresh) {
                            mDocumentAdapter.setDatas(list);
                            // The empty view changes only on a refresh, so an empty further page
                            // leaves it as it was.
                            getBindingView().lyNoData.getRoot().setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        } else {
                            // Appends to the adapter's own list and redraws every row.
                            mDocumentAdapter.getDatas().addAll(list);
                            mDocumentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // A failed load-more steps back so the same page is requested next time.
                        if (!isRefresh) {
                            // Example: pageNum 3 fails and drops back to 2.
                            pageNum--;
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Stops both indicators, because the callback does not track which of the
                        // two started the request.
                        getBindingView().refreshLayout.finishRefresh();
                        getBindingView().refreshLayout.finishLoadMore();
                    }
                });
    }

    //审核
    private void showReviewDialog(DocumentEntity document) {
        // ReviewDialog sends nothing itself; agree and reject either open a second dialog or send
        // directly.
        new ReviewDialog(this, new ReviewDialog.DialogListener() {
            @Override
            public void agree() {
                // As in the document lists: role levels below 4 give a score, level 4 and above
                // approve without one.
                if (rolevel < 4) {
                    // Example: rolevel 2 (市二审) gets the score dialog, while rolevel 5 (科所队) or
                    // higher goes straight to the scoreless reviewAgree.
                    new ReviewAgreeDialog(MyDaiBanActivity.this, score -> reviewAgree(document, score)).show();
                } else {
                    reviewAgree(document);
                }
            }

            @Override
            public void reject() {
                new ReviewRejectDialog(MyDaiBanActivity.this, reason -> reviewReject(document, reason)).show();
            }
        }).show();
    }

    private void reviewAgree(DocumentEntity document, int score) {
        // The body is written by hand, with id and materialLibraryType inserted unquoted. Example:
        // id 12, type 3 and score 90 give
        // {"id":12,"materialLibraryType":3,"operateType":1,"score":90}.
        String json = "{\"id\":" + document.getId() + ",\"materialLibraryType\":" + document.getMaterialLibraryType()
                + ",\"operateType\":1,\"score\":" + score + "}";
        reviewMaterial(json);
    }

    private void reviewAgree(DocumentEntity document) {
        // The same body without the score field; operateType is 1 in both agree bodies and 0 in
        // the reject body.
        String json = "{\"id\":" + document.getId() + ",\"materialLibraryType\":" + document.getMaterialLibraryType()
                + ",\"operateType\":1}";
        reviewMaterial(json);
    }

    private void reviewReject(DocumentEntity document, String reason) {
        // the reason is user text, so it is written as an escaped JSON string
        String json = "{\"id\":" + document.getId() + ",\"materialLibraryType\":" + document.getMaterialLibraryType()
                + ",\"operateType\":0,\"reason\":" + new Gson().toJson(reason) + "}";
        // Example: the reason He said "ok" is written as "He said \"ok\"".
        reviewMaterial(json);
    }

    private void reviewMaterial(String json) {
        // The charset in the media type makes OkHttp encode the string as UTF-8, which keeps
        // Chinese reason text intact.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The review call is on MessageService, although the list itself comes from
        // DocumentService.
        RetrofitManager.getInstance().create(MessageService.class).reviewMaterial(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        Toast.makeText(MyDaiBanActivity.this, "操作成功", Toast.LENGTH_SHORT).show();
                        // autoRefresh fires the refresh listener, which resets pageNum to 1 and
                        // reloads, so the reviewed row disappears if the server no longer returns
                        // it.
                        getBindingView().refreshLayout.autoRefresh();
                    }
                });
    }
}
