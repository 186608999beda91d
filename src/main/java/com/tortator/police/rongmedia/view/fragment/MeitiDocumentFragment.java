/*
 * Lists document folders fetched from RankService.getMonthFolderList, filtered by an optional
 * keyword, inside a pull-to-refresh PtrFrameLayout. The fragment is its own PtrHandler: a pull or
 * the search button calls onRefreshBegin, which sends the request, and the reply passes through
 * setData and refreshFinish to fill the adapter and close the header. Views are found in
 * onCreateView. The adapter, header and listeners are set up in onActivityCreated, which also
 * starts the first refresh. Tapping a folder opens MediaDocumentListActivity with that folder and
 * the current keyword.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.newModule.MediaDocumentListActivity;
import com.tortator.police.rongmedia.newModule.adapter.DocumentNewAdapter;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RankService;
import com.tortator.police.rongmedia.service.RetrofitManager;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.util.PtrLocalDisplay;

import java.util.ArrayList;
import java.util.List;

public class MeitiDocumentFragment extends Fragment implements PtrHandler {
    public PtrFrameLayout ptrFrame;
    public RecyclerView recyclerView;

    private View mView;
    public View emptyView = null;
    public View errorView = null;
    private DocumentNewAdapter mAdapter;
    /**
     * Search keyword sent with every request; it is null until the search button is pressed, and
     * it is also copied onto a folder before that folder is opened.
     */
    private String title;
    private EditText etKeyword;
    private TextView tvSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meiti_document, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        ptrFrame = (PtrFrameLayout) view.findViewById(R.id.fragment_ptr_home_ptr_frame);
        etKeyword = view.findViewById(R.id.etKeyword);
        tvSearch = view.findViewById(R.id.tvSearch);

        mView = view;
        // If the view already has a parent, it is detached before being returned so the fragment
        // can place it in its own container.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        mAdapter = new DocumentNewAdapter(R.layout.adapter_common_folder);
        // Inflated with no parent; the adapter shows it in place of rows when a refresh returns
        // nothing.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_loading_layout_empty, null);
        try {
            if (mAdapter != null) {
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(mAdapter);
            }
        } catch (Exception e) {

        }


        // ptr
        final PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(getContext());
        // Adds 15 dp, converted to pixels, above the pull header's content.
        header.setPadding(0, PtrLocalDisplay.dp2px(15), 0, 0);

        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        // After a refresh completes, the header takes 1500 ms to close.
        ptrFrame.setDurationToCloseHeader(1500);
        ptrFrame.setPtrHandler(this);

        // The first load is posted with a 50 ms delay instead of being started inside this method.
        ptrFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrame.autoRefresh(true);
            }
        }, 50);
        initView();
        initListenner();
    }

    public void initListenner() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), MediaDocumentListActivity.class);
                DocumentEntity folder = (DocumentEntity) adapter.getData().get(position);
                // The current keyword is stored on the folder, so the next screen receives it
                // inside the "folder" extra; if no search has been made, it passes null.
                folder.setKeyword(title);
                intent.putExtra("folder", folder);
                startActivity(intent);
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = etKeyword.getText().toString();
                // Calls the handler method directly, so a search reloads the list without the pull
                // gesture.
                onRefreshBegin(ptrFrame);
            }
        });
    }

    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        RetrofitManager.getInstance().create(RankService.class).getMonthFolderList(title)
                .enqueue(new BaseCallback<BaseResponse<List<DocumentEntity>>>(getContext()) {
                    @Override
                    public void onSuccess(BaseResponse<List<DocumentEntity>> res) {
                        // A null or empty data field becomes an empty list, so setData replaces
                        // the old rows and shows the empty view.
                        if (res.getData() == null || res.getData().size() == 0) {
                            setData(true, new ArrayList<>());
                        } else {
                            setData(true, res.getData());
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // On failure the current rows are kept and only the header is closed.
                        refreshFinish();
                    }
                });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // Pulling down is allowed only when the content view cannot scroll further up, as decided
        // by the library's default check.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        onRefresh(ptrFrameLayout);
    }

    public void initView() {

    }

    /**
     * 设置数据
     */
    public void setData(boolean isRefresh, List<DocumentEntity> data) {
        int size = data == null ? 0 : data.size();
        // A refresh replaces all rows. A non-refresh call appends and ignores an empty list, so 3
        // existing rows plus 2 new ones give 5.
        if (isRefresh) {
            mAdapter.setNewData(data);
            if (size == 0) {
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Runs on every path, so the header closes whether data arrived or not.
        refreshFinish();
    }

    /**
     * 重置刷新视图
     */
    public void refreshFinish() {
        // Turns the adapter's load-more back on after each load.
        mAdapter.setEnableLoadMore(true);
        ptrFrame.refreshComplete();
    }
}
