/*
 * Binds tab entries into RecyclerView rows that each show an icon and a text label. The base
 * adapter calls getViewBinding to inflate a row and getViewHolder to wrap it, then
 * onBindViewHolder fills the row from the item at that position. The icon depends on whether the
 * base adapter reports the position as selected, so a change of selection appears only once the
 * row is bound again. A tap on the whole row goes to the base adapter's item click listener.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.MainTab;
import com.tortator.police.rongmedia.databinding.AdapterMainTabBinding;

public final class MainTabAdapter extends AbsBaseAdapter<MainTab, AdapterMainTabBinding, MainTabAdapter.MyHolder> {


    @Override
    protected AdapterMainTabBinding getViewBinding(ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches the row itself when it lays it
        // out.
        return AdapterMainTabBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterMainTabBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final MainTab mainTab = getData(position);
        // The item chooses between its two icons from the selected flag, so a recycled holder
        // always gets the icon for its new position and state.
        holder.mViewBinding.ivTab.setImageResource(mainTab.getIconRes(isSelected(position)));
        holder.mViewBinding.tvTab.setText(mainTab.getTextRes());
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterMainTabBinding mViewBinding;

        public MyHolder(@NonNull AdapterMainTabBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            mViewBinding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    // getAdapterPosition is read when the tap happens rather than stored at bind
                    // time, so it follows later inserts and removals; while a layout update is
                    // pending it can be RecyclerView.NO_POSITION (-1).
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
