/*
 * A two-button review dialog whose title, message and button texts come from the layout as
 * inflated. The agree and reject buttons map to DialogListener.agree and reject, and the dialog
 * dismisses after either call.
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

public class ReviewDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogReviewBinding mViewBinding;
    private final DialogListener mDialogListener;

    public interface DialogListener {
        void agree();
        void reject();
    }

    public ReviewDialog(@NonNull Context context, DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogReviewBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        // The binding and its click handlers exist only after onCreate, which runs when the dialog
        // is first shown.
        initListener();
    }

    private void initListener() {
        mViewBinding.tvAgree.setOnClickListener(mClickListener);
        mViewBinding.tvReject.setOnClickListener(mClickListener);
    }

    /**
     * One listener serves both buttons, chosen by view id. An unmatched id calls nothing but still
     * dismisses, and dismissal by Back reaches neither callback.
     */
    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.tvAgree) {
                mDialogListener.agree();
            } else if (id == R.id.tvReject) {
                mDialogListener.reject();
            }
            dismiss();
        }
    };

}
