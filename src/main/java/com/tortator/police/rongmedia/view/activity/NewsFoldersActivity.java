/*
 * Shows the news document library at folder level, filtered by the selected category, two keyword
 * fields and a review status picked from a bottom popup. A search click, a status pick or a
 * base-class popup item click each call toGetFolders. toGetFolders reads the current filter values
 * and asks NewsPresenter for the folders. createDoc opens the news detail screen in add mode, and
 * several view callbacks are left empty here.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.view.View;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterNewsBinding;
import com.tortator.police.rongmedia.presenter.NewsPresenter;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseDocLibraryActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

public final class NewsFoldersActivity extends AbsBaseDocLibraryActivity<LayoutDocLibFilterNewsBinding, NewsPresenter> {


    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(R.string.document_library_news);
        getFilterView().lyKeyword.etKeyword.setHint("请输入关键词");
        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);
        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));
    }

    /**
     * Built in initWidget and read by initListener and toGetFolders.
     */
    private BottomPopWin mWenDangPopWin;

    @Override
    protected LayoutDocLibFilterNewsBinding bindFilterView() {
        return LayoutDocLibFilterNewsBinding.inflate(getLayoutInflater(), getBindingView().getRoot(), false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getFilterView().lyDoc.tvSearch.setOnClickListener(this);
        getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
        getFilterView().llWendang.setOnClickListener(this);
        getFilterView().tvWendang.setOnClickListener(this);
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recording the selection lets toGetFolders read this item's id as the status.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item = mWenDangPopWin.getItem(position);
                getFilterView().tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                toGetFolders();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both search buttons share the id tvSearch, so either one reloads folders with all
        // current filters.
        if (id == R.id.tvSearch) {
            toGetFolders();
        } else if (id == R.id.llWendang || id == R.id.tvWendang) {
            mWenDangPopWin.show();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The base class handles the click first; only views with id itemPopWin trigger a folder
        // reload here.
        if (view.getId() == R.id.itemPopWin) {
            toGetFolders();
        }
    }

    @Override
    protected void resetAllConditions() {
        // Clears only the two keyword fields; the status popup selection stays as it was.
        getFilterView().lyDoc.etKeyword.setText("");
        getFilterView().lyKeyword.etKeyword.setText("");
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(getActivity());
    }

    @Override
    protected void getCategories() {
        getPresenter().getCategories();
    }

    @Override
    public void toGetFolders() {
        String doc = getFilterView().lyDoc.etKeyword.getText().toString();
        String key = getFilterView().lyKeyword.etKeyword.getText().toString();
        // With no status picked the status is sent as an empty string, because here there is no
        // fallback to a category condition.
        String docStatus = "";
        if (mWenDangPopWin.getCurrentItem() != null) {
            docStatus = mWenDangPopWin.getCurrentItem().getId() + "";
        }
        getPresenter().getFolders(getSelectCategory(), doc, key, docStatus);
    }

    @Override
    public void setReviewRecordList(List<ReviewRecord> list) {

    }

    @Override
    public void docOperationToast(String str) {

    }

    @Override
    protected void createDoc() {
        // Opens the detail screen in add mode with a blank DocumentEntity, passing both the
        // category object and its id.
        DocumentEntity doc = new DocumentEntity();
        Intent intent = new Intent(this, NewsDocActivity.class);
        intent.putExtra("category_key", getCategory());
        intent.putExtra("document", doc);
        intent.putExtra("category", getCategory().getId());
        intent.putExtra("type", "add");
        startActivity(intent);
    }

    @Override
    public void reportSuccess() {

    }

    @Override
    public void reviewSuccess() {

    }
}
