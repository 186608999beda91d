// Plain stand-in for FinestWebView (com.thefinestartist:finestwebview), written for this project:
// only the Builder members the project calls. Only the title and the URL travel to
// FinestWebViewActivity (declared in the manifest); the other settings return the builder.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    public static final String EXTRA_URL = "finest_url";
    public static final String EXTRA_TITLE = "finest_title";

    private FinestWebView() {
    }

    public static class Builder {

        private final Context context;
        private final Intent intent;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, FinestWebViewActivity.class);
        }

        /**
         * The flag is dropped here, as are the arguments of the other setters except titleDefault;
         * in the library they change how the web view screen looks.
         */
        public Builder showUrl(boolean showUrl) {
            return this;
        }

        public Builder showIconMenu(boolean showIconMenu) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder iconDefaultColor(int color) {
            return this;
        }

        public Builder titleSize(int size) {
            return this;
        }

        public Builder titleDefault(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public Builder updateTitleFromHtml(boolean update) {
            return this;
        }

        public Builder toolbarColor(int color) {
            return this;
        }

        public void show(String url) {
            intent.putExtra(EXTRA_URL, url);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
