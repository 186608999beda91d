/*
 * Hosts the fragment listing documents for the folder passed as the serializable "folder" extra.
 * The screen has a fixed title, a hidden function button and a back button that finishes the
 * activity.
 */
package com.tortator.police.rongmedia.newModule;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.DocumentEntity;

public class MediaDocumentListActivity extends FragmentActivity {
    private TextView tvTitle;
    private ImageView ivBack;
    private Button btFunction;
    private FrameLayout fragmentContain;

    DocumentEntity folder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_layout);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        btFunction = findViewById(R.id.btFunction);
        btFunction.setVisibility(View.GONE);
        // Must be read before getFragment runs, because getFragment takes the folder's name and
        // keyword.
        folder = (DocumentEntity) getIntent().getSerializableExtra("folder");

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it. Each getFragment call builds a new instance, and the class name is
        // used as the tag.
        if (savedInstanceState == null) {
            if (getFragment() != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_contain, getFragment(),
                        getFragment().getClass().getName()).commit();
            }
        }
        initView();
        initListenner();

    }

    protected Fragment getFragment() {
        return MediaDocumentListFragment.newInstance(folder.getName(),folder.getKeyword());
    }

    private void initView() {
        tvTitle.setText("媒体资源库");
    }

    private void initListenner() {
        ivBack.setOnClickListener(v -> finish());
    }
}
