/*
 * Shows and edits a form for one literary or cultural work record, in a mode passed as the intent
 * extra "type" together with a record "id". onCreate reads the mode first, because initView,
 * initAdapter and initEvent all branch on it. Only "view" disables the inputs and hides the create
 * button. Outside "add", getBaseData fetches the record through MineService and initUIView fills
 * the widgets, turning numeric codes into labels. The five-column attachment grid is backed by the
 * yonggao list, and images picked through openAlbum are uploaded with UserService and appended to
 * it.
 */
package com.tortator.police.rongmedia.newModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.WenyiDocumentBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MineService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.UriUtil;
import com.tortator.police.rongmedia.view.activity.security.SecurityTranslateUtil;
import com.tortator.police.rongmedia.view.adapter.BaseGridAdapter;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 文艺文化 详情及文书
 */
public class WenyiWenHuaShowActivity extends AppCompatActivity {

    /**
     * Form widgets bound in initView; in "view" mode each one except the back button and title is
     * made read-only there.
     */
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etZuoName;
    private EditText etZuoPeople;
    private EditText etPhone;
    private EditText authorName;
    private TextView zuopingType;
    private EditText zuopingJian;
    private TextView huojiang;
    private TextView dangci;
    private TextView zuoping;
    private RecyclerView shangchuanziliao;
    private EditText inputUserName;
    private TextView tvCreate;

    /**
     * Grid adapter for attachments; initAdapter builds it differently per mode, and initUIView and
     * the upload callback refill it.
     */
    private BaseGridAdapter shangchuanziliaoAdapter;
    /**
     * type is the mode string ("add", "edit" or "view") and id is the record key sent by
     * getBaseData.
     */
    private String type, id;

    /**
     * Backing list for the attachment grid: in add mode its first entry is emptyData, and fetched
     * files and uploaded images are appended after it.
     */
    private List<Attachment> yonggao = new ArrayList<>();
    /**
     * Placeholder attachment that initAdapter puts first in the add-mode grid; onCreate sets its
     * file url before the grid is built.
     */
    private Attachment emptyData = new Attachment();
    private WenyiDocumentBean uploadBean = new WenyiDocumentBean();

    /**
     * openAlbum(1) starts the picker with 2, matching REQUEST_CODE_ALBUM_IMAGE_TWO;
     * onActivityResult handles only that code.
     */
    private static final int REQUEST_CODE_ALBUM_IMAGE_TWO = 2;
    private static final int REQUEST_CODE_ALBUM_IMAGE_THREE = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenyi_wenhua_document);
        emptyData.setFileUrl("");
        // type must be read before the init calls below, since every one of them compares it.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // initAdapter must run before initEvent, because the fetch started there calls initUIView,
        // which writes to the adapter.
        initView();
        initListener();
        initAdapter();
        initEvent();
        // "add" gives 新增 and "edit" gives 编辑; any other value, including "view", gives 详情.
        tvTitle.setText(type.equals("add") ? "新增" : type.equals("edit") ? "编辑" : "详情");
        tvCreate.setVisibility(type.equals("view") ? View.GONE : View.VISIBLE);
        tvCreate.setText(type.equals("add") ? "新增" : "确认");

        // Lets the description box scroll inside a scrolling parent: while it has room to scroll,
        // the parent may not intercept touches, and that ends on ACTION_UP; returning false leaves
        // normal EditText handling in place.
        zuopingJian.setOnTouchListener((view, event) -> {
            if (view.getId() == R.id.zuopingJian) {
                if (canVerticalScroll(zuopingJian)) {
                    //禁止 ScrollView 拦截触摸事件
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    //添加收回 ScrollView 拦截触摸事件
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

    }

    /**
     * Compares the text layout height with the visible height (view height minus compound
     * paddings); e.g. layout 500, view 220 with paddings 10 and 10 gives extent 200 and difference
     * 300, so scrollY 0 returns true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        // True unless at the top edge and also at the bottom; the -1 gives one pixel of slack at
        // the bottom. A negative difference (short text) with scrollY 0 also gives false.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        etZuoName = findViewById(R.id.etZuoName);
        etZuoPeople = findViewById(R.id.etZuoPeople);
        etPhone = findViewById(R.id.etPhone);
        authorName = findViewById(R.id.authorName);
        zuopingType = findViewById(R.id.zuopingType);
        zuopingJian = findViewById(R.id.zuopingJian);
        huojiang = findViewById(R.id.huojiang);
        dangci = findViewById(R.id.dangci);
        zuoping = findViewById(R.id.zuoping);
        shangchuanziliao = findViewById(R.id.shangchuanziliao);
        inputUserName = findViewById(R.id.inputUserName);
        tvCreate = findViewById(R.id.tvCreate);
        etZuoName.setEnabled(!type.equals("view"));
        etZuoPeople.setEnabled(!type.equals("view"));
        etPhone.setEnabled(!type.equals("view"));
        authorName.setEnabled(!type.equals("view"));
        zuopingType.setEnabled(!type.equals("view"));
        // The description uses a null key listener instead of setEnabled(false), so it stays
        // enabled and its touch listener can still scroll it while typing is blocked.
        if (type.equals("view")) {
            zuopingJian.setKeyListener(null);
        }
        huojiang.setEnabled(!type.equals("view"));
        dangci.setEnabled(!type.equals("view"));
        zuoping.setEnabled(!type.equals("view"));
        shangchuanziliao.setEnabled(!type.equals("view"));
        inputUserName.setEnabled(!type.equals("view"));
        tvCreate.setEnabled(!type.equals("view"));
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        tvCreate.setOnClickListener(v -> {
            createUpload();
        });

    }


    private void initAdapter() {
        // Five attachment cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        shangchuanziliao.setLayoutManager(gridLayoutManager);

        // In view and edit modes no placeholder is added; the grid stays empty until initUIView
        // supplies the fetched files. The third constructor argument is true for edit and add and
        // false for view.
        if (type.equals("view") || type.equals("edit")) {
            shangchuanziliaoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, type.equals("edit"));
            shangchuanziliao.setAdapter(shangchuanziliaoAdapter);

        } else {
            // The add-mode grid starts with the placeholder at position 0.
            yonggao.add(emptyData);
            shangchuanziliaoAdapter = new BaseGridAdapter(R.layout.adapter_item_detail, 0, true);
            shangchuanziliao.setAdapter(shangchuanziliaoAdapter);
            shangchuanziliaoAdapter.setNewData(yonggao);
        }

        if (type.equals("add") || type.equals("edit")) {
            shangchuanziliaoAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only position 0 opens the picker; in edit mode there is no placeholder, so
                // position 0 is the first fetched attachment.
                if (position == 0) {
                    openAlbum(1);
                }
            });
        }

    }

    private void initEvent() {
        if (!type.equals("add")) {
            getBaseData();
        }
    }

    private void getBaseData() {
        // Asynchronous fetch by id; BaseCallback is given this activity, and only onSuccess is
        // overridden here, passing the payload to initUIView.
        MineService mineService = RetrofitManager.getInstance().create(MineService.class);
        Call<BaseResponse<WenyiDocumentBean>> baseDataCall = mineService.getById(id);
        baseDataCall.enqueue(new BaseCallback<BaseResponse<WenyiDocumentBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<WenyiDocumentBean> response) {
                initUIView(response.getData());
            }
        });
    }

    //初始化页面组件
    private void initUIView(WenyiDocumentBean bean) {
        // Each text field shows 暂未填写 when the server value is the empty string.
        etZuoName.setText(bean.getWorksName().equals("") ? "暂未填写" : bean.getWorksName());
        etZuoPeople.setText(bean.getAuthorName().equals("") ? "暂未填写" : bean.getAuthorName());
        etPhone.setText(bean.getAuthorMobile().equals("") ? "暂未填写" : bean.getAuthorMobile());
        authorName.setText(bean.getAuthorOrgan().equals("") ? "暂未填写" : bean.getAuthorOrgan());
        zuopingType.setText(bean.getWorksType().equals("") ? "暂未填写" : bean.getWorksType());
        zuopingJian.setText(bean.getWorksDesc().equals("") ? "暂未填写" : bean.getWorksDesc());


        // Honor layer codes 1 to 4 map to national, provincial, city and county; 0 or any other
        // value shows the placeholder.
        switch (bean.getHonorLayer()) {
            case 1:
                huojiang.setText("国家级");
                break;
            case 2:
                huojiang.setText("省级");
                break;
            case 3:
                huojiang.setText("市级");
                break;
            case 4:
                huojiang.setText("县级");
                break;
            default:
                huojiang.setText("暂未填写");
                break;
        }

        // Honor level codes 1 to 4 map to 一档 through 四档; any other value shows the placeholder.
        switch (bean.getHonorLevel()) {
            case 1:
                dangci.setText("一档");
                break;
            case 2:
                dangci.setText("二档");
                break;
            case 3:
                dangci.setText("三档");
                break;
            case 4:
                dangci.setText("四档");
                break;
            default:
                dangci.setText("暂未填写");
                break;
        }

        // Unlike the two codes above, 0 is a real value here (text); 1 is video and 2 is image.
        switch (bean.getMaterialType()) {
            case 0:
                zuoping.setText("文字");
                break;
            case 1:
                zuoping.setText("视频");
                break;
            case 2:
                zuoping.setText("图片");
                break;
            default:
                zuoping.setText("暂未填写");
                break;
        }
        inputUserName.setText(bean.getInputUserName().equals("") ? "暂未填写" : bean.getInputUserName());

        if (bean.getFileList() != null && bean.getFileList().size() > 0) {
            // Adapter type 0 is used only for image material (2); text, video and unknown codes
            // all get 1.
            shangchuanziliaoAdapter.setType(bean.getMaterialType() == 2 ? 0 : 1);
            // For video items, each file gets a thumbnail, stored as its local URL, which the grid
            // shows. They are taken off the main thread and the grid is redrawn once all are set.
            if (bean.getMaterialType() == 1) {
                new Thread(() -> {
                    for (int i = 0; i < bean.getFileList().size(); i++) {
                        bean.getFileList().get(i).setLocalUrl(SecurityTranslateUtil.getVideoThumbnail(bean.getFileList().get(i).getFileUrl()));
                    }
                    runOnUiThread(() -> shangchuanziliaoAdapter.notifyDataSetChanged());
                }).start();
            }
            // Files are appended right after the thumbnail thread starts; that thread changes the
            // same Attachment objects, so the later notifyDataSetChanged redraws the rows with
            // their thumbnails.
            yonggao.addAll(bean.getFileList());
            shangchuanziliaoAdapter.setNewData(yonggao);
        } else {
            // An empty list clears the grid when the record has no files.
            shangchuanziliaoAdapter.setNewData(new ArrayList<Attachment>());
        }

    }

    /**
     * 选择相册（1 和 2 对应不同的请求码）
     */
    private void openAlbum(int flag) {
        Intent intentAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        intentAlbum.setType("image/*");
        switch (flag) {
            case 1:
                startActivityForResult(intentAlbum, 2);
                break;
            case 2:
                startActivityForResult(intentAlbum, 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is uploaded and shown in the grid once the server has its copy.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ALBUM_IMAGE_TWO) {
            // The content Uri is turned into a file path for upload; the Attachment returned by
            // the server is appended to yonggao, so in add mode it follows the placeholder.
            File file = new File(UriUtil.getRealPathFromUri(this, data.getData()));
            RetrofitManager.getInstance().create(UserService.class).uploadFile(createBodyPart(file)).enqueue(new BaseCallback<BaseResponse<Attachment>>(this) {
                @Override
                public void onSuccess(BaseResponse<Attachment> response) {
                    yonggao.add(response.getData());
                    shangchuanziliaoAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Wraps the file as form field "file" with a URL-encoded UTF-8 file name, so non-ASCII names
     * can go in the part header; the catch cannot run in practice, since every Java platform
     * supports UTF-8.
     */
    private MultipartBody.Part createBodyPart(File file) {
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        try {
            return MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), imgFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void createUpload() {

    }


}
