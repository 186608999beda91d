/*
 * Plays the video at the "url" intent extra in a GSY player that starts on open, pausing, resuming
 * and releasing playback in step with the activity lifecycle.
 */
package com.tortator.police.rongmedia.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.police.rongmedia.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class PlayerActivity extends AppCompatActivity {
    private StandardGSYVideoPlayer player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        player = findViewById(R.id.gsy);
        String url = getIntent().getStringExtra("url");
        player.setUp(url, true, "");
        // Clicking the start button in code starts playback without waiting for the user.
        player.getStartButton().performClick();
        // The player's own back button is hidden because the layout's ivBack already closes the
        // screen.
        player.getBackButton().setVisibility(View.GONE);
        findViewById(R.id.ivBack).setOnClickListener(v-> finish());
        ((TextView)findViewById(R.id.tvTitle)).setText("查看视频");
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases every GSY video, not only this player.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        //先清除播放回调，不在onBackPressed中
        //调用GSYVideoManager.releaseAllVideos();
        player.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
