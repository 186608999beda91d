/*
 * Shows document attachments as rounded, center-cropped thumbnails in a RecyclerView, relying on
 * AbsBaseAdapter for the data, the context and the item-click listener. The viewDetail flag chosen
 * by the caller decides how an item with an empty file URL is drawn. Each row forwards its click,
 * with its current adapter position, to the shared listener.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.databinding.AdapterDocAttachmentBinding;

public final class DocAttachmentAdapter extends AbsBaseAdapter<Attachment, AdapterDocAttachmentBinding, DocAttachmentAdapter.MyHolder> {
    /**
     * When false (the default), an empty file URL is replaced by the add-attachment image. When
     * true, the stored URL is always loaded as it is.
     */
    private boolean viewDetail;

    public void setViewDetail(boolean viewDetail) {
        this.viewDetail = viewDetail;
    }

    @Override
    protected AdapterDocAttachmentBinding getViewBinding(ViewGroup parent) {
        return AdapterDocAttachmentBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterDocAttachmentBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Attachment data = getData(position);
        // getData can return null for a position; the row is then left unbound and keeps whatever
        // a recycled holder showed before.
        if (null == data) {
            return;
        }
        // The corner radius comes from the thumbnail_radius dimension in pixels, and the int cast
        // drops any fraction.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(
                new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.thumbnail_radius)))
                .centerCrop();
        // Example: with viewDetail false and fileUrl "", the bg_add_attachment resource id is
        // loaded. With viewDetail true, the same item passes its URL unchanged to Glide.
        Object uri = viewDetail?data.getFileUrl():(TextUtils.isEmpty(data.getFileUrl())?R.mipmap.bg_add_attachment:data.getFileUrl());
        Glide.with(getContext()).load(uri).error(R.mipmap.bg_default_pic).apply(requestOptions).into(holder.mViewBinding.ivAttachment);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterDocAttachmentBinding mViewBinding;

        public MyHolder(AdapterDocAttachmentBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    // getAdapterPosition is read at click time, so the position reflects the
                    // current data rather than the position at bind time.
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
