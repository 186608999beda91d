/*
 * Supplies ViewPager2 pages from a held list of fragments, with the page count and each page read
 * straight from that list. setFragments replaces the list and turns null into an empty list, so
 * getItemCount and createFragment never see null. Within this class the selected position is only
 * stored and read back.
 */
package com.tortator.police.rongmedia.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewPagerAdapter extends FragmentStateAdapter {



    private int mSelectPosition;
    private List<Fragment> mFragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }


    public List<Fragment> getFragments() {
        return mFragments;
    }

    public void setFragments(List<Fragment> fragments) {
        // The passed list is kept as it is, not copied, so later changes the caller makes to it
        // change the pages this adapter reports.
        mFragments = fragments == null ? new ArrayList<>() : fragments;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        if (selectPosition != mSelectPosition) {
            mSelectPosition = selectPosition;
        }
    }

    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this when it needs a page; the stored instance is returned
        // rather than a new one being built.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
