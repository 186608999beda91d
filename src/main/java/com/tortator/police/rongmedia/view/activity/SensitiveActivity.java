/*
 * Shows a full-screen dialog listing sensitive words for the user to review. The constructor
 * stores a JSON object string and the confirm listener. onCreate inflates the layout, finds the
 * views, wires the buttons and turns each key/value pair of the JSON into a SensitiveBean row for
 * SensitiveAdapter. The back arrow and cancel only dismiss the dialog; confirm dismisses it and
 * then passes the click to the caller's listener.
 */
package com.tortator.police.rongmedia.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.SensitiveBean;
import com.tortator.police.rongmedia.view.adapter.SensitiveAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensitiveActivity extends Dialog {
    private Context context;                    //上下文
    private ImageView ivBack;                   //返回箭头
    private TextView tvTitle;                   //标题
    private RecyclerView rlSensitive;           //列表
    private TextView tvCancel;                  //取消
    private TextView tvCreate;                  //确定
    private SensitiveAdapter adapter;           //适配器
    private List<SensitiveBean> datas = new ArrayList<>();
    /**
     * JSON object text whose keys and values become the rows; initAdapter parses it once.
     */
    private String json = "";
    private View.OnClickListener confirmListener;//确认的点击事件

    public SensitiveActivity(Context context, String json, View.OnClickListener confirmListener) {
        super(context);
        this.context = context;
        this.json = json;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensitive);
        // A transparent background and a match-parent window let the layout fill the screen
        // without the default dialog background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // initView must run first, because initListener and initAdapter use the views it finds.
        initView();
        initListener();
        initAdapter();
        tvTitle.setText("敏感词提示");
        // Back press and outside taps are disabled, so the dialog closes only through the back
        // arrow, cancel or confirm.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        rlSensitive = findViewById(R.id.rl_sensitive);
        tvCancel = findViewById(R.id.tvCancel);
        tvCreate = findViewById(R.id.tvCreate);
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> dismiss());
        tvCancel.setOnClickListener(view -> dismiss());
        // Confirm closes the dialog first. Dismiss listeners run from a posted message, so the
        // confirm is posted after them: the caller's listener restores its add tiles before the
        // resubmission checks and strips them again.
        tvCreate.setOnClickListener(view -> {
            dismiss();
            new Handler(Looper.getMainLooper()).post(() -> confirmListener.onClick(view));
        });
    }

    private void initAdapter() {
        try {
            // Example: {"a":"b","c":"d"} gives two rows, key a with value b and key c with value
            // d, in the order keys() returns. Malformed text fails in this constructor, so datas
            // stays empty. A non-string value throws ClassCastException on the cast, and the catch
            // below does not handle it.
            JSONObject obj = new JSONObject(json);
            Iterator<String> sIterator = obj.keys();
            while (sIterator.hasNext()) {
                String key = sIterator.next();
                String value = (String) obj.get(key);
                SensitiveBean bean = new SensitiveBean();
                bean.setKey(key);
                bean.setValue(value);
                datas.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is attached even when parsing failed, in which case the list is empty.
        rlSensitive.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SensitiveAdapter(R.layout.item_sensitive);
        rlSensitive.setAdapter(adapter);
        adapter.setNewData(datas);
    }

}
