// Plain stand-in for FinestWebView (com.thefinestartist:finestwebview), written for this project:
// only the members the project calls. Builder.show(url) opens FinestWebViewActivity, a plain
// Activity with a coloured title bar and a WebView (must be declared in the manifest).
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    static final String EXTRA_URL = "finest_url";
    static final String EXTRA_TITLE = "finest_title";
    static final String EXTRA_SHOW_URL = "finest_show_url";
    static final String EXTRA_UPDATE_TITLE = "finest_update_title";
    static final String EXTRA_TITLE_COLOR = "finest_title_color";
    static final String EXTRA_TITLE_SIZE = "finest_title_size";
    static final String EXTRA_TOOLBAR_COLOR = "finest_toolbar_color";
    static final String EXTRA_STATUS_BAR_COLOR = "finest_status_bar_color";
    static final String EXTRA_ICON_COLOR = "finest_icon_color";

    private FinestWebView() {
    }

    public static class Builder {

        private final Context context;
        private final Intent intent;

        public Builder(Context context) {
            this.context = context;
            this.intent = new Intent(context, FinestWebViewActivity.class);
        }

        /** Whether the page URL is shown under the title. */
        public Builder showUrl(boolean showUrl) {
            intent.putExtra(EXTRA_SHOW_URL, showUrl);
            return this;
        }

        /** The stand-in has no menu, so there is no menu icon to show. */
        public Builder showIconMenu(boolean showIconMenu) {
            return this;
        }

        public Builder titleColor(int color) {
            intent.putExtra(EXTRA_TITLE_COLOR, color);
            return this;
        }

        public Builder statusBarColor(int color) {
            intent.putExtra(EXTRA_STATUS_BAR_COLOR, color);
            return this;
        }

        /** Colour of the close icon. */
        public Builder iconDefaultColor(int color) {
            intent.putExtra(EXTRA_ICON_COLOR, color);
            return this;
        }

        /** Title text size in pixels. */
        public Builder titleSize(int size) {
            intent.putExtra(EXTRA_TITLE_SIZE, size);
            return this;
        }

        /** Title shown until (if updateTitleFromHtml) the page gives its own. */
        public Builder titleDefault(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public Builder updateTitleFromHtml(boolean update) {
            intent.putExtra(EXTRA_UPDATE_TITLE, update);
            return this;
        }

        public Builder toolbarColor(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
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
