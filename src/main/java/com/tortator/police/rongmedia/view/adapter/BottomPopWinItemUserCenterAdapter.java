/*
 * Fills the rows of the user-center ranking pop-up with each item's rank, name and count. A row
 * click goes to the base adapter's listener only when one is set and items are clickable. Holder
 * creation and the item list come from the base adapter.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.usercenter.BasePopWinUserCenterItem;
import com.tortator.police.rongmedia.databinding.AdapterBottomPopUserItemBinding;

/**
 * 个人中心弹出popupWindow中排名统计列表的adapter
 */
public class BottomPopWinItemUserCenterAdapter extends
        AbsBaseAdapter<BasePopWinUserCenterItem, AdapterBottomPopUserItemBinding,
                BottomPopWinItemUserCenterAdapter.MyHolder> {

    @Override
    protected AdapterBottomPopUserItemBinding getViewBinding(ViewGroup parent) {
        return AdapterBottomPopUserItemBinding.inflate(LayoutInflater.from(getContext()),
                parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterBottomPopUserItemBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BasePopWinUserCenterItem data = getData(position);
        // String.valueOf is needed because TextView.setText(int) would read a bare int as a string
        // resource id and throw Resources.NotFoundException.
        holder.mViewBinding.tvRankOrder.setText(String.valueOf(data.getPos()));
        holder.mViewBinding.tvPopItemName.setText(data.getName());
        holder.mViewBinding.tvStaticsCount.setText(String.valueOf(data.getItemTotal()));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterBottomPopUserItemBinding mViewBinding;

        public MyHolder(AdapterBottomPopUserItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            // Clicks are dropped without notice while no listener is set or
            // setItemClickable(false) is in force.
            mViewBinding.getRoot().setOnClickListener(view -> {
                if (getOnItemClickListener() != null && getItemClickable()) {
                    getOnItemClickListener().onItemClick(viewBinding.getRoot(),
                            getAdapterPosition());
                }
            });
        }
    }
}
