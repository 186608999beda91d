/*
 * Lists the attachments of one document passed in through the launching intent, and downloads the
 * ones the user picks. initView reads the document and titles, then maps the document's library
 * category to a numeric type code. initData sends that code, the document id and the search
 * keyword to the server and fills the adapter. Taps toggle a selection flag on each entity. The
 * function button joins the selected ids into one download request whose body is written to a
 * single local file.
 */
package com.tortator.police.rongmedia.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.adapter.FujianAdapter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WenDangFujianActivity extends AppCompatActivity {
    private TextView tvTitle;
    private ImageView ivBack;
    private RecyclerView rvInfoLibrary;
    private SmartRefreshLayout lyRefresh;
    private TextView tvNoData;
    private Button btFunction;
    private FujianAdapter mAdapter;
    /**
     * title1 is shown as the page title and title2 as the category label; title1 is also checked
     * against "专题模块" to force the type code.
     */
    private String title1,title2;
    private DocumentEntity document;
    private String fileName;
    /**
     * Library type code sent with both the list request and the download request; it stays 11 when
     * the category matches no case in initView.
     */
    private int myType = 11;

    private TextView tvCategory;
    private ImageView ivSearch;
    private EditText etKeyword;
    private TextView tvSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initData reads etKeyword, myType and document, which initView sets,
        // and initListenner needs mAdapter and the views to exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wendang_fujian);

        initView();
        initData();
        initListenner();
    }

    private void initView() {
        // The document's id selects whose attachments are listed, its category picks myType, and
        // its title later names the downloaded file.
        document = (DocumentEntity) getIntent().getSerializableExtra("document");
        title1 = getIntent().getStringExtra("title1");
        title2 = getIntent().getStringExtra("title2");

        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        rvInfoLibrary = findViewById(R.id.rvInfoLibrary);
        lyRefresh = findViewById(R.id.lyRefresh);
        tvNoData = findViewById(R.id.tvNoData);
        btFunction = findViewById(R.id.btFunction);
        tvCategory = findViewById(R.id.tvCategory);
        ivSearch = findViewById(R.id.ivSearch);
        etKeyword = findViewById(R.id.etKeyword);
        tvSearch = findViewById(R.id.tvSearch);

        etKeyword.setHint("请输入附件名");

        tvTitle.setText(title1);
        tvCategory.setText(title2);

        mAdapter = new FujianAdapter(R.layout.adapter_fujian);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvInfoLibrary.setLayoutManager(manager);
        rvInfoLibrary.setAdapter(mAdapter);

        // Maps the category label to its code, for example "舆情案例库" gives 22 and "待办" gives 1001;
        // any other label leaves the previous value.
        switch (document.getMaterialLibraryTypeEnum()) {
            case "新闻素材库":
                myType = 11;
                break;
            case "新闻稿件库":
                myType = 21;
                break;
            case "舆情案例库":
                myType = 22;
                break;
            case "文化精品库":
                myType = 42;
                break;
            case "文化人才库":
                myType = 41;
                break;
            case "报送库":
                myType = 61;
                break;
            case "待办":
                myType = 1001;
                break;
            case "先进个人库":
                myType = 32;
                break;
            case "先进集体库":
                myType = 31;
                break;
            case "媒体资源库":
                myType = 51;
                break;
        }

        // Runs after the switch, so it overrides the category: a "新闻稿件库" document opened under
        // "专题模块" sends 61 rather than 21.
        if ("专题模块".equals(title1)) {
            myType = 61;
        }
    }


    private void initData() {
        // The keyword is read on every call, so refresh and search both filter by whatever text is
        // in the box at that moment, and an empty box sends an empty string.
        fileName = etKeyword.getText().toString();
        RankService rankService = RetrofitManager.getInstance().create(RankService.class);
        rankService.getMaterialFileList(myType, document.getId(), fileName).enqueue(new BaseCallback<BaseResponse<List<DocumentEntity>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<DocumentEntity>> response) {
                // A null list and an empty list are treated alike: the adapter gets a fresh empty
                // list and the no-data label shows, which also drops any earlier selections.
                if (response.getData() != null) {
                    List<DocumentEntity> dataList = response.getData();
                    if (dataList.size() == 0) {
                        mAdapter.setNewData(new ArrayList<DocumentEntity>());
                        tvNoData.setVisibility(View.VISIBLE);
                    } else {
                        // Replacing the data with the server's list means selection flags start
                        // from whatever the new entities carry, so a reload loses taps made on the
                        // old list.
                        mAdapter.setNewData(dataList);
                        tvNoData.setVisibility(View.GONE);
                    }
                } else {
                    mAdapter.setNewData(new ArrayList<DocumentEntity>());
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh animation, which would otherwise keep spinning after a
                // pull.
                lyRefresh.finishRefresh();
            }
        });
    }

    private void initListenner() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection lives on the entity object itself rather than in the adapter, and the
                // button handler reads it back from mAdapter.getData().
                DocumentEntity document = (DocumentEntity) adapter.getData().get(position);
                if (document.isSelect()) {
                    document.setSelect(false);
                } else {
                    document.setSelect(true);
                }
                // Writing the entity back and notifying only this position redraws just the tapped
                // row.
                adapter.setData(position, document);
                adapter.notifyItemChanged(position);
            }
        });

        // The refresh listener reloads the list; initData finishes the refresh when the answer
        // arrives.
        lyRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Searching reuses initData, which picks up the current keyword.
                initData();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        btFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of selected entities in list order, turning each id into a
                // string.
                List<DocumentEntity> data = mAdapter.getData();
                int size = data.size();
                List<String> selectStr = new ArrayList<>();
                // 判断有无选中，选中的生成ID列表
                for (int i = 0; i < size; i++) {
                    DocumentEntity document = data.get(i);
                    if (document.isSelect()) {
                        selectStr.add(document.getId() + "");
                    }
                }
                // 选中列表大于0，循环生成请求参数
                String str = "";
                // With nothing selected no request is made; otherwise the ids are joined with
                // commas and no trailing comma, so ids 5, 8 and 13 become "5,8,13".
                if (selectStr.size() > 0) {
                    int size1 = selectStr.size();
                    for (int i = 0; i < size1; i++) {
                        if (i == size1 - 1) {
                            str += selectStr.get(i);
                        } else {
                            str += selectStr.get(i) + ",";
                        }
                    }
                    // 下载选中的附件
                    upLoadMoreFiles(str);
                }
            }
        });
    }

    private void upLoadMoreFiles(String str) {
        RankService rankService = RetrofitManager.getInstance().create(RankService.class);
        // One request carries every selected id together with myType, and the whole response body
        // is saved as a single file.
        Call<ResponseBody> call = rankService.downloadEnclosureFileLis(str, myType);//创建的请求对象
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    InputStream is = null;
                    // Copies the body in 1024-byte chunks until read returns -1, writing only len
                    // bytes each time so a short final chunk adds no stale bytes.
                    byte[] buf = new byte[1024];
                    int len = 0;
                    FileOutputStream fos = null;
                    is = response.body().byteStream();
                    // The file name comes from the parent document's title, not from the selected
                    // attachments.
                    File file = CommonUtils.getNewDoc(WenDangFujianActivity.this, document.getTitle());

                    fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    while ((len = bis.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    // Both toasts are posted through runOnUiThread so they reach the main thread
                    // whichever thread this callback runs on.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WenDangFujianActivity.this, "下载成功", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {
                    // Any exception while reading the body, creating the file or writing it ends
                    // the copy and shows the failure toast instead of the success one.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(WenDangFujianActivity.this, "下载失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
