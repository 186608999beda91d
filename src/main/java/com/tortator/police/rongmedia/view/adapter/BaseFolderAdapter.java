/*
 * Shows each folder's name and item count in a BaseQuickAdapter row built from the layout id given
 * to the constructor.
 */
package com.tortator.police.rongmedia.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.FolderBean;

public class BaseFolderAdapter extends BaseQuickAdapter<FolderBean, BaseViewHolder> {
    public BaseFolderAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, FolderBean item) {
        holder.setText(R.id.tvDate,item.getName());
        // Joining with "" makes the count a CharSequence, so it is not read as a string resource
        // id.
        holder.setText(R.id.tvSize,""+item.getItemTotal());
    }


}
