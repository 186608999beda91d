/*
 * Home screen with a badge for unread messages, a to-do badge that depends on role level, a
 * five-column statistics grid, a horizontal list of culture catalogs with the articles of the
 * selected one, and entry points to several feature screens. Each refresh of lyRefresh runs
 * initMyData, which fires four HomePresenter requests. Results come back through mViewCallback,
 * and the catalog result chains a second request for the selected catalog's articles. The
 * presenter is attached in initPresenter and detached in onDestroyView, and the role level parsed
 * in initWidget decides whether the to-do views are shown and wired.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.HomeStatistical;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.IHomeContract;
import com.tortator.police.rongmedia.databinding.FragmentHomeBinding;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.newModule.MessageActivity;
import com.tortator.police.rongmedia.newModule.MyDaiBanActivity;
import com.tortator.police.rongmedia.presenter.HomePresenter;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.AdvancedActivity;
import com.tortator.police.rongmedia.view.activity.CultureActivity;
import com.tortator.police.rongmedia.view.activity.MediaResActivity;
import com.tortator.police.rongmedia.view.activity.MyNewsFirstFoldersActivity;
import com.tortator.police.rongmedia.view.activity.NewsPublicOpinionActivity;
import com.tortator.police.rongmedia.view.activity.PublicSecurityActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureAriticleAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureCatalogAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeStatisticalAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Objects;

/**
 * 首页Fragment
 */
public final class HomeFragment extends AbsBaseFragment<FragmentHomeBinding> {

    /**
     * Created in initPresenter; every get* helper calls it, so none of them may run before that.
     */
    private HomePresenter mPresenter;
    private HomeStatisticalAdapter mStatisticalAdapter;
    private HomeCultureCatalogAdapter mCultureCatalogAdapter;
    private HomeCultureAriticleAdapter mCultureAriticleAdapter;

    /**
     * Kept as a field so onResume can start a refresh; it stays null until initWidget assigns it,
     * which is why onResume checks it.
     */
    SmartRefreshLayout lyRefresh;

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground reloads all home data by way of the refresh listener.
        if (lyRefresh != null) {
            lyRefresh.autoRefresh();
        }
    }

    /**
     * 统计数据的固定长度
     */
    private static final int STATISTICAL_TYPE_SIZE = 5;

    @Override
    protected FragmentHomeBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // 统计指标列表
        getBindingView().lvStatistics.setLayoutManager(new GridLayoutManager(getContext(), STATISTICAL_TYPE_SIZE));
        mStatisticalAdapter = new HomeStatisticalAdapter();
        getBindingView().lvStatistics.setAdapter(mStatisticalAdapter);
        // 刷新拉布局
        lyRefresh = getBindingView().lyRefresh;
        lyRefresh.autoRefresh();
        // 经典刷新头
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        lyRefresh.setRefreshHeader(classicsHeader);
        // 刷新控件监听器
        lyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initMyData();
            }
        });
        // 文化目录列表
        LinearLayoutManager catalogManager = new LinearLayoutManager(getContext());
        catalogManager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().lvCultureCatalogs.setLayoutManager(catalogManager);
        mCultureCatalogAdapter = new HomeCultureCatalogAdapter();
        getBindingView().lvCultureCatalogs.setAdapter(mCultureCatalogAdapter);
        // 文化文章列表，自身不做纵向滚动
        LinearLayoutManager articleManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        getBindingView().lvArticles.setLayoutManager(articleManager);
        mCultureAriticleAdapter = new HomeCultureAriticleAdapter();
        getBindingView().lvArticles.setAdapter(mCultureAriticleAdapter);

        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        UserEntity.UserInfo userEntity = new Gson().fromJson(userInfo, UserEntity.UserInfo.class);
        // If parsing gives no object or the role level is not a number, the exception is swallowed
        // and rolevel keeps its default of 0, so the to-do views stay visible.
        try {
            rolevel = Integer.valueOf(userEntity.getRoleLevel());
            // Role level 5 hides both the to-do icon and its count; for example, a stored
            // roleLevel of "5" parses to 5 and removes them, while "3" leaves them in place.
            if (rolevel == 5) {
                getBindingView().ivDaiban.setVisibility(View.GONE);
                getBindingView().tvDaiban.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


    }

    /**
     * Parsed role level, 0 when never set or unparseable; initListener and onWaitReviewTotal both
     * treat values below 5 as allowed to see to-do items.
     */
    int rolevel;

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().ivMessage.setOnClickListener(mClickListener);
        getBindingView().tvMessageSize.setOnClickListener(mClickListener);
        getBindingView().lyModule0.setOnClickListener(mClickListener);
        getBindingView().lyModule1.setOnClickListener(mClickListener);
        getBindingView().lyModule2.setOnClickListener(mClickListener);
        getBindingView().lyModule3.setOnClickListener(mClickListener);
        getBindingView().lyModule4.setOnClickListener(mClickListener);


        // Only roles below 5 get a click listener on the to-do icon; this relies on initWidget
        // having already set rolevel.
        if (rolevel < 5) {
            getBindingView().ivDaiban.setOnClickListener(mClickListener);
        }


        mCultureCatalogAdapter.setOnItemClickListener(mItemClickListener);
        // The load-more row is the root of an included layout, and the click handler matches it by
        // the id R.id.lyLoadMore.
        getBindingView().lyLoadMore.getRoot().setOnClickListener(mClickListener);
    }

    /**
     * 点击事件监听
     */
    private final View.OnClickListener mClickListener = view -> {
        // One listener serves every home entry and dispatches on view id; an id that is not listed
        // does nothing.
        int id = view.getId();
        if (id == R.id.ivMessage || id == R.id.tvMessageSize) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            startActivity(intent);
        } else if (id == R.id.ivDaiban || id == R.id.tvDaiban) {
            startActivity(new Intent(getContext(), MyDaiBanActivity.class));
        } else if (id == R.id.lyModule0) {
            // 自媒体动态

            Intent intent = new Intent(getContext(), MyNewsFirstFoldersActivity.class);
            startActivity(intent);

        } else if (id == R.id.lyModule1) {
            // 公安机关管理
            Intent intent = new Intent(getContext(), PublicSecurityActivity.class);
            startActivity(intent);
        } else if (id == R.id.lyModule2) {
            // 高级功能
            Intent intent = new Intent(getContext(), AdvancedActivity.class);
            startActivity(intent);
        } else if (id == R.id.lyModule3) {
            // 要闻舆情
            Intent intent = new Intent(getContext(), NewsPublicOpinionActivity.class);
            startActivity(intent);
        } else if (id == R.id.lyModule4) {
            // 媒体资源
            Intent intent = new Intent(getContext(), MediaResActivity.class);
            startActivity(intent);
        } else if (id == R.id.lyLoadMore) {
            // 文化目录下方的加载更多
            Intent intent = new Intent(getContext(), CultureActivity.class);
            // Sends the position selected in the catalog list, the same index used for the article
            // request, under the key selectCatalogIndex.
            intent.putExtra("selectCatalogIndex", mCultureCatalogAdapter.getSelectPosition());
            startActivity(intent);

        }
    };

    /**
     * 文化目录Item点击事件监听
     */
    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The selection is updated first because getCultureAriticles reads the selected
            // position back from the adapter.
            mCultureCatalogAdapter.setSelectPosition(position);
            getCultureAriticles();
        }
    };

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new HomePresenter(Objects.requireNonNull(getContext()));
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Runs on every refresh. The four requests are independent and their replies can arrive in any
     * order; finishRefresh(5000) closes the header after a fixed delay of 5000 ms rather than when
     * the replies arrive.
     */
    protected void initMyData() {

        getMessageSize();
        // 数据统计
        getStatisticals();
        // 获取媒体文化目录
        getCultureCatalogs();
        getTixingSize();
        lyRefresh.finishRefresh(5000);
    }

    private void getTixingSize() {
        mPresenter.getTixingSize();
    }

    private void getMessageSize() {
        mPresenter.getMessageSize();
    }

    private void getStatisticals() {
        mPresenter.getStatisticals();
    }

    /**
     * 获取媒体文化目录
     */
    public void getCultureCatalogs() {
        mPresenter.getCultureCatalogs();
    }

    /**
     * 获取媒体文化文章
     */
    public void getCultureAriticles() {
        // Both values come from the adapter's current selection, and the presenter receives the
        // position along with the category.
        int index = mCultureCatalogAdapter.getSelectPosition();
        BaseCategory category = mCultureCatalogAdapter.getData(index);
        mPresenter.getCultureAriticles(index, category);
    }

    /**
     * 首页View接口回调
     */
    private final IHomeContract.IViewCallback mViewCallback = new IHomeContract.IViewCallback() {

        @Override
        public void onMessageSize(String messageSize) {
            // Only the exact string "0" hides the badge; any other value, such as "12", is shown
            // as the badge text.
            if ("0".equals(messageSize)) {
                getBindingView().tvMessageSize.setVisibility(View.GONE);
            } else {
                getBindingView().tvMessageSize.setVisibility(View.VISIBLE);
                getBindingView().tvMessageSize.setText(messageSize);
            }
        }

        // 待办
        @Override
        public void onWaitReviewTotal(String total) {
            // Uses the same level-5 rule as initWidget: below 5 the count follows the same "0"
            // rule as the message badge, and at level 5 or above it is always hidden.
            if (rolevel < 5) {
                if ("0".equals(total)) {
                    getBindingView().tvDaiban.setVisibility(View.GONE);
                } else {
                    getBindingView().tvDaiban.setVisibility(View.VISIBLE);
                    getBindingView().tvDaiban.setText(total);
                }

            } else {
                getBindingView().tvDaiban.setVisibility(View.GONE);
            }

        }

        /**
         * 数据统计日期回调
         *
         * @param date 统计日期
         */
        @Override
        public void onStatisticalDate(String date) {
            // The date is appended directly after the localized label, and no separator is added
            // here.
            String sAtatisticalDate = getString(R.string.home_statistical_date) + date;
            getBindingView().tvStatisticalDate.setText(sAtatisticalDate);
        }

        /**
         * 统计指标回调
         *
         * @param statisticals 统计指标列表
         */
        @Override
        public void onStatisticalList(List<HomeStatistical> statisticals) {
            mStatisticalAdapter.setDatas(statisticals);
        }

        /**
         * 文化目录回调
         *
         * @param cultureCatalogs 文化目录列表
         */
        @Override
        public void onCultureCatalogList(List<BaseCategory> cultureCatalogs) {
            // The catalogs are set first because getCultureAriticles reads the selected catalog
            // from this adapter, so each catalog result is followed by an article request.
            mCultureCatalogAdapter.setDatas(cultureCatalogs);
            // 文化目录加载完成之后加载文章数据
            getCultureAriticles();
        }

        /**
         * 文化文章列表回调
         *
         * @param cultureAriticles 文化文章列表
         */
        @Override
        public void onCultureAriticleList(List<HomeCultureAriticleRes> cultureAriticles) {
            mCultureAriticleAdapter.setDatas(cultureAriticles);
        }

        @Override
        public void onShowNoData(boolean showNoData) {
            getBindingView().lyNoData.getRoot().setVisibility(showNoData ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onShowMore(boolean showMore) {
            // With no more data the label is blanked and the row stops being clickable, so the
            // click handler cannot open the culture screen from it.
            getBindingView().lyLoadMore.tvLoadMore.setText(showMore ? getString(R.string.load_more) : "");
            getBindingView().lyLoadMore.getRoot().setClickable(showMore);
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
