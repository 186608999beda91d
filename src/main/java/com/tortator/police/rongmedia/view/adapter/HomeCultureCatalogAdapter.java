/*
 * Shows home culture categories as a list of titles. A marker image is visible only on rows that
 * AbsBaseAdapter reports as selected. Row clicks go to the shared listener when item clicks are
 * enabled; the selection state itself is kept in the base class.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.databinding.AdapterHomeCultureCatalogBinding;

public final class HomeCultureCatalogAdapter extends AbsBaseAdapter<BaseCategory, AdapterHomeCultureCatalogBinding, HomeCultureCatalogAdapter.MyHolder> {
    @Override
    protected AdapterHomeCultureCatalogBinding getViewBinding(ViewGroup parent) {
        return AdapterHomeCultureCatalogBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterHomeCultureCatalogBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        BaseCategory data = getData(position);
        holder.mViewBinding.tvCatalog.setText(data.getTitle());
        // INVISIBLE rather than GONE keeps the marker's space, so titles do not shift as the
        // selection moves.
        holder.mViewBinding.ivCatalog.setVisibility(isSelected(position) ? View.VISIBLE : View.INVISIBLE);
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private final AdapterHomeCultureCatalogBinding mViewBinding;

        public MyHolder(AdapterHomeCultureCatalogBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(v -> {
                // Reports the root view with the adapter position read at the moment of the click.
                if (null != getOnItemClickListener() && getItemClickable()) {
                    getOnItemClickListener().onItemClick(mViewBinding.getRoot(), getAdapterPosition());
                }
            });
        }
    }
}
