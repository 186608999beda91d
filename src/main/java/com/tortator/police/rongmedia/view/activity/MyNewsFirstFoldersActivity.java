/*
 * Shows a horizontal strip of parent categories above a list of folder types fetched from
 * NewsService for the selected category, filtered by the two keyword boxes and the status chosen
 * in mWenDangPopWin. onCreate runs initId, initView and initListenner in that order, and initView
 * already sends the first request for category 0. Choosing a category, tapping either search
 * button or picking a status calls toGetTypes again, which replaces the folder list. Tapping a
 * folder copies the current filters and the folder's type into mBaseCategory and opens
 * MyNewsFoldersActivity with it under "category_key".
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.BaseTypeEntitle;
import com.tortator.police.rongmedia.bean.SelectDto;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.constant.NewsConsts;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.NewsService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureCatalogAdapter;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的资讯
 */
public class MyNewsFirstFoldersActivity extends AppCompatActivity implements AbsBaseAdapter.OnItemClickListener {
    KProgressHUD hud;
    private RecyclerView lvCategories;
    private List<SelectDto> mlist;
    private LinearLayout llSearch, llfilter;
    private EditText etKeyword1, etKeyword2;
    private TextView tvSearch1, tvSearch2;
    private RecyclerView lvDatas;
    private TextView tvTitle;
    /**
     * Category the folder list is queried for; it starts as the first entry of mCategoryList and
     * is replaced when another category is chosen.
     */
    private BaseCategory mBaseCategory;
    private ImageView ivBack;
    private CommonFolderAdapter mFolderAdapter;
    private LinearLayout llempty;
    private TextView tvNoData;
    private LinearLayout ll_wendang;
    private TextView tvWendang;
    private TextView tvSecondaryTitle;
    /**
     * Bottom popup of status items; its current item, when set, supplies reviewerCondition for
     * both the query and the folder click.
     */
    private BottomPopWin mWenDangPopWin;

    /**
     * 文档审批条件，0 为全部
     */
    String reviewerCondition = "";

    private HomeCultureCatalogAdapter mCategoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_my_news_folders_layout);

        // initListenner must come last because it attaches listeners to mFolderAdapter and
        // mWenDangPopWin, which exist only after initView has run.
        initId();
        initView();
        initListenner();
    }

    private void initId() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setSize(80, 80);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        lvCategories = findViewById(R.id.lvCategories);
        llSearch = findViewById(R.id.llSearch);
        llfilter = findViewById(R.id.llfilter);
        etKeyword1 = findViewById(R.id.etKeyword1);
        etKeyword2 = findViewById(R.id.etKeyword2);
        tvSearch1 = findViewById(R.id.tvSearch1);
        tvSearch2 = findViewById(R.id.tvSearch2);
        tvWendang = findViewById(R.id.tvWendang);
        ll_wendang = findViewById(R.id.ll_wendang);
        tvSecondaryTitle = findViewById(R.id.tvSecondaryTitle);

        lvDatas = findViewById(R.id.lvDatas);
        tvNoData = findViewById(R.id.tvNoData);
        llempty = findViewById(R.id.llempty);
        mlist = new ArrayList<>();
        tvSecondaryTitle.setVisibility(View.GONE);
    }

    private void initView() {
        LinearLayoutManager indexlayoutManager = new LinearLayoutManager(this);
        indexlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        lvCategories.setLayoutManager(indexlayoutManager);
        mCategoryAdapter = new HomeCultureCatalogAdapter();
        mCategoryAdapter.setOnItemClickListener(this);
        lvCategories.setAdapter(mCategoryAdapter);

        mCategoryList = new ArrayList<>();
        // The default selection below reads index 0, so NewsConsts.getCategories must return at
        // least one entry or get(0) throws.
        mCategoryList.addAll(NewsConsts.getCategories(this));

        mCategoryAdapter.setDatas(mCategoryList);

        for (int i = 0; i < mCategoryList.size(); i++) {
            mlist.add(new SelectDto());
        }

        //有默认的第一个父栏目
        mBaseCategory = mCategoryList.get(0);
        tvTitle.setText(R.string.document_library_news);//标题

        tvWendang.setHint(R.string.please_select_doc_status);

        mWenDangPopWin = new BottomPopWin(this, tvWendang);
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(this));

        // The request is only enqueued here, so onSuccess runs later and finds mFolderAdapter
        // already assigned a few lines below.
        toGetTypes();

        LinearLayoutManager indexlayoutManager2 = new LinearLayoutManager(this);
        lvDatas.setLayoutManager(indexlayoutManager2);
        mFolderAdapter = new CommonFolderAdapter();
        lvDatas.setAdapter(mFolderAdapter);
    }

    private void initListenner() {
        tvSearch1.setOnClickListener((v) -> {
            toGetTypes();
        });
        tvSearch2.setOnClickListener((v) -> {
            toGetTypes();
        });

        mFolderAdapter.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseFolderEntity data = mFolderAdapter.getData(position);
                Intent f = new Intent(MyNewsFirstFoldersActivity.this, MyNewsFoldersActivity.class);
                String etKeyword1String = etKeyword1.getText().toString();
                String etKeyword2String = etKeyword2.getText().toString();

                // Reset first, so a status picked for an earlier folder is not carried over when
                // the popup has no current item.
                reviewerCondition = "";

                if (mWenDangPopWin.getCurrentItem() != null) {
                    reviewerCondition = mWenDangPopWin.getCurrentItem().getId() + "";
                }

                //5个参数
                mBaseCategory.setMyNmae(mBaseCategory.getTitle() + "-" + data.getName());
                mBaseCategory.setName(etKeyword1String);
                mBaseCategory.setGoodAt(etKeyword2String);
                mBaseCategory.setReviewerCondition(reviewerCondition);
                // The folder's des holds the type value copied from the server response in
                // toGetTypes.
                mBaseCategory.setType(data.getDes());
                f.putExtra("category_key", mBaseCategory);
                startActivity(f);
            }
        });

        tvWendang.setOnClickListener((v) -> {
            mWenDangPopWin.show();
        });
        ll_wendang.setOnClickListener((v) -> {
            mWenDangPopWin.show();
        });

        ivBack.setOnClickListener((v) -> {
            finish();
        });

        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the item before reading it, so the getCurrentItem call inside toGetTypes
                // sees the new choice at once.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem data = mWenDangPopWin.getItem(position);
                tvWendang.setText(data.getTitle());
                mWenDangPopWin.dismiss();
                toGetTypes();
            }
        });
    }

    List<BaseCategory> mCategoryList;

    @Override
    public void onItemClick(View view, int position) {
        if (view.getId() == R.id.itemCultureCatalog) {
            catalogFragmentLinkage(position);
        }
    }

    /**
     * Index of the chosen category; it is reloaded from the adapter on each tap, so the adapter's
     * selection is the real source.
     */
    private int curPos = 0;

    private void catalogFragmentLinkage(int position) {
        curPos = mCategoryAdapter.getSelectPosition();
        // Tapping the category already selected does nothing and sends no request.
        if (curPos == position) return;
        curPos = position;
        mBaseCategory = mCategoryAdapter.getData(curPos);

        mCategoryAdapter.setSelectPosition(curPos);
        lvCategories.scrollToPosition(curPos);

        // The keyword boxes are cleared before the reload, so the new category is queried by
        // category and status only; for example, moving from index 0 to 2 sends just category 2's
        // id plus any status.
        etKeyword1.setText("");
        etKeyword2.setText("");

        toGetTypes();
    }

    /**
     * 获取文件夹分类
     */
    private void toGetTypes() {
        Map<String, String> map = new HashMap<>();
        map.put("category", mBaseCategory.getId() + "");
        if (!TextUtils.isEmpty(etKeyword1.getText())) {
            map.put("title", etKeyword1.getText().toString());
        }
        if (!TextUtils.isEmpty(etKeyword2.getText())) {
            map.put("keyWord", etKeyword2.getText().toString());
        }

        // With no status chosen, the reviewerCondition field keeps its last value, but nothing is
        // added to the map.
        if (mWenDangPopWin.getCurrentItem() != null) {
            reviewerCondition = mWenDangPopWin.getCurrentItem().getId() + "";
            // Status id 0 leaves the key out of the map, so the server is not filtered by status.
            if(!reviewerCondition.equals("0")){//如果为0，默认为全部，查所有
                map.put("reviewerCondition", reviewerCondition);
            }
        }

        Call<BaseResponse<List<BaseTypeEntitle>>> typesListCall = RetrofitManager
                .getInstance().create(NewsService.class).getTypeList(map);
        typesListCall.enqueue(new BaseCallback<BaseResponse<List<BaseTypeEntitle>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<BaseTypeEntitle>> response) {
                List<BaseFolderEntity> folderEntities = new ArrayList<>();

                // A null or empty data list goes to the else branch, which empties the adapter and
                // shows tvNoData.
                if (response.getData() != null && response.getData().size() > 0) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        BaseFolderEntity dataEntity = new BaseFolderEntity();
                        dataEntity.setDes(response.getData().get(i).getType());
                        dataEntity.setName(response.getData().get(i).getName());
                        dataEntity.setItemTotal(response.getData().get(i).getItemTotal());
                        // Each entry is marked as a parent; des carries the type, and the click
                        // handler later passes it on through setType.
                        dataEntity.setParent(true);

                        folderEntities.add(dataEntity);
                    }
                    mFolderAdapter.setDatas(folderEntities);
                    tvNoData.setVisibility(View.GONE);
                } else {
                    mFolderAdapter.setDatas(new ArrayList<>());
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
