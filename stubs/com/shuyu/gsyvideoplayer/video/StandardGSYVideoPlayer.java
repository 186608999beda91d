// Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer), written for
// this project: only the members the project calls. A renderer stand-in: a FrameLayout that shows
// the title and the media URL with a back and a start button; it decodes nothing, and the start
// button only marks the URL as playing (paused/resumed with the screen).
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
    private final ImageView startButton;
    private String url = "";
    private String title = "";
    private boolean playing = false;
    private boolean pausedWhilePlaying = false;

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
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(v -> {
            playing = !playing;
            show();
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        show();
    }

    /** url: the media; cacheWithPlay: ignored (nothing is fetched); title: shown above the URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url == null ? "" : url;
        this.title = title == null ? "" : title;
        playing = false;
        show();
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

    public void onVideoPause() {
        pausedWhilePlaying = playing;
        playing = false;
        show();
    }

    public void onVideoResume() {
        if (pausedWhilePlaying) {
            playing = true;
            pausedWhilePlaying = false;
        }
        show();
    }

    private void show() {
        String state = playing ? "▶ " : "❚❚ ";
        info.setText(title.isEmpty() ? state + url : title + "\n" + state + url);
        startButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
