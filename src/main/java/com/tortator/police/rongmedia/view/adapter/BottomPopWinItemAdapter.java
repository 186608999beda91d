/*
 * Fills the rows of a bottom pop-up option list; each row shows an item's title in the color named
 * by its color resource id. A row click reaches the base adapter's listener only while one is set
 * and items are clickable, so setItemClickable(false) turns off clicks for the whole list.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.databinding.AdapterBottomPopWinItemBinding;

/**
 * 底部弹出popupWindow中选项列表的adapter
 */
public final class BottomPopWinItemAdapter extends
        AbsBaseAdapter<BasePopWinItem, AdapterBottomPopWinItemBinding,
                BottomPopWinItemAdapter.MyHolder> {

    @Override
    protected AdapterBottomPopWinItemBinding getViewBinding(ViewGroup parent) {
        // getContext() is already set here, because the base adapter stores the parent's context
        // before calling this method.
        return AdapterBottomPopWinItemBinding.inflate(LayoutInflater.from(getContext()),
                parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterBottomPopWinItemBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BasePopWinItem data = getData(position);
        holder.mViewBinding.tvPopWinItem.setText(data.getTitle());
        holder.mViewBinding.tvPopWinItem.setTextColor(getContext().getResources().
                getColor(data.getTextColorResId()));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterBottomPopWinItemBinding mViewBinding;

        public MyHolder(AdapterBottomPopWinItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            mViewBinding.getRoot().setOnClickListener(view -> {
                if (getOnItemClickListener() != null && getItemClickable()) {
                    // Read at tap time; during removal this can be RecyclerView.NO_POSITION (-1),
                    // for which getData returns null.
                    getOnItemClickListener().onItemClick(viewBinding.getRoot(),
                            getAdapterPosition());
                }
            });
        }
    }
}
