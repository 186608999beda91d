/*
 * Confirm/cancel dialog with a caller-supplied title and message. The constructor only stores its
 * arguments. Views are inflated and filled in onCreate, once the dialog is first shown. Both
 * buttons close the dialog, and only the confirm button also calls the listener.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.WidgetDialogReviewBinding;

/**
 * 通用确认对话框
 */
public class CommonDialog extends Dialog {
    private final Context mContext;
    private final DialogListener listener;
    private WidgetDialogReviewBinding mViewBinding;
    private String content;
    private String title;

    /**
     * Uses the CustomDialog style. The title and content are shown only when onCreate runs.
     */
    public CommonDialog(Context context,String title,String content, DialogListener listener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetDialogReviewBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        initWidget();
        initListener();
    }

    private void initWidget() {
        mViewBinding.tvTitle.setText(title);
        mViewBinding.tvMsg.setText(content);
        // Button texts are fixed here and override any text the layout sets.
        mViewBinding.tvAgree.setText("确认");
        mViewBinding.tvReject.setText("取消");
    }

    private void initListener() {
        mViewBinding.tvAgree.setOnClickListener(clickListener);
        mViewBinding.tvReject.setOnClickListener(clickListener);
    }

    /**
     * The listener is optional: with a null listener, confirm just closes the dialog. dismiss runs
     * for both buttons, after confirm has been called.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.tvAgree) {
                if(listener!=null){
                    listener.confirm();
                }
            }
            dismiss();
        }
    };

    public interface DialogListener {
        void confirm();
    }
}
