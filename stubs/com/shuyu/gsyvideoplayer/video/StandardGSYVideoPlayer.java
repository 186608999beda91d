// Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer), written for
// this project: only the members the project calls. A renderer stand-in: a FrameLayout that shows
// the title and the media URL with a back button; it plays nothing, and its start button is not shown.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final TextView info;
    private final ImageView backButton;
    private final View startButton;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        info = new TextView(context);
        info.setTextColor(Color.WHITE);
        info.setGravity(Gravity.CENTER);
        info.setPadding(padding, padding, padding, padding);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        startButton = new View(context);
    }

    /** url: the media; cacheWithPlay: ignored (nothing is fetched); title: shown above the URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        info.setText(title == null || title.isEmpty() ? url : title + "\n" + url);
        return true;
    }

    public View getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    /** The stand-in reports no playback events, so any callback (or null) is accepted and unused. */
    public void setVideoAllCallBack(Object videoAllCallBack) {
    }

    /**
     * Empty, as nothing plays in this stub; GSYVideoPlayer's own method pauses the current
     * playback.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
