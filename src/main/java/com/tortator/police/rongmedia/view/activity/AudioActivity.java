/*
 * Plays the audio URL from the "url" intent extra in a GSY player and starts it at once by
 * clicking the player's start button. Playback pauses and resumes with the activity, and onDestroy
 * releases all players.
 */
package com.tortator.police.rongmedia.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortator.police.rongmedia.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class AudioActivity extends AppCompatActivity {
	private StandardGSYVideoPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);

		player = findViewById(R.id.gsy);
		String url = getIntent().getStringExtra("url");
		player.setUp(url, true, "");



		// Starts playback without waiting for a tap.
		player.getStartButton().performClick();
		// The player's own back button is hidden; the ivBack view is what closes the screen.
		player.getBackButton().setVisibility(View.GONE);
		findViewById(R.id.ivBack).setOnClickListener(v -> finish());
		TextView tvTitle = findViewById(R.id.tvTitle);
		tvTitle.setText("查看音频");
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
		GSYVideoManager.releaseAllVideos();
	}

	@Override
	public void onBackPressed() {
		// The player callback is cleared before the activity closes.
		player.setVideoAllCallBack(null);
		super.onBackPressed();
	}
}
