/*
 * Shows a vertical list of culture articles in the shared list layout, with a no-data overlay the
 * host switches on or off. The host pushes content in through setAriticleList and showNoData, and
 * the fragment loads nothing by itself.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.databinding.FragmentCommonListBinding;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.view.adapter.HomeCultureAriticleAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;

import java.util.List;

public final class CultureListFragment extends AbsBaseFragment<FragmentCommonListBinding> {

    public static final String ARGUMENT_KEY = "catalog";

    private HomeCultureAriticleAdapter mAriticleAdapter;

    @Override
    protected FragmentCommonListBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommonListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists only after initWidget has run, so setAriticleList must not be called
        // before then or mAriticleAdapter is still null.
        mAriticleAdapter = new HomeCultureAriticleAdapter();
        getBindingView().lvDatas.setAdapter(mAriticleAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    public void setAriticleList(List<HomeCultureAriticleRes> ariticleList) {
        mAriticleAdapter.setDatas(ariticleList);
    }

    public void showNoData(boolean showNoData) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no space in the layout.
        getBindingView().lyNoData.getRoot().setVisibility(showNoData ? View.VISIBLE : View.GONE);
    }
}
