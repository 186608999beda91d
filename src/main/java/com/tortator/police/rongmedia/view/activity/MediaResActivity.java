/*
 * Media-resource document library screen, built on the shared document-library base activity. It
 * hides the document-type filter and adds a bottom picker for document status. Tapping search or
 * picking a status re-queries folders. toGetFolders reads the keyword text and the picker's
 * current item id and passes both to MediaResourcePresenter.getFolders. createDoc opens
 * NewsDocActivity in add mode with an empty DocumentEntity and the current category. The review,
 * report and toast callbacks do nothing here.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.view.View;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterNewsPublicOpinionBinding;
import com.tortator.police.rongmedia.presenter.MediaResourcePresenter;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseDocLibraryActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

/**
 * 媒体资源
 */
public final class MediaResActivity extends AbsBaseDocLibraryActivity<LayoutDocLibFilterNewsPublicOpinionBinding, MediaResourcePresenter> {

    /**
     * Created in initWidget and used by initListener and toGetFolders, so it is null until
     * initWidget has run.
     */
    private BottomPopWin mWenDangPopWin;//文档状态选择

    @Override
    protected LayoutDocLibFilterNewsPublicOpinionBinding bindFilterView() {
        // attachToRoot is false, so the root only supplies layout params and the view is not added
        // here.
        return LayoutDocLibFilterNewsPublicOpinionBinding.inflate(getLayoutInflater(), getBindingView().getRoot(), false);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(R.string.media_resource_title);
        // Only keyword and document status filter this screen, so the type selector is removed
        // from the layout flow.
        getFilterView().tvDocumentType.setVisibility(View.GONE);
        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);//文档状态

        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangMediaStatus(this));//文档状态
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All three views route to onClick below through this activity as the listener.
        getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
        getFilterView().llWendang.setOnClickListener(this);//文档状态
        getFilterView().tvWendang.setOnClickListener(this);//文档状态

        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection is stored before the query, so toGetFolders reads the new item
                // through getCurrentItem.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item = mWenDangPopWin.getItem(position);
                getFilterView().tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                toGetFolders();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // super runs first so the base class still handles its own view ids.
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tvSearch) {
            toGetFolders();
        } else if (id == R.id.llWendang || id == R.id.tvWendang) {
            mWenDangPopWin.show();
        }
    }

    @Override
    protected void resetAllConditions() {
        // Only the keyword is cleared; the status selection stays, so a later toGetFolders still
        // sends it.
        getFilterView().lyKeyword.etKeyword.setText("");
    }

    @Override
    protected MediaResourcePresenter createPresenter() {
        return new MediaResourcePresenter(getActivity());
    }

    @Override
    protected void getCategories() {
        getPresenter().getCategories();
    }

    @Override
    public void toGetFolders() {
        String keyword = getFilterView().lyKeyword.etKeyword.getText().toString();
        // Status defaults to empty when nothing is picked; a picked item with id 2 gives "2"
        // through string concatenation.
        String status = "";
        if (null != mWenDangPopWin.getCurrentItem()) {
            status = mWenDangPopWin.getCurrentItem().getId() + "";
        }
        getPresenter().getFolders(keyword, status);
    }

    @Override
    protected void createDoc() {
        // A blank entity plus type "add" tells the editor to open an empty form.
        DocumentEntity document = new DocumentEntity();
        Intent intent = new Intent(this, NewsDocActivity.class);
        intent.putExtra("category_key", getCategory());
        intent.putExtra("document", document);
        intent.putExtra("type", "add");
        intent.putExtra("media", "media");//来自媒体资源
        startActivity(intent);
    }

    /**
     * This screen has no review or report actions, so these view callbacks are left empty.
     */
    @Override
    public void setReviewRecordList(List<ReviewRecord> records) {

    }

    @Override
    public void reviewSuccess() {

    }

    @Override
    public void reportSuccess() {

    }

    @Override
    public void docOperationToast(String msg) {

    }
}
