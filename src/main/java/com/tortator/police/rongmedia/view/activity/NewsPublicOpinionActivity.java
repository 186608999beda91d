/*
 * Shows a document-library screen whose filter bar adds a keyword box, a document-type or grading
 * picker and a document-status picker on top of the shared base activity. Both pickers are bottom
 * pop-up windows built in initWidget and wired in initListener, so initWidget must run first.
 * Picking an item, tapping search, or the base class calling toGetFolders reads the filter text
 * and the status selection. It turns the type label into a numeric code and asks the presenter for
 * folders of the selected category. The category title decides which label set and code mapping
 * apply, and which editor activity createDoc opens.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.view.View;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.constant.CommonConsts;
import com.tortator.police.rongmedia.databinding.ActivityBaseDocLibraryBinding;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterNewsPublicOpinionBinding;
import com.tortator.police.rongmedia.presenter.NewsPublicOpinionPresenter;
import com.tortator.police.rongmedia.view.activity.news.NewsDocumentActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsSampleActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.BottomPopWinItemAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseDocLibraryActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

public final class NewsPublicOpinionActivity extends AbsBaseDocLibraryActivity<LayoutDocLibFilterNewsPublicOpinionBinding,NewsPublicOpinionPresenter> {

    @Override
    protected void initWidget() {
        // super runs first so the base binding and root view exist before the pop-up windows
        // attach to them.
        super.initWidget();
        ((ActivityBaseDocLibraryBinding) getBindingView()).lyTitle.tvTitle.setText(R.string.news_public_opinion_title);

        // The type picker gets no items here; onClick fills them each time it opens, because the
        // list depends on the selected category.
        mDocumentTypePopWin=new BottomPopWin(getContext(),getBindingView().getRoot());
        mDocumentTypeAdapter=mDocumentTypePopWin.getItemAdapter();
        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);

        mWenDangPopWin=new BottomPopWin(getContext(),getBindingView().getRoot());
        // The status list does not depend on the category, so it is loaded once here.
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));
        getFilterView().tvDocumentType.setHint("用稿分级筛选");
    }

    @Override
    protected LayoutDocLibFilterNewsPublicOpinionBinding bindFilterView() {
        return LayoutDocLibFilterNewsPublicOpinionBinding.inflate(getLayoutInflater(),getBindingView().getRoot(),false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
        getFilterView().tvDocumentType.setOnClickListener(this);
        // Type picks go through mItemClickListener, while status picks are handled inline below;
        // both end by refreshing the folders.
        mDocumentTypeAdapter.setOnItemClickListener(mItemClickListener);

        getFilterView().llWendang.setOnClickListener(this);
        getFilterView().tvWendang.setOnClickListener(this);
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Storing the selection lets toGetFolders read it later through getCurrentItem.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item=mWenDangPopWin.getItem(position);
                getFilterView().tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                toGetFolders();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id=v.getId();
        if (id == R.id.tvSearch) {
            toGetFolders();
        } else if (id == R.id.tvDocumentType) {
            // Setting the items again on every open means a category switch swaps the list between
            // document types and grading levels.
            if (getSelectCategory().getTitle().equals("舆情案例库")) {
                mDocumentTypePopWin.setItems(CommonConsts.getDocumentNewTypes(this));
                mDocumentTypePopWin.show();
            } else {
                mDocumentTypePopWin.setItems(CommonConsts.getYongGaoTypes(this));

                mDocumentTypePopWin.show();
            }

        } else if (id == R.id.llWendang || id == R.id.tvWendang) {
            mWenDangPopWin.show();
        }
    }

    /**
     * Only clicks whose view id is itemPopWin count; clicks on any other view are ignored.
     */
    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = (view, position) -> {
        if (view.getId()==R.id.itemPopWin){
            setSelectDocumentType(position);
            toGetFolders();
        }
    };

    private void setSelectDocumentType(int position) {
        mDocumentTypeAdapter.setSelectPosition(position);
        BasePopWinItem item = mDocumentTypeAdapter.getData(position);
        String documentType;
        // An item with id 100 stands for all types, so the label shows the literal 全部 instead of
        // its title; toGetFolders has no case for that label, so the type keeps its default code
        // 100.
        if (item.getId() != 100) {
            documentType = item.getTitle();
        } else {
            documentType = "全部";
        }

        getFilterView().tvDocumentType.setText(documentType);
        mDocumentTypePopWin.dismiss();
    }

    @Override
    protected void resetAllConditions() {
        // Clears the keyword and the type label; with the label empty, toGetFolders maps the type
        // to 100.
        getFilterView().lyKeyword.etKeyword.setText("");
        getFilterView().tvDocumentType.setText("");
    }

    /**
     * Both pop-ups are created in initWidget; onClick and the listeners assume they are non-null.
     */
    private BottomPopWin mDocumentTypePopWin;
    private BottomPopWin mWenDangPopWin;
    /**
     * Taken from the type pop-up itself, so a selection set here shows in that window.
     */
    private BottomPopWinItemAdapter mDocumentTypeAdapter;

    @Override
    protected NewsPublicOpinionPresenter createPresenter() {
        return new NewsPublicOpinionPresenter(getActivity());
    }

    @Override
    protected void getCategories() {
        getPresenter().getCategories();
    }

    @Override
    public void toGetFolders() {
        String etKeyword= getFilterView().lyKeyword.etKeyword.getText().toString();
        // "100" stands for all types / levels
        String type=String.valueOf(100);
        String documentType = getFilterView().tvDocumentType.getText().toString();
        // Mapping goes by visible label text, so the case labels must match the item titles
        // exactly. For example, 图片 in the case library gives type 2, and 二级 in any other category
        // also gives 2; any label with no case keeps 100.
        if (getSelectCategory().getTitle().equals("舆情案例库")){
            getFilterView().tvDocumentType.setHint("请选择文档类型");
            switch (documentType) {
                case "视频":
                    type = String.valueOf(1);
                    break;
                case "音频":
                    type = String.valueOf(5);
                    break;
                case "图片":
                    type = String.valueOf(2);
                    break;
                case "文本":
                    type = String.valueOf(0);
                    break;
                case "":
                    type = String.valueOf(100);
                    break;
            }
        }else{
            getFilterView().tvDocumentType.setHint("用稿分级筛选");
            switch (documentType) {
                case "一级":
                    type = String.valueOf(1);
                    break;
                case "二级":
                    type = String.valueOf(2);
                    break;
                case "三级":
                    type = String.valueOf(3);
                    break;
                case "四级":
                    type = String.valueOf(4);
                    break;
                case "":
                    type = String.valueOf(100);
                    break;
            }
        }
        // An empty status means no status has been picked yet; otherwise the picked item's id is
        // sent as text, for example id 3 becomes "3".
        String state="";
        if (mWenDangPopWin.getCurrentItem()!=null){
            state=mWenDangPopWin.getCurrentItem().getId()+"";
        }

        // Sends the selected category with all three filters; the category must be non-null, since
        // its title is already read above.
        getPresenter().getFolders(getSelectCategory(), etKeyword,type,state);
    }

    @Override
    protected void createDoc() {
        // A new empty entity is passed with the "add" flag. The case-library category opens
        // NewsSampleActivity and every other category opens NewsDocumentActivity.
        DocumentEntity document = new DocumentEntity();
        if (getSelectCategory().getTitle().equals("舆情案例库")) {
            Intent intent = new Intent(this, NewsSampleActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("category_key", getCategory());
            intent.putExtra("document", document);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewsDocumentActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("category_key", getCategory());
            intent.putExtra("document", document);
            startActivity(intent);

        }
    }

    /**
     * This callback and the three after it have no effect on this screen; the list changes only
     * through toGetFolders.
     */
    @Override
    public void setReviewRecordList(List<ReviewRecord> list) {

    }

    @Override
    public void reviewSuccess() {

    }

    @Override
    public void docOperationToast(String message) {

    }

    @Override
    public void reportSuccess() {

    }
}
