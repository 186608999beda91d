/*
 * Binds each DocumentEntity to a document list row: title, attachment count and download count go
 * into their text views. The operation icon, attachment count and download count are registered as
 * child click targets, so the host's item-child listener handles them by view id.
 */
package com.tortator.police.rongmedia.newModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.util.CommonUtils;

public class DocumentNewListAdapter extends BaseQuickAdapter<DocumentEntity, BaseViewHolder> {

    public DocumentNewListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentEntity item) {
        helper.setText(R.id.tvTitle,CommonUtils.avoidNullMethod(item.getTitle()));
        helper.setText(R.id.tvAttachCount,String.valueOf(item.getMaterialTotal()));
        // These child views report taps to the adapter's item-child click listener rather than the
        // row click; the receiver tells them apart by view id.
        helper.addOnClickListener(R.id.ivOperation,R.id.tvAttachCount,R.id.ivOperation,R.id.tvDownload);
        helper.setText(R.id.tvDownload,String.valueOf(item.getDownloadNum()));
    }
}
