/*
 * Shows home statistics as cells, each with a number and a title taken from a HomeStatistical
 * bean. The cells only display data and register no click handling.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.HomeStatistical;
import com.tortator.police.rongmedia.databinding.AdapterHomeStatisticalBinding;

public final class HomeStatisticalAdapter extends AbsBaseAdapter<HomeStatistical, AdapterHomeStatisticalBinding, HomeStatisticalAdapter.MyHolder> {

    @Override
    protected AdapterHomeStatisticalBinding getViewBinding(ViewGroup parent) {
        return AdapterHomeStatisticalBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterHomeStatisticalBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        HomeStatistical data = getData(position);
        // String.valueOf turns the number into text, so setText shows it instead of treating a
        // numeric argument as a resource id.
        holder.mViewBinding.tvNumber.setText(String.valueOf((data.getNumber())));
        // The title is obtained by passing the adapter's context to the bean.
        holder.mViewBinding.tvTitle.setText(data.getTitle(getContext()));
    }

    /**
     * The holder is static and registers no click listener, so cells do not react to taps.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        private final AdapterHomeStatisticalBinding mViewBinding;

        public MyHolder(AdapterHomeStatisticalBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
        }
    }
}
