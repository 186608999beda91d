/*
 * Shows a feedback form pre-filled from a ModifyBody, with three text fields and a horizontal list
 * of its attachments. The same ModifyBody object is written back in place and handed to the caller
 * through DialogListener. sendModifyBody runs when an attachment entry with an empty file URL is
 * tapped, and submitData runs when the agree button passes its checks. The body, listener and
 * context are fixed at construction. The views exist only after onCreate, which runs initWidget
 * before initListener because the listeners use the adapter created there.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.ModifyBody;
import com.tortator.police.rongmedia.databinding.WidgetFeedbackTianxieBinding;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.DocAttachmentAdapter;

public class FeedBackTianXieDialog extends Dialog {
    private final Context mContext;
    private WidgetFeedbackTianxieBinding mViewBinding;
    private DocAttachmentAdapter mPicAdapter;
    private String imgUrl = "";
    /**
     * Both listeners change this object in place, so the caller's reference sees every copied
     * field.
     */
    private ModifyBody modifyBody;
    private DialogListener mDialogListener;

    public FeedBackTianXieDialog(@NonNull Context context, ModifyBody modifyBody, DialogListener dialogListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.modifyBody = modifyBody;
        this.mDialogListener = dialogListener;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = WidgetFeedbackTianxieBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());

        initWidget();
        initListener();
    }

    private void initWidget() {
        LinearLayoutManager picLm = new LinearLayoutManager(mContext);
        picLm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.lvPics.setLayoutManager(picLm);
        mPicAdapter = new DocAttachmentAdapter();
        mViewBinding.lvPics.setAdapter(mPicAdapter);
        // The fields are seeded from the body, so reopening with the same body shows the edits
        // already copied into it.
        mPicAdapter.setDatas(modifyBody.getAttachments());
        mViewBinding.etMeiti.setText(modifyBody.getPublicCompany());
        mViewBinding.etPeople.setText(modifyBody.getFeedbackUser());
        mViewBinding.etWeb.setText(modifyBody.getWebUrl());
    }

    private void initListener() {
        mPicAdapter.setOnItemClickListener(new AbsBaseAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View v, int position) {
                // Only an entry whose getFileUrl() is null or empty takes this path; taps on
                // entries with a URL do nothing here. The current field texts are copied into the
                // body without checks, and the dialog is already dismissed when sendModifyBody
                // runs.
                if(TextUtils.isEmpty(((Attachment) mPicAdapter.getData(position)).getFileUrl())) {
                    dismiss();
                    modifyBody.setPublicCompany(mViewBinding.etMeiti.getText().toString());
                    modifyBody.setFeedbackUser(mViewBinding.etPeople.getText().toString());
                    modifyBody.setWebUrl(mViewBinding.etWeb.getText().toString());
                    mDialogListener.sendModifyBody(modifyBody);
                }
            }
        });
        mViewBinding.tvAgree.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Each check returns early and leaves the dialog open, but fields that passed
                // before it are already written to the body. With the company filled and people
                // empty, publicCompany is updated and nothing is submitted.
                if(TextUtils.isEmpty(mViewBinding.etMeiti.getText().toString())) {
                    return;
                }
                modifyBody.setPublicCompany(mViewBinding.etMeiti.getText().toString());

                if(TextUtils.isEmpty(mViewBinding.etPeople.getText().toString())) {
                    return;
                }
                modifyBody.setFeedbackUser(mViewBinding.etPeople.getText().toString());

                //link或附件不能同时为空
                if(TextUtils.isEmpty(mViewBinding.etWeb.getText().toString()) && mPicAdapter.getDatas().size() <= 1) {
                    return;
                }
                // Reached when the link is non-empty or the adapter holds two or more entries; an
                // empty link with one entry returns above.
                modifyBody.setWebUrl(mViewBinding.etWeb.getText().toString());

                dismiss();
                mDialogListener.submitData(modifyBody);
            }
        });
        mViewBinding.tvReject.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface DialogListener {
        void sendModifyBody(ModifyBody modifyBody);
        void submitData(ModifyBody modifyBody);
    }

}
