/*
 * Shows a modal consent dialog whose terms text contains two tappable titles linking to the
 * service agreement and privacy pages. The layout is bound in onCreate, then initWidget fills the
 * message and wires the buttons. Agree and cancel call confirm or diss on the listener given at
 * construction and then dismiss the dialog. Link taps open a web view through showWebView and
 * leave the dialog open.
 */
package com.tortator.police.rongmedia.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.databinding.LoginPopwindowBinding;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.thefinestartist.finestwebview.FinestWebView;

public class LoginPopWindow extends Dialog {

    public interface DialogListener{
        void confirm();
        void diss();
    }
    /**
     * Kept because the layout is inflated and the web view is built after construction.
     */
    private final Context mContext;

    /**
     * Must be non-null by the time a button is tapped, since both click handlers call it without a
     * check.
     */
    private DialogListener listener;

    private LoginPopwindowBinding mViewBinding;

    public LoginPopWindow(@NonNull Context context,DialogListener listener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in the constructor, so mViewBinding stays null until onCreate
        // runs.
        mViewBinding = LoginPopwindowBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mViewBinding.getRoot());


        initWidget();
    }

    private void initWidget() {
        SpannableString spanString = new SpannableString(
                "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，" +
                        "包括但不限于：为了向你提供即时通讯、内容分享等服务，" +
                        "我们需要采集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n" +
                        "您可阅读《服务协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。");

        // Offsets 113-119 and 120-126 cover 《服务协议》 and 《隐私政策》 in the second paragraph
        TextMultiTypeSpan clickableSpan = new TextMultiTypeSpan() {
            @Override
            public void onClick(View widget) {
                showWebView("http://api.media-portal.example/protocol/protocol.html", "服务协议");
            }
        };
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the range joins the link, but
        // text inserted at its end does not.
        spanString.setSpan(clickableSpan, 113, 119, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        clickableSpan = new TextMultiTypeSpan() {
            @Override
            public void onClick(View widget) {
                showWebView("http://api.media-portal.example/protocol/privacy.html", "隐私政策");
            }
        };
        spanString.setSpan(clickableSpan, 120, 126, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mViewBinding.tvMsg.setText(spanString);
        // Without a link movement method the TextView does not route touches to the spans'
        // onClick, so the titles would not respond.
        mViewBinding.tvMsg.setMovementMethod(LinkMovementMethod.getInstance());
        mViewBinding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, while the dialog is still showing.
                listener.confirm();
                dismiss();
            }
        });
        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.diss();
                dismiss();
            }
        });
    }

    /**
     * The first argument is the page URL passed to show(), and the second becomes the toolbar
     * title. Because updateTitleFromHtml is false, the page's own title never replaces it.
     */
    private void showWebView(String title,String msg){
        new FinestWebView.Builder(mContext)
                .showUrl(false)
                .showIconMenu(false)
                .titleColor(Color.WHITE)
                .statusBarColor(Color.parseColor("#FF4E8CEE"))
                .iconDefaultColor(Color.WHITE)
                .titleSize(CommonUtils.dip2px(mContext,25))
                .titleDefault(msg)
                .updateTitleFromHtml(false)
                .toolbarColor(Color.parseColor("#FF4E8CEE"))
                .show(title);
    }
}
