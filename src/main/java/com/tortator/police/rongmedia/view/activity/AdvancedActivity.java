/*
 * Lists the advanced-honors document library and adds three filters on top of the base library
 * screen: a keyword, an honor level and a document status. The presenter fills the two bottom
 * pop-up lists through setPopWinConditionList and setPopWinWenDangstatus, after
 * toGetPopWinConditions and toPopWinWenDangstatus request them. Tapping search, or picking an item
 * in either list, calls toGetFolders, which reads all current filters and asks the presenter for
 * folders. createDoc opens the group form or the person form, depending on the selected category's
 * title.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.view.View;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.databinding.LayoutDocLibFilterAdvancedBinding;
import com.tortator.police.rongmedia.presenter.AdvancedPresenter;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedGroupActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedPersonActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseDocLibraryActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

public final class AdvancedActivity extends AbsBaseDocLibraryActivity<LayoutDocLibFilterAdvancedBinding, AdvancedPresenter> {

    /**
     * Honor-level list; its item clicks go to this activity's onItemClick.
     */
    private BottomPopWin mHonorLevelPopWin;
    /**
     * Document-status list; it has its own item-click listener, set in initListener.
     */
    private BottomPopWin mWenDangPopWin;

    @Override
    protected void initWidget() {
        super.initWidget();

        getBindingView().lyTitle.tvTitle.setText(R.string.document_library_advanced);

        // Both pop-ups use the root view as their anchor, and initListener relies on them already
        // existing when it registers their listeners.
        mHonorLevelPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());
        mWenDangPopWin = new BottomPopWin(getContext(), getBindingView().getRoot());

        getFilterView().lyPopWin.tvShowPopWin.setHint(R.string.advanced_pop_win_hint);
        getFilterView().tvWendang.setHint(R.string.please_select_doc_status);
    }

    @Override
    protected LayoutDocLibFilterAdvancedBinding bindFilterView() {
        // The view is inflated against the root for its layout parameters but is not attached;
        // attaching it is left to the caller.
        return LayoutDocLibFilterAdvancedBinding.inflate(getLayoutInflater(), getBindingView().getRoot(), false);
    }

    @Override
    protected void initListener() {
        super.initListener();

        getFilterView().lyKeyword.tvSearch.setOnClickListener(this);
        getFilterView().lyPopWin.getRoot().setOnClickListener(this);
        // The status row and its text view both open the same pop-up, so a tap on either area
        // works.
        getFilterView().llWendang.setOnClickListener(this);
        getFilterView().tvWendang.setOnClickListener(this);

        mHonorLevelPopWin.setOnItemClickListener(this);
        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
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
        // The base class handles its own clicks first; the ids below are this screen's filter
        // controls.
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.tvSearch) {
            toGetFolders();
        } else if (id == R.id.lyPopWin) {
            mHonorLevelPopWin.show();
        } else if (id == R.id.llWendang || id == R.id.tvWendang) {
            mWenDangPopWin.show();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        super.onItemClick(v, position);

        // Only clicks from honor-level list items are handled here, after the base handling has
        // run.
        if (v.getId() == R.id.itemPopWin) {
            setHonorLevel(position);
            toGetFolders();
        }
    }

    private void setHonorLevel(int position) {
        mHonorLevelPopWin.setSelectPosition(position);
        BasePopWinItem item = mHonorLevelPopWin.getItem(position);
        // An item whose id is 100 leaves the field empty instead of showing its title; any other
        // item shows its title, so id 3 titled "X" shows "X".
        String honorLevel = item.getId() == 100 ? "" : item.getTitle();
        getFilterView().lyPopWin.tvShowPopWin.setText(honorLevel);
        mHonorLevelPopWin.dismiss();
    }

    @Override
    protected void resetAllConditions() {
        // Only the keyword and the honor level are reset here.
        getFilterView().lyKeyword.etKeyword.setText("");
        // Reset selects the last honor level, which assumes its last entry is the neutral choice;
        // an empty list, not yet loaded, is left as it is.
        if (mHonorLevelPopWin.getItems().size() > 0) {
            setHonorLevel(mHonorLevelPopWin.getItems().size() - 1);
        }
    }

    @Override
    protected AdvancedPresenter createPresenter() {
        // getActivity() is passed as the presenter's context.
        return new AdvancedPresenter(getActivity());
    }

    @Override
    protected void getCategories() {
        getPresenter().getCategories();
    }

    @Override
    public void toGetPopWinConditions() {
        // The request passes an empty string, and the list arrives later through
        // setPopWinConditionList.
        getPresenter().getHonorLevels("");
    }

    @Override
    public void toPopWinWenDangstatus() {
        // Likewise, the status list arrives later through setPopWinWenDangstatus.
        getPresenter().getWenDangStatus("");
    }

    @Override
    public void toGetFolders() {
        final BaseCategory category = getSelectCategory();
        final String keyword = getFilterView().lyKeyword.etKeyword.getText().toString();
        final BasePopWinItem honorLevel = mHonorLevelPopWin.getCurrentItem();
        // The string stays empty when no status is selected; otherwise the selected item's id is
        // appended as text, so id 2 gives "2".
        String examineStatus = "";
        if (mWenDangPopWin.getCurrentItem() != null) {
            examineStatus += mWenDangPopWin.getCurrentItem().getId();
        }
        // Category, keyword, honor level and status are sent together, so every filter change
        // refetches with all current conditions.
        getPresenter().getFolders(getSelectCategory(), keyword, honorLevel, examineStatus);
    }

    @Override
    public void setPopWinConditionList(List<BasePopWinItem> list, String title) {
        // The title argument is not used; only the items replace the pop-up's list.
        mHonorLevelPopWin.setItems(list);
    }

    @Override
    public void setPopWinWenDangstatus(List<BasePopWinItem> list, String hint) {
        // The hint argument is not used; the new items replace the status list.
        mWenDangPopWin.setItems(list);
    }

    @Override
    protected void createDoc() {
        // A new empty DocumentEntity goes to the form screen, so it receives a document object
        // even in add mode.
        DocumentEntity document = new DocumentEntity();

        final BaseCategory category = getSelectCategory();
        // Only the exact title "先进集体库" opens the group form; any other category opens the person
        // form.
        if (category.getTitle().equals("先进集体库")) {
            Intent newDocIntent = new Intent(this, AdvancedGroupActivity.class);
            newDocIntent.putExtra("type", "add");
            // The extra under "category_key" is getCategory(), not the selected category read
            // above.
            newDocIntent.putExtra("category_key", getCategory());
            newDocIntent.putExtra("document", document);
            startActivity(newDocIntent);
        } else {
            Intent intent = new Intent(this, AdvancedPersonActivity.class);
            intent.putExtra("type", "add");
            intent.putExtra("document", document);
            intent.putExtra("category_key", getCategory());
            startActivity(intent);
        }
    }

    @Override
    public void reviewSuccess() {

    }

    @Override
    public void setReviewRecordList(List<ReviewRecord> list) {

    }

    @Override
    public void docOperationToast(String msg) {

    }

    @Override
    public void reportSuccess() {

    }
}
