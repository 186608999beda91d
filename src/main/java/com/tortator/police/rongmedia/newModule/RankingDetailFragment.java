/*
 * Single-request ranking list. onRefresh fetches the whole ranking for path, puts a head row
 * copied from the first entry at the top and passes the result to setData as a first page. A
 * refresh runs on first show and again each time setUserVisibleHint reports the tab visible,
 * provided the adapter exists. initAdapter hands pos to the adapter, so getBundleArgs must have
 * read pos first. Failures are reported to onError as first-page errors.
 */
package com.tortator.police.rongmedia.newModule;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.RanDetailEntitle;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.adapter.RankingDetailAdapter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.CommonUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One ranking page of RankingFragment. path names the dataTotal list to load (getUserScoreList,
 * getOrganScoreList, getOrganFameList) and pos tells RankingDetailAdapter which fields to show.
 * The list endpoint takes no page arguments and returns the whole ranking, so the page refreshes
 * but has nothing more to load.
 */
public class RankingDetailFragment extends BaseLoadRefreshFragment<RanDetailEntitle> {
    /**
     * Bundle keys shared by newInstance and getBundleArgs.
     */
    private static final String PATH = "path";
    private static final String POS = "pos";

    private String path;
    private String pos;

    private RankingDetailAdapter mAdapter;

    /**
     * Use this instead of the constructor, so that path and pos are kept in the arguments when
     * Android recreates the fragment.
     */
    public static Fragment newInstance(String path, String pos) {
        Bundle args = new Bundle();
        args.putString(PATH, path);
        args.putString(POS, pos);
        RankingDetailFragment fragment = new RankingDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getBundleArgs() {
        super.getBundleArgs();
        // Relies on newInstance having set the arguments; they are null for a fragment built with
        // the bare constructor.
        path = getArguments().getString(PATH);
        pos = getArguments().getString(POS);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the tab comes into view, as RankingNewDetailFragment does.
        if (isVisibleToUser) {
            // mAdapter stays null until initAdapter runs, so a hint that arrives before the view
            // exists does nothing, and the first load is left to isAutoRefresh.
            if (mAdapter != null) {
                onRefreshBegin(ptrFrame);
            }
        }
    }

    @Override
    public void initView() {
        ll_add_tab.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // No paging arguments are sent, so both callbacks below always treat the reply as the
        // first page.
        RetrofitManager.getInstance().create(RankService.class)
                .rankListByPath(path)
                .enqueue(new BaseCallback<BaseResponse<List<RanDetailEntitle>>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse<List<RanDetailEntitle>> response) {
                        // As in RankingNewDetailFragment: the first entry is copied into a head row
                        // at index 0, so the ranked rows start at layout position 1.
                        if (response.getData() != null && response.getData().size() != 0) {
                            // The reply's list is modified in place rather than copied.
                            List<RanDetailEntitle> responseData = response.getData();
                            RanDetailEntitle first = responseData.get(0);

                            // The head is a new object with copied fields. The first entry
                            // therefore still shows as an ordinary row below it; example: a reply
                            // [A, B, C] becomes [head(A), A, B, C], four rows in all.
                            RanDetailEntitle head = new RanDetailEntitle();
                            head.setHead(true);
                            head.setNickName(CommonUtils.avoidNullMethod(first.getNickName()));
                            head.setOrganId(CommonUtils.avoidNullMethod(first.getOrganId()));
                            head.setOrganName(CommonUtils.avoidNullMethod(first.getOrganName()));
                            head.setWorkOrganName(CommonUtils.avoidNullMethod(first.getWorkOrganName()));
                            head.setScore(CommonUtils.avoidNullMethod(first.getScore()));
                            head.setPoliceCertificateUrl(CommonUtils.avoidNullMethod(first.getPoliceCertificateUrl()));
                            head.setName(CommonUtils.avoidNullMethod(first.getName()));
                            head.setPhonenumber(CommonUtils.avoidNullMethod(first.getPhonenumber()));
                            head.setUserId(CommonUtils.avoidNullMethod(first.getUserId()));

                            // Putting the head at index 0 shifts every ranked row down by one
                            // position.
                            responseData.add(0, head);
                            setData(true, responseData);
                        } else {
                            // Null or empty data clears the list, and no head row is added.
                            setData(true, new ArrayList<RanDetailEntitle>());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // The failure always counts as a first-page error, since this list has
                        // only one page.
                        onError(true, null);
                    }
                });
    }

    @Override
    public BaseQuickAdapter<RanDetailEntitle, BaseViewHolder> initAdapter() {
        mAdapter = new RankingDetailAdapter(R.layout.item_rank_detail_adapter);
        // pos must be set before the adapter binds any rows, so it is given here at creation.
        mAdapter.setPos(pos);
        return mAdapter;
    }

    @Override
    public void onLoadMore(BaseQuickAdapter adapter) {

    }

    @Override
    public boolean isAutoRefresh() {
        return true;
    }

    @Override
    public boolean isRefresh() {
        return true;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }
}
