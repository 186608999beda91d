/*
 * A rejection dialog that collects an explanation and passes it to DialogListener.confirm. The
 * confirm button sends the field's text and closes; the cancel button closes without calling the
 * listener.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.WidgetDialogRejectBinding;

public class ReviewRejectDialog extends Dialog {
    private final Context mContext;
    private WidgetDialogRejectBinding mViewBinding;
    private final DialogListener mDialogListener;

    public interface DialogListener {
        void confirm(String explain);
    }

    public ReviewRejectDialog(@NonNull Context context,
                              DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.mDialogListener = dialogListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogRejectBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        initListener();
    }

    private void initListener() {
        mViewBinding.tvConfirm.setOnClickListener(mClickListener);
        mViewBinding.tvCancel.setOnClickListener(mClickListener);
    }

    private final View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int id = v.getId();
            if (id == R.id.tvConfirm) {
                // getText().toString() gives the typed text, possibly empty. An empty field sends
                // an empty explanation rather than blocking confirm, and the callback always gets
                // a non-null string.
                String explain = mViewBinding.etRequire.getText().toString();
                if (TextUtils.isEmpty(explain)) {
                    explain = "";
                }
                mDialogListener.confirm(explain);
                dismiss();
            }
            // Cancel closes through this call alone, without reaching the listener.
            dismiss();
        }
    };

}
