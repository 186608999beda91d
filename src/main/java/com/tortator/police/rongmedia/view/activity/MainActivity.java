/*
 * Hosts a bottom tab bar and swaps one fragment per tab into lyFragment. initData asks
 * MainPresenter for the tabs, and the callback builds the grid adapter and shows the selected
 * tab's fragment. Tab clicks hide the current fragment and show the clicked one, adding it the
 * first time.
 */
package com.tortator.police.rongmedia.view.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.MainTab;
import com.tortator.police.rongmedia.contract.IMainContract;
import com.tortator.police.rongmedia.databinding.ActivityMainBinding;
import com.tortator.police.rongmedia.presenter.MainPresenter;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.MainTabAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;

import java.util.List;

/**
 * <p>主界面</p>
 */
public class MainActivity extends AbsBaseActivity<ActivityMainBinding> {

    private MainPresenter mPresenter;

    private MainTabAdapter mTabAdapter;

    @Override
    protected ActivityMainBinding bindView() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new MainPresenter(getContext());
        mPresenter.attachView(mViewCallback);
    }

    /**
     * Runs when the presenter delivers the tabs; the adapter has to exist before loadFragment
     * reads its selection.
     */
    private final IMainContract.IViewCallback mViewCallback = tabs -> {
        initTabList(tabs);
        loadFragment(mTabAdapter.getSelectPosition());
    };

    /**
     * <p>初始化底部tab列表</p>
     */
    private void initTabList(List<MainTab> tabList) {
        mTabAdapter = new MainTabAdapter();
        // The span count equals the tab count, so all tabs sit in one row; four tabs give four
        // equal columns.
        getBindingView().lvTabs.setLayoutManager(new GridLayoutManager(getContext(), tabList.size()));
        getBindingView().lvTabs.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(mItemClickListener);
        mTabAdapter.setDatas(tabList);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getTabs();
    }

    /**
     * <p>加载fragment</p>
     */
    private void loadFragment(int index) {
        // The fragment to hide is the one at the adapter's current selection, so callers must
        // change the selection only afterwards. On the first load, hide and show name the same
        // fragment, and show comes last, so it stays visible.
        final Fragment hideFragment = mTabAdapter.getData(mTabAdapter.getSelectPosition()).getFragment();
        final Fragment showFragment = mTabAdapter.getData(index).getFragment();
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(hideFragment);
        // Each fragment is added once; later switches only hide and show it, so its state is kept.
        if (!showFragment.isAdded())
            transaction.add(R.id.lyFragment, showFragment);
        transaction.show(showFragment);
        transaction.commit();
    }

    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int index) {
            // loadFragment runs before setSelectPosition because it reads the old selection to
            // know which fragment to hide.
            loadFragment(index);
            mTabAdapter.setSelectPosition(index);
        }
    };

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
