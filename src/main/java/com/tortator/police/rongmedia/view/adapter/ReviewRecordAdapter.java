/*
 * Shows review records as read-only rows with the status text in a status-dependent colour, the
 * reason, the review time and the reviewer's name. Each record is read straight from the base
 * adapter's list by position. The holder only keeps the binding and attaches no click handlers, so
 * rows do not react to taps.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.databinding.AdapterReviewRecordBinding;

public final class ReviewRecordAdapter extends AbsBaseAdapter<ReviewRecord, AdapterReviewRecordBinding, ReviewRecordAdapter.MyHolder> {


    @Override
    protected AdapterReviewRecordBinding getViewBinding(ViewGroup parent) {
        return AdapterReviewRecordBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterReviewRecordBinding viewBinding) {
        return new MyHolder(viewBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull ReviewRecordAdapter.MyHolder holder, int position) {
        final ReviewRecord reviewRecord = getDatas().get(position);
        holder.mViewBinding.tvState.setText(reviewRecord.getReviewStatusText());
        // The record supplies a colour resource id, which the resources resolve into the colour
        // value the TextView needs.
        holder.mViewBinding.tvState.setTextColor(getContext().getResources().getColor(reviewRecord.getReviewStatusTextColorResId()));
        // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder
        // "暂无". Both branches set text so that a recycled row never keeps the previous record's
        // reason.
        if(TextUtils.isEmpty(reviewRecord.getReason())){
            holder.mViewBinding.tvReason.setText("暂无");
        }else{
            holder.mViewBinding.tvReason.setText(reviewRecord.getReason());
        }

        holder.mViewBinding.tvTime.setText(reviewRecord.getReviewerTime());
        holder.mViewBinding.tvPersonnel.setText(reviewRecord.getReviewerName());
    }


    /**
     * The class is static because, unlike the other holders, it reads nothing from the enclosing
     * adapter.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterReviewRecordBinding mViewBinding;

        public MyHolder(@NonNull AdapterReviewRecordBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;

        }
    }
}
