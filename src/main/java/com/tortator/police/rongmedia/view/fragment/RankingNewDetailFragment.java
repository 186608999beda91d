/*
 * Shows one ranking list whose filter is picked from three tabs. Each tab stores a type code in
 * organType and starts a refresh. onRefresh sends organType to the ranking service. On a non-empty
 * result it puts a header row, copied from the first entry, in front of the list before handing it
 * to the base class. The list also reloads each time the page becomes visible, but only once
 * initAdapter has created mAdapter. Paging is turned off, so each refresh replaces the whole list.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.RanDetailEntitle;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.BaseLoadRefreshFragment;
import com.tortator.police.rongmedia.newModule.adapter.RankingDetailAdapter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.CommonUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingNewDetailFragment extends BaseLoadRefreshFragment<RanDetailEntitle> {
    @Override
    public void getBundleArgs() {
        super.getBundleArgs();
    }

    /**
     * Attaches an empty argument bundle. The fragment needs no parameters.
     */
    public static RankingNewDetailFragment newInstance() {
        Bundle args = new Bundle();
        RankingNewDetailFragment fragment = new RankingNewDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initAdapter. setUserVisibleHint checks it for null to tell whether the list is ready
     * to refresh.
     */
    private RankingDetailAdapter mAdapter;
    private PopupWindow pwindow = null;
    /**
     * Filter code sent with each request: "1", "2" or "3", one per tab. It starts at "1" to match
     * the first tab.
     */
    private String organType="1";

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads every time the page is shown, so switching back to this tab shows fresh data.
        // Visibility reported before initAdapter has run is ignored.
        if (isVisibleToUser) {
            if (mAdapter != null) {
                onRefreshBegin(ptrFrame);
            }
        }
    }

    @Override
    public void initView() {
        // Shows the row of three filter tabs.
        ll_add_tab.setVisibility(View.VISIBLE);

        // Each tab handler marks its own tab with the blue stroke and blue text, resets the other
        // two to grey with no background, stores its code in organType and refreshes. The three
        // handlers differ only in which tab they mark and the code they store.
        tv_key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_key1.setBackgroundResource(R.drawable.drwable_blue_stroke);
                tv_key1.setTextColor(Color.parseColor("#4E8CEE"));
                tv_key2.setBackground(null);
                tv_key2.setTextColor(Color.parseColor("#6C6C6C"));
                tv_key3.setBackground(null);
                tv_key3.setTextColor(Color.parseColor("#6C6C6C"));
                organType="1";
                onRefreshBegin(ptrFrame);
            }
        });

        tv_key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_key2.setBackgroundResource(R.drawable.drwable_blue_stroke);
                tv_key2.setTextColor(Color.parseColor("#4E8CEE"));
                tv_key1.setBackground(null);
                tv_key1.setTextColor(Color.parseColor("#6C6C6C"));
                tv_key3.setBackground(null);
                tv_key3.setTextColor(Color.parseColor("#6C6C6C"));
                organType="2";
                onRefreshBegin(ptrFrame);
            }
        });

        tv_key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_key3.setBackgroundResource(R.drawable.drwable_blue_stroke);
                tv_key3.setTextColor(Color.parseColor("#4E8CEE"));
                tv_key1.setBackground(null);
                tv_key1.setTextColor(Color.parseColor("#6C6C6C"));
                tv_key2.setBackground(null);
                tv_key2.setTextColor(Color.parseColor("#6C6C6C"));
                organType="3";
                onRefreshBegin(ptrFrame);
            }
        });
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Fetches the list for the current organType. Changing organType only takes effect on the
        // next call.
        RetrofitManager.getInstance().create(RankService.class).
                getKsdAveScoreList(organType)
                .enqueue(new BaseCallback<BaseResponse<List<RanDetailEntitle>>>(getContext()) {
            @Override
            public void onSuccess(BaseResponse<List<RanDetailEntitle>> response) {
                // A missing or empty list goes to the else branch and shows an empty list.
                if (response.getData() != null && response.getData().size() != 0) {
                    List<RanDetailEntitle> responseData = response.getData();
                    RanDetailEntitle first = response.getData().get(0);

                    // Builds a header row flagged with setHead(true). Its fields are copied from
                    // the top entry, each passed through avoidNullMethod.
                    RanDetailEntitle ranDetailEntitle = new RanDetailEntitle();
                    ranDetailEntitle.setHead(true);
                    ranDetailEntitle.setNickName(CommonUtils.avoidNullMethod(first.getNickName()));
                    ranDetailEntitle.setOrganId(CommonUtils.avoidNullMethod(first.getOrganId()));
                    ranDetailEntitle.setOrganName(CommonUtils.avoidNullMethod(first.getOrganName()));
                    ranDetailEntitle.setWorkOrganName(CommonUtils.avoidNullMethod(first.getWorkOrganName()));
                    ranDetailEntitle.setScore(CommonUtils.avoidNullMethod(first.getScore()));
                    ranDetailEntitle.setPoliceCertificateUrl(CommonUtils.avoidNullMethod(first.getPoliceCertificateUrl()));
                    ranDetailEntitle.setName(CommonUtils.avoidNullMethod(first.getName()));
                    ranDetailEntitle.setPhonenumber(CommonUtils.avoidNullMethod(first.getPhonenumber()));
                    ranDetailEntitle.setUserId(CommonUtils.avoidNullMethod(first.getUserId()));

                    // Inserts the header ahead of the real rows. For example, 5 returned entries
                    // become 6 rows: row 0 is the header and rows 1 to 5 are the original entries,
                    // starting with the top entry again.
                    responseData.add(0,ranDetailEntitle);
                    setData(true, responseData);
                } else {
                    setData(true, new ArrayList<RanDetailEntitle>());
                }
            }
        });
    }

    @Override
    public BaseQuickAdapter<RanDetailEntitle, BaseViewHolder> initAdapter() {
        mAdapter = new RankingDetailAdapter(R.layout.item_rank_detail_adapter);
        // Sets the adapter's position code to "3" for this list.
        mAdapter.setPos("3");
        return mAdapter;
    }

    /**
     * Left empty: isLoadMore returns false, so no further pages are requested.
     */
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
