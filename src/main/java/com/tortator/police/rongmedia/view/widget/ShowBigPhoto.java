/*
 * A full-screen black dialog that shows the given photo strings through CommonPhotoShowAdapter on
 * the view bound as vpCultureList. The dialog passes itself to the adapter as its DialogListener,
 * so the adapter closes it by calling onDissMiss.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.DialogShowBigPhotoBinding;
import com.tortator.police.rongmedia.view.adapter.CommonPhotoShowAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowBigPhoto extends Dialog implements CommonPhotoShowAdapter.DialogListener {
    private final Context mContext;
    private DialogShowBigPhotoBinding mViewBinding;
    String[] records;
    CommonPhotoShowAdapter mPicAdapter;

    public ShowBigPhoto(@NonNull Context context, String[] records) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.records = records;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogShowBigPhotoBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());
        // The window changes come after setContentView: a black background and a MATCH_PARENT
        // layout make the dialog cover the whole screen on a black backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initWidget();
        initListener();
    }

    private void initWidget() {
        List<String> strings = new ArrayList<>();
        // The array is copied element by element into a list in the same order. A null array
        // throws on records.length, and an empty one gives the adapter an empty list.
        for (int i = 0; i < records.length; i++) {
            strings.add(records[i]);
        }

        mPicAdapter = new CommonPhotoShowAdapter(getContext(), strings, this);
        mViewBinding.vpCultureList.setAdapter(mPicAdapter);
    }

    private void initListener() {
    }

    @Override
    public void onDissMiss() {
        dismiss();
    }
}
