/*
 * A dialog listing review records in a vertical RecyclerView, filled after creation through
 * setRecords, with a confirm button that only closes it.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.databinding.WidgetDialogReviewRecordsBinding;
import com.tortator.police.rongmedia.view.adapter.ReviewRecordAdapter;

import java.util.List;

public class ReviewRecordsDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogReviewRecordsBinding mViewBinding;
    private ReviewRecordAdapter mRecordAdapter;

    public ReviewRecordsDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogReviewRecordsBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        initWidget();
        initListener();
    }

    private void initWidget() {
        mViewBinding.lvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new ReviewRecordAdapter();
        mViewBinding.lvRecords.setAdapter(mRecordAdapter);
    }

    private void initListener() {
        mViewBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * The adapter is built in initWidget during onCreate, which Dialog runs on the first show() or
     * create(). A call before then meets a null mRecordAdapter, so show the dialog first. Each
     * call hands the new list to the same adapter.
     */
    public void setRecords(List<ReviewRecord> list) {
        mRecordAdapter.setDatas(list);
    }
}
