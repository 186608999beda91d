/*
 * Shows culture articles on the home screen. Each row has a bracketed title, the author, the date,
 * and either a three-column grid of media thumbnails or the article's text. Each holder creates
 * its own HomeCultureAriticleMediaAdapter once and refills it on every bind with at most three
 * files and the material type. Tapping a thumbnail opens WenyiWenHuaShowActivity in view mode for
 * the article's id. Tapping the row goes to the shared item-click listener when item clicks are
 * enabled.
 */
package com.tortator.police.rongmedia.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.databinding.AdapterHomeCultureArticleBinding;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.newModule.WenyiWenHuaShowActivity;
import com.tortator.police.rongmedia.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeCultureAriticleAdapter extends AbsBaseAdapter<HomeCultureAriticleRes, AdapterHomeCultureArticleBinding, HomeCultureAriticleAdapter.MyHolder> {

    @Override
    protected AdapterHomeCultureArticleBinding getViewBinding(ViewGroup parent) {
        return AdapterHomeCultureArticleBinding.inflate(LayoutInflater.from(getContext()), parent, false);
    }

    @Override
    protected MyHolder getViewHolder(AdapterHomeCultureArticleBinding viewBinding) {
        return new MyHolder(viewBinding);
    }

    /**
     * Types 1, 2 and 5 show up to three media thumbnails, other types show the text content.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        HomeCultureAriticleRes ariticle = getData(position);
        // Wraps the title in 【】, so "News" becomes "【News】". A null title would show as "【null】"
        // through string concatenation.
        String dp = "【"+ariticle.getTitle()+"】";
        holder.mViewBinding.tvTitle.setText(dp);
        String type = CommonUtils.avoidNullMethod(ariticle.getMaterialType());
        if(type.equals("1")||type.equals("2")||type.equals("5")){

            holder.mViewBinding.tvHomeWenDang.setVisibility(View.GONE);
            // A null or empty file list hides the grid, so thumbnails from a recycled row do not
            // stay visible.
            if(ariticle.getFileList() == null || ariticle.getFileList().size()==0){
                holder.mViewBinding.lvMedias.setVisibility(View.GONE);
            }else{
                holder.mViewBinding.lvMedias.setVisibility(View.VISIBLE);
                List<HomeCultureAriticleRes.FileEntity> fileList = new ArrayList<>();
                if(ariticle.getFileList().size()>3){
                    // Keeps the first three files; a list of 5 shows indices 0 to 2. subList
                    // returns a view backed by the article's list, not a copy.
                    fileList = ariticle.getFileList().subList(0,3);
                }else{
                    fileList = ariticle.getFileList();
                }
                holder.mMediaAdapter.setDatas(fileList);
                // The nested adapter reads this type for every thumbnail it binds, so it is set
                // for each article, including when a holder is reused.
                holder.mMediaAdapter.setMyDataType(type);
                // Replacing the listener on each bind keeps the captured article in step with the
                // row. Every thumbnail of the row opens that same article, whichever index was
                // tapped.
                holder.mMediaAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        Intent intent = new Intent(getContext(), WenyiWenHuaShowActivity.class);
                        // The id is sent as a String extra, built by concatenation.
                        intent.putExtra("id",""+ariticle.getId());
                        intent.putExtra("type","view");
                        getContext().startActivity(intent);
                    }
                });
            }

        }else{
            holder.mViewBinding.tvHomeWenDang.setVisibility(View.VISIBLE);
            holder.mViewBinding.lvMedias.setVisibility(View.GONE);
            // For any type other than "1", "2" or "5", the grid is hidden and the content is shown
            // through avoidNullStrMethod.
            holder.mViewBinding.tvHomeWenDang.setText(CommonUtils.avoidNullStrMethod(ariticle.getContent()));
        }
        holder.mViewBinding.tvAuthor.setText(ariticle.getAuthorName());
        holder.mViewBinding.tvDate.setText(ariticle.getCreateTime());
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private final AdapterHomeCultureArticleBinding mViewBinding;
        private final HomeCultureAriticleMediaAdapter mMediaAdapter;

        public MyHolder(AdapterHomeCultureArticleBinding viewBinding) {
            super(viewBinding.getRoot());
            mViewBinding = viewBinding;
            viewBinding.getRoot().setOnClickListener(v -> {
                // The row click reports the root view and is suppressed while getItemClickable()
                // is false.
                if (null != getOnItemClickListener() && getItemClickable()) {
                    getOnItemClickListener().onItemClick(mViewBinding.getRoot(), getAdapterPosition());
                }
            });
            mMediaAdapter = new HomeCultureAriticleMediaAdapter();
            // The grid has three columns, which matches the limit of three thumbnails per article.
            mViewBinding.lvMedias.setLayoutManager(new GridLayoutManager(getContext(),3));
            mViewBinding.lvMedias.setAdapter(mMediaAdapter);
        }
    }

}
