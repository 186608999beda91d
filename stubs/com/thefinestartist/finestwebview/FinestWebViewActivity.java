// Part of the plain stand-in for FinestWebView (com.thefinestartist:finestwebview), written for this
// project: a title TextView over a WebView that loads the URL passed by FinestWebView.Builder.show.
// Must be declared in the manifest.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FinestWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(FinestWebView.EXTRA_TITLE));
        root.addView(title);
        WebView webView = new WebView(this);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra(FinestWebView.EXTRA_URL));
    }
}
