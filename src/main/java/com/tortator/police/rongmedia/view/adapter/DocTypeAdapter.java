/*
 * Lists library documents as an icon plus a title, building on AbsBaseAdapter. onBindViewHolder
 * turns the entity's numeric material type into a type icon. The holder forwards each row click,
 * with its adapter position, to the shared item-click listener.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.databinding.AdapterLibraryDocBinding;

public final class DocTypeAdapter extends AbsBaseAdapter<DocumentEntity,AdapterLibraryDocBinding,DocTypeAdapter.MyHolder>{
    @Override
    protected AdapterLibraryDocBinding getViewBinding(ViewGroup parent) {
        return AdapterLibraryDocBinding.inflate(LayoutInflater.from(getContext()),parent,false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterLibraryDocBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Indexes getDatas() directly rather than going through getData, so the list must hold an
        // item at this position and that item must not be null.
        DocumentEntity data = getDatas().get(position);
        int materialType = data.getMaterialType();
        // The text icon is the default. Types 1, 2, 3 and 5 override it, so 0, 4 or any other
        // value keeps the text icon; for example, 5 gives the audio icon and 4 gives the text
        // icon.
        @DrawableRes int drawableId = R.mipmap.ic_doc_type_text;
        switch (materialType){
            case 1:
                drawableId = R.mipmap.ic_doc_type_video;
                break;
            case 2:
                drawableId = R.mipmap.ic_doc_type_pic;
                break;
            case 3:
                drawableId = R.mipmap.ic_doc_type_material;
                break;
            case 5:
                drawableId = R.mipmap.ic_doc_type_audio;
                break;
                default:
                    break;
        }
        holder.mViewBinding.ivDocType.setImageResource(drawableId);
        // The title is set on every bind, so a recycled row never keeps the previous document's
        // title.
        holder.mViewBinding.tvTitle.setText(data.getTitle());
    }
    class MyHolder extends RecyclerView.ViewHolder{
        private final AdapterLibraryDocBinding mViewBinding;

        public MyHolder(AdapterLibraryDocBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding= viewBinding;
            viewBinding.getRoot().setOnClickListener(v -> {
                if(null != getOnItemClickListener()){
                    getOnItemClickListener().onItemClick(v,getAdapterPosition());
                }
            });
        }
    }
}
