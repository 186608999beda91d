// Part of the plain stand-in for FinestWebView (com.thefinestartist:finestwebview), written for this
// project: an Activity built in code with a title bar (close icon, title, optional URL) and a
// WebView that loads the URL passed by FinestWebView.Builder.show. Must be declared in the manifest.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FinestWebViewActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra(FinestWebView.EXTRA_URL);
        boolean showUrl = intent.getBooleanExtra(FinestWebView.EXTRA_SHOW_URL, true);
        boolean updateTitle = intent.getBooleanExtra(FinestWebView.EXTRA_UPDATE_TITLE, true);
        int toolbarColor = intent.getIntExtra(FinestWebView.EXTRA_TOOLBAR_COLOR, Color.WHITE);
        int titleColor = intent.getIntExtra(FinestWebView.EXTRA_TITLE_COLOR, Color.BLACK);
        int iconColor = intent.getIntExtra(FinestWebView.EXTRA_ICON_COLOR, Color.BLACK);
        int titleSize = intent.getIntExtra(FinestWebView.EXTRA_TITLE_SIZE, 0);
        if (intent.hasExtra(FinestWebView.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(FinestWebView.EXTRA_STATUS_BAR_COLOR, Color.BLACK));
        }
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        toolbar.setBackgroundColor(toolbarColor);
        ImageView close = new ImageView(this);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(iconColor);
        close.setPadding(padding, padding, padding, padding);
        close.setOnClickListener(v -> finish());
        toolbar.addView(close);

        LinearLayout titles = new LinearLayout(this);
        titles.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(FinestWebView.EXTRA_TITLE));
        title.setTextColor(titleColor);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        if (titleSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        titles.addView(title);
        TextView urlView = new TextView(this);
        urlView.setText(url);
        urlView.setTextColor(titleColor);
        urlView.setSingleLine(true);
        urlView.setEllipsize(TextUtils.TruncateAt.END);
        if (showUrl) {
            titles.addView(urlView);
        }
        toolbar.addView(titles, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                urlView.setText(loadedUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (updateTitle && !TextUtils.isEmpty(pageTitle)) {
                    title.setText(pageTitle);
                }
            }
        });
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
