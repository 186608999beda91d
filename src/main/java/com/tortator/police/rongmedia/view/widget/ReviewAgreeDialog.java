/*
 * A score entry dialog with a text field, reduce and increase buttons that step by one within 0 to
 * 100, and confirm and cancel buttons. Every click parses the field again, so typed text and
 * button steps stay one value. Confirm passes that integer to DialogListener before dismissing.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.WidgetDialogScoreBinding;

public class ReviewAgreeDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogScoreBinding mViewBinding;
    private final DialogListener mDialogListener;

    public interface DialogListener {
        void confirm(int score);
    }

    public ReviewAgreeDialog(@NonNull Context context,
                             DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogScoreBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        initListener();
    }

    private void initListener() {
        mViewBinding.tvReduce.setOnClickListener(mClickListener);
        mViewBinding.tvIncrease.setOnClickListener(mClickListener);
        mViewBinding.tvConfirm.setOnClickListener(mClickListener);
        mViewBinding.tvCancel.setOnClickListener(mClickListener);
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            // Parsed on every click, cancel included, after removing spaces. An emptied field counts
            // as 0, the field's starting value.
            String text = mViewBinding.etScore.getText().toString().replaceAll(" ", "");
            // Text that is not a plain integer after spaces are removed, such as "8a" or a value
            // beyond int range, makes parseInt throw.
            int score = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (id == R.id.tvReduce) {
                // Steps stay within 0..100, but a typed value is not clamped. A typed 150 stays
                // 150 on increase, becomes 149 on reduce, and confirm sends 150 as typed.
                if (score > 0) {
                    score = score - 1;
                    mViewBinding.etScore.setText(String.valueOf(score));
                }
            } else if (id == R.id.tvIncrease) {
                if (score < 100) {
                    score = score + 1;
                    mViewBinding.etScore.setText(String.valueOf(score));
                }
            } else if (id == R.id.tvConfirm) {
                mDialogListener.confirm(score);
                dismiss();
            } else if (id == R.id.tvCancel) {
                // Cancel and Back both close without calling the listener.
                dismiss();
            }
        }
    };

}
