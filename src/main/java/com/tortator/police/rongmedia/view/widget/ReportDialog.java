/*
 * A confirmation dialog for sending a document up for review, reusing the review layout with its
 * texts set in initWidget. Only the agree button reaches DialogListener.confirm; the reject button
 * just dismisses.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.WidgetDialogReviewBinding;

public class ReportDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogReviewBinding mViewBinding;
    private final DialogListener mDialogListener;

    public interface DialogListener {
        void confirm();
    }

    public ReportDialog(@NonNull Context context, DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogReviewBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        // initWidget must follow setContentView because it writes into the inflated binding.
        initWidget();
        initListener();
    }

    private void initWidget() {
        mViewBinding.tvTitle.setText("上报");
        mViewBinding.tvMsg.setText("是否将该文档上报审核？");
        mViewBinding.tvAgree.setText("确认");
        mViewBinding.tvReject.setText("取消");
    }

    private void initListener() {
        mViewBinding.tvAgree.setOnClickListener(mClickListener);
        mViewBinding.tvReject.setOnClickListener(mClickListener);
    }

    /**
     * One listener serves both buttons, which it tells apart by view id.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.tvAgree) {
                mDialogListener.confirm();
            }
            // Runs after confirm, so the listener acts while the dialog is still showing; closing
            // by Back calls nothing.
            dismiss();
        }
    };

}
