/*
 * Creates a media-resource document or shows an existing one, chosen by whether a "document" extra
 * was passed. In detail mode the form is disabled, the create button is hidden, and the
 * presenter's setDocDetail callback fills the fields and the picture, video and audio grids. In
 * create mode each grid starts with one empty attachment that serves as an add tile. Tapping the
 * empty picture tile opens a source popup, then the system content chooser, and chosen images are
 * inserted ahead of that tile. Create walks the picture list with the adapter's select position as
 * a cursor, uploading local files one by one before calling presenter.createDoc. createSuccess
 * closes the screen, and the presenter is detached in onDestroy.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.INewsContract;
import com.tortator.police.rongmedia.databinding.ActivityNewsDocDetailBinding;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.presenter.MediaResourcePresenter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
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
 * 媒体资源文档的新增与详情查看
 */
public final class MediaResDetailActivity extends AbsBaseActivity<ActivityNewsDocDetailBinding> {

    /**
     * Four tiles per row in each of the three attachment grids.
     */
    private static final int GRID_SPAN_COUNT = 4;
    private BaseCategory mCategory;
    private DocumentEntity mDocument;
    private MediaResourcePresenter mPresenter;
    private DocAttachmentAdapter mPicAdapter;
    private DocAttachmentAdapter mVideoAdapter;
    private DocAttachmentAdapter mAudioAdapter;
    private BottomPopWin mPhotoPopWin;

    /**
     * One listener handles both the back arrow and the create button.
     */
    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivBack) {
            finish();
        } else if (id == R.id.tvCreate) {
            create();
        }
    };
    private final AbsBaseAdapter.OnItemClickListener mPicClickListener = (view, position) -> {
        // Only a tile without a file URL, the add tile, opens the source popup; tiles that already
        // hold a file ignore taps.
        if (TextUtils.isEmpty(mPicAdapter.getDatas().get(position).getFileUrl())) {
            mPhotoPopWin.show();
        }
    };
    /**
     * Video and audio tiles ignore taps, so those grids only display attachments.
     */
    private final AbsBaseAdapter.OnItemClickListener mVideoClickListener = (view, position) -> {
    };
    private final AbsBaseAdapter.OnItemClickListener mAudioClickListener = (view, position) -> {
    };
    /**
     * The popup is always dismissed; item 0 does nothing further, and any other item opens the
     * album chooser.
     */
    private final AbsBaseAdapter.OnItemClickListener mPhotoFromListener = (view, position) -> {
        mPhotoPopWin.dismiss();

        if (position != 0) {
            openAlbum();
        }
    };

    /**
     * Matched in onActivityResult to recognise the album pick.
     */
    private static final int REQUEST_CODE_ALBUM = 3;

    @Override
    protected ActivityNewsDocDetailBinding bindView() {
        return ActivityNewsDocDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Either extra may be absent; a missing document switches the screen to create mode
        // through isViewDetail.
        mCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        mDocument = (DocumentEntity) getIntent().getSerializableExtra("document");
    }

    /**
     * 查看详情
     */
    private boolean isViewDetail() {
        // The mode is fixed once getIntentData has run, and every later branch reads it here.
        return null != mDocument;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        getBindingView().lyTitle.tvTitle.setText(isViewDetail() ? R.string.document_title_detail : R.string.document_title_create);//标题，查看详情:新增

        getBindingView().etTitle.setEnabled(!isViewDetail());
        getBindingView().etKeyword.setEnabled(!isViewDetail());
        // The arrow is shown only when the time can be edited.
        Drawable drawable = null;
        if (!isViewDetail()) {
            drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_enter);
        }

        if (null != drawable) {
            // setCompoundDrawables draws nothing without bounds, so they are set from the
            // drawable's minimum size; in detail mode null clears the arrow.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        getBindingView().tvTime.setCompoundDrawables(null, null, drawable, null);
        getBindingView().etPlace.setEnabled(!isViewDetail());
        getBindingView().etPersonnel.setEnabled(!isViewDetail());
        getBindingView().etText.setEnabled(!isViewDetail());
        getBindingView().etEnteredBy.setEnabled(!isViewDetail());

        getBindingView().lvPics.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mPicAdapter = new DocAttachmentAdapter();
        getBindingView().lvPics.setAdapter(mPicAdapter);

        //创建
        if (!isViewDetail()) {
            // The empty Attachment is the add tile that mPicClickListener reacts to.
            mPicAdapter.getDatas().add(new Attachment());
            mPicAdapter.notifyDataSetChanged();
        }

        getBindingView().lvVideos.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mVideoAdapter = new DocAttachmentAdapter();
        getBindingView().lvVideos.setAdapter(mVideoAdapter);

        getBindingView().lvAudios.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mAudioAdapter = new DocAttachmentAdapter();
        getBindingView().lvAudios.setAdapter(mAudioAdapter);

        getBindingView().tvCreate.setVisibility(isViewDetail() ? View.GONE : View.VISIBLE);

        mPhotoPopWin = new BottomPopWin(getActivity(), getBindingView().getRoot());
        // One popup item per string in the photoFrom array, so popup positions follow array order,
        // which mPhotoFromListener relies on.
        String[] photoFroms = getResources().getStringArray(R.array.photoFrom);
        List<BasePopWinItem> items = new ArrayList<>(photoFroms.length);
        for (String photoFrom : photoFroms) {
            items.add(new BasePopWinItem(photoFrom));
        }
        mPhotoPopWin.setItems(items);

    }

    @Override
    protected void initListener() {
        super.initListener();
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        // The adapters are created in initWidget, so this must run after it.
        mPicAdapter.setOnItemClickListener(mPicClickListener);
        mVideoAdapter.setOnItemClickListener(mVideoClickListener);
        mAudioAdapter.setOnItemClickListener(mAudioClickListener);

        getBindingView().tvCreate.setOnClickListener(mClickListener);

        mPhotoPopWin.setOnItemClickListener(mPhotoFromListener);
    }

    private void openAlbum() {
        // ACTION_GET_CONTENT with an image MIME type lets any picker app return one image URI.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early, so data is only read after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ALBUM) {
            // The content URI becomes a file path; a path that does not start with "http" is what
            // uploadFile treats as needing upload.
            addPic(FileUtil.getRealPathFromUri(getContext(), data.getData()));
        }
    }

    private void addPic(String path) {
        // Inserting at index 0 keeps the empty add tile last, e.g. [add] becomes [a.jpg, add] and
        // then [b.jpg, a.jpg, add]; uploadFile depends on this when it reaches the empty tile.
        mPicAdapter.getDatas().add(0, new Attachment(path));
        mPicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The inner callback, not the activity, is attached as the presenter's view.
        mPresenter = new MediaResourcePresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initData() {
        super.initData();
        // Detail mode loads the document from the server; create mode fills the grids with their
        // add tiles.
        if (isViewDetail()) {
            getDocDetail();
        } else {
            setDefault();
        }
    }

    /**
     * 获取文档详情
     */
    private void getDocDetail() {
        // The result arrives later through mViewCallback.setDocDetail.
        mPresenter.getDocDetail(mDocument);
    }

    /**
     * 新增文档，设置默认图片
     */
    private void setDefault() {
        //默认加载图片
        List<Attachment> picUrls = new ArrayList<>();
        // Each adapter gets its own copy of the one-item list, so each starts with the empty add
        // tile.
        picUrls.add(new Attachment());

        mPicAdapter.setDatas(picUrls);
        mVideoAdapter.setDatas(new ArrayList<>(picUrls));
        mAudioAdapter.setDatas(new ArrayList<>(picUrls));
    }

    private void create() {
        // Only the picture grid decides whether uploading is needed.
        if (needUploadFile()) {
            uploadFile();
        } else {
            uploadParams();
        }
    }

    private boolean needUploadFile() {
        // Returns true as soon as any picture tile has a non-empty URL, whether a local path or an
        // http address.
        for (Attachment attachment : mPicAdapter.getDatas()) {//FIXME:需要上传图片/音频/视频
            if (!TextUtils.isEmpty(attachment.getFileUrl())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 上传文件,FIXME:需要上传图片/音频/视频
     */
    private void uploadFile() {
        // The select position is the upload cursor, reset to 0 by uploadParams. For [b.jpg, a.jpg,
        // add], b.jpg uploads and the cursor moves to 1, a.jpg uploads and it moves to 2, and the
        // empty tile there calls uploadParams.
        int current = mPicAdapter.getSelectPosition();
        Attachment attachment = mPicAdapter.getData(current);
        String fileUrl = attachment.getFileUrl();
        if (TextUtils.isEmpty(fileUrl)) {
            uploadParams();
        } else if (fileUrl.startsWith("http")) {
            if (current < mPicAdapter.getDatas().size() - 1) {
                mPicAdapter.setSelectPosition(current + 1);
                uploadFile();
            }
        } else {
            File file = new File(attachment.getFileUrl());
            // The index is captured for the asynchronous callback, which compares it against the
            // list size to decide whether to continue.
            final int finalCurrent = current;
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file))
                    .enqueue(new BaseCallback<BaseResponse<Attachment>>(getActivity()) {
                        @Override
                        public void onSuccess(BaseResponse<Attachment> response) {
                            String fileUrl = response.getData().getFileUrl();
                            // Replaces the local path with the server's URL so createDoc sends
                            // server URLs and a later pass skips the file.
                            mPicAdapter.getDatas().get(mPicAdapter.getSelectPosition()).setFileUrl(fileUrl);
                            if (finalCurrent < mPicAdapter.getDatas().size() - 1) {
                                mPicAdapter.setSelectPosition(finalCurrent + 1);
                                uploadFile();
                            }
                        }
                    });
        }
    }

    private MultipartBody.Part createBodyPart(File file) {
        // The body streams the file contents with a multipart/form-data content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            // The part is named "file", and the file name is URL-encoded as UTF-8 so non-ASCII
            // names fit in the part header.
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void uploadParams() {
        // Resetting the cursor makes the next create start uploading from the first tile.
        mPicAdapter.setSelectPosition(0);
        // The field texts are read at the moment of submission; the time comes from tvTime's
        // displayed text.
        mPresenter.createDoc(
                getBindingView().etTitle.getText().toString(),
                getBindingView().etKeyword.getText().toString(),
                getBindingView().tvTime.getText().toString(),
                getBindingView().etPlace.getText().toString(),
                getBindingView().etPersonnel.getText().toString(),
                getBindingView().etText.getText().toString(),
                mPicAdapter.getDatas(),
                getBindingView().etEnteredBy.getText().toString()

        );
    }

    /**
     * Only setDocDetail, createSuccess and createFailed act; the other contract methods do nothing
     * on this screen.
     */
    private final INewsContract.IViewCallback mViewCallback = new INewsContract.IViewCallback() {

        @Override
        public void setFolderList(List<BaseFolderEntity> items, String categoryKey, String type, String firstFolder) {

        }

        @Override
        public void setFolderFragments(int size) {

        }

        @Override
        public void setDocumentList(List<DocumentEntity> entities) {

        }

        @Override
        public void setDocOperationList(List<BasePopWinItem> items) {

        }

        @Override
        public void setDocDetail(NewsDocDetailEntity entity) {
            getBindingView().etTitle.setText(entity.getTitle());
            getBindingView().etKeyword.setText(entity.getKeyWord());
            getBindingView().tvTime.setText(entity.getOccurTime());
            getBindingView().etPlace.setText(entity.getOccurAddress());
            getBindingView().etPersonnel.setText(entity.getCollector());
            getBindingView().etText.setText(entity.getDes());

            // Server lists replace the grids outright, so no add tile is appended in detail mode.
            mPicAdapter.setDatas(entity.getImgList());
            mVideoAdapter.setDatas(entity.getVideoList());
            mAudioAdapter.setDatas(entity.getAudioList());

            getBindingView().etEnteredBy.setText(entity.getInputUserName());
        }

        @Override
        public void setCategoryList(List<BaseCategory> categories) {

        }

        @Override
        public void setPopWinConditionList(List<BasePopWinItem> items, String keyWink) {

        }

        @Override
        public void toGetPopWinConditions() {

        }

        @Override
        public void showNoData(boolean show) {

        }

        @Override
        public void setPopWinWenDangstatus(List<BasePopWinItem> items, String status) {

        }

        @Override
        public void toPopWinWenDangstatus() {

        }

        @Override
        public void toGetFolders() {

        }

        @Override
        public void hideCategoryList() {

        }

        @Override
        public void createSuccess(NewsDocDetailEntity detailEntity) {
            // On success a short toast is shown and the screen closes, returning to the caller.
            Toast.makeText(getContext(), "新增成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void createFailed(String msg) {
            // The presenter's failure message is shown and the form stays open for another
            // attempt.
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void docOperationToast(String msg) {

        }

        @Override
        public void setReviewRecordList(List<ReviewRecord> records) {

        }

        @Override
        public void reviewSuccess() {

        }

        @Override
        public void reportSuccess() {

        }
    };

    @Override
    protected void onDestroy() {
        // The view callback is detached before the activity is torn down.
        mPresenter.detachView();
        super.onDestroy();
    }
}
