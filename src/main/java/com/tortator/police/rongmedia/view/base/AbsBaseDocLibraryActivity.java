/*
 * Runs a document library screen made of a horizontal category list, a container for a filter view
 * the subclass supplies, and a ViewPager2 of folder fragments with one page per category. The
 * lifecycle from AbsBaseActivity drives setup in order: initWidget builds the adapters,
 * initListener wires the clicks and page changes, initPresenter creates and attaches the
 * presenter, and initData asks the subclass for categories. The presenter answers through the view
 * callbacks: setCategoryList fills the list, setFolderFragments builds the pages, and folder or
 * empty-state results are posted to the fragment at the selected position. A category chosen by
 * tap or by swipe goes through one linkage method that keeps the list, the pager, the bottom bar
 * and the query conditions in step.
 */
package com.tortator.police.rongmedia.view.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.databinding.ActivityBaseDocLibraryBinding;
import com.tortator.police.rongmedia.presenter.BasePresenter;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureCatalogAdapter;
import com.tortator.police.rongmedia.view.adapter.ViewPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 基础文档库父类
 */
@SuppressLint("NonConstantResourceId")
public abstract class AbsBaseDocLibraryActivity<FilterView extends ViewBinding,
        Presenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback>>
        extends AbsBaseActivity<ActivityBaseDocLibraryBinding>
        implements View.OnClickListener, AbsBaseAdapter.OnItemClickListener, IBaseDocumentContract.IBaseViewCallback {

    //文档类别的adapter
    private HomeCultureCatalogAdapter mCategoryAdapter;
    //pager2的适配器
    private ViewPagerAdapter mVPFragmentAdapter;
    //操作栏布局
    public LinearLayout llSearch;
    //自定义的filterView
    private FilterView mFilterView;
    //P层实例
    private Presenter mPresenter;

    //选择的文档类别
    private BaseCategory mBaseCategory;

    /**
     * 绑定页面
     *
     * @return
     */
    @Override
    protected ActivityBaseDocLibraryBinding bindView() {
        // AbsBaseActivity calls getRoot() on this result and uses it as the content view, so it
        // must never be null.
        return ActivityBaseDocLibraryBinding.inflate(getLayoutInflater());
    }

    /**
     * 初始化父类控件
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        //类别
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal orientation lays the categories out as a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBindingView().lvCategories.setLayoutManager(manager);
        mCategoryAdapter = new HomeCultureCatalogAdapter();
        // Item clicks come back to onItemClick, which routes them to catalogFragmentLinkage.
        mCategoryAdapter.setOnItemClickListener(this);
        getBindingView().lvCategories.setAdapter(mCategoryAdapter);

        // Assigned here because showBottom changes its visibility; showBottom is first reached
        // from setCategoryList, after initData and so after this method.
        llSearch = getBindingView().llSearch;

        //filtrate
        mFilterView = bindFilterView();
        // bindFilterView is called only here, so getFilterView returns null until initWidget has
        // run.
        getBindingView().lyFilter.addView(mFilterView.getRoot());
        //fragments
        mVPFragmentAdapter = new ViewPagerAdapter(getActivity());
        getBindingView().vpFragments.setAdapter(mVPFragmentAdapter);
    }

    /**
     * 绑定展示条件视图
     *
     * @return
     */
    protected abstract FilterView bindFilterView();

    /**
     * 获取filterView
     *
     * @return
     */
    protected final FilterView getFilterView() {
        return mFilterView;
    }

    /**
     * 初始化父类控件的监听
     */
    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(this);
        // Swiping to a page takes the same linkage path as tapping a category.
        getBindingView().vpFragments.registerOnPageChangeCallback(mPageChangeCallback);
        getBindingView().tvCreate.setOnClickListener(this);
    }

    /**
     * 父类控件点击事件回调
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the back arrow and the create button register this listener; any other id does
        // nothing. Resource ids are compared in a switch, hence the NonConstantResourceId
        // suppression on the class.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvCreate:
                createDoc();
                break;
        }
    }

    public BaseCategory getCategory() {
        // Before any category is chosen this returns a new empty BaseCategory instead of null; it
        // is not stored, so each such call gets a new instance.
        if (mBaseCategory == null)
            return new BaseCategory();
        return mBaseCategory;
    }

    //创建文档
    protected abstract void createDoc();

    /**
     * ViewPager2切换的监听
     */
    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // setCurrentItem inside catalogFragmentLinkage also fires this callback; by then the
            // adapter's selected position already equals position, so the guard there returns at
            // once and the linkage does not run twice.
            catalogFragmentLinkage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * 类别列表的item回调
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {
        switch (view.getId()) {
            case R.id.itemCultureCatalog:
                catalogFragmentLinkage(position);
                break;
        }
    }

    /**
     * 类别列表与fragment联动
     *
     * @param position
     */
    private void catalogFragmentLinkage(int position) {
        // Reselecting the current category does nothing, so no reset and no new folder request.
        if (mCategoryAdapter.getSelectPosition() == position)
            return;
        //展示大类菜单List
        mBaseCategory = mCategoryAdapter.getData(position);
        // The bottom bar is updated from the newly chosen category before its query conditions are
        // reset.
        showBottom(mBaseCategory.getTitle());
        //更新类别
        mCategoryAdapter.setSelectPosition(position);
        // Keeps the selected item visible when the change came from a swipe rather than a tap.
        getBindingView().lvCategories.scrollToPosition(position);
        //重置查询条件
        resetAllConditions();
        //切换fragment
        getBindingView().vpFragments.setCurrentItem(position);
        // The pager adapter keeps its own selected position; getCurrentFragment reads it, so it
        // must match the page shown before folders are requested on the next line.
        mVPFragmentAdapter.setSelectPosition(position);
        //获取文件夹列表
        toGetFolders();
    }

    //显示底部操作栏
    private void showBottom(String title) {
        String permissionKey = "";
        String listPermission = "";
        // Each known category title maps to an add permission and a list permission, e.g. 打击类
        // gives xinWenSuCai:daJi:add and xinWenSuCai:daJi:list. A switch on a String calls
        // hashCode, so title must not be null.
        switch (title) {
            case "打击类":
                permissionKey = "xinWenSuCai:daJi:add";
                listPermission = "xinWenSuCai:daJi:list";
                break;
            case "防范管理类":
                permissionKey = "xinWenSuCai:fangFanGuanLi:add";
                listPermission = "xinWenSuCai:fangFanGuanLi:list";
                break;
            case "服务类":
                permissionKey = "xinWenSuCai:fuWu:add";
                listPermission = "xinWenSuCai:fuWu:list";
                break;
            case "舆情案例库":
                permissionKey = "publicOpinion:case:add";
                listPermission = "publicOpinion:case:list";
                break;
            case "时政类":
                permissionKey = "xinWenSuCai:shiZheng:add";
                listPermission = "xinWenSuCai:shiZheng:list";
                break;
            case "队伍建设类":
                permissionKey = "xinWenSuCai:duiWuJianShe:add";
                listPermission = "xinWenSuCai:duiWuJianShe:list";
                break;
            case "其他类":
                permissionKey = "xinWenSuCai:qiTa:add";
                listPermission = "xinWenSuCai:qiTa:list";
                break;
            case "先进个人库":
                permissionKey = "model:individual:add";
                listPermission = "model:individual:list";
                break;
            case "先进集体库":
                permissionKey = "model:group:add";
                listPermission = "model:group:list";
                break;
            case "新闻稿件库":
                permissionKey = "publicOpinion:manuscript:add";
                listPermission = "publicOpinion:manuscript:list";
                break;
            case "媒体资源库":
                permissionKey = "media:resource:add";
                listPermission = "media:resource:list";
                break;
        }
        // The create button shows only when the add permission passes and the search bar only when
        // the list permission passes; GONE also frees their space.
        getBindingView().tvCreate.setVisibility(CommonUtils.isNeedVisiable(permissionKey) ? View.VISIBLE : View.GONE);
        llSearch.setVisibility(CommonUtils.isNeedVisiable(listPermission) ? View.VISIBLE : View.GONE);
    }

    /**
     * presenter初始化
     */
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Created after initListener and before initData, so getCategories in initData can already
        // use getPresenter.
        mPresenter = createPresenter();
        // Attaching routes the presenter's callbacks to this activity; onDestroy detaches it.
        mPresenter.attachView(this);
    }

    /**
     * 创建presenter
     *
     * @return
     */
    protected abstract Presenter createPresenter();

    /**
     * 获取presenter
     *
     * @return
     */
    protected final Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * 获取选中的文档类型
     *
     * @return
     */
    protected final BaseCategory getSelectCategory() {
        // Reads the adapter's selection directly, unlike getCategory, which returns mBaseCategory
        // and may hold the substitute media library category.
        return mCategoryAdapter.getData(mCategoryAdapter.getSelectPosition());
    }

    /**
     * 获取文档类型列表
     */
    protected abstract void getCategories();

    /**
     * 获取数据
     */
    @Override
    protected void initData() {
        super.initData();
        // Starts the chain: the subclass asks for categories, and the presenter replies through
        // setCategoryList and setFolderFragments.
        getCategories();
    }

    /**
     * 设置类型列表
     *
     * @param categories
     */
    @Override
    public void setCategoryList(List<BaseCategory> categories) {
        mCategoryAdapter.setDatas(categories);
        // A null or empty list falls back to a made-up category titled 媒体资源库, so the bottom bar
        // still gets the media:resource permissions.
        if (categories != null && categories.size() > 0) {
            //显示底部操作栏
            mBaseCategory = mCategoryAdapter.getData(0);
            showBottom(mBaseCategory.getTitle());
        } else {
            mBaseCategory = new BaseCategory();
            mBaseCategory.setTitle("媒体资源库");
            showBottom(mBaseCategory.getTitle());
        }
    }

    /**
     * 隐藏类别列表
     */
    @Override
    public void hideCategoryList() {
        // Called for libraries that have no categories to choose from.
        getBindingView().lvCategories.setVisibility(View.GONE);
    }

    /**
     * These callbacks do nothing at this level; a subclass that needs one overrides it.
     */
    @Override
    public void setPopWinConditionList(List<BasePopWinItem> list, String docId) {

    }

    /**
     * 获取系统数据状态
     */
    @Override
    public void toGetPopWinConditions() {

    }

    /**
     * 获取文档操作列表
     */
    @Override
    public void setDocOperationList(List<BasePopWinItem> list) {

    }

    /**
     * 获取文档状态
     */
    @Override
    public void toPopWinWenDangstatus() {

    }

    /**
     * 设置文档状态列表
     *
     * @param list
     */
    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> list, String str) {

    }

    /**
     * 创建fragment列表
     * fragment监听，与adapter联动
     *
     * @param size
     */
    @Override
    public void setFolderFragments(int size) {
        // A limit equal to the page count keeps every fragment alive while the user swipes.
        // ViewPager2 rejects limits below 1 other than its default marker, so a size of 0 becomes
        // 1.
        getBindingView().vpFragments.setOffscreenPageLimit(Math.max(size, 1));
        final List<Fragment> fragments = new ArrayList<>();
        // With no category (the media library), one fragment is created with no category argument.
        // Otherwise each fragment gets the category at the same index, so size must not exceed
        // the adapter's data count.
        if (mCategoryAdapter.getDatas().isEmpty()) {
            fragments.add(new BaseDocFolderFragment());
        } else {
            for (int i = 0; i < size; i++) {
                final Bundle categoryBundle = new Bundle();
                // The cast requires each category object to be Serializable at runtime, or a
                // ClassCastException is thrown here.
                categoryBundle.putSerializable("category_key",
                        (Serializable) mCategoryAdapter.getDatas().get(i));
                final BaseDocFolderFragment folderFragment = new BaseDocFolderFragment();
                folderFragment.setArguments(categoryBundle);
                fragments.add(folderFragment);
            }
        }
        // Replaces the adapter's fragment list with the pages built above.
        mVPFragmentAdapter.setFragments(fragments);
    }

    /**
     * 设置文件夹列表
     *
     * @param folders
     * @param folderId
     * @param docId
     * @param docStatus
     */
    @Override
    public void setFolderList(List<BaseFolderEntity> folders, String folderId, String docId,
                              String docStatus) {
        // The data is routed to the fragment at the adapter's selected position. An answer that
        // arrives before the pager's first layout waits for it, since the fragment views are made there.
        getBindingView().vpFragments.post(() -> getCurrentFragment().setFolderList(folders, folderId, docId, docStatus));
    }

    /**
     * 设置文档列表
     *
     * @param documents
     */
    @Override
    public void setDocumentList(List<DocumentEntity> documents) {
    }

    /**
     * 无数据气泡
     *
     * @param show
     */
    @Override
    public void showNoData(boolean show) {
        // Posted like setFolderList, so the fragment created during the pager's layout exists
        // before it is told to show or hide the empty state.
        getBindingView().vpFragments.post(() -> getCurrentFragment().showNoData(show));
    }

    /**
     * 刷新页面时间回调fragment接口
     */
    public interface refushFrag {
        void updateData(String folderId, String docId);
    }

    /**
     * 重置所有查询条件
     */
    protected abstract void resetAllConditions();

    /**
     * 获取当前fragment
     *
     * @return
     */
    protected final BaseDocFolderFragment getCurrentFragment() {
        // The pager adapter's selected position indexes its fragment list. The cast holds because
        // setFolderFragments only ever adds BaseDocFolderFragment pages.
        return (BaseDocFolderFragment) mVPFragmentAdapter.getFragments()
                .get(mVPFragmentAdapter.getSelectPosition());
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        // Detaching before super stops the presenter from calling back into a view being
        // destroyed; super then removes the activity from ActivityUtils.
        mPresenter.detachView();
        super.onDestroy();
    }
}
