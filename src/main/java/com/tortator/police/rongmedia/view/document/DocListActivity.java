/*
 * Shows the documents of one folder in a three-column grid, with pull-to-refresh, paging, a
 * keyword search and a document type filter in a bottom popup. Two folders come in through the
 * intent ("folder" and "informationBaseFolder") and set the titles, the starting type label and
 * the keyword. Every request goes through getDocuments to DocumentPresenter, which calls back into
 * setPopWinConditionList, setDocumentList and showNoData. The isRefresh flag and mCurrentPageNum
 * are shared between the request triggers and these callbacks: each trigger sets both before it
 * asks for a page, and the callback uses isRefresh to either replace or append. A tapped document
 * opens a detail screen chosen by the information folder's material library type.
 */
package com.tortator.police.rongmedia.view.document;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.databinding.ActivityDocListBinding;
import com.tortator.police.rongmedia.presenter.DocumentPresenter;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedGroupActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedPersonActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsDocumentActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsSampleActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityCommonActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityGoodActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.adapter.DocTypeAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/** 文档列表页面 */
public final class DocListActivity extends AbsBaseActivity<ActivityDocListBinding> implements
        View.OnClickListener,
        AbsBaseAdapter.OnItemClickListener, IBaseDocumentContract.IBaseViewCallback {

    private BottomPopWin mDocTypePopWin;//文档类型选择窗
    /**
     * Type filter sent with each request. It starts empty, then comes from the folder's level or
     * from the id of the chosen popup item.
     */
    private String level = "";

    /**
     * Both folders are dereferenced in initWidget and in request calls, so the intent must carry
     * both extras.
     */
    private BaseFolderEntity mFolder; //所属文件夹
    private BaseFolderEntity mInformationBaseFolder; //传递过来的FolderEntity对象

    private DocTypeAdapter mDocAdapter; //文档适配器
    private CommonFolderAdapter mFolderAdapter; //目录适配器

    public SmartRefreshLayout refreshLayout;

    private DocumentPresenter mPresenter;
    /**
     * True means the next result replaces the grid and closes the refresh; false means it is
     * appended and closes the load-more.
     */
    private boolean isRefresh; //是否刷新或加载更多
    /**
     * Starts at 1. Load-more increments it before requesting, while refresh, search and a type
     * change reset it to 1.
     */
    private int mCurrentPageNum = 1; //当前页数

    @Override
    protected ActivityDocListBinding bindView() {
        return ActivityDocListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        //获取文档所属文件夹
        mFolder = (BaseFolderEntity) getIntent().getSerializableExtra("folder");
        mInformationBaseFolder = (BaseFolderEntity) getIntent().getSerializableExtra("informationBaseFolder");
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(R.string.document_title);
        // The secondary title joins the two folder names with a hyphen, for example folders "A"
        // and "B" give "A-B".
        String th = mFolder.getName() + "-" + mInformationBaseFolder.getName();
        getBindingView().tvSecondaryTitle.setText(th);
        getBindingView().lyPopWin.getRoot().setVisibility(View.VISIBLE);

        refreshLayout = getBindingView().refreshLayout;
        refreshLayout.setEnableLoadMore(true);

        // Levels "4" to "1" get a matching type label, and any other non-empty level gets the
        // label for all types. An empty level sets no text, so the hint set below is shown.
        if (!TextUtils.isEmpty(mFolder.getLevel())) {
            level = mFolder.getLevel();
            switch (level) {
                case "4":
                    getBindingView().lyPopWin.tvShowPopWin.setText("文本");
                    break;
                case "3":
                    getBindingView().lyPopWin.tvShowPopWin.setText("音频");
                    break;
                case "2":
                    getBindingView().lyPopWin.tvShowPopWin.setText("图片");
                    break;
                case "1":
                    getBindingView().lyPopWin.tvShowPopWin.setText("视频");
                    break;
                default:
                    getBindingView().lyPopWin.tvShowPopWin.setText("全部");
                    break;
            }
        }

        //根据传递的参数确定关键字默认值
        if (!TextUtils.isEmpty(mFolder.getKeyword())) {
            getBindingView().lyKeyword.etKeyword.setText(mFolder.getKeyword());
        }

        //设置文档列表适配器
        getBindingView().lvDocs.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mDocAdapter = new DocTypeAdapter();
        getBindingView().lvDocs.setAdapter(mDocAdapter);

        //设置文档类型选择窗
        mDocTypePopWin = new BottomPopWin(getContext(), getBindingView().getRoot());

        getBindingView().lyPopWin.tvShowPopWin.setHint(R.string.document_pop_win_hint);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(this);
        getBindingView().lyPopWin.getRoot().setOnClickListener(this);
        getBindingView().lyKeyword.tvSearch.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and replaces the grid contents.
                mCurrentPageNum = 1;
                isRefresh = true;

                getDocuments(mCurrentPageNum);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, for example from 1 to 2, and the
                // results for page 2 are appended.
                mCurrentPageNum++;
                isRefresh = false;

                getDocuments(mCurrentPageNum);
            }
        });
        mDocTypePopWin.setOnItemClickListener(mItemClickListener);
        mDocAdapter.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The adapter's item is cast to DocumentEntity, so the adapter must only hold
                // documents.
                DocumentEntity data = (DocumentEntity) mDocAdapter.getData(position);

                //按素材库类型打开对应的文档页面
                int materialLibraryType = mInformationBaseFolder.getMaterialLibraryType();
                Intent intent;
                switch (materialLibraryType) {
                    case 11:
                        intent = new Intent(DocListActivity.this, NewsDocActivity.class);
                        intent.putExtra("category_key", new BaseCategory(mInformationBaseFolder.getName()));
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;

                    case 21:
                        intent = new Intent(DocListActivity.this, NewsDocumentActivity.class);
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;

                    case 22:
                        intent = new Intent(DocListActivity.this, NewsSampleActivity.class);
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;

                    case 51:
                        Intent intent1 = new Intent(getContext(), NewsDocActivity.class);
                        intent1.putExtra("category_key", new BaseCategory(mInformationBaseFolder.getName()));
                        intent1.putExtra("document", data);
                        intent1.putExtra("type", "view");
                        intent1.putExtra("media", "media");
                        startActivity(intent1);
                        break;

                    case 31:
                        intent = new Intent(DocListActivity.this, AdvancedGroupActivity.class);
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;

                    case 32:
                        intent = new Intent(DocListActivity.this, AdvancedPersonActivity.class);
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;

                    case 41:
                        intent = new Intent(DocListActivity.this, SecurityCommonActivity.class);
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;

                    case 42:
                        intent = new Intent(DocListActivity.this, SecurityGoodActivity.class);
                        intent.putExtra("document", data);
                        intent.putExtra("type", "view");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A search restarts at page 1 in refresh mode; the keyword itself is read inside
        // getDocuments.
        int id = v.getId();
        if (id == R.id.ivBack) { 
            finish();
        }else if (id == R.id.tvSearch) { 
            mCurrentPageNum = 1;
            isRefresh = true;

            getDocuments(1);
        }else if (id == R.id.lyPopWin) { 
            mDocTypePopWin.show();
        }
    }

    //文档类型选择点击事件
    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Only clicks on an item view with id itemPopWin change the type; a type change
            // reloads from page 1.
            if (view.getId() == R.id.itemPopWin) {
                setDocumentType(position);

                //请求最新数据
                mCurrentPageNum = 1;
                isRefresh = true;
                getDocuments(mCurrentPageNum);
            }
        }
    };

    //设置文档类型
    private void setDocumentType(int position) {
        // The chosen item's id becomes the level as a string, for example id 2 gives "2", and its
        // title replaces the label text.
        mDocTypePopWin.setSelectPosition(position);
        BasePopWinItem popWinItem = mDocTypePopWin.getItem(position);
        level = String.valueOf(popWinItem.getId());
        getBindingView().lyPopWin.tvShowPopWin.setText(popWinItem.getTitle());

        mDocTypePopWin.dismiss();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Attached here and detached in onDestroy, so view callbacks stop once the activity is
        // destroyed.
        mPresenter = new DocumentPresenter(getActivity());
        mPresenter.attachView(this);
    }

    @Override
    protected void initData() {
        super.initData();

        //获取文档类型集合
        toGetPopWinConditions();

        //请求最新数据
        mCurrentPageNum = 1;
        isRefresh = true;
        getDocuments(1);
    }

    //请求文档集合
    private void getDocuments(int pageNum) {
        String keyword = getBindingView().lyKeyword.etKeyword.getText().toString();
        // The page number, both folders, the current keyword text and the level go into every
        // request.
        mPresenter.getDocuments(pageNum, mFolder, mInformationBaseFolder, keyword, level);
    }

    /**
     * 获取文档类型集合
     */
    @Override
    public void toGetPopWinConditions() {
        mPresenter.getDocumentTypes("");
    }

    /**
     * 显示文档类型集合
     * @param documentTypes 文档类型集合
     * @param identifier    需要选中的文档类型标识
     */
    @Override
    public void setPopWinConditionList(List<BasePopWinItem> documentTypes, String identifier) {
        int size = documentTypes.size();
        // Index 4 is chosen unless some item's id, as a string, equals identifier. There is no
        // break, so the last match wins: ids [0,1,2,3,4] with identifier "2" select index 2, and
        // no match keeps 4.
        int docStatusId = 4; //默认选中下标为4的项

        for (int i = 0; i < size; i++) {
            if (String.valueOf(documentTypes.get(i).getId()).equals(identifier)) {
                docStatusId = i;
            }
        }

        mDocTypePopWin.setItems(documentTypes);
        mDocTypePopWin.setCurrentItem(docStatusId);
    }

    /**
     * This callback and the other empty contract methods below do nothing on this screen.
     */
    @Override
    public void setFolderList(List<BaseFolderEntity> folderList, String text, String sourceType, String documentSearchType) {

    }

    @Override
    public void setFolderFragments(int isFolderOperation) {

    }

    /**
     * 显示文档集合
     * @param documentList 文档集合
     */
    @Override
    public void setDocumentList(List<DocumentEntity> documentList) {
        // In refresh mode the adapter data is replaced. Otherwise the page is added to the list
        // returned by getDatas and the whole grid is notified to redraw.
        if (isRefresh) {
            refreshLayout.finishRefresh(true);
            mDocAdapter.setDatas(documentList);
        }else {
            refreshLayout.finishLoadMore(true);
            mDocAdapter.getDatas().addAll(documentList);
            mDocAdapter.notifyDataSetChanged();
        }
    }

    //文档为空
    @Override
    public void showNoData(boolean noData) {
        // In load-more mode the empty-state view is left as it is, so an empty later page does not
        // cover documents that are already loaded.
        if (isRefresh) {
            getBindingView().lyNoData.getRoot().setVisibility(noData ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> list, String pendingNumber) {

    }

    @Override
    public void toPopWinWenDangstatus() {

    }

    @Override
    public void setReviewRecordList(List<ReviewRecord> list) {

    }

    //隐藏文档类别集合
    @Override
    public void hideCategoryList() {

    }

    @Override
    public void setCategoryList(List<BaseCategory> list) {

    }

    @Override
    public void toGetFolders() {

    }

    @Override
    public void setDocOperationList(List<BasePopWinItem> docOperationList) {

    }

    @Override
    public void reviewSuccess() {

    }

    @Override
    public void reportSuccess() {

    }

    //文档操作提示
    @Override
    public void docOperationToast(String hint) {

    }

    /**
     * Document taps are handled by the anonymous listener set on mDocAdapter, so this interface
     * method stays empty.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class finishes tearing down the activity.
        mPresenter.detachView();
        super.onDestroy();
    }
}
