/*
 * Hosts four ranking lists in a swipeable pager with a tab strip. initWidget fills mFagments in a
 * fixed order, and the adapter pairs each fragment with the title at the same index in mTitles.
 * The tab layout takes its labels from the adapter's getPageTitle. Three pages are
 * RankingDetailFragment instances, each with its own request name and type code. The third page is
 * RankingNewDetailFragment.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.tortator.police.rongmedia.databinding.FragmentRankingBinding;
import com.tortator.police.rongmedia.newModule.RankingDetailFragment;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;
import com.tortator.police.rongmedia.view.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行
 */
public class RankingFragment extends AbsBaseFragment<FragmentRankingBinding> {
    private MyPagerAdapter mAdapter;
    /**
     * Page fragments in pager order. The size of this list sets the page count, so it must stay
     * the same length as mTitles.
     */
    private List<Fragment> mFagments = new ArrayList<>();

    /**
     * Tab labels, one per page, matched to mFagments by index.
     */
    private String[] mTitles = {"用户排名", "县/区排名", "科所队排名", "新媒体排行"};

    @Override
    protected FragmentRankingBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentRankingBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        CustomViewPager viewPager = getBindingView().viewPager;
        TabLayout tablayout = getBindingView().tablayout;
        // Turns swiping on in the custom pager.
        viewPager.setScroll(true);
        // Each page gets a request name and a type code. The third entry takes no arguments and
        // loads its own data.
        mFagments.add(RankingDetailFragment.newInstance("getUserScoreList", "0"));
        mFagments.add(RankingDetailFragment.newInstance("getOrganScoreList", "1"));
        mFagments.add(RankingNewDetailFragment.newInstance());
        mFagments.add(RankingDetailFragment.newInstance("getOrganFameList", "2"));

        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);
        // Keeps two pages on each side of the current page alive. With four pages, at most one
        // page is outside that range.
        viewPager.setOffscreenPageLimit(2);
        // Must run after setAdapter, because the tabs read the page count and titles from the
        // adapter.
        tablayout.setupWithViewPager(viewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the label by page index. A position past the end of mTitles would throw.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return mFagments.get(i);
        }
    }
}
