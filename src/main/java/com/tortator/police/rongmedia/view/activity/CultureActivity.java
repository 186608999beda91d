/*
 * Shows a resource center screen: a horizontal catalog strip above a ViewPager2 with one
 * CultureListFragment per catalog, plus a keyword box and a bottom pop-up for picking a document
 * type. initData asks CultureListPresenter for catalogs and document types, and its callbacks fill
 * the two adapters. It then builds the pages from whatever catalogs the catalog adapter already
 * holds. Catalog taps and page swipes both go through catalogFragmentLinkage, which keeps the
 * strip, the pager and the adapter selection in step, clears the search criteria and reloads.
 * Article results from the presenter are handed to the fragment at the pager adapter's selected
 * position.
 */
package com.tortator.police.rongmedia.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentType;
import com.tortator.police.rongmedia.contract.ICultureListContract;
import com.tortator.police.rongmedia.databinding.ActivityCultureBinding;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.presenter.CultureListPresenter;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.BottomPopWinItemAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureCatalogAdapter;
import com.tortator.police.rongmedia.view.adapter.ViewPagerAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.fragment.CultureListFragment;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>资源中心列表界面</p>
 */
public final class CultureActivity extends AbsBaseActivity<ActivityCultureBinding> {

    /**
     * <p>默认选中的目录索引</p>
     */
    public static final String INTENT_KET_SELECT_CATALOG_INDEX = "selectCatalogIndex";

    /**
     * Catalog to select on entry, read from the intent extra; it stays 0 when the extra is missing
     * and is applied once, by the first onPageSelected.
     */
    private int mSelectCatalogIndex;

    private ViewPagerAdapter mViewPagerAdapter;

    private HomeCultureCatalogAdapter mCatalogAdapter;

    /**
     * Bottom pop-up for choosing a document type; its item adapter holds the types and the current
     * choice that getAriticles reads.
     */
    private BottomPopWin mDocumentTypePopWin;

    private BottomPopWinItemAdapter mDocumentTypeAdapter;

    /**
     * Created and attached in initPresenter and detached in onDestroy; it reports back only
     * through mViewCallback.
     */
    private CultureListPresenter mPresenter;

    /**
     * <p>是否为第一次进入，是第一次则根据索引加载对应目录页面</p>
     */
    private boolean mFirst = true;

    @Override
    protected ActivityCultureBinding bindView() {
        return ActivityCultureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Falls back to the field's current value, 0 unless set earlier, when the extra is absent.
        mSelectCatalogIndex = getIntent().getIntExtra(INTENT_KET_SELECT_CATALOG_INDEX, mSelectCatalogIndex);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(R.string.title_culture);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBindingView().lvCatalogs.setLayoutManager(layoutManager);
        mCatalogAdapter = new HomeCultureCatalogAdapter();
        getBindingView().lvCatalogs.setAdapter(mCatalogAdapter);
        // Only scrolls the strip to the requested catalog; the pager is moved separately, by the
        // first onPageSelected.
        getBindingView().lvCatalogs.scrollToPosition(mSelectCatalogIndex);
        mDocumentTypePopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mDocumentTypeAdapter = mDocumentTypePopWin.getItemAdapter();
        mViewPagerAdapter = new ViewPagerAdapter(getActivity());
        getBindingView().vpCultureList.setAdapter(mViewPagerAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        getBindingView().lySearch.tvSearch.setOnClickListener(mClickListener);
        mCatalogAdapter.setOnItemClickListener(mItemClickListener);
        getBindingView().tvDocumentType.setOnClickListener(mClickListener);
        mDocumentTypeAdapter.setOnItemClickListener(mItemClickListener);
        // The first onPageSelected this callback receives carries the intent index into
        // catalogFragmentLinkage.
        getBindingView().vpCultureList.registerOnPageChangeCallback(mPageChangeCallback);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new CultureListPresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initData() {
        super.initData();
        // Order matters: setListFragments reads the catalog adapter's data, so the catalogs must
        // already have reached onCatalogList; onCatalogList itself only fills the strip and builds
        // no pages.
        getCatalogs();
        getDocumentTypes();
        setListFragments();
    }

    /**
     * <p>获取目录列表</p>
     */
    private void getCatalogs() {
        mPresenter.getCatalogs();
    }

    /**
     * <p>获取文档类型列表</p>
     */
    private void getDocumentTypes() {
        mPresenter.getDocumentTypes();
    }

    /**
     * <p>设置目录对应的ListFragment</p>
     */
    private void setListFragments() {
        final List<BaseCategory> catalogs = mCatalogAdapter.getDatas();
        // Sets the off-screen limit to the catalog count, so the pager keeps every catalog page
        // created instead of recycling them.
        getBindingView().vpCultureList.setOffscreenPageLimit(catalogs.size());
        final List<Fragment> cultureListFragments = new ArrayList<>();
        final int size = catalogs.size();
        for (int i = 0; i < size; i++) {
            final Bundle params = new Bundle();
            // Each fragment gets its catalog under the key catalog, in catalog order, so with
            // three catalogs page i matches catalog i for i from 0 to 2.
            params.putSerializable("catalog", catalogs.get(i));
            final CultureListFragment cultureListFragment = new CultureListFragment();
            cultureListFragment.setArguments(params);
            cultureListFragments.add(cultureListFragment);
        }
        mViewPagerAdapter.setFragments(cultureListFragments);
        // When the chosen index is 0 the pager's first onPageSelected(0) hits the early return in
        // catalogFragmentLinkage, so the first load must be started here, once the pager has laid
        // out (and so created) the page fragment the answer is delivered to.
        if (mFirst && mSelectCatalogIndex == 0)
            getBindingView().vpCultureList.post(this::getAriticles);
    }

    /**
     * <p>获得资源文章列表</p>
     */
    public void getAriticles() {
        final String keyword = getBindingView().lySearch.etKeyword.getText().toString();
        final DocumentType documentType = (DocumentType) mDocumentTypeAdapter.getData(mDocumentTypeAdapter.getSelectPosition());
        // With no selected type it falls back to 100, the same type that setSelectDocumentType
        // labels as 全部.
        final int documentTypeId = (documentType == null) ? 100 : documentType.getType();
        // Always requests page 1 for the selected catalog's position and item, so every search,
        // type change or catalog switch restarts the list from its first page.
        mPresenter.getAriticles(mCatalogAdapter.getSelectPosition(), mCatalogAdapter.getData(mCatalogAdapter.getSelectPosition()), keyword, documentTypeId, 1);
    }

    /**
     * <p>目录关联目录fragment联动</p>
     */
    private void catalogFragmentLinkage(int position) {
        // The early return stops a nested onPageSelected, fired by setCurrentItem, from loading
        // twice. It also skips the first load for index 0, which setListFragments starts instead.
        if (mCatalogAdapter.getSelectPosition() == position)
            return;
        // Catalog selection is updated before setCurrentItem so any nested page callback hits the
        // early return. Example with intent index 2: the first onPageSelected(0) becomes 2, the
        // strip selects 2, the pager moves to 2, a callback for 2 returns at once, then page 2
        // loads.
        mCatalogAdapter.setSelectPosition(position);
        getBindingView().lvCatalogs.scrollToPosition(position);
        resetSearchCriteria();
        getBindingView().vpCultureList.setCurrentItem(position);
        // getSelectFragment uses this selection to pick the fragment that receives results, so it
        // must be set before getAriticles.
        mViewPagerAdapter.setSelectPosition(position);
        getAriticles();
    }

    /**
     * <p>重置查询条件</p>
     */
    private void resetSearchCriteria() {
        // 重置关键字
        getBindingView().lySearch.etKeyword.setText("");
        // 重置文档类型
        final int selectPosition = mDocumentTypeAdapter.getItemCount() - 1;
        // The last document type is the default; with four types, the reset picks position 3.
        mDocumentTypeAdapter.setSelectPosition(selectPosition);
        // Also refreshes the label text and dismisses the pop-up, even when it is not open.
        setSelectDocumentType(selectPosition);
    }

    /**
     * <p>目录和文档类型选项的点击事件监听器</p>
     */
    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = (view, position) -> {
        // One listener serves both the catalog adapter and the document-type adapter; the clicked
        // item view's id tells them apart.
        int id = view.getId();
        if (id == R.id.itemCultureCatalog) { // 资源目录
            catalogFragmentLinkage(position);
        } else if (id == R.id.itemPopWin) { // 类型选择项
            // Choosing a type keeps the keyword and catalog and reloads from page 1.
            setSelectDocumentType(position);
            getAriticles();
        }
    };

    /**
     * <p>设置选择的文档的类型（选择了文档类型选项的位置）</p>
     */
    private void setSelectDocumentType(int position) {
        mDocumentTypeAdapter.setSelectPosition(position);
        final DocumentType selectDocumentType = (DocumentType) mDocumentTypeAdapter.getData(position);
        // Type 100 is shown as 全部 rather than by its own title; any other type shows its title.
        final String documentTypeTitle = (selectDocumentType.getType() == 100) ? "全部" : selectDocumentType.getTitle();
        getBindingView().tvDocumentType.setText(documentTypeTitle);
        mDocumentTypePopWin.dismiss();
    }

    /**
     * <p>当前选中的资源文章ListFragment</p>
     */
    private CultureListFragment getSelectFragment() {
        // Picks the fragment at the pager adapter's selected position, so a result arriving after
        // the user switched catalogs goes to the newly selected page.
        return (CultureListFragment) mViewPagerAdapter.getFragments().get(mViewPagerAdapter.getSelectPosition());
    }

    /**
     * <p>点击事件监听器</p>
     */
    private final View.OnClickListener mClickListener = v -> {
        int id = v.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvSearch) {
            // Search reuses the current catalog and document type with whatever keyword is typed.
            getAriticles();
        } else if (id == R.id.tvDocumentType) {
            mDocumentTypePopWin.show();
        }
    };

    /**
     * <p>ViewPager2页面切换监听器</p>
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The first selection the pager reports is replaced by the index from the intent;
            // mFirst is then cleared, so later swipes pass through unchanged.
            if (mFirst) {
                position = mSelectCatalogIndex;
                mFirst = false;
            }
            catalogFragmentLinkage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    private final ICultureListContract.IViewCallback mViewCallback = new ICultureListContract.IViewCallback() {
        @Override
        public void onCatalogList(List<BaseCategory> catalogs) {
            mCatalogAdapter.setDatas(catalogs);
        }

        @Override
        public void onAriticleList(List<HomeCultureAriticleRes> ariticles) {
            // Both the article list and the empty-state flag go to the page selected at the moment
            // the answer arrives.
            getSelectFragment().setAriticleList(ariticles);
        }

        @Override
        public void showNoData(boolean show) {
            getSelectFragment().showNoData(show);
        }

        @Override
        public void onDocumentTypeList(List<BasePopWinItem> itemList) {
            // Fills the pop-up list whose selection resetSearchCriteria and getAriticles read.
            mDocumentTypeAdapter.setDatas(itemList);
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches before super so the presenter stops calling back into this screen while it is
        // destroyed.
        mPresenter.detachView();
        super.onDestroy();
    }
}
