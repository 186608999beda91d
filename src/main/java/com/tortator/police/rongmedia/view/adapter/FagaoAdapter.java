/*
 * Lists one row per MonthFolderEntitle, showing an organisation name and its publish count. Each
 * row forwards its click, with the current adapter position, to the item-click listener held by
 * AbsBaseAdapter.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.MonthFolderEntitle;
import com.tortator.police.rongmedia.databinding.AdapterFaGaoItemBinding;
import com.tortator.police.rongmedia.util.CommonUtils;

//月份
public final class FagaoAdapter extends AbsBaseAdapter<MonthFolderEntitle,AdapterFaGaoItemBinding, FagaoAdapter.MyHolder> {

    @Override
    protected AdapterFaGaoItemBinding getViewBinding(ViewGroup parent) {
        return AdapterFaGaoItemBinding.inflate(LayoutInflater.from(getContext()),parent,false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterFaGaoItemBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
       MonthFolderEntitle data = getData(position);
       // Only the organisation name passes through CommonUtils.avoidNullMethod before display; the
       // publish count below is handed to setText without it.
       holder.mViewBinding.tvResourceName.setText(CommonUtils.avoidNullMethod(data.getOrganName()));
       holder.mViewBinding.tvResourceCount.setText(data.getPublishNum());
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private final AdapterFaGaoItemBinding mViewBinding;

        public MyHolder(AdapterFaGaoItemBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            // The listener is looked up at click time, so a listener set after the rows were
            // created still receives clicks.
            viewBinding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
