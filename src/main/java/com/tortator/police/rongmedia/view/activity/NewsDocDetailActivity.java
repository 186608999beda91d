/*
 * Shows one news document form in one of two modes, chosen by whether a document came in the
 * launching intent: a read-only detail view that the presenter fills in, or an editable create
 * form. In create mode the user picks images from the gallery, and each one is placed at the front
 * of the picture grid, ahead of a trailing empty placeholder that opens the source chooser.
 * Submitting walks the picture list using the adapter's selected position as a cursor. Each local
 * file is uploaded one at a time and the returned URL is written back into its item. When the
 * cursor reaches the placeholder, all form fields and the picture list go to the presenter.
 * Presenter results come back through the view callback.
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
import com.tortator.police.rongmedia.presenter.NewsPresenter;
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

@SuppressWarnings("ConstantConditions")
public final class NewsDocDetailActivity extends AbsBaseActivity<ActivityNewsDocDetailBinding> {
    
    /**
     * Request code for the gallery pick; onActivityResult matches on it to route the returned
     * image.
     */
    private static final int REQUEST_CODE_ALBUM = 3;
    /**
     * Number of columns in each of the three attachment grids.
     */
    private static final int GRID_SPAN_COUNT = 4;
    
    /**
     * Category passed to createDoc; it comes only from the intent and is not changed here.
     */
    private BaseCategory mCategory;
    /**
     * A non-null value means detail mode; see isViewDetail.
     */
    private DocumentEntity mDocument;
    
    private NewsPresenter mPresenter;
    private BottomPopWin mPhotoPopWin;
    
    /**
     * One adapter per attachment type. The picture adapter's selected position also serves as the
     * upload cursor in uploadFile.
     */
    private DocAttachmentAdapter mPicAdapter, mVideoAdapter, mAudioAdapter;
    
    private final View.OnClickListener mClickListener = view -> {
        switch (view.getId()) {
            case R.id.ivBack: {
                finish();
                break;
            }
            case R.id.tvCreate: {
                create();
                break;
            }
        }
    };

    // 图片点击事件
    private final AbsBaseAdapter.OnItemClickListener mPicClickListener = (v, position) -> {
        // Only an item without a file URL, which is the placeholder, opens the chooser; tapping a
        // picture that has a path or URL does nothing.
        if (TextUtils.isEmpty(mPicAdapter.getDatas().get(position).getFileUrl())) {
            mPhotoPopWin.show();
        }
    };
    
    // 视频点击事件
    private final AbsBaseAdapter.OnItemClickListener mVideoClickListener = (v, position) -> {
    };

    // 录音点击事件
    private final AbsBaseAdapter.OnItemClickListener mAudioClickListener = (v, position) -> {
    };

    // 添加图片
    private final AbsBaseAdapter.OnItemClickListener mPhotoFromListener = (v, position) -> {
        // The chooser is closed for every choice. The first entry leads to no further action here,
        // and any other entry opens the gallery.
        mPhotoPopWin.dismiss();
        // 如果点击了相册
        if (position != 0) {
            openAlbum();
        }
    };
    
    /**
     * Only setDocDetail, createSuccess and createFailed do anything; the other callbacks are left
     * empty for this screen.
     */
    private final INewsContract.IViewCallback mViewCallback = new INewsContract.IViewCallback() {
        
        @Override
        public void setDocDetail(NewsDocDetailEntity detail) {
            // Fills every field and the three grids from the fetched detail. initWidget disabled
            // these fields in detail mode, so the result is display only.
            getBindingView().etTitle.setText(detail.getTitle());
            getBindingView().etKeyword.setText(detail.getKeyWord());
            getBindingView().tvTime.setText(detail.getOccurTime());
            getBindingView().etPlace.setText(detail.getOccurAddress());
            getBindingView().etPersonnel.setText(detail.getCollector());
            getBindingView().etText.setText(detail.getDes());
            mPicAdapter.setDatas(detail.getImgList());
            mVideoAdapter.setDatas(detail.getVideoList());
            mAudioAdapter.setDatas(detail.getAudioList());
            getBindingView().etEnteredBy.setText(detail.getInputUserName());
        }
        
        @Override
        public void setCategoryList(List<BaseCategory> categories) {
        
        }
        
        @Override
        public void hideCategoryList() {
        
        }
        
        @Override
        public void showNoData(boolean refresh) {
        
        }
        
        @Override
        public void setDocumentList(List<DocumentEntity> documents) {

        }

        @Override
        public void reviewSuccess() {
        
        }

        @Override
        public void reportSuccess() {
        
        }

        @Override
        public void setFolderList(List<BaseFolderEntity> leftFolders, String folderType, String folderName, String folderId) {
        
        }

        @Override
        public void setFolderFragments(int folderCount) {
        
        }

        @Override
        public void createSuccess(NewsDocDetailEntity detail) {
            // Creation is finished, so the screen closes.
            Toast.makeText(getContext(), "新增成功", Toast.LENGTH_SHORT).show();
            finish();
        }

        @Override
        public void createFailed(String msg) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void setReviewRecordList(List<ReviewRecord> reviewRecordList) {
        
        }

        @Override
        public void docOperationToast(String content) {
        
        }

        @Override
        public void setDocOperationList(List<BasePopWinItem> popWinItemList) {
        
        }

        @Override
        public void setPopWinConditionList(List<BasePopWinItem> data,String diff) {
        
        }

        @Override
        public void setPopWinWenDangstatus(List<BasePopWinItem> data,String diff) {

        }

        @Override
        public void toGetFolders() {
        
        }

        @Override
        public void toPopWinWenDangstatus() {
        
        }

        @Override
        public void toGetPopWinConditions() {
        
        }
        
        };
    
    @Override
    protected ActivityNewsDocDetailBinding bindView() {
        return ActivityNewsDocDetailBinding.inflate(getLayoutInflater());
        }
    
    @Override
    protected void getIntentData() {
        // isViewDetail depends on mDocument, so these extras must be read before the widget and
        // data setup runs.
        super.getIntentData();
        
        // 主目录
        mCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        // 点击查看的文档
        mDocument = (DocumentEntity) getIntent().getSerializableExtra("document");
    }
    
    /**
     * 查看详情
     */
    private boolean isViewDetail() {
        // Mode switch for the whole screen: a document from the intent means viewing, and none
        // means creating.
        return mDocument != null;
    }
    
    @Override
    protected void initWidget() {
        super.initWidget();
    
        // 顶部标题
        getBindingView().lyTitle.tvTitle.setText(isViewDetail() ? R.string.document_title_detail : R.string.document_title_create);
        // 标题：text框不可点击查看
        getBindingView().etTitle.setEnabled(!isViewDetail());
        // 关键字：text框不可点击查看
        getBindingView().etKeyword.setEnabled(!isViewDetail());
        // 案发时间：新建时右侧显示箭头图标
        Drawable drawable = isViewDetail() ? null : ContextCompat.getDrawable(getContext(), R.mipmap.ic_enter);
        // Detail mode passes null on purpose. Bounds must be set because setCompoundDrawables
        // draws nothing without them, unlike the intrinsic-bounds variant.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); // 设置边界
        }
        getBindingView().tvTime.setCompoundDrawables(null, null, drawable, null); // 画在右边
        // 案发地点：text框不可点击查看
        getBindingView().etPlace.setEnabled(!isViewDetail());
        // 采集人员：text框不可点击查看
        getBindingView().etPersonnel.setEnabled(!isViewDetail());
        // 文字编辑：不可点击查看
        getBindingView().etText.setEnabled(!isViewDetail());
        // 录入人：不可点击查看
        getBindingView().etEnteredBy.setEnabled(!isViewDetail());
        
        // 图片RecyclerView
        getBindingView().lvPics.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mPicAdapter = new DocAttachmentAdapter();
        getBindingView().lvPics.setAdapter(mPicAdapter);
        // 新建时默认添加一个空项 +
        if (!isViewDetail()) {
            // This placeholder is the '+' cell; in create mode setDefault also installs a list
            // holding one placeholder.
            mPicAdapter.getDatas().add(new Attachment());
            mPicAdapter.notifyDataSetChanged();
        }
        
        // 视频RecyclerView
        getBindingView().lvVideos.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mVideoAdapter = new DocAttachmentAdapter();
        getBindingView().lvVideos.setAdapter(mVideoAdapter);
        // 语音RecyclerView
        getBindingView().lvAudios.setLayoutManager(new GridLayoutManager(getContext(), GRID_SPAN_COUNT));
        mAudioAdapter = new DocAttachmentAdapter();
        getBindingView().lvAudios.setAdapter(mAudioAdapter);
        
        // 如果是查看，则隐藏创建按钮
        getBindingView().tvCreate.setVisibility(isViewDetail() ? View.GONE : View.VISIBLE);

        // 选择图片来源的popupWindow
        mPhotoPopWin = new BottomPopWin(getActivity(), getBindingView().getRoot());
        // 获取资源文件的字符串数组
        String[] photoFroms = getResources().getStringArray(R.array.photoFrom);
        // One popup item per string in the photoFrom array, kept in array order, so item positions
        // line up with the index that mPhotoFromListener tests.
        List<BasePopWinItem> items = new ArrayList<>(photoFroms.length);
        // 根据字符串数组生成为视图适配器需要的数据源
        for (String photoFrom : photoFroms) {
            items.add(new BasePopWinItem(photoFrom));
        }
        mPhotoPopWin.setItems(items);
    }
    
    @Override
    protected void initListener() {
        super.initListener();
        // 返回
        getBindingView().lyTitle.ivBack.setOnClickListener(mClickListener);
        // 图片点击事件
        mPicAdapter.setOnItemClickListener(mPicClickListener);
        // 视频点击事件
        mVideoAdapter.setOnItemClickListener(mVideoClickListener);
        // 录音点击事件
        mAudioAdapter.setOnItemClickListener(mAudioClickListener);
        // 创建按钮
        getBindingView().tvCreate.setOnClickListener(mClickListener);
        // 选择图片来源
        mPhotoPopWin.setOnItemClickListener(mPhotoFromListener);
    }
    
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // The picked content URI comes back to onActivityResult under REQUEST_CODE_ALBUM.
        startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early, so data is read only when the result is RESULT_OK.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CODE_ALBUM) {
            // FileUtil turns the content URI into a file path. uploadFile later treats that path
            // as local because it does not start with http.
            String imgPath = FileUtil.getRealPathFromUri(getContext(), data.getData());
            addPic(imgPath);
        }
    }
    
    /**
     * 新增图片，插入到RecyclerView第一项
     */
    private void addPic(String imgPath) {
        // Inserting at index 0 keeps the empty placeholder last: [+] becomes [A, +], then [B, A,
        // +]. uploadFile relies on the placeholder ending the list so that it stops there and
        // submits.
        mPicAdapter.getDatas().add(0, new Attachment(imgPath));
        mPicAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void initPresenter() {
        super.initPresenter();
        // mViewCallback must be attached before getDocDetail or createDoc can deliver results to
        // this screen.
        mPresenter = new NewsPresenter(getActivity());
        mPresenter.attachView(mViewCallback);
    }
    
    @Override
    protected void initData() {
        super.initData();
        if (isViewDetail()) {
            getDocDetail();
        } else {
            setDefault();
        }
    }
    /**
     * 获取详情
     */
    private void getDocDetail() {
        // The result arrives in mViewCallback.setDocDetail.
        mPresenter.getDocDetail(mDocument);
    }
    
    /**
     * 设置默认
     */
    private void setDefault() {
        // Each adapter gets its own list holding one placeholder, so a change made through one
        // adapter stays in that adapter.
        List<Attachment> list = new ArrayList<>();
        list.add(new Attachment());
        mPicAdapter.setDatas(list);
        List<Attachment> videoList = new ArrayList<>();
        videoList.add(new Attachment());
        mVideoAdapter.setDatas(videoList);
        List<Attachment> audioList = new ArrayList<>();
        audioList.add(new Attachment());
        mAudioAdapter.setDatas(audioList);
    }
    
    /**
     * 创建
     */
    private void create() {
        // If no picture carries a URL, the form goes straight to createDoc. Otherwise uploads run
        // first and end in uploadParams once the placeholder is reached.
        if (needUploadFile()) {
            uploadFile();
        } else {
            uploadParams();
        }
    }
    
    /**
     * 判断是否需要上传文件
     */
    private boolean needUploadFile() {
        // Any non-empty URL counts, whether it is a local path or an already uploaded http
        // address; the placeholder has none.
        for (Attachment attachment : mPicAdapter.getDatas()) {
            if (!TextUtils.isEmpty(attachment.getFileUrl())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * 上传文件
     */
    private void uploadFile() {
        // Each call is one step of a loop spread across calls, with the adapter's selected
        // position as the cursor. Tracing [B, A, +] from 0: upload B and store its URL, move to 1,
        // upload A, move to 2, then reach the empty placeholder and call uploadParams.
        int index = mPicAdapter.getSelectPosition();
        final Attachment attachment = mPicAdapter.getData(index);
        String fileUrl = attachment.getFileUrl();
        // 如果不需要上传文件，则直接上传其他参数
        if (TextUtils.isEmpty(fileUrl)) {
            uploadParams();
            return;
        }
        // 如果文件已经上传过了，意味着能够获取到http绝对地址，直接获取下一个。
        if (fileUrl.startsWith("http")) {
            // Items that are already uploaded are skipped, and the recursion continues only while
            // a later item exists.
            if (index < mPicAdapter.getDatas().size() - 1) {
                mPicAdapter.setSelectPosition(++index);
                uploadFile();
            }
            return;
        }
        
        // 手机的文件路径 -> 通过file -> requestBody -> 为方便上传：MultipartBody
        File file = new File(attachment.getFileUrl());
        // Copied to a final local so the async callback can compute the next index.
        final int position = index;
        // 获取服务接口，也就是api
        RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(getActivity()) {
            @Override
            public void onSuccess(BaseResponse<Attachment> response) {
                String url = response.getData().getFileUrl();
                // The returned server URL replaces the local path, so a later pass sees it start
                // with http and skips it.
                mPicAdapter.getDatas().get(mPicAdapter.getSelectPosition()).setFileUrl(url);
                // 上传下一个文件
                if (position < mPicAdapter.getDatas().size() - 1) {
                    mPicAdapter.setSelectPosition(position + 1);
                    uploadFile();
                }
            }
        });
    }
    
    /**
     * 生成Part -> MultipartBody.Part
     */
    private MultipartBody.Part createBodyPart(File file) {
        // The whole file becomes the request body, typed as multipart/form-data.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 文件名进行URL编码
        try {
            // The part is named file, and the file name is URL-encoded as UTF-8 before it is sent
            // as the part's file name.
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(),"UTF-8"), body);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 上传参数
     */
    private void uploadParams() {
        // Resets the upload cursor so the next create starts from the first picture.
        mPicAdapter.setSelectPosition(0);
        // The picture list is sent as it stands, holding whatever URLs the uploads wrote back plus
        // the trailing placeholder.
        mPresenter.createDoc(mCategory,
                getBindingView().etTitle.getText().toString(),
                getBindingView().etKeyword.getText().toString(),
                getBindingView().tvTime.getText().toString(),
                getBindingView().etPlace.getText().toString(),
                getBindingView().etPersonnel.getText().toString(),
                getBindingView().etText.getText().toString(),
                mPicAdapter.getDatas(),
                getBindingView().etEnteredBy.getText().toString());
    }
    
    @Override
    protected void onDestroy() {
        // Releases the callback registered in initPresenter before the base class tears down the
        // activity.
        mPresenter.detachView();
        super.onDestroy();
    }
}
