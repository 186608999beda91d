/*
 * Lists folders for a public-security category and opens PublicSecurityDocListActivity for the
 * tapped folder. The category is read from arguments under "category_key". setFolderList both
 * loads the folders and stamps name, goodAt and reviewer-condition values onto that category. Each
 * click then forwards the enriched category together with the folder.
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
import com.tortator.police.rongmedia.view.activity.PublicSecurityDocListActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PublicSecurityDocListFragment extends AbsBaseFragment<FragmentCommonListBinding> {

    private String name = "";
    private String gootAt = "";

    /**
     * May come from arguments or be created lazily in setFolderList. Whatever it holds at click
     * time is what the detail screen receives.
     */
    private BaseCategory mCategory;
    private CommonFolderAdapter mFolderAdapter;

    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final View view, final int position) {
            final Intent intent = new Intent(getContext(), PublicSecurityDocListActivity.class);
            intent.putExtra("category_key", mCategory);
            intent.putExtra("folder", (Serializable) mFolderAdapter.getData(position));
            startActivity(intent);
        }
    };

    @Override
    protected FragmentCommonListBinding bindingView(final LayoutInflater inflater, final ViewGroup container) {
        return FragmentCommonListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        final Bundle arguments = getArguments();
        if (null != arguments) {
            // The cast fails with a ClassCastException if the stored value is not a BaseCategory.
            mCategory = (BaseCategory) arguments.getSerializable("category_key");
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
     * list must be non-null, because the ArrayList copy constructor throws on null; the three
     * strings overwrite the category fields on every call.
     */
    public void setFolderList(final List<BaseFolderEntity> list, final String mName, final String mGoodAt, String reviewerCondition) {
        // Giving the adapter a new list means the caller's later changes to its own list do not
        // reach the items shown here.
        final List<BaseFolderEntity> items = new ArrayList<>(list);
        if (null == mCategory) {
            // With no arguments there is still a category to carry name, goodAt and reviewer
            // condition into the click intent.
            mCategory = new BaseCategory();
        }
        mCategory.setName(mName);
        mCategory.setGoodAt(mGoodAt);
        mCategory.setReviewerCondition(reviewerCondition);
        mFolderAdapter.setDatas(items);
    }

    public void showNoData(final boolean isShow) {
        // Requires the binding; it shows or hides the included empty-state layout.
        getBindingView().lyNoData.getRoot().setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
