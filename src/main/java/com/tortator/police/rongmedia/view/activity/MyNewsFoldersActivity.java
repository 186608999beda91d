/*
 * Shows a searchable list of news-material folders for one category passed in under the
 * "category_key" extra, and lets the user open a folder or start a new document. onCreate reads
 * the category, binds views, fills the filters from it and runs a first load, then wires
 * listeners. initListenner must come after initView because it uses the adapter and popup built
 * there. The search buttons, a status pick in the popup and the first load all call toGetFolders,
 * which builds a request map from the two text fields, the category type and the selected status.
 * On a non-empty reply the filters are stored back into the shared mBaseCategory, which the next
 * screens receive.
 */
package com.tortator.police.rongmedia.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.NewsService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;
import com.tortator.police.rongmedia.view.adapter.HomeCultureCatalogAdapter;
import com.tortator.police.rongmedia.view.widget.BottomPopWin;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MyNewsFoldersActivity extends AppCompatActivity {


    private ImageView ivBack;
    private TextView tvTitle;
    private RecyclerView lvCategories;
    private TextView tvCreate;
    private HomeCultureCatalogAdapter mCategoryAdapter;
    /**
     * The category from the launching Intent. It seeds the filter fields here, is changed by
     * searches and item clicks, and is forwarded to NewsDocsActivity and NewsDocActivity, so it
     * carries this screen's filters onward.
     */
    private BaseCategory mBaseCategory;
    /**
     * Status picker tied to tvWendang. Its current item decides the reviewerCondition that each
     * search sends.
     */
    private BottomPopWin mWenDangPopWin;
    private TextView tvSearch1;
    private TextView tvSearch2;
    private EditText etKeyword1;
    private EditText etKeyword2;
    private TextView tvWendang;
    private TextView tvSecondaryTitle;
    private LinearLayout llSearch;
    private LinearLayout llfilter;
    private LinearLayout ll_wendang;
    private RecyclerView lvDatas;
    private CommonFolderAdapter mFolderAdapter;
    private TextView tvNoData;
    private LinearLayout llempty;

    KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_my_news_folders_layout);
        // initView and showBottom read the category without a null check, so this screen needs a
        // BaseCategory under "category_key".
        mBaseCategory = (BaseCategory) getIntent().getSerializableExtra("category_key");
        initId();
        initView();
        initListenner();
    }

    private void initId() {
        hud = KProgressHUD.create(MyNewsFoldersActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.setSize(80, 80);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        lvCategories = (RecyclerView) findViewById(R.id.lvCategories);
        tvCreate = (TextView) findViewById(R.id.tvCreate);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        llfilter = (LinearLayout) findViewById(R.id.llfilter);
        etKeyword1 = (EditText) findViewById(R.id.etKeyword1);
        etKeyword2 = (EditText) findViewById(R.id.etKeyword2);
        tvSearch1 = (TextView) findViewById(R.id.tvSearch1);
        tvSearch2 = (TextView) findViewById(R.id.tvSearch2);
        tvWendang = (TextView) findViewById(R.id.tvWendang);
        ll_wendang = (LinearLayout) findViewById(R.id.ll_wendang);
        tvSecondaryTitle = (TextView) findViewById(R.id.tvSecondaryTitle);
        lvDatas = (RecyclerView) findViewById(R.id.lvDatas);
        tvNoData = (TextView) findViewById(R.id.tvNoData);
        llempty = findViewById(R.id.llempty);
        // The category list is bound but hidden. Results show only in lvDatas.
        lvCategories.setVisibility(View.GONE);
    }

    private void initView() {
        tvTitle.setText(R.string.document_library_news);
        tvWendang.setHint(R.string.please_select_doc_status);
        // Runs before the first search, so the create button and search bar already have their
        // permission-based visibility.
        showBottom(mBaseCategory.getTitle());
        mWenDangPopWin = new BottomPopWin(MyNewsFoldersActivity.this, tvWendang);
        mWenDangPopWin.setItems(AdvancedConsts.getWenDangStatus(MyNewsFoldersActivity.this));
        // Restores earlier filters: name goes into the title field and goodAt into the keyword
        // field. These are the same two values toGetFolders writes back after a successful search.
        if (!TextUtils.isEmpty(mBaseCategory.getName())) {
            etKeyword1.setText(mBaseCategory.getName());
        }
        etKeyword1.setHint("请输入文档名");
        if (!TextUtils.isEmpty(mBaseCategory.getGoodAt())) {
            etKeyword2.setText(mBaseCategory.getGoodAt());
        }
        tvSecondaryTitle.setText(mBaseCategory.getMyNmae());
        tvWendang.setHint(R.string.please_select_doc_status);
        if (!TextUtils.isEmpty(mBaseCategory.getReviewerCondition())) {
            // Maps a stored status code to its label and popup index, and the two match. For
            // example, "3" selects index 3 with the label "待市三审". Any code outside "0" to "6"
            // leaves the label and popup as they were.
            switch (mBaseCategory.getReviewerCondition()) {
                case "0":
                    tvWendang.setText("全部");
                    mWenDangPopWin.setCurrentItem(0);
                    break;
                case "1":
                    tvWendang.setText("待市一审");
                    mWenDangPopWin.setCurrentItem(1);
                    break;
                case "2":
                    tvWendang.setText("待市二审");
                    mWenDangPopWin.setCurrentItem(2);
                    break;
                case "3":
                    tvWendang.setText("待市三审");
                    mWenDangPopWin.setCurrentItem(3);
                    break;
                case "4":
                    tvWendang.setText("待县级审");
                    mWenDangPopWin.setCurrentItem(4);
                    break;
                case "5":
                    tvWendang.setText("已通过");
                    mWenDangPopWin.setCurrentItem(5);
                    break;
                case "6":
                    tvWendang.setText("已撤回");
                    mWenDangPopWin.setCurrentItem(6);
                    break;
            }
        }
        // Copied before the first search because toGetFolders reads this field, not the category's
        // own value.
        type = mBaseCategory.getType();
        lvDatas.setLayoutManager(new LinearLayoutManager(this));
        mFolderAdapter = new CommonFolderAdapter();
        lvDatas.setAdapter(mFolderAdapter);
        // The first load uses the restored filters. Listeners are attached only after this, which
        // works because the reply comes back through an enqueued callback.
        toGetFolders();
    }


    private void initListenner() {
        mFolderAdapter.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BaseFolderEntity model = (BaseFolderEntity) mFolderAdapter.getData(position);
                // Before the hand-off, the category title is replaced by the secondary title text,
                // which initView took from getMyNmae.
                mBaseCategory.setTitle(tvSecondaryTitle.getText().toString());
                // The folder screen gets the whole category, including the stored filters, plus
                // the clicked folder.
                Intent intent = new Intent(MyNewsFoldersActivity.this, NewsDocsActivity.class);
                intent.putExtra("category_key", mBaseCategory);
                intent.putExtra("folder", (Serializable) mFolderAdapter.getData(position));
                startActivity(intent);
            }
        });
        // Both search buttons rerun the same query from the current field values.
        tvSearch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetFolders();
            }
        });
        tvSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGetFolders();
            }
        });
        // Tapping the status label or its row opens the same popup.
        tvWendang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWenDangPopWin.show();
            }
        });
        ll_wendang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWenDangPopWin.show();
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyNewsFoldersActivity.this.finish();
            }
        });
        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new empty document is sent with type "add". The category goes along twice:
                // whole under "category_key" and as its id under "category".
                DocumentEntity entity = new DocumentEntity();
                Log.i("lala", "haha----" + mBaseCategory.getType());
                Intent intent = new Intent(MyNewsFoldersActivity.this, NewsDocActivity.class);
                intent.putExtra("category_key", mBaseCategory);
                intent.putExtra("document", entity);
                intent.putExtra("category", mBaseCategory.getId());
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });

        mWenDangPopWin.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The popup selection is updated before toGetFolders runs, because that method
                // reads the status from the popup's current item.
                mWenDangPopWin.setSelectPosition(position);
                BasePopWinItem item = mWenDangPopWin.getItem(position);
                tvWendang.setText(item.getTitle());
                mWenDangPopWin.dismiss();
                toGetFolders();
            }
        });

    }

    /**
     * These are fields, not locals. toGetFolders resets reviewerCondition on every call, and the
     * callback reads it when the reply arrives, so if searches overlap, the value written back is
     * the latest one. type is set once in initView.
     */
    String reviewerCondition = "";
    String type = "";

    private void toGetFolders() {
        final String title = etKeyword1.getText().toString();
        final String keyword = etKeyword2.getText().toString();
        // Reset first, so that when the popup has no current item, no status left over from an
        // earlier search is sent.
        reviewerCondition = "";
        if (mWenDangPopWin.getCurrentItem() != null) {
            reviewerCondition = mWenDangPopWin.getCurrentItem().getId() + "";
        }
        Map<String, String> map = new HashMap<>();
        // Only non-empty filters go into the map. For example, title "abc", an empty keyword, type
        // "2" and status id 0 give category, title=abc and type=2, with keyWord and
        // reviewerCondition left out. A status of "0" counts as no filter, matching the "全部" entry
        // at index 0.
        map.put("category", mBaseCategory.getId() + "");
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(reviewerCondition) && !reviewerCondition.equals("0")) {
            map.put("reviewerCondition", reviewerCondition);
        }
        // The Retrofit call is enqueued, so the result arrives later in onSuccess. Failed calls
        // are handled inside BaseCallback, since no failure method is overridden here.
        NewsService apiService = RetrofitManager.getInstance().create(NewsService.class);
        Call<BaseResponse<List<BaseFolderEntity>>> call = apiService.getFolders(map);
        call.enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(MyNewsFoldersActivity.this) {
            @Override
            public void onSuccess(BaseResponse<List<BaseFolderEntity>> response) {
                // The filter values are written back to mBaseCategory only when the search returns
                // at least one folder. That category is passed on to NewsDocsActivity and
                // NewsDocActivity, so an empty result leaves the last successful filters in it.
                // On an empty result the adapter's old rows are cleared and the no-data label
                // shows.
                if (response.getData() != null && response.getData().size() > 0) {
                    // title and keyword are the values captured when the call was made, not what
                    // the fields hold now.
                    mBaseCategory.setName(title);
                    mBaseCategory.setGoodAt(keyword);
                    mBaseCategory.setReviewerCondition(reviewerCondition);
                    mFolderAdapter.setDatas(response.getData());
                    tvNoData.setVisibility(View.GONE);
                } else {
                    mFolderAdapter.setDatas(new ArrayList<BaseFolderEntity>());
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // Permission keys for creating and listing depend on the category title
    private void showBottom(String title) {
        String permission = "";
        String search = "";
        switch (title) {
            case "防范管理类":
                permission = "xinWenSuCai:fangFanGuanLi:add";
                search = "xinWenSuCai:fangFanGuanLi:list";
                break;
            case "其他类":
                permission = "xinWenSuCai:qiTa:add";
                search = "xinWenSuCai:qiTa:list";
                break;
            case "打击类":
                permission = "xinWenSuCai:daJi:add";
                search = "xinWenSuCai:daJi:list";
                break;
            case "时政类":
                permission = "xinWenSuCai:shiZheng:add";
                search = "xinWenSuCai:shiZheng:list";
                break;
            case "服务类":
                permission = "xinWenSuCai:fuWu:add";
                search = "xinWenSuCai:fuWu:list";
                break;
            case "队伍建设类":
                permission = "xinWenSuCai:duiWuJianShe:add";
                search = "xinWenSuCai:duiWuJianShe:list";
                break;
        }
        // Each key is checked on its own: the add key shows or hides tvCreate, and the list key
        // shows or hides the search bar and the list.
        tvCreate.setVisibility(CommonUtils.isNeedVisiable(permission) ? View.VISIBLE : View.GONE);
        llSearch.setVisibility(CommonUtils.isNeedVisiable(search) ? View.VISIBLE : View.GONE);
        // Without the list permission, the empty-state layout takes the list's place. tvNoData
        // stays hidden in both branches until a search reply sets it.
        if (!CommonUtils.isNeedVisiable(search)) {
            llempty.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            lvDatas.setVisibility(View.GONE);
        } else {
            llempty.setVisibility(View.GONE);
            tvNoData.setVisibility(View.GONE);
            lvDatas.setVisibility(View.VISIBLE);
        }
    }


}
