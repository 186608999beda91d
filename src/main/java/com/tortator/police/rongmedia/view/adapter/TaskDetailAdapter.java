/*
 * Shows document records in a BaseQuickAdapter list using a layout chosen by the caller. convert
 * writes the title, attachment count and coloured review status into the row. It then registers
 * child clicks so that the operation icon, title, attachment count and review status all report
 * through the adapter's item-child click listener, where callers tell them apart by view id.
 */
package com.tortator.police.rongmedia.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;

public class TaskDetailAdapter extends BaseQuickAdapter<DocumentEntity, BaseViewHolder> {

    public TaskDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentEntity item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        // Appending "" gives a String, so setText does not take the number as a resource id.
        helper.setText(R.id.tvAttachCount, item.getMaterialTotal() + "");
        helper.setText(R.id.tvReviewStatus, item.getReviewStatusStr());
        helper.setTextColor(R.id.tvReviewStatus, mContext.getResources().getColor(item.getAdapterStatusTextColorResId()));

        helper.addOnClickListener(R.id.ivOperation);
        helper.addOnClickListener(R.id.tvTitle);
        helper.addOnClickListener(R.id.tvAttachCount, R.id.tvReviewStatus);
    }

}
