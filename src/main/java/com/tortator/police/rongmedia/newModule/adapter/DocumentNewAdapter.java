/*
 * Binds each DocumentEntity to a row of the given layout, putting its name, passed through
 * CommonUtils.avoidNullMethod, in tvDate and its item total in tvSize.
 */
package com.tortator.police.rongmedia.newModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.util.CommonUtils;

public class DocumentNewAdapter extends BaseQuickAdapter<DocumentEntity, BaseViewHolder> {

    public DocumentNewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentEntity item) {
        helper.setText(R.id.tvDate, CommonUtils.avoidNullMethod(item.getName()));
        // String.valueOf keeps the count from being read as a string resource id by an int setText
        // overload.
        helper.setText(R.id.tvSize, String.valueOf(item.getItemTotal()));
    }
}
