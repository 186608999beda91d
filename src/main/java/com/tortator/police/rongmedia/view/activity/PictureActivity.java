/*
 * Shows one image, loaded by Glide from the "url" intent extra, under a fixed title, with a back
 * button that closes the screen.
 */
package com.tortator.police.rongmedia.view.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.tortator.police.rongmedia.R;

public class PictureActivity extends AppCompatActivity {
    private ImageView iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        iv = findViewById(R.id.iv);

        String url = getIntent().getStringExtra("url");

        // Glide ties this load to the activity's lifecycle.
        Glide.with(this).load(url).into(iv);

        findViewById(R.id.ivBack).setOnClickListener(v-> finish());
        ((TextView)findViewById(R.id.tvTitle)).setText("查看图片");
    }
}
