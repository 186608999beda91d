/*
 * Lists document records as rows with a title, attachment count, review status in a
 * status-dependent colour, download and publish counts, and an icon that marks urgent documents.
 * Besides the base adapter's item click listener, it holds four optional listeners set through its
 * setters. The holder constructor wires child views to these listeners, and each one receives the
 * tapped child view and the adapter position at click time. Listeners are looked up when a tap
 * happens, so one set after rows exist still takes effect.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.databinding.AdapterMediaResDocBinding;
import com.tortator.police.rongmedia.util.CommonUtils;

public final class MediaResDocAdapter extends AbsBaseAdapter<DocumentEntity, AdapterMediaResDocBinding, MediaResDocAdapter.MyHolder> {


    /**
     * Each of these callbacks stays null until its setter is called; while it is null, taps on its
     * view do nothing.
     */
    private OnItemClickListener mOperationClickListener;
    private OnItemClickListener mGotoFileClickListener;
    private OnItemClickListener mFagaoFileClickListener;
    private OnItemClickListener mReviewStatusClickListener;


    /**
     * The listener receives taps on the operation icon, ivOperation.
     */
    public void setOperationClickListener(OnItemClickListener operationClickListener) {
        mOperationClickListener = operationClickListener;
    }

    /**
     * The listener receives taps on the attachment count, tvAttachCount.
     */
    public void setFotoFileClickListener(OnItemClickListener gotoFileClickListener) {
        mGotoFileClickListener = gotoFileClickListener;
    }

    /**
     * The listener receives taps on the publish count, tvPublishs.
     */
    public void setFagaoClickListener(OnItemClickListener fagaoFileClickListener) {
        mFagaoFileClickListener = fagaoFileClickListener;
    }


    /**
     * The listener receives taps on the review status label.
     */
    public void setReviewStatusClickListener(OnItemClickListener reviewStatusClickListener) {
        mReviewStatusClickListener = reviewStatusClickListener;
    }

    @Override
    protected AdapterMediaResDocBinding getViewBinding(ViewGroup parent) {
        return AdapterMediaResDocBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterMediaResDocBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {


        // The position comes from RecyclerView's bind call, and the entity is read straight from
        // the base adapter's list at that index.
        final DocumentEntity docEntity = getDatas().get(position);
        holder.mViewBinding.tvTitle.setText(docEntity.getTitle());
        // String.valueOf turns the number into text; handed a bare int, TextView.setText would
        // look it up as a string resource id instead.
        holder.mViewBinding.tvAttachCount.setText(String.valueOf(docEntity.getMaterialTotal()));
        holder.mViewBinding.tvReviewStatus.setText(docEntity.getReviewStatusStr());
        // The entity gives a colour resource id, not a colour, so it is resolved through the
        // resources before use.
        holder.mViewBinding.tvReviewStatus.setTextColor(getContext().getResources().getColor(docEntity.getAdapterStatusTextColorResId()));
        holder.mViewBinding.tvDownloads.setText(String.valueOf(docEntity.getDownloadNum()));
        holder.mViewBinding.tvPublishs.setText(String.valueOf(docEntity.getPublishNum()));

        //  显示图标  加急稿件
        if (CommonUtils.avoidNullMethod(docEntity.getIsUrgent()).equals("1")) {
            holder.mViewBinding.ivItemIcon.setImageResource(R.mipmap.jiaji_icon);
        } else {
            holder.mViewBinding.ivItemIcon.setImageResource(R.mipmap.ic_document);
        }
    }


    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterMediaResDocBinding mViewBinding;

        public MyHolder(@NonNull AdapterMediaResDocBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            mViewBinding.getRoot().setOnClickListener(v -> {

            });

            mViewBinding.ivOperation.setOnClickListener(v -> {
                if (mOperationClickListener != null) {
                    // The callback gets the tapped icon view, not the row, along with the position
                    // read at click time.
                    mOperationClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            mViewBinding.tvAttachCount.setOnClickListener(v -> {
                if (mGotoFileClickListener != null) {
                    mGotoFileClickListener.onItemClick(v, getAdapterPosition());
                }
            });

            //  发稿成功记录
            mViewBinding.tvPublishs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFagaoFileClickListener != null) {
                        mFagaoFileClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            //  下载成功记录
            mViewBinding.tvDownloads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            //  点击文档title
            mViewBinding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Title taps go to the base adapter's general item listener, so in this
                    // adapter that listener fires only from the title.
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(v, getAdapterPosition());
                    }
                }
            });
            mViewBinding.tvReviewStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mReviewStatusClickListener != null) {
                        mReviewStatusClickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
