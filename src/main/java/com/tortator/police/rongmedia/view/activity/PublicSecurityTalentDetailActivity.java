/*
 * Shows a talent record form in one of two modes, chosen by whether a "document" extra was passed.
 * With the extra, the fields are read-only and are filled by the presenter's setTalentDetail
 * callback. Without it, the fields are editable and both picture grids start with an add tile. A
 * picked image goes through the bottom popup, the system content picker and onActivityResult to
 * addPic, which routes the path by mPIC; the certificate tap or grid tap that opened the popup
 * sets mPIC. The presenter is attached to mViewCallback in initPresenter and detached in
 * onDestroy.
 */
package com.tortator.police.rongmedia.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.contract.IPublicSecurityContract;
import com.tortator.police.rongmedia.databinding.ActivityPublicSecurityTalentDetailBinding;
import com.tortator.police.rongmedia.presenter.PublicSecurityPresenter;
import com.tortator.police.rongmedia.util.FileUtil;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.DocAttachmentAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseActivity;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 公安人才详情页
 */
public final class PublicSecurityTalentDetailActivity extends AbsBaseActivity<ActivityPublicSecurityTalentDetailBinding> {

    /**
     * Request code passed to the content picker; onActivityResult acts only on this code.
     */
    private static final int REQUEST_CODE_ALBUM = 3;
    /**
     * Number of columns in both picture grids.
     */
    private static final int GRID_SPAN_COUNT = 4;
    // 选图目标：0 证件照，1 第一组图片，2 第二组图片
    private int mPIC;

    /**
     * Record from the "document" extra; null means create mode, otherwise the presenter loads the
     * detail for it.
     */
    private DocumentEntity mDocument;

    private PublicSecurityPresenter mPresenter;
    private BottomPopWin mPhotoPopWin;
    /**
     * In create mode the grid lists end with an empty Attachment that acts as the add tile.
     */
    private DocAttachmentAdapter mPic0Adapter;
    private DocAttachmentAdapter mPic1Adapter;
    /**
     * Backing lists for the grids in create mode; addPic inserts new picks at index 0, so the add
     * tile stays last.
     */
    private List<Attachment> mPics0 = new ArrayList<>();
    private List<Attachment> mPics1 = new ArrayList<>();

    @Override
    protected ActivityPublicSecurityTalentDetailBinding bindView() {
        return ActivityPublicSecurityTalentDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, and that null selects create
        // mode.
        mDocument = (DocumentEntity) intent.getSerializableExtra("document");
    }

    /**
     * The title, editability, arrows, grid mode and initial data all read this, so mDocument must
     * already be set by getIntentData.
     */
    private boolean isViewDetail() {
        return mDocument != null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        getBindingView().lyTitle.tvTitle.setText(isViewDetail() ? R.string.document_title_detail : R.string.document_title_create);

        // setViewDetail passes the mode on to each adapter before the adapter is attached to its
        // grid.
        getBindingView().lvPics0.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mPic0Adapter = new DocAttachmentAdapter();
        mPic0Adapter.setViewDetail(isViewDetail());
        getBindingView().lvPics0.setAdapter(mPic0Adapter);
        if (!isViewDetail()) {
            mPics0.add(new Attachment());
            mPic0Adapter.setDatas(mPics1);
        }

        getBindingView().lvPics1.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mPic1Adapter = new DocAttachmentAdapter();
        mPic1Adapter.setViewDetail(isViewDetail());
        getBindingView().lvPics1.setAdapter(mPic1Adapter);
        if (!isViewDetail()) {
            mPics1.add(new Attachment());
            mPic1Adapter.setDatas(mPics1);
        }

        // The popup is anchored on the root view and gets one BasePopWinItem per entry of the
        // photoFrom string array; its clicks go to mPhotoFromListener.
        mPhotoPopWin = new BottomPopWin(getActivity(), getBindingView().getRoot());
        String[] photoFrom = getResources().getStringArray(R.array.photoFrom);
        List<BasePopWinItem> items = new ArrayList<>(photoFrom.length);
        for (String text : photoFrom) {
            items.add(new BasePopWinItem(text));
        }
        mPhotoPopWin.setItems(items);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Back, certificate and create clicks share mClickListener, which switches on the view id;
        // grid taps and popup picks have their own listeners.
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        getBindingView().lyCertificate.setOnClickListener(mClickListener);
        getBindingView().tvGender.setOnClickListener(mClickListener);
        getBindingView().tvPolitical.setOnClickListener(mClickListener);
        getBindingView().tvEducation.setOnClickListener(mClickListener);
        mPic0Adapter.setOnItemClickListener(mPic0ClickListener);
        getBindingView().tvSpecialty.setOnClickListener(mClickListener);
        mPic1Adapter.setOnItemClickListener(mPic1ClickListener);
        getBindingView().tvCreate.setOnClickListener(mClickListener);
        mPhotoPopWin.setOnItemClickListener(mPhotoFromListener);

        // setStyle runs after the listeners are registered, because setOnClickListener makes a
        // view clickable again and would undo setClickable(false).
        setStyle();
    }

    private void setStyle() {
        // 详情时不能编辑
        getBindingView().etName.setEnabled(!isViewDetail());

        // In detail mode this leaves the certificate area unclickable, so no new photo can be
        // picked for it.
        getBindingView().lyCertificate.setClickable(!isViewDetail());
        getBindingView().etEthnic.setEnabled(!isViewDetail());

        getBindingView().etWork.setEnabled(!isViewDetail());
        getBindingView().etJobTitle.setEnabled(!isViewDetail());
        getBindingView().etPhone.setEnabled(!isViewDetail());
        getBindingView().etSchool.setEnabled(!isViewDetail());
        getBindingView().etProfessional.setEnabled(!isViewDetail());
        getBindingView().etText0.setEnabled(!isViewDetail());
        getBindingView().etText1.setEnabled(!isViewDetail());
        getBindingView().etText2.setEnabled(!isViewDetail());
        getBindingView().etEnteredBy.setEnabled(!isViewDetail());
        // Create is hidden in detail mode, so create() can only run in create mode.
        getBindingView().tvCreate.setVisibility(isViewDetail() ? View.GONE : View.VISIBLE);

        // In detail mode the drawable is null, so the four selector rows below lose their
        // right-hand arrow; in create mode they show ic_enter.
        Drawable drawable = isViewDetail() ? null : ContextCompat.getDrawable(getContext(), R.mipmap.ic_enter);
        if (drawable != null) {
            // 需要设置这个才能显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        getBindingView().tvGender.setCompoundDrawables(null, null, drawable, null);
        getBindingView().tvPolitical.setCompoundDrawables(null, null, drawable, null);
        getBindingView().tvEducation.setCompoundDrawables(null, null, drawable, null);
        getBindingView().tvSpecialty.setCompoundDrawables(null, null, drawable, null);
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here, so addPic only ever gets a chosen Uri, and mPIC keeps its
        // last target.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case REQUEST_CODE_ALBUM:
                // FileUtil turns the content Uri into a file path; Glide loads that path, and
                // needUploadFile later checks it.
                String realPath = FileUtil.getRealPathFromUri(getContext(), data.getData());
                addPic(realPath);
                break;
        }
    }

    private String mCertificatePicPath;

    /**
     * Routes a picked path by mPIC. 0 stores the path as the certificate photo and shows it, 1 and
     * 2 prepend it to the first or second grid list and rebind that grid, and any other value
     * drops it.
     */
    private void addPic(String realPath) {
        if (mPIC == 0) {
            this.mCertificatePicPath = realPath;
            //设置圆角
            RoundedCorners corners = new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.thumbnail_radius));
            //通过RequestOptions扩展功能
            RequestOptions options = RequestOptions.bitmapTransform(corners).centerCrop();
            // If the path cannot be loaded, bg_default_pic is shown in place of the photo.
            Glide.with(getContext())
                    .load(mCertificatePicPath)
                    .error(R.mipmap.bg_default_pic)
                    .apply(options)
                    .into(getBindingView().ivCertificate);

        } else if (mPIC == 1) {
            // Example: [add tile] becomes [A, add tile] after picking A, then [B, A, add tile]
            // after picking B; the newest pick comes first.
            mPics0.add(0, new Attachment(realPath));
            mPic0Adapter.setDatas(mPics0);

        } else if (mPIC == 2) {
            mPics1.add(0, new Attachment(realPath));
            mPic1Adapter.setDatas(mPics1);
        }
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is built with this activity and reports back only through mViewCallback.
        mPresenter = new PublicSecurityPresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initData() {
        super.initData();
        // Detail mode asks the presenter for the record and fills the fields when setTalentDetail
        // arrives; create mode shows one empty tile in each grid.
        if (isViewDetail()) {
            getDocDetail();
        } else {
            setDefault();
        }
    }

    private void getDocDetail() {
        mPresenter.getTalentDetail(mDocument);
    }

    private void setDefault() {
        List<Attachment> list = new ArrayList<>();
        list.add(new Attachment());
        mPic0Adapter.setDatas(list);
        mPic1Adapter.setDatas(list);
    }

    private final View.OnClickListener mClickListener = view -> {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.lyCertificate:
                // Target 0 is set before the popup opens, so the picked image later lands in the
                // certificate photo.
                mPIC = 0;
                mPhotoPopWin.show();
                break;
            case R.id.tvCreate:
                create();
                break;
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mPic0ClickListener = (view, position) -> {
        // Only a tile with an empty file URL opens the picker; tapping a tile that already holds a
        // picture does nothing.
        String fileUrl = mPic0Adapter.getDatas().get(position).getFileUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            mPIC = 1;
            mPhotoPopWin.show();
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mPic1ClickListener = (view, position) -> {
        String fileUrl = mPic1Adapter.getDatas().get(position).getFileUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            mPIC = 2;
            mPhotoPopWin.show();
        }
    };

    /**
     * needUploadFile decides whether create goes through uploadFile or straight to uploadParams.
     */
    private void create() {
        if (needUploadFile()) {
            uploadFile();
        } else {
            uploadParams();
        }
    }

    /**
     * Returns true at the first hit: a certificate path, or any item in either grid with a
     * non-empty file URL. Example: no certificate and only the empty add tile in each grid gives
     * false.
     */
    private boolean needUploadFile() {
        if (!TextUtils.isEmpty(mCertificatePicPath)) return true;
        for (Attachment attachment : mPic0Adapter.getDatas()) {
            if (!TextUtils.isEmpty(attachment.getFileUrl())) {
                return true;
            }
        }
        for (Attachment attachment : mPic1Adapter.getDatas()) {
            if (!TextUtils.isEmpty(attachment.getFileUrl())) {
                return true;
            }
        }
        return false;
    }

    private void uploadFile() {
        uploadParams();
    }

    private MultipartBody.Part createBodyPart(File file) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void uploadParams() {
    }

    /**
     * The popup is dismissed before the picker opens. Position 0 only closes it; any other
     * position opens the album, with mPIC already set by the tap that showed the popup.
     */
    private final AbsBaseAdapter.OnItemClickListener mPhotoFromListener = (view, position) -> {
        mPhotoPopWin.dismiss();
        if (position != 0) {
            openAlbum();
        }
    };

    /**
     * Only setTalentDetail fills the view; the other contract methods do nothing on this screen.
     */
    private final IPublicSecurityContract.IViewCallback mViewCallback = new IPublicSecurityContract.IViewCallback() {

        @Override
        public void showNoData(boolean isShow) {

        }

        @Override
        public void onPage(int current, int pages) {

        }

        @Override
        public void onDocumentList(List<DocumentEntity> entities) {

        }

        @Override
        public void setExcellentDetail(ExcellentDetail detail) {

        }

        @Override
        public void setTalentDetail(TalentDetail detail) {
            // The photo is loaded only when a URL is present; otherwise ivCertificate keeps its
            // current image. A failed load shows bg_default_pic.
            getBindingView().etName.setText(detail.getName());
            if (!TextUtils.isEmpty(detail.getPhotoUrl())) {
                Glide.with(getContext())
                        .load(detail.getPhotoUrl())
                        .error(R.mipmap.bg_default_pic)
                        .into(getBindingView().ivCertificate);
            }
            getBindingView().tvGender.setText(detail.getGender());
            getBindingView().etEthnic.setText(detail.getNation());
            getBindingView().tvPolitical.setText(detail.getPoliticalStatus());

            getBindingView().etWork.setText(detail.getOrgan());
            getBindingView().etJobTitle.setText(detail.getPosition());
            getBindingView().etPhone.setText(detail.getMobile());
            getBindingView().etSchool.setText(detail.getSchool());
            getBindingView().etProfessional.setText(detail.getSpecialty());
            getBindingView().tvEducation.setText(detail.getEducation());
            getBindingView().etText0.setText(detail.getCertificate());
            // The adapters are given the server lists directly. mPics0 and mPics1 are not updated,
            // so the grid click listeners read the adapters' lists.
            mPic0Adapter.setDatas(detail.getZhuanYeZhengShuImgList());

            getBindingView().tvSpecialty.setText("");
            getBindingView().etText1.setText("");
            mPic1Adapter.setDatas(detail.getHuoJiangZhengShuImgList());

            getBindingView().etText2.setText(detail.getResume());
        }

        @Override
        public void setReviewRecordList(List<ReviewRecord> records) {

        }

        @Override
        public void onSpecialtyList(List<BasePopWinItem> items) {

        }

        @Override
        public void onFolderList(List<BaseFolderEntity> items, String addTag, String addName, String current) {

        }

        @Override
        public void onCatalogList(List<BaseCategory> items) {

        }

        @Override
        public void onDocumentOperationItems(List<BasePopWinItem> items) {

        }

        @Override
        public void downLoadSuccess() {

        }

        @Override
        public void reviewSuccess() {
        }

        @Override
        public void reportSuccess() {

        }

        @Override
        public void docOperationToast(String toast) {

        }
    };

    @Override
    protected void onDestroy() {
        // detachView runs before super.onDestroy and pairs with attachView in initPresenter.
        mPresenter.detachView();
        super.onDestroy();
    }
}
