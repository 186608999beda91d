/*
 * Shows a searchable list of folders fetched from the message service and opens a detail screen
 * for the folder that is tapped. onCreate finds the views, builds the adapter and starts the first
 * fetch, then wires the listeners. getFolderData is the single request path, used by the search
 * button, by pull-to-refresh and by the initial load. Each successful response replaces the whole
 * list and switches between the list and the empty-state view.
 */
package com.tortator.police.rongmedia.newModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.FolderBean;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MessageService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.view.adapter.BaseFolderAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskModuleActivity extends AppCompatActivity {
    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etKeyword;
    private TextView tvSearch;
    private RecyclerView lvTask;
    private View lyNoData;
    private BaseFolderAdapter mAdapter;
    private SmartRefreshLayout rlRefresh;
    /**
     * Paging values sent with each request: set to 1 and 10 in initAdapter before the first fetch,
     * with pageNum reset to 1 on every pull-to-refresh.
     */
    private int pageNum, pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_module);
        // initView must come first because the other two steps use the views it finds; initAdapter
        // must precede initListener, which registers the item click on mAdapter.
        initView();
        initAdapter();
        initListener();
        tvTitle.setText("专题模块");
    }

    /**
     * Requests page pageNum of pageSize folders filtered by the current keyword text, then
     * replaces the adapter contents with the result.
     */
    private void getFolderData() {
        RetrofitManager.getInstance().create(MessageService.class)
                .getTaskFolderListByPage(pageNum, pageSize, etKeyword.getText().toString())
                .enqueue(new BaseCallback<BaseResponse<List<FolderBean>>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<List<FolderBean>> response) {
                        // The refresh indicator is stopped on both success and failure so it never
                        // keeps spinning.
                        rlRefresh.finishRefresh();
                        showNoData(response.getData() == null || response.getData().size() == 0);
                        // Null or empty data becomes a new empty list, so the adapter always gets
                        // a non-null list; three folders show three rows.
                        mAdapter.setNewData(response.getData() == null || response.getData().size() == 0 ? new ArrayList<>() : response.getData());
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // On failure the current list and empty-state view are left unchanged.
                        rlRefresh.finishRefresh();
                    }
                });
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etKeyword = (EditText) findViewById(R.id.etKeyword);
        tvSearch = (TextView) findViewById(R.id.tvSearch);
        lvTask = (RecyclerView) findViewById(R.id.lvTask);
        lyNoData = findViewById(R.id.lyNoData);
        rlRefresh = findViewById(R.id.rl_refresh);
        rlRefresh.setRefreshHeader(new ClassicsHeader(this));
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> finish());
        tvSearch.setOnClickListener(view -> getFolderData());
        rlRefresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            // The keyword is cleared before fetching, so a refresh reloads the unfiltered first
            // page.
            etKeyword.setText("");
            getFolderData();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(TaskModuleActivity.this, TaskModuleDetailListActivity.class);
            // The position indexes the list last passed to setNewData, and that folder is sent
            // under the key "EXTRA".
            intent.putExtra("EXTRA", (FolderBean) adapter.getData().get(position));
            startActivity(intent);
        });
    }

    private void initAdapter() {
        lvTask.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseFolderAdapter(R.layout.adapter_common_folder);
        lvTask.setAdapter(mAdapter);
        pageNum = 1;
        pageSize = 10;
        // The first load starts here, without user action.
        getFolderData();
    }

    /**
     * Keeps the list and the empty-state view mutually exclusive.
     */
    private void showNoData(boolean isEmpty) {
        lvTask.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        lyNoData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
