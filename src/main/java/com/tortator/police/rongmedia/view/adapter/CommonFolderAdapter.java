/*
 * Shows folders as rows with a name and an item count, and passes a tap on a whole row to the base
 * adapter's item listener with the position read at tap time. It does not check the item-clickable
 * flag, so setItemClickable only causes a redraw here.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.databinding.AdapterCommonFolderBinding;

/**
 * 通用的文件夹适配器
 */
public final class CommonFolderAdapter extends
        AbsBaseAdapter<BaseFolderEntity, AdapterCommonFolderBinding,
                CommonFolderAdapter.MyHolder> {
    @Override
    protected AdapterCommonFolderBinding getViewBinding(ViewGroup parent) {
        return AdapterCommonFolderBinding.inflate(LayoutInflater.from(getContext()),
                parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterCommonFolderBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        BaseFolderEntity data = getData(position);
        holder.mViewBinding.tvDate.setText(data.getName());
        // String.valueOf turns the count into text; a bare int would go to TextView.setText(int)
        // and be read as a string resource id.
        holder.mViewBinding.tvSize.setText(String.valueOf(data.getItemTotal()));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterCommonFolderBinding mViewBinding;

        public MyHolder(AdapterCommonFolderBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            //点击整个item
            mViewBinding.getRoot().setOnClickListener(view -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
