/*
 * This abstract base fragment shows a paged list with pull-to-refresh and load-more. onCreateView
 * inflates a shared layout and binds its views. onActivityCreated then gets the adapter from the
 * subclass and wires the PtrFrameLayout header and handler. A refresh resets pageNum to 1 and
 * turns off load-more before calling onRefresh, and the subclass reports back through setData or
 * onError. Those calls turn load-more back on and close the header. mAdapter must be non-null
 * before any refresh, setData or onError call.
 */
package com.tortator.police.rongmedia.newModule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortator.police.rongmedia.R;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.List;

public abstract class BaseLoadRefreshFragment<K> extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, PtrHandler
{
    public PtrFrameLayout ptrFrame;
    public RecyclerView recyclerView;
    /**
     * Inflated in initEmptyView and set as the adapter's empty view when the first page comes back
     * with no items.
     */
    public View emptyView = null;
    /**
     * Set as the adapter's empty view by onError when loading the first page fails.
     */
    public View errorView = null;
    /**
     * Any page with fewer items than this is treated as the last page.
     */
    public int pageSize = 10;
    /**
     * Counts from 1, is reset to 1 by onRefreshBegin and goes up by one on each setData call.
     * After the first page loads, it holds 2.
     */
    public int pageNum = 1;
    public BaseQuickAdapter<K, BaseViewHolder> mAdapter = null;

    public ViewGroup mView;


    public TextView tv_key1;
    public TextView tv_key2;
    public TextView tv_key3;
    public LinearLayout ll_add_tab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Runs before inflation, so subclasses can read their arguments before any view exists;
        // the default does nothing.
        getBundleArgs();

        View view = inflater.inflate(R.layout.common_fragment_load_refresh, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.fragment_ptr_home_ptr_frame);

        ll_add_tab = view.findViewById(R.id.ll_add_tab);

        tv_key1 = view.findViewById(R.id.tv_key1);
        tv_key2 = view.findViewById(R.id.tv_key2);
        tv_key3 = view.findViewById(R.id.tv_key3);


        // Detach the root from any previous parent before handing it back
        mView = (ViewGroup) view;
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null)
        {
            parent.removeView(mView);
        }
        return mView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Created here, after onCreateView has bound recyclerView, because the adapter is attached
        // to that view.
        mAdapter = initAdapter();

        initEmptyView();
        // Exceptions from wiring the list are caught, so the refresh header setup below still
        // runs.
        try
        {
            if (mAdapter != null)
            {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                        LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(linearLayoutManager);
                // The load-more listener and custom footer are installed only when the subclass
                // opts in.
                if (isLoadMore())
                {
                    mAdapter.setOnLoadMoreListener(this, recyclerView);
                    mAdapter.setLoadMoreView(new CustomLoadMoreView());
                }
                recyclerView.setAdapter(mAdapter);
            }
        } catch (Exception e)
        {
        }
        PtrClassicDefaultHeader ptrDefaultHeader = new PtrClassicDefaultHeader(getContext());
        // A 15 dp top padding is converted to pixels for the header.
        ptrDefaultHeader.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);
        ptrFrame.setHeaderView(ptrDefaultHeader);
        ptrFrame.addPtrUIHandler(ptrDefaultHeader);
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setPtrHandler(this);

        if (isAutoRefresh())
        {
            // The auto refresh is posted with a 50 ms delay instead of being called directly.
            ptrFrame.postDelayed(() -> ptrFrame.autoRefresh(true), 50);
        }

        // Called last, so subclasses see the adapter and refresh frame already configured.
        initView();
    }

    private void initEmptyView()
    {
        Context mContext = this.getContext();
        emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.common_loading_layout_empty, null);
    }

    @Override
    public void onLoadMoreRequested()
    {
        onLoadMore(mAdapter);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        // A pull is allowed only when the subclass enables refresh and the content can be pulled
        // down.
        return isRefresh() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame)
    {
        pageNum = 1;
        // Stops load-more while the first page reloads; refreshFinish turns it back on.
        mAdapter.setEnableLoadMore(false);
        onRefresh(frame);
    }

    /**
     * A first page replaces the data and an empty one shows emptyView, while later pages are
     * appended. A null list counts as size 0. With pageSize 10, a 7-item page calls loadMoreEnd
     * and a 10-item page calls loadMoreComplete.
     */
    public void setData(boolean firstPage, List<K> list)
    {
        // Advances even when the page is empty.
        pageNum++;
        int size = list == null ? 0 : list.size();
        if (firstPage)
        {
            mAdapter.setNewData(list);
            if (size == 0)
            {
                mAdapter.setEmptyView(emptyView);
            }
        } else
        {
            if (size > 0)
            {
                mAdapter.addData(list);
            }
        }
        if (size < pageSize)
        {
            mAdapter.loadMoreEnd();
        } else
        {
            mAdapter.loadMoreComplete();
        }
        // Runs for both first and later pages, re-enabling load-more and closing the header.
        this.refreshFinish();
    }

    /**
     * Leaves pageNum unchanged, so a retry asks for the same page. A first-page failure closes the
     * header and shows errorView, while a later failure puts the footer in its failed state.
     */
    public void onError(boolean firstPage, Throwable e)
    {
        if (firstPage)
        {
            this.refreshFinish();
            mAdapter.setEmptyView(errorView);
        } else
        {
            mAdapter.loadMoreFail();
        }
    }

    public void refreshFinish()
    {
        mAdapter.setEnableLoadMore(true);
        ptrFrame.refreshComplete();
    }

    public void doPullRefresh()
    {
        // Starts the header programmatically, which leads to onRefreshBegin like a manual pull.
        this.ptrFrame.autoRefresh();
    }

    public abstract boolean isLoadMore();

    public abstract boolean isRefresh();

    public abstract boolean isAutoRefresh();

    /**
     * Should end with setData(true, ...) or onError(true, ...) so the header closes.
     */
    public abstract void onRefresh(PtrFrameLayout frame);

    public abstract BaseQuickAdapter<K, BaseViewHolder> initAdapter();

    /**
     * Should fetch page pageNum and end with setData(false, ...) or onError(false, ...).
     */
    public abstract void onLoadMore(BaseQuickAdapter adapter);

    public abstract void initView();

    public void getBundleArgs()
    {

    }

    /**
     * Supplies the footer layout and the ids of the views shown for the loading, failed and
     * no-more-data states.
     */
    private class CustomLoadMoreView extends LoadMoreView
    {
        @Override
        public boolean isLoadEndGone()
        {
            // Keeps the base class behaviour for whether the end view is hidden.
            return super.isLoadEndGone();
        }

        @Override
        public int getLayoutId()
        {
            return R.layout.view_load_more;
        }

        @Override
        protected int getLoadingViewId()
        {
            return R.id.tv_loading_data;
        }

        @Override
        protected int getLoadFailViewId()
        {
            return R.id.tv_fail_data;
        }

        @Override
        protected int getLoadEndViewId()
        {
            return R.id.tv_no_more_data;
        }
    }
}
