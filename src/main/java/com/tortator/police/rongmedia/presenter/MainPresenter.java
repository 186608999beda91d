/*
 * Builds the bottom tab list for the main screen and hands it to the attached view. It reads the
 * user record stored as JSON under "userInfo" in shared preferences and parses it with Gson. The
 * presence of a role level picks one of two fixed tab sets. The parse runs before the attachment
 * check, so it happens even when the result is then dropped.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.MainTab;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.IMainContract;
import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.document.DocumentFragment;
import com.tortator.police.rongmedia.view.fragment.FaGaoFragment;
import com.tortator.police.rongmedia.view.fragment.HomeFragment;
import com.tortator.police.rongmedia.view.fragment.MeitiDocumentFragment;
import com.tortator.police.rongmedia.view.fragment.MeitiFragment;
import com.tortator.police.rongmedia.view.fragment.MineFragment;
import com.tortator.police.rongmedia.view.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.List;

public final class MainPresenter extends BasePresenter<IMainContract.IViewCallback> {
    public MainPresenter(Context context) {
        super(context);
    }

    /**
     * Delivers the tabs in the same call through onTabList. Each call creates new fragment
     * instances, so repeated calls never share fragments between lists.
     */
    public void getTabs() {
        List<MainTab> list = new ArrayList<>();
        String userInfo = SharedPreferencesUtils.getInstance().getStringValue("userInfo");
        // Gson returns null for a null or empty string, which the null check below handles.
        // Malformed JSON makes Gson throw instead, and that exception is not caught here.
        UserEntity.UserInfo localUserInfo = new Gson().fromJson(userInfo, UserEntity.UserInfo.class);
        // With no view attached the method stops without building tabs, so onTabList is never
        // called on a detached presenter.
        if(!isAttach()) {
            return;
        }
        // Users without a role level get the media tabs
        if(null == localUserInfo || TextUtils.isEmpty(localUserInfo.getRoleLevel())) {
            // This branch has three tabs: media, documents (label main_tab1, shared with the other
            // set) and the tab4 fragment. The list order is the on-screen tab order.
            list.add(new MainTab(R.mipmap.ic_main_tab0_normal, R.mipmap.ic_main_tab0_select, R.string.main_tab5, new MeitiFragment()));
            list.add(new MainTab(R.mipmap.ic_main_tab1_normal, R.mipmap.ic_main_tab1_select, R.string.main_tab1, new MeitiDocumentFragment()));
            list.add(new MainTab(R.mipmap.ic_main_tab4_normal, R.mipmap.ic_main_tab4_select, R.string.main_tab4, new FaGaoFragment()));
        } else {
            // Users with a non-empty role level get four tabs instead: home, documents, ranking
            // and mine, in that order.
            list.add(new MainTab(R.mipmap.ic_main_tab0_normal, R.mipmap.ic_main_tab0_select, R.string.main_tab0, new HomeFragment()));
            list.add(new MainTab(R.mipmap.ic_main_tab1_normal, R.mipmap.ic_main_tab1_select, R.string.main_tab1, new DocumentFragment()));
            list.add(new MainTab(R.mipmap.ic_main_tab2_normal, R.mipmap.ic_main_tab2_select, R.string.main_tab2, new RankingFragment()));
            list.add(new MainTab(R.mipmap.ic_main_tab3_normal, R.mipmap.ic_main_tab3_select, R.string.main_tab3, new MineFragment()));
        }
        getViewCallback().onTabList(list);
    }
}
