/*
 * Dialog that lists feedback review records in a RecyclerView. The constructor stores the records,
 * the role level and the listener. onCreate builds the list and hands the role level and records
 * to FeedbackRecordAdapter. Tapping a record's rating control passes that record's id to the
 * listener and closes the dialog. The confirm button only closes it.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.FeedBackRecord;
import com.tortator.police.rongmedia.databinding.WidgetFeedbackReviewRecordsBinding;
import com.tortator.police.rongmedia.view.adapter.FeedbackRecordAdapter;

import java.util.List;

/**
 * 反馈审核记录
 */
public class FeedBackDialog extends Dialog {
    private final Context mContext;
    private final DialogListener mDialogListener;
    /**
     * Shown as given. The records are passed to the adapter in initWidget.
     */
    List<FeedBackRecord> records;
    private WidgetFeedbackReviewRecordsBinding mViewBinding;
    private FeedbackRecordAdapter mRecordAdapter;
    /**
     * Role level handed to the adapter before the data is set.
     */
    private int rolevel;

    /**
     * The listener is called without a null check, so it must not be null.
     */
    public FeedBackDialog(Context context, List<FeedBackRecord> records, int rolevel, DialogListener mDialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.records = records;
        this.mDialogListener = mDialogListener;
        this.rolevel = rolevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetFeedbackReviewRecordsBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        initWidget();
        initListener();
    }

    private void initWidget() {
        mViewBinding.lvRecords.setLayoutManager(new LinearLayoutManager(mContext));
        mRecordAdapter = new FeedbackRecordAdapter();
        mViewBinding.lvRecords.setAdapter(mRecordAdapter);
        mRecordAdapter.setRolevel(rolevel);
        mRecordAdapter.setDatas(records);
    }

    private void initListener() {
        mViewBinding.tvConfirm.setOnClickListener(view -> {
            dismiss();
        });
        // Rating tap: gets the record at that position and passes its id as text, for example 42
        // becomes "42". It then dismisses the dialog.
        mRecordAdapter.setPingfenClickListener(new FeedbackRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mDialogListener.pingfen("" + mRecordAdapter.getData(position).getId());
                dismiss();
            }
        });
    }

    public interface DialogListener {
        void pingfen(String id);
    }
}
