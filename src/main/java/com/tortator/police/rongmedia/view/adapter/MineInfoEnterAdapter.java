/*
 * Binds user-centre entries into rows that each show a count, a description and an icon, with the
 * item read through the base adapter's getData. The row is inflated by getViewBinding and wrapped
 * by getViewHolder, and a tap anywhere on the row goes to the base adapter's item click listener.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.usercenter.MineInfoEnter;
import com.tortator.police.rongmedia.databinding.AdapterMineInfoEnterBinding;

public final class MineInfoEnterAdapter extends AbsBaseAdapter<MineInfoEnter, AdapterMineInfoEnterBinding, MineInfoEnterAdapter.MyHolder> {


    @Override
    protected AdapterMineInfoEnterBinding getViewBinding(ViewGroup parent) {
        return AdapterMineInfoEnterBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterMineInfoEnterBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        MineInfoEnter mineInfoEnter = getData(position);
        // The count is turned into text first; an int passed to setText would be looked up as a
        // string resource id.
        holder.mViewBinding.tvInfoEterCount.setText(String.valueOf(mineInfoEnter.getCount()));
        holder.mViewBinding.tvInfoEnterName.setText(mineInfoEnter.getDesc());
        // The value goes to setImageResource, so it is used as a drawable resource id.
        holder.mViewBinding.ivInfoEnterIcon.setImageResource(mineInfoEnter.getIconUrl());
    }

    class MyHolder extends RecyclerView.ViewHolder{

        private final AdapterMineInfoEnterBinding mViewBinding;

        public MyHolder(@NonNull AdapterMineInfoEnterBinding viewBinding) {
            super(viewBinding.getRoot());
            this.mViewBinding = viewBinding;
            mViewBinding.getRoot().setOnClickListener(v -> {
                if(getOnItemClickListener() != null) {
                    // The position is read at click time and can be RecyclerView.NO_POSITION (-1)
                    // while the list is being laid out again.
                    getOnItemClickListener().onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
