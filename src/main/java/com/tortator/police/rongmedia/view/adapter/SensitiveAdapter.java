/*
 * Shows key and value pairs in a BaseQuickAdapter list built on a layout chosen by the caller.
 * convert writes each item's key and value into tv_key and tv_value, so that layout must contain
 * both views.
 */
package com.tortator.police.rongmedia.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.SensitiveBean;

public class SensitiveAdapter extends BaseQuickAdapter<SensitiveBean, BaseViewHolder> {


    public SensitiveAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, SensitiveBean item) {
        helper.setText(R.id.tv_key, item.getKey());
        helper.setText(R.id.tv_value, item.getValue());
    }

}
