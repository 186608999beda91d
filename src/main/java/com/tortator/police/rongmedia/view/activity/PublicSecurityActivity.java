/*
 * Shows a category strip above a swipeable pager of document-list pages, with a keyword box, a
 * specialty picker and a document-status picker that filter the current page's folder list. The
 * presenter delivers categories and specialties through mViewCallback, and setListFragments turns
 * the category list into one page per category. Choosing a category in either the strip or the
 * pager goes through catalogFragmentLinkage, which keeps both in step, clears the keyword and
 * specialty, and fetches. getFolders reads all filters and asks the presenter, whose onFolderList
 * answer goes to the selected page.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.contract.IPublicSecurityContract;
import com.tortator.police.rongmedia.databinding.ActivityPublicSecurityBinding;
import com.tortator.police.rongmedia.presenter.PublicSecurityPresenter;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.activity.security.SecurityCommonActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityGoodActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureCatalogAdapter;
import com.tortator.police.rongmedia.view.adapter.ViewPagerAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.fragment.PublicSecurityDocListFragment;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.ArrayList;
import java.util.List;

public final class PublicSecurityActivity extends AbsBaseActivity<ActivityPublicSecurityBinding> {

    /**
     * Catalog strip whose selected position decides which category getFolders queries; its data is
     * also what setListFragments turns into pages.
     */
    private HomeCultureCatalogAdapter mCatalogAdapter;
    /**
     * Filled by onSpecialtyList; the chosen title is written into tvShowPopWin, and getFolders
     * sends that text as the type filter.
     */
    private BottomPopWin mSpecialtyPopWin;
    private ViewPagerAdapter mViewPagerAdapter;
    private PublicSecurityPresenter mPresenter;
    /**
     * Category last selected: set by setListFragments, getFolders and catalogFragmentLinkage, and
     * read by createDoc to pick which editor to open.
     */
    private BaseCategory mBaseCategory;
    /**
     * Its items come from AdvancedConsts rather than the presenter; the id of its current item
     * becomes the state filter in getFolders.
     */
    private BottomPopWin mWenDangPopWin; // 文档状态


    @NonNull
    @Override
    protected ActivityPublicSecurityBinding bindView() {
        return ActivityPublicSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(R.string.public_security_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBindingView().lvCatalogs.setLayoutManager(layoutManager);
        mCatalogAdapter = new HomeCultureCatalogAdapter();
        getBindingView().lvCatalogs.setAdapter(mCatalogAdapter);
        getBindingView().lyPopWin.tvShowPopWin.setHint(R.string.public_security_hint_1);
        // Both popups are anchored to the root view of this screen.
        mSpecialtyPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mViewPagerAdapter = new ViewPagerAdapter(getActivity());
        getBindingView().vpNewsList.setAdapter(mViewPagerAdapter);
        getBindingView().tvWendang.setHint(R.string.please_select_doc_status);
        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));
    }

    /**
     * Maps the two known catalog titles to a key string and shows the create button only if
     * CommonUtils.isNeedVisiable accepts it; any other title leaves the key as "".
     */
    private void showBottom(String title) {
        String value = "";
        switch (title) {
            case "文化人才库":
                value = "culture:talents:add";
                break;

            case "文化精品库":

                value = "culture:boutique:add";
                break;
        }

        getBindingView().tvCreate.setVisibility(CommonUtils.isNeedVisiable(value) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        mCatalogAdapter.setOnItemClickListener(mItemClickListener);
        getBindingView().lySearch0.tvSearch.setOnClickListener(mClickListener);
        getBindingView().lyPopWin.getRoot().setOnClickListener(mClickListener);
        getBindingView().tvCreate.setOnClickListener(mClickListener);
        mSpecialtyPopWin.setOnItemClickListener(mItemClickListener);
        getBindingView().vpNewsList.registerOnPageChangeCallback(mPageChangeCallback);
        getBindingView().llWendang.setOnClickListener(mClickListener);
        getBindingView().tvWendang.setOnClickListener(mClickListener);

        // Records the pick first so getCurrentItem returns it, then shows its title and refetches
        // at once with the new status.
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem baseStatus = mWenDangPopWin.getItem(position);
                getBindingView().tvWendang.setText(baseStatus.getTitle());
                mWenDangPopWin.dismiss();
                getFolders();
            }
        });
    }

    /**
     * One listener for every clickable view; the status row and its text both open the same status
     * popup.
     */
    private final View.OnClickListener mClickListener = v -> {
        int vId = v.getId();
        if (vId == R.id.ivBack) {
            finish();
        } else if (vId == R.id.tvSearch) {
            getFolders();
        } else if (vId == R.id.lyPopWin) {
            mSpecialtyPopWin.show();
        } else if (vId == R.id.tvCreate) {
            createDoc();

        }else if(vId == R.id.ll_wendang||vId == R.id.tvWendang){
            mWenDangPopWin.show();
        }
    };

    /**
     * Shared by the catalog adapter and the specialty popup and told apart by item view id; a
     * catalog pick fetches inside catalogFragmentLinkage, so only the specialty branch calls
     * getFolders itself.
     */
    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = (itemView, position) -> {
        int id = itemView.getId();
        if (id == R.id.itemCultureCatalog) {
            catalogFragmentLinkage(position);

        } else if (id == R.id.itemPopWin) {
            setSelectSpecialty(position);
            getFolders();
        }
    };

    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        // A swipe selects the matching catalog; the guard in catalogFragmentLinkage ends it when
        // the strip already points here.
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            catalogFragmentLinkage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }

    };

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PublicSecurityPresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }

    /**
     * Only the catalog, specialty, folder and no-data callbacks act on this screen; every other
     * callback is ignored.
     */
    private final IPublicSecurityContract.IViewCallback mViewCallback = new IPublicSecurityContract.IViewCallback() {
        @Override
        public void onCatalogList(List<BaseCategory> baseCategories) {
            mCatalogAdapter.setDatas(baseCategories);
        }

        @Override
        public void onDocumentList(List<DocumentEntity> articleEntities) {
            // do nothing.
        }

        @Override
        public void setExcellentDetail(ExcellentDetail excellentDetail) {
            // do nothing.
        }

        @Override
        public void setTalentDetail(TalentDetail talentDetail) {
            // do nothing.
        }

        @Override
        public void onFolderList(List<BaseFolderEntity> folderEntities, String keyword, String title, String status) {
            // Sent to the page at the adapter's select position, which catalogFragmentLinkage
            // keeps equal to the catalog selection.
            getSelectFragment().setFolderList(folderEntities, keyword, title, status);
        }

        @Override
        public void reviewSuccess() {
            // do nothing.
        }

        @Override
        public void onSpecialtyList(List<BasePopWinItem> items) {
            mSpecialtyPopWin.setItems(items);
        }

        @Override
        public void onPage(int page, int totalPage) {
            // do nothing.
        }

        @Override
        public void docOperationToast(String warning) {
            // do nothing.
        }

        @Override
        public void downLoadSuccess() {
            // do nothing.
        }

        @Override
        public void onDocumentOperationItems(List<BasePopWinItem> items) {
            // do nothing.
        }

        @Override
        public void showNoData(boolean show) {
            getSelectFragment().showNoData(show);
        }

        @Override
        public void setReviewRecordList(List<ReviewRecord> records) {
            // do nothing.
        }

        @Override
        public void reportSuccess() {
            // do nothing.
        }
    };

    @Override
    protected void initData() {
        super.initData();
        // Catalogs and specialties are requested before the pages are built and the first fetch is
        // made. setListFragments reads the adapter's data directly, so it only builds pages if
        // onCatalogList has already filled it. The first fetch waits for the pager's first layout,
        // which creates the page fragments its answer is handed to.
        getCatalogs();
        getSpecialties();
        setListFragments();
        getBindingView().vpNewsList.post(this::getFolders);
    }

    private void getCatalogs() {
        mPresenter.getCatalogs();
    }

    private void getSpecialties() {
        mPresenter.getSpecialties();
    }

    /**
     * Builds one PublicSecurityDocListFragment per category, passing the category under
     * "category_key", and makes the first category current so the create button matches page 0.
     */
    private void setListFragments() {
        List<BaseCategory> baseCategories = mCatalogAdapter.getDatas();
        int fSize = baseCategories.size();
        // Sets the offscreen limit to the category count so pages away from the current one are
        // kept alive.
        getBindingView().vpNewsList.setOffscreenPageLimit(fSize);
        List<Fragment> fList = new ArrayList<>();

        if (fSize > 0) {
            mBaseCategory = mCatalogAdapter.getDatas().get(0);
            showBottom(mBaseCategory.getTitle());
        }
        for (int index = 0; index < fSize; index++) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("category_key", mCatalogAdapter.getDatas().get(index));
            PublicSecurityDocListFragment fragment = new PublicSecurityDocListFragment();
            fragment.setArguments(bundle);
            fList.add(fragment);
        }
        mViewPagerAdapter.setFragments(fList);
    }

    /**
     * Gathers every filter for the selected category: with keyword "abc", no specialty and a
     * status item of id 3, it calls getFolders(category, "abc", "", "3"); with no status picked,
     * state stays "".
     */
    public void getFolders() {
        mBaseCategory = mCatalogAdapter.getData(mCatalogAdapter.getSelectPosition());
        String key = getBindingView().lySearch0.etKeyword.getText().toString();
        String type = getBindingView().lyPopWin.tvShowPopWin.getText().toString();
        String state = "";
        if (mWenDangPopWin.getCurrentItem() != null) {
            state = mWenDangPopWin.getCurrentItem().getId() + "";
        }
        mPresenter.getFolders(mBaseCategory, key, type, state);
    }

    /**
     * Called both by a strip tap and by onPageSelected. Example: with 0 selected, tapping 2 stores
     * 2, moves the pager to page 2, and when the pager reports page 2 the guard returns, so
     * getFolders runs once.
     */
    private void catalogFragmentLinkage(int position) {
        if (mCatalogAdapter.getSelectPosition() == position) return;
        mBaseCategory = mCatalogAdapter.getData(position);
        showBottom(mBaseCategory.getTitle());
        // The selection is stored before setCurrentItem so the page-change callback sees position
        // as already selected and stops.
        mCatalogAdapter.setSelectPosition(position);
        getBindingView().lvCatalogs.scrollToPosition(position);
        // 重置搜索条件
        resetSearchCriteria();
        getBindingView().vpNewsList.setCurrentItem(position);
        // Must match the selected page, because getSelectFragment uses it to route folder results
        // and no-data state.
        mViewPagerAdapter.setSelectPosition(position);
        getFolders();

    }

    /**
     * Clears only the keyword and specialty; the status pick stays, so that filter carries over to
     * the next category.
     */
    private void resetSearchCriteria() {
        getBindingView().lySearch0.etKeyword.setText("");
        getBindingView().lyPopWin.tvShowPopWin.setText("");
    }

    /**
     * Marks the item, copies its title into the field getFolders reads as the type, and closes the
     * popup.
     */
    private void setSelectSpecialty(int position) {
        mSpecialtyPopWin.setSelectPosition(position);
        getBindingView().lyPopWin.tvShowPopWin.setText(mSpecialtyPopWin.getItem(position).getTitle());
        mSpecialtyPopWin.dismiss();
    }

    /**
     * The cast holds because setListFragments fills the adapter only with
     * PublicSecurityDocListFragment pages.
     */
    private PublicSecurityDocListFragment getSelectFragment() {
        return (PublicSecurityDocListFragment) mViewPagerAdapter.getFragments().get(mViewPagerAdapter.getSelectPosition());
    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView made in initPresenter.
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The title "文化人才库" opens SecurityCommonActivity and any other title opens
     * SecurityGoodActivity; both receive type "add", the current category and a new empty
     * DocumentEntity.
     */
    protected void createDoc() {
        DocumentEntity documentEntity = new DocumentEntity();
        if (mBaseCategory.getTitle().equals("文化人才库")) {
            Intent intent = new Intent(this, SecurityCommonActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("category_key", mBaseCategory);
            intent.putExtra("document",documentEntity);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, SecurityGoodActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("category_key", mBaseCategory);
            intent.putExtra("document",documentEntity);
            startActivity(intent);

        }
    }
}
