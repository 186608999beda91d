/*
 * Shows one boutique entry with a single layout that has two modes picked by whether the intent
 * carries a "document" extra. With it, the screen is read-only: setStyle disables the inputs and
 * removes their arrow icons, initData asks the presenter for the detail, and setExcellentDetail
 * copies it into the fields. Without it, the title switches to the create string, the inputs stay
 * editable and the create button shows, but initData loads nothing. The presenter is attached in
 * initPresenter and detached in onDestroy.
 */
package com.tortator.police.rongmedia.view.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.contract.IPublicSecurityContract;
import com.tortator.police.rongmedia.databinding.ActivityPublicSecurityExcellentDetailBinding;
import com.tortator.police.rongmedia.presenter.PublicSecurityPresenter;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;

import java.util.List;

/**
 * 文化精品库详情
 */
public final class PublicSecurityExcellentDetailActivity extends AbsBaseActivity<ActivityPublicSecurityExcellentDetailBinding> {
    private PublicSecurityPresenter mPresenter;
    /**
     * Stays null when the intent has no "document" extra, which puts the screen in create mode.
     */
    private DocumentEntity mDocument;
    /**
     * Only the back arrow is handled; it closes the screen.
     */
    private final View.OnClickListener mClickListener = v -> {
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mPicClickListener = (itemView, position) -> {

    };

    private final AbsBaseAdapter.OnItemClickListener mVideoClickListener = (itemView, position) -> {
    };

    private final AbsBaseAdapter.OnItemClickListener mAudioClickListener = (itemView, position) -> {
    };

    @NonNull
    @Override
    protected ActivityPublicSecurityExcellentDetailBinding bindView() {
        return ActivityPublicSecurityExcellentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        mDocument = (DocumentEntity) getIntent().getSerializableExtra("document");
    }

    /**
     * Every mode check reads mDocument, so it gives the right answer only after getIntentData has
     * run.
     */
    private boolean isViewDetail() {
        return mDocument != null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(isViewDetail() ? R.string.document_title_detail : R.string.document_title_create);
    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        setStyle();
    }

    /**
     * Each input is enabled, and each picker clickable, only in create mode; for example, in
     * detail mode etTitle is disabled and tvType shows no arrow.
     */
    private void setStyle() {
        getBindingView().etTitle.setEnabled(!isViewDetail());
        getBindingView().etAuthor.setEnabled(!isViewDetail());
        getBindingView().etMobile.setEnabled(!isViewDetail());
        getBindingView().etAuthorOrgan.setEnabled(!isViewDetail());
        getBindingView().tvType.setClickable(!isViewDetail());
        // setCompoundDrawables draws only drawables that have bounds, so bounds are set to the
        // drawable's minimum size; a null drawable clears the icon.
        Drawable rightDrawable0 = isViewDetail() ? null : ContextCompat.getDrawable(getContext(), R.mipmap.ic_enter);
        if (rightDrawable0 != null) rightDrawable0.setBounds(0, 0, rightDrawable0.getMinimumWidth(), rightDrawable0.getMinimumHeight());
        getBindingView().tvType.setCompoundDrawables(null, null, rightDrawable0, null);
        getBindingView().etText0.setEnabled(!isViewDetail());
        getBindingView().tvHonorLayer.setClickable(!isViewDetail());
        getBindingView().tvHonorLevel.setClickable(!isViewDetail());
        // One drop-down drawable is shared by both honor fields, since they show the same icon.
        Drawable rightDrawable1 = isViewDetail() ? null : ContextCompat.getDrawable(getContext(), R.mipmap.ic_drop_down);
        if (rightDrawable1 != null) rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(), rightDrawable1.getMinimumHeight());
        getBindingView().tvHonorLayer.setCompoundDrawables(null, null, rightDrawable1, null);
        getBindingView().tvHonorLevel.setCompoundDrawables(null, null, rightDrawable1, null);
        getBindingView().tvMaterialType.setClickable(!isViewDetail());
        // Reuses the enter arrow built for tvType, so material type shows the same icon in create
        // mode and none in detail mode.
        getBindingView().tvMaterialType.setCompoundDrawables(null, null, rightDrawable0, null);
        getBindingView().etText1.setEnabled(!isViewDetail());
        getBindingView().etEnteredBy.setEnabled(!isViewDetail());
        // The create button shows only in create mode.
        getBindingView().tvCreate.setVisibility(isViewDetail() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new PublicSecurityPresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }

    private final IPublicSecurityContract.IViewCallback mViewCallback = new IPublicSecurityContract.IViewCallback() {
        @Override
        public void onCatalogList(List<BaseCategory> baseCategories) {
            // do nothing.
        }

        @Override
        public void onDocumentList(List<DocumentEntity> articleEntities) {
            // do nothing.
        }

        // Copies each detail value into its field; layer, level and material type use the getters
        // ending in Str, the ones meant for display.
        @Override
        public void setExcellentDetail(ExcellentDetail excellentDetail) {
            getBindingView().etTitle.setText(excellentDetail.getWorksName());
            getBindingView().etAuthor.setText(excellentDetail.getAuthorName());
            getBindingView().etMobile.setText(excellentDetail.getAuthorMobile());
            getBindingView().etAuthorOrgan.setText(excellentDetail.getAuthorOrgan());
            getBindingView().tvType.setText(excellentDetail.getWorksType());
            getBindingView().etText0.setText(excellentDetail.getWorksDesc());
            getBindingView().tvHonorLayer.setText(excellentDetail.getHonorLayerStr());
            getBindingView().tvHonorLevel.setText(excellentDetail.getHonorLevelStr());
            getBindingView().tvMaterialType.setText(excellentDetail.getMaterialTypeStr());
            getBindingView().etText1.setText(excellentDetail.getContent());
            getBindingView().etEnteredBy.setText(excellentDetail.getInputUserName());
        }

        @Override
        public void setTalentDetail(TalentDetail talentDetail) {
            // do nothing.
        }

        @Override
        public void onFolderList(List<BaseFolderEntity> folderEntities, String keyword, String title, String status) {
            // do nothing.
        }

        @Override
        public void reviewSuccess() {
            // do nothing.
        }

        @Override
        public void onSpecialtyList(List<BasePopWinItem> items) {
            // do nothing.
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
            // do nothing.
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
        // Detail mode asks the presenter for the entry, whose answer comes back through
        // setExcellentDetail; create mode calls setDefault, which leaves the fields unchanged.
        if (isViewDetail()) {
            getDocDetail();
        } else {
            setDefault();
        }
    }

    private void getDocDetail() {
        mPresenter.getExcellentDetail(mDocument);
    }

    private void setDefault() {

    }

    @Override
    protected void onDestroy() {
        // Undoes the attachView made in initPresenter.
        mPresenter.detachView();
        super.onDestroy();
    }
}
