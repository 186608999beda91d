/*
 * A read-only dialog listing review records in a vertical RecyclerView, with a confirm button that
 * only closes it. The list is given at construction and passed to the adapter once, when onCreate
 * runs on first show; there is no later setter.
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

public class ReviewMediaDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogReviewRecordsBinding mViewBinding;
    private ReviewRecordAdapter mRecordAdapter;
    /**
     * Package-private and read only in initWidget, so assigning it after the dialog is created
     * changes nothing on screen.
     */
    List<ReviewRecord> records;

    public ReviewMediaDialog(@NonNull Context context, List<ReviewRecord> list) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.records = list;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogReviewRecordsBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        initWidget();
        initListener();
    }

    private void initWidget() {
        // A default LinearLayoutManager lays the records out vertically.
        mViewBinding.lvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new ReviewRecordAdapter();
        mViewBinding.lvRecords.setAdapter(mRecordAdapter);
        mRecordAdapter.setDatas(records);
    }

    private void initListener() {
        mViewBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
        });
    }

}
