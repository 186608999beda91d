/*
 * Lists documents with an urgent or normal icon, a title, an attachment count and a colored
 * review-status label. Besides the base item listener it has three optional listeners: one for the
 * status label, one for the operation icon and one for the attachment count. Each gets the tapped
 * view and the row's current adapter position. A tap on one of those views goes to its own
 * listener and not to the row listener, because a view with a click listener takes the click
 * itself. This adapter does not check the item-clickable flag.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.databinding.AdapterCommonDocumentBinding;
import com.tortator.police.rongmedia.util.CommonUtils;

/**
 * 通用的文件列表适配器
 */
public final class CommonDocumentAdapter extends
        AbsBaseAdapter<DocumentEntity, AdapterCommonDocumentBinding,
                CommonDocumentAdapter.MyHolder> {

    /**
     * Null until set; until then, taps on the review-status label do nothing.
     */
    private OnItemClickListener mReviewRecordsListener;
    private OnItemClickListener mOperationClickListener;
    private OnItemClickListener mGotoFileClickListener;

    public void setReviewRecordsListener(OnItemClickListener reviewRecordsListener) {
        this.mReviewRecordsListener = reviewRecordsListener;
    }

    public void setOperationClickListener(OnItemClickListener operationClickListener) {
        this.mOperationClickListener = operationClickListener;
    }

    public void setGotoFileClickListener(OnItemClickListener gotoFileClickListener) {
        this.mGotoFileClickListener = gotoFileClickListener;
    }

    @Override
    protected AdapterCommonDocumentBinding getViewBinding(ViewGroup parent) {
        return AdapterCommonDocumentBinding.inflate(LayoutInflater.from(getContext()),
                parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterCommonDocumentBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        DocumentEntity data = getData(position);
        // Only an urgent flag equal to "1" after CommonUtils.avoidNullMethod gets the urgent icon;
        // any other value gets the normal document icon.
        if (CommonUtils.avoidNullMethod(data.
                getIsUrgent()).equals("1")) { //加急文章
            holder.mViewBinding.ivItemIcon.setImageResource(R.mipmap.jiaji_icon);
        } else { //普通文章
            holder.mViewBinding.ivItemIcon.setImageResource(R.mipmap.ic_document);
        }
        holder.mViewBinding.tvTitle.setText(data.getTitle());
        // String.valueOf keeps setText(int) from reading the count as a string resource id.
        holder.mViewBinding.tvAttachCount.setText(String.valueOf(data.getMaterialTotal()));
        holder.mViewBinding.tvReviewStatus.setText(data.getReviewStatusStr());
        holder.mViewBinding.tvReviewStatus.setTextColor(getContext().
                getResources().getColor(data.getAdapterStatusTextColorResId()));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterCommonDocumentBinding mViewBinding;

        public MyHolder(AdapterCommonDocumentBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            //点击整个item
            mViewBinding.getRoot().setOnClickListener(view -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(view, getAdapterPosition());
                }
            });

            //点击送审状态TextView，查看文章审批记录
            mViewBinding.tvReviewStatus.setOnClickListener(view -> {
                if (mReviewRecordsListener != null) {
                    mReviewRecordsListener.onItemClick(view, getAdapterPosition());
                }
            });

            //点击item右侧操作ivOperation，操作文章
            mViewBinding.ivOperation.setOnClickListener(view -> {
                if (mOperationClickListener != null) {
                    mOperationClickListener.onItemClick(view, getAdapterPosition());
                }
            });

            //点击“附件个数tvAttachCount”按钮，跳转到附件界面
            mViewBinding.tvAttachCount.setOnClickListener(view -> {
                if (mGotoFileClickListener != null) {
                    mGotoFileClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }
    }
}
