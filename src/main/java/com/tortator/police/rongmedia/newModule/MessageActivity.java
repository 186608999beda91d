/*
 * Hosts the message fragment under the information-centre title. The fragment is configured with
 * the role level of the user stored as JSON under "userInfo" in shared preferences. The back
 * button finishes the activity, and the function button opens TaskModuleActivity.
 */
package com.tortator.police.rongmedia.newModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;

public class MessageActivity extends FragmentActivity {
    private TextView tvTitle;
    private ImageView ivBack;
    private Button btFunction;
    private FrameLayout fragmentContain;

    UserEntity.UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_layout);
        tvTitle = findViewById(R.id.tvTitle);
        ivBack = findViewById(R.id.ivBack);
        btFunction = findViewById(R.id.btFunction);
        String userInfoString = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        // Must be parsed before getFragment runs, since the fragment is built from this user's
        // role level.
        userInfo = new Gson().fromJson(userInfoString, UserEntity.UserInfo.class);
        // The fragment is added only on first creation. On recreation the fragment manager
        // restores the existing one, tagged by its class name.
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
        return MessageFragment.newInstance(userInfo.getRoleLevel());
    }

    private void initView() {
        tvTitle.setText(R.string.info_center);
    }

    private void initListenner() {
        ivBack.setOnClickListener(v -> finish());
        // Unlike the document list screen, the function button stays visible here and starts the
        // task module screen on top of this one.
        btFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageActivity.this, TaskModuleActivity.class);
                startActivity(intent);
            }
        });
    }
}
