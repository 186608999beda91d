/*
 * Bottom popup that shows a list of items through BottomPopWinItemAdapter and closes from its
 * close icon. Unlike the user-centre popup, it builds its adapter in the constructor, so items,
 * listeners and the selection can be set as soon as it exists. The window fills the screen width
 * and wraps its content height. setItems limits it to half the screen height once more than five
 * items are set.
 */
package com.tortator.police.rongmedia.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.databinding.WidgetBottomPopWinBinding;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.BottomPopWinItemAdapter;

import java.util.List;

public final class BottomPopWin extends PopupWindow {
    /**
     * Full screen height in pixels. setItems uses half of it as the height limit.
     */
    private final int mWindowHeight;
    private final View mAttachmentView;
    private WidgetBottomPopWinBinding mViewBinding;
    private BottomPopWinItemAdapter mItemAdapter;
    private final Context mContext;

    public BottomPopWin(Context context, View attachmentView) {
        this.mContext = context;
        this.mAttachmentView = attachmentView;
        this.mWindowHeight = getWindowHeight();
        initContentView(context);
        initPopupWindow();
    }

    private int getWindowHeight() {
        return mContext.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Builds the list and adapter right away, so every accessor works directly after construction.
     */
    private void initContentView(Context context) {
        mViewBinding = WidgetBottomPopWinBinding.inflate(LayoutInflater.from(context));
        initWidget(context);
        initListener();
    }

    private void initWidget(Context context) {
        mViewBinding.lvItems.setLayoutManager(new LinearLayoutManager(context));
        mItemAdapter = new BottomPopWinItemAdapter();
        mItemAdapter.setNoSelect();
        mViewBinding.lvItems.setAdapter(mItemAdapter);
    }

    private void initListener() {
        mViewBinding.ivClose.setOnClickListener(mClickListener);
    }

    private void initPopupWindow() {
        setContentView(mViewBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivClose) {
            this.dismiss();
        }
    };


    public void setOnItemClickListener(AbsBaseAdapter.OnItemClickListener onItemClickListener) {
        mItemAdapter.setOnItemClickListener(onItemClickListener);
    }

    public BottomPopWinItemAdapter getItemAdapter() {
        return mItemAdapter;
    }

    public List<BasePopWinItem> getItems() {
        return mItemAdapter.getDatas();
    }

    public BasePopWinItem getItem(int position) {
        return mItemAdapter.getData(position);
    }

    public BasePopWinItem getCurrentItem() {
        return mItemAdapter.getData(mItemAdapter.getSelectPosition());
    }

    /**
     * Does the same as setSelectPosition. Both pass the index to the adapter.
     */
    public void setCurrentItem(int position) {
        mItemAdapter.setSelectPosition(position);
    }

    public void setItems(List<BasePopWinItem> items) {
        mItemAdapter.setDatas(items);
        // More than five items fixes the height at half the screen, for example 960 px on a 1920
        // px screen. Nothing sets it back to wrap content, so a later, shorter list keeps that
        // height.
        if (items.size() > 5) {
            setHeight(mWindowHeight / 2);
        }
    }

    public void setSelectPosition(int position) {
        mItemAdapter.setSelectPosition(position);
    }

    /**
     * Anchors the popup to the bottom of the window that holds mAttachmentView.
     */
    public void show() {
        this.showAtLocation(mAttachmentView, Gravity.BOTTOM, 0, 0);
    }

}
