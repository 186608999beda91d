/*
 * Shows a vertical, pull-to-refresh list of month folders loaded through FagaoPresenter and lets
 * the user mark one row as selected. A pull refresh and each return to the foreground both ask the
 * presenter through mediaPublish. The presenter answers through mViewCallback, which stops the
 * refresh spinner and either fills the adapter or hides the list. The presenter is attached in
 * initPresenter and detached in onDestroyView, and requests are sent only once initWidget has
 * created the adapter.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.bean.MonthFolderEntitle;
import com.tortator.police.rongmedia.contract.IFaGaoContract;
import com.tortator.police.rongmedia.databinding.FragmentFaGaoBinding;
import com.tortator.police.rongmedia.presenter.FagaoPresenter;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.FagaoAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

public class FaGaoFragment extends AbsBaseFragment<FragmentFaGaoBinding> {
    private FagaoPresenter mPresenter;

    private FagaoAdapter fagaoAdapter;

    @Override
    protected FragmentFaGaoBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentFaGaoBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Starting a refresh in code fires the OnRefreshListener below, so the first load takes
        // the same path as a manual pull.
        getBindingView().refreshLayout.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // fagaoAdapter is non-null only once initWidget has run, so a resume before the views are
        // built sends no request.
        if(fagaoAdapter!=null) {
            getMonthFolderList();
        }
    }

    private void getMonthFolderList() {
        mPresenter.mediaPublish();
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getBindingView().rvcontent.setLayoutManager(linearLayoutManager);
        fagaoAdapter = new FagaoAdapter();
        getBindingView().rvcontent.setAdapter(fagaoAdapter);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // requireNonNull throws at once if the fragment has no context, instead of handing null to
        // the presenter.
        mPresenter = new FagaoPresenter(Objects.requireNonNull(getContext()));
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(fagaoAdapter!=null){
                    getMonthFolderList();
                }
            }
        });
        fagaoAdapter.setOnItemClickListener(mItemClickListener);
    }
    private final IFaGaoContract.IViewCallback mViewCallback = new IFaGaoContract.IViewCallback() {

        @Override
        public void setMediaPublish(List<MonthFolderEntitle> data) {
            // The spinner is closed before the data check, so it also stops when the result is
            // empty.
            getBindingView().refreshLayout.finishRefresh();
            if (data == null || data.size() == 0) {
                getBindingView().rvcontent.setVisibility(View.GONE);
            } else {
                getBindingView().rvcontent.setVisibility(View.VISIBLE);
                getBindingView().tvNoData.setVisibility(View.GONE);
                // Only a non-empty list reaches the adapter; an empty or null result leaves the
                // earlier rows in the adapter and only hides the RecyclerView.
                fagaoAdapter.setDatas(data);
            }

        }

        @Override
        public void onShowNoData(boolean show) {
            getBindingView().tvNoData.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onShowMore(boolean showMore) {
        }
    };
    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            fagaoAdapter.setSelectPosition(position);
        }
    };
    @Override
    public void onDestroyView() {
        // Releases the callback attached in initPresenter before the base class tears down the
        // view.
        mPresenter.detachView();
        super.onDestroyView();
    }


}
