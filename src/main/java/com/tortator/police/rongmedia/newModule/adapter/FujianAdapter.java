/*
 * Binds attachment rows: the file type chooses between loading the file URL as an image and
 * showing a fixed type icon. The file name goes in tv_nme, and the selection flag chooses the
 * checked or unchecked status icon.
 */
package com.tortator.police.rongmedia.newModule.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.util.CommonUtils;

public class FujianAdapter extends BaseQuickAdapter<DocumentEntity, BaseViewHolder> {

    public FujianAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentEntity item) {
        ImageView img = helper.getView(R.id.filePhoto);
        // Type 2 loads the URL with Glide, using the default picture while loading and on error; 3
        // is material, 5 audio and 1 video, and any other type shows the text icon.
        switch (item.getFileType()) {


            case 2:
                item.getFileUrl();
                Glide.with(mContext).asBitmap().load(item.getFileUrl())
                        .placeholder(R.mipmap.bg_default_pic)
                        .error(R.mipmap.bg_default_pic).into(img);
                break;
            case 3:
                img.setImageResource(R.mipmap.ic_doc_type_material);
                break;
            case 5:
                img.setImageResource(R.mipmap.ic_doc_type_audio);
                break;
            case 1:
                img.setImageResource(R.mipmap.ic_doc_type_video);
                break;
            default:
                img.setImageResource(R.mipmap.ic_doc_type_text);
                break;
        }
        helper.setText(R.id.tv_nme, CommonUtils.avoidNullMethod(item.getFileName()));
        // Both branches set the icon on every bind, so a recycled row never keeps the previous
        // item's selection state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_status, R.mipmap.xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_status, R.mipmap.no_xuanzhong);
        }
    }
}
