/*
 * Shows a form for an advanced-collective document, either to create a new one or to view an
 * existing one. The mode comes from the intent: when a "document" extra is present, isViewDetail()
 * is true, the title switches to the detail text and the five text fields are disabled. Otherwise
 * the fields stay editable and the attachment grid starts with one blank Attachment. An
 * AdvancedPresenter reports back through mViewCallback, where only createSuccess and createFailed
 * act: success shows a toast and closes the screen, and failure shows the presenter's message.
 */
package com.tortator.police.rongmedia.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.AdvanceDocDetailEntity;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IAdvanceContract;
import com.tortator.police.rongmedia.databinding.ActivityAdvanceColDocDetailBinding;
import com.tortator.police.rongmedia.presenter.AdvancedPresenter;
import com.tortator.police.rongmedia.view.adapter.DocAttachmentAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.util.List;

// 先进集体
public class AdvanceColDocDetailActivity extends AbsBaseActivity<ActivityAdvanceColDocDetailBinding> {
    /**
     * Created in initPresenter; its results reach this screen only through mViewCallback.
     */
    private AdvancedPresenter mAdvancedPresenter;
    private DocAttachmentAdapter mFilesAdapter;
    private BottomPopWin mHonorLevelPopWin;

    private BaseCategory mCategory;
    private DocumentEntity mDocument;
    private final static int GRID_SPAN_COUNT = 4;
    private final static int REQUEST_CODE_ALBUM = 3;

    @Override
    protected ActivityAdvanceColDocDetailBinding bindView() {
        return ActivityAdvanceColDocDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Both extras are read as Serializable; a missing "document" extra leaves mDocument null,
        // and that is what puts the screen in create mode.
        mCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        mDocument = (DocumentEntity) getIntent().getSerializableExtra("document");
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Every mode-dependent setting below calls isViewDetail(), so all of them rely on
        // getIntentData having already read the extras.
        getBindingView().lyTitle.tvTitle.setText(isViewDetail() ? R.string.document_title_detail : R.string.document_title_create);
        getBindingView().etDepartmentName.setEnabled(!isViewDetail());
        getBindingView().etDepartmentOwner.setEnabled(!isViewDetail());
        getBindingView().etDepartmentPhone.setEnabled(!isViewDetail());
        getBindingView().etOwnerIdnum.setEnabled(!isViewDetail());
        getBindingView().etHonorName.setEnabled(!isViewDetail());
        // In detail mode no drawable is loaded, so the null check below skips setting its bounds.
        Drawable enterDrawable = isViewDetail() ? null : ContextCompat.getDrawable(getContext(), R.mipmap.ic_enter);
        if (enterDrawable != null) {
            enterDrawable.setBounds(0, 0, enterDrawable.getMinimumWidth(), enterDrawable.getMinimumHeight());
        }
        // The attachment grid has GRID_SPAN_COUNT columns, so four attachments fit in each row.
        getBindingView().rvFiles.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mFilesAdapter = new DocAttachmentAdapter();
        getBindingView().rvFiles.setAdapter(mFilesAdapter);

        // Only create mode adds the blank Attachment; the adapter's list is changed directly, so
        // notifyDataSetChanged is needed for the grid to show it.
        if (!isViewDetail()) {
            mFilesAdapter.getDatas().add(new Attachment());
            mFilesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mAdvancedPresenter = new AdvancedPresenter(this);
        // Attaching the callback routes presenter results to the handlers below; without it
        // createSuccess and createFailed would never run here.
        mAdvancedPresenter.attachView(mViewCallback);
    }

    /**
     * Shared click handler; only the back arrow is wired to it, and a tap closes the screen.
     */
    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        }
    };

    private final IAdvanceContract.IViewCallback mViewCallback = new IAdvanceContract.IViewCallback() {
        @Override
        public void setFolderList(List<BaseFolderEntity> list, String keyword, String id, String examineStatus) {

        }

        @Override
        public void createSuccess(AdvanceDocDetailEntity document) {
            // The screen finishes right after the toast and returns to the previous one.
            Toast.makeText(getContext(), "新增成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void createFailed(String message) {
            // On failure the screen stays open with the entered form, and only the presenter's
            // message is shown.
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void setDocDetail(AdvanceDocDetailEntity document) {

        }

        @Override
        public void reviewSuccess() {

        }

        @Override
        public void setPopWinConditionList(List<BasePopWinItem> list, String title) {

        }

        @Override
        public void toGetPopWinConditions() {

        }

        @Override
        public void toGetFolders() {

        }

        @Override
        public void setDocOperationList(List<BasePopWinItem> list) {

        }

        @Override
        public void docOperationToast(String msg) {

        }

        @Override
        public void hideCategoryList() {

        }

        @Override
        public void setFolderFragments(int size) {

        }

        @Override
        public void setCategoryList(List<BaseCategory> categories) {

        }

        @Override
        public void reportSuccess() {

        }

        @Override
        public void setReviewRecordList(List<ReviewRecord> records) {

        }

        @Override
        public void setDocumentList(List<DocumentEntity> documents) {

        }

        @Override
        public void showNoData(boolean show) {

        }

        @Override
        public void setPopWinWenDangstatus(List<BasePopWinItem> list, String hint) {

        }

        @Override
        public void toPopWinWenDangstatus() {

        }
    };

    /**
     * True exactly when a document object was passed in the intent.
     */
    private boolean isViewDetail() {
        return mDocument != null;
    }
}
