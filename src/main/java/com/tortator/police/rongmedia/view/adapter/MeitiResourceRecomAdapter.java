/*
 * Binds ranked media resources into rows that show an order number, a title and a download count.
 * onBindViewHolder reads each item through the base adapter's getData, colours the order number
 * from a colour string carried by the item, and passes the title through avoidNullMethod before
 * showing it. A tap on the whole row goes to the base adapter's item listener with the adapter
 * position read at click time.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.MediaResourceEntitle;
import com.tortator.police.rongmedia.databinding.AdapterMeitiResourceRecomBinding;
import com.tortator.police.rongmedia.util.CommonUtils;

public class MeitiResourceRecomAdapter extends AbsBaseAdapter<MediaResourceEntitle, AdapterMeitiResourceRecomBinding, MeitiResourceRecomAdapter.MyHolder> {
    @Override
    protected AdapterMeitiResourceRecomBinding getViewBinding(ViewGroup parent) {
        return AdapterMeitiResourceRecomBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterMeitiResourceRecomBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        MediaResourceEntitle resourceInfo = getData(position);

        // String.valueOf makes the number text; a bare int passed to setText would be treated as a
        // string resource id.
        holder.mViewBinding.tvResourceOrder.setText(String.valueOf(resourceInfo.getNumber()));
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse, so the item's colour string must
        // be in such a form by bind time.
        holder.mViewBinding.tvResourceOrder.setTextColor(Color.parseColor(resourceInfo.getColorString()));
        holder.mViewBinding.tvResourceName.setText(CommonUtils.avoidNullMethod(resourceInfo.getTitle()));
        holder.mViewBinding.tvResourceCount.setText(String.valueOf(resourceInfo.getDownloadNum()));
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterMeitiResourceRecomBinding mViewBinding;
        public MyHolder(@NonNull AdapterMeitiResourceRecomBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            mViewBinding.getRoot().setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });


        }
    }
}
