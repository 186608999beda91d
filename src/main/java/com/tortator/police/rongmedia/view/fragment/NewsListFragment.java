/*
 * Lists the folders of one news category and opens NewsDocsActivity for a tapped folder. The
 * category comes from the fragment arguments under ARGUMENT_KEY. The host fills the list through
 * setFolderList and toggles the empty view with showNoData, and each tap forwards both the
 * category and the tapped folder.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.databinding.FragmentCommonListBinding;
import com.tortator.police.rongmedia.view.activity.NewsDocsActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;

import java.io.Serializable;
import java.util.List;

public final class NewsListFragment extends AbsBaseFragment<FragmentCommonListBinding> {
    /**
     * Whoever builds this fragment must store a Serializable BaseCategory under this key in its
     * arguments.
     */
    public static final String ARGUMENT_KEY = "newsCategory";

    /**
     * Stays null when no arguments were set, and is then passed on as a null "category" extra.
     */
    private BaseCategory mCategory;
    private CommonFolderAdapter mFolderAdapter;

    @Override
    protected FragmentCommonListBinding bindingView(final LayoutInflater inflater, final ViewGroup container) {
        return FragmentCommonListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        final Bundle arguments = getArguments();
        if (null != arguments) {
            // The cast fails with a ClassCastException if something other than a BaseCategory was
            // stored under the key.
            mCategory = (BaseCategory) arguments.getSerializable(NewsListFragment.ARGUMENT_KEY);
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        mFolderAdapter = new CommonFolderAdapter();
        getBindingView().lvDatas.setAdapter(mFolderAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mFolderAdapter.setOnItemClickListener(mItemClickListener);
    }

    /**
     * Callable only after initWidget, since the adapter is created there.
     */
    public void setFolderList(final List<BaseFolderEntity> list) {
        mFolderAdapter.setDatas(list);
    }

    public void showNoData(final boolean isShow) {
        // Toggles the included empty-state layout; like setFolderList, it needs the binding to
        // exist.
        getBindingView().lyNoData.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final View view, final int position) {
            final Intent intent = new Intent(getContext(), NewsDocsActivity.class);
            intent.putExtra("category", mCategory);
            // The adapter item must be Serializable for this cast to succeed.
            intent.putExtra("folder", (Serializable) mFolderAdapter.getData(position));
            startActivity(intent);
        }
    };

}
