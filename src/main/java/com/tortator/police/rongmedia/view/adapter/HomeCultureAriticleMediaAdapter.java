/*
 * Fills the nested thumbnail grid of a home culture article. setMyDataType must be called before
 * items are bound, because onBindViewHolder reads the type for every item. Type "5" shows a fixed
 * audio icon; any other type loads the file URL with Glide, using 4-pixel rounded corners and a
 * default picture on error. Item clicks reach the AbsBaseAdapter listener only while items are
 * clickable.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.AdapterHomeCultureArticleMediaBinding;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;

public final class HomeCultureAriticleMediaAdapter extends AbsBaseAdapter<HomeCultureAriticleRes.FileEntity , AdapterHomeCultureArticleMediaBinding, HomeCultureAriticleMediaAdapter.MyHolder>{

    /**
     * This stays null until setMyDataType is called, and binding while it is null throws a
     * NullPointerException at type.equals.
     */
    private String type;
    @Override
    protected AdapterHomeCultureArticleMediaBinding getViewBinding(ViewGroup parent) {
        return AdapterHomeCultureArticleMediaBinding.inflate(LayoutInflater.from(getContext()),parent,false);
    }

    @Override
    protected  MyHolder getViewHolder(AdapterHomeCultureArticleMediaBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        HomeCultureAriticleRes.FileEntity data = getData(position);
        if(type.equals("5")){
            // For audio, the file URL is not loaded, so every audio item shows the same icon.
            holder.mViewBinding.ivMedia.setImageResource(R.mipmap.ic_doc_type_audio);
        }else{
            RequestOptions requestOptions =
                    RequestOptions.bitmapTransform(new RoundedCorners(4));
            Glide.with(getContext()).load(data.getFileUrl()).error(R.mipmap.bg_default_pic).apply(requestOptions).into(holder.mViewBinding.ivMedia);
        }
    }

    public void setMyDataType(String type) {
        this.type = type;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        private final AdapterHomeCultureArticleMediaBinding mViewBinding;

        public MyHolder(AdapterHomeCultureArticleMediaBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(v -> {
                // Uses the holder's current adapter position, and the click is ignored while
                // getItemClickable() is false.
                if(null != getOnItemClickListener() && getItemClickable()){
                    getOnItemClickListener().onItemClick(mViewBinding.getRoot(),getAdapterPosition());
                }
            });
        }
    }
}
