/*
 * Asks the user to confirm marking a document as urgent, reusing the review dialog layout with its
 * title, message and button texts set in code. Either button reports to DialogListener through
 * agree or reject, and then the dialog dismisses.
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

public class JiajiDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogReviewBinding mViewBinding;
    private final DialogListener mDialogListener;

    public interface DialogListener {
        void agree();
        void reject();
    }

    public JiajiDialog(@NonNull Context context, DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
    }

    /**
     * The texts are set after setContentView, once the binding exists, and they replace whatever
     * the shared layout shows.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogReviewBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());

        mViewBinding.tvAgree.setText("确认");
        mViewBinding.tvReject.setText("取消");
        mViewBinding.tvTitle.setText("加急");
        mViewBinding.tvMsg.setText("是否将该文档加急？");
        initListener();
    }

    private void initListener() {
        mViewBinding.tvAgree.setOnClickListener(mClickListener);
        mViewBinding.tvReject.setOnClickListener(mClickListener);
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any other view id makes no listener call but still dismisses. Closing the dialog
            // without a button, such as by Back, calls neither method.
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
