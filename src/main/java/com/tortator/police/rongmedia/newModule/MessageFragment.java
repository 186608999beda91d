/*
 * Paged message list built on a base refresh fragment. onRefresh and onLoadMore both go through
 * getMessages, which hands each page to setData or reports onError. A row tap chains three
 * requests: getMsgById loads the message, showMessage opens it in a full-screen dialog, and
 * readMessage marks it read and then pulls to refresh. Signing reaches the same readMessage call
 * after its confirmation dialog, so viewing and signing both end in the same reload. The role
 * level comes only from the fragment arguments and is handed to the adapter when initAdapter
 * builds it.
 */
package com.tortator.police.rongmedia.newModule;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.CommonDataEntitle;
import com.tortator.police.rongmedia.bean.MessageContentEntitle;
import com.tortator.police.rongmedia.bean.NoticeBody;
import com.tortator.police.rongmedia.databinding.ActivityMessageContentActivityBinding;
import com.tortator.police.rongmedia.databinding.WidgetMessageQianshouLayoutBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.adapter.MessAgeAdapter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MessageService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.CommonUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list of MessageActivity, paged from notice/getMsgListByPage. Tapping a message loads it
 * by id, shows it and marks it read. The row button signs for a message ("签收", status "0") after
 * a confirmation, which also marks it read, or opens the topic module to submit to it ("报送",
 * status "1").
 */
public class MessageFragment extends BaseLoadRefreshFragment<MessageContentEntitle> {
    /**
     * Bundle key shared by newInstance and getBundleArgs; if the two used different text,
     * roleLevel would read back as null.
     */
    private static final String ROLE_LEVEL = "roleLevel";

    private String roleLevel;

    private MessAgeAdapter mAdapter;

    /**
     * Use this instead of the constructor: the role level travels in the fragment arguments, which
     * Android keeps when it recreates the fragment.
     */
    public static Fragment newInstance(String roleLevel) {
        Bundle args = new Bundle();
        args.putString(ROLE_LEVEL, roleLevel);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundleArgs() {
        super.getBundleArgs();
        // Relies on newInstance having set the arguments; a fragment built with the bare
        // constructor has null arguments here.
        roleLevel = getArguments().getString(ROLE_LEVEL);
    }

    @Override
    public void initView() {
        ll_add_tab.setVisibility(View.GONE);
        // A tap on the row body fetches the message again by id instead of showing the list entry,
        // so the dialog shows the server's current title and text.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                openMessage(mAdapter.getData().get(position)));
        // MessAgeAdapter registers the child click only for status "0" and "1".
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageContentEntitle message = mAdapter.getData().get(position);
            // Only the function button is handled; any other child view the adapter registers does
            // nothing here.
            if (view.getId() == R.id.tvFunction) {
                if ("0".equals(message.getStatus())) {
                    // Status "0": ask for confirmation before signing.
                    showSignDialog(message);
                } else if ("1".equals(message.getStatus())) {
                    // Status "1": the task module is opened with no extras, so it is not told
                    // which message led there.
                    startActivity(new Intent(getContext(), TaskModuleActivity.class));
                }
            }
        });
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // The flag is passed on to setData and onError to tell a first page from a further one.
        getMessages(true);
    }

    @Override
    public void onLoadMore(BaseQuickAdapter adapter) {
        getMessages(false);
    }

    /**
     * pageNum is 1 after a refresh and is advanced by setData for each delivered page.
     */
    private void getMessages(boolean firstPage) {
        // pageNum and pageSize are the base fragment's fields, read when the request is built, so
        // the page asked for is whatever the last setData left.
        RetrofitManager.getInstance().create(MessageService.class)
                .getMsgListByPage(pageNum, pageSize)
                .enqueue(new BaseCallback<BaseResponse<List<MessageContentEntitle>>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse<List<MessageContentEntitle>> response) {
                        // A null data field becomes an empty list, so setData always receives a
                        // list.
                        setData(firstPage, response.getData() == null ? new ArrayList<>() : response.getData());
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Keeps BaseCallback's own failure handling, then tells the base fragment
                        // this page failed.
                        super.onFailed(msg);
                        onError(firstPage, null);
                    }
                });
    }

    /**
     * The read mark is sent only after the detail loads, so a failed detail fetch leaves the
     * message unread.
     */
    private void openMessage(MessageContentEntitle message) {
        RetrofitManager.getInstance().create(MessageService.class)
                .getMsgById(message.getId())
                .enqueue(new BaseCallback<BaseResponse<MessageContentEntitle>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse<MessageContentEntitle> response) {
                        showMessage(response.getData());
                        // Marks the id of the tapped row, not the id in the reply.
                        readMessage(message.getId());
                    }
                });
    }

    /**
     * Shows the message in the activity_message_content_activity layout; its back arrow closes it.
     */
    private void showMessage(MessageContentEntitle message) {
        // A full-screen light theme without an action bar, so the dialog fills the screen like a
        // page while reusing the activity layout.
        Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Material_Light_NoActionBar);
        ActivityMessageContentActivityBinding binding =
                ActivityMessageContentActivityBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        binding.lyTitle.tvTitle.setText(R.string.info_center);
        binding.lyTitle.ivBack.setOnClickListener(v -> dialog.dismiss());
        binding.tvContentTitle.setText(CommonUtils.avoidNullMethod(message.getTitle()));
        binding.tvContentDesc.setText(CommonUtils.avoidNullMethod(message.getDes()));
        // The layout's function button is hidden, so signing and submitting happen only from the
        // list row.
        binding.btFunction.setVisibility(View.GONE);
        dialog.show();
    }

    private void showSignDialog(MessageContentEntitle message) {
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        WidgetMessageQianshouLayoutBinding binding =
                WidgetMessageQianshouLayoutBinding.inflate(LayoutInflater.from(getContext()));
        dialog.setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        // Only the confirm button signs; close and cancel just dismiss, and the status stays "0".
        binding.tvQuery.setOnClickListener(v -> {
            dialog.dismiss();
            // Signing uses the same read endpoint as opening a message.
            readMessage(message.getId());
        });
        dialog.show();
    }

    /**
     * Marks the message read on the server, then reloads the list so its status shows.
     */
    private void readMessage(String id) {
        NoticeBody body = new NoticeBody();
        body.setId(id);
        RetrofitManager.getInstance().create(MessageService.class)
                .read(body)
                .enqueue(new BaseCallback<BaseResponse<CommonDataEntitle>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse<CommonDataEntitle> response) {
                        // The reload runs only on success; a failed read leaves the list as it
                        // was.
                        doPullRefresh();
                    }
                });
    }

    @Override
    public BaseQuickAdapter<MessageContentEntitle, BaseViewHolder> initAdapter() {
        // roleLevel must already have been read by getBundleArgs here, or the adapter receives
        // null.
        mAdapter = new MessAgeAdapter(R.layout.item_message_adapter);
        mAdapter.setRolevel(roleLevel);
        return mAdapter;
    }

    @Override
    public boolean isAutoRefresh() {
        // Loads on first show, and both pull-to-refresh and paging stay enabled below.
        return true;
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return true;
    }
}
