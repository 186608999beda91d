/*
 * Shows the folders of one category in a vertical list and opens the matching document list screen
 * when a folder is tapped. The category arrives as a fragment argument; initWidget uses its title
 * to pick an authority string, and CommonUtils.isNeedVisiable on that string decides whether the
 * list or the llempty view is shown. The host calls setFolderList to fill the adapter and update
 * the category fields. On a tap, onItemClick picks the next activity from the class of the hosting
 * activity and forwards the category and the tapped folder.
 */
package com.tortator.police.rongmedia.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.databinding.FragmentCommonListBinding;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.activity.AdvancedActivity;
import com.tortator.police.rongmedia.view.activity.AdvancedDocListActivity;
import com.tortator.police.rongmedia.view.activity.MediaResActivity;
import com.tortator.police.rongmedia.view.activity.MediaResDocsActivity;
import com.tortator.police.rongmedia.view.activity.NewsDocsActivity;
import com.tortator.police.rongmedia.view.activity.NewsFoldersActivity;
import com.tortator.police.rongmedia.view.activity.NewsPublicOpinionActivity;
import com.tortator.police.rongmedia.view.activity.NewsPublicOpinionDocListActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.CommonFolderAdapter;

import java.util.List;

/** 一级目录页面碎片基类 */
public class BaseDocFolderFragment extends AbsBaseFragment<FragmentCommonListBinding>
        implements AbsBaseAdapter.OnItemClickListener {
    /**
     * Created in initWidget; initListener and setFolderList both dereference it, so initWidget
     * must run before either of them.
     */
    private CommonFolderAdapter mFolderAdapter; //目录适配器
    /**
     * Read from the arguments under "category_key", or created by setFolderList; it is forwarded
     * to the next screen on every folder tap.
     */
    private BaseCategory mCategory;

    private LinearLayout llempty;
    @Override
    protected FragmentCommonListBinding bindingView(LayoutInflater inflater, ViewGroup container) {
        return FragmentCommonListBinding.inflate(inflater, container, false);
    }

    @Override
    protected void getArgumentData() {
        super.getArgumentData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast requires the stored Serializable to be a BaseCategory; with no arguments
            // the field stays null.
            mCategory = (BaseCategory) bundle.getSerializable("category_key");
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Without a category the media resource library title is used, so that library's authority
        // decides what is visible.
        if (mCategory == null) {
            showBottom("媒体资源库");
        }else {
            showBottom(mCategory.getTitle());
        }

        //设置列表适配器
        getBindingView().lvDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        mFolderAdapter = new CommonFolderAdapter();
        getBindingView().lvDatas.setAdapter(mFolderAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The fragment itself is the listener, so onItemClick below runs for every folder row tap.
        mFolderAdapter.setOnItemClickListener(BaseDocFolderFragment.this);
    }

    //一级目录点击
    @Override
    public void onItemClick(View view, int position) {
        // Four host activity classes map to four list screens; the target is chosen by the host's
        // class, not by the folder.
        Class clickClass = null;

        if (getActivity() instanceof NewsFoldersActivity) {
            clickClass = NewsDocsActivity.class;
        }else if (getActivity() instanceof AdvancedActivity) {
            clickClass = AdvancedDocListActivity.class;
        }else if (getActivity() instanceof NewsPublicOpinionActivity) {
            clickClass = NewsPublicOpinionDocListActivity.class;
        }else if (getActivity() instanceof MediaResActivity) {
            clickClass = MediaResDocsActivity.class;
        }

        // Any other host activity makes the tap a no-op.
        if (clickClass == null) {
            return;
        }

        Intent intent = new Intent(getContext(), clickClass);
        // mCategory can still be null here if no arguments were given and setFolderList was never
        // called.
        intent.putExtra("category_key", mCategory);
        intent.putExtra("folder", mFolderAdapter.getData(position));
        startActivity(intent);
    }

    /**
     * 显示文件夹集合
     * @param folderList 文件夹列表
     */
    public void setFolderList(List<BaseFolderEntity> folderList, String categoryTitle, String amount, String label) {
        // Created on demand so the values below can be kept even when the fragment had no
        // arguments; they then travel with later click intents.
        if (mCategory == null) {
            mCategory = new BaseCategory();
        }

        // The title, amount and label are stored in the name, goodAt and reviewerCondition fields
        // respectively.
        mCategory.setName(categoryTitle);
        mCategory.setGoodAt(amount);
        mCategory.setReviewerCondition(label);

        mFolderAdapter.setDatas(folderList);
    }

    //文件夹为空
    public void showNoData(boolean show) {
        // Only the empty-state view is toggled; the list's own visibility is left as showBottom
        // set it.
        getBindingView().lyNoData.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    } 
    
    private void showBottom(String title){
        // Stays the empty string for any title not in the switch below, and that value is still
        // passed to the visibility check.
        String authority = "";
        switch (title) {
            case "先进个人库":
                authority = "model:individual:list";
                break;
            case "先进集体库":
                authority = "model:group:list";
                break;
            case "舆情案例库":
                authority = "publicOpinion:case:list";
                break;
            case "新闻稿件库":
                authority = "publicOpinion:manuscript:list";
                break;
            case "媒体资源库":
                authority = "media:resource:list";
                break;
            case "打击类":
                authority = "xinWenSuCai:daJi:list";
                break;
            case "服务类":
                authority = "xinWenSuCai:fuWu:list";
                break;
            case "时政类":
                authority = "xinWenSuCai:shiZheng:list";
                break;
            case "队伍建设类":
                authority = "xinWenSuCai:duiWuJianShe:list";
                break;
            case "防范管理类":
                authority = "xinWenSuCai:fangFanGuanLi:list";
                break;
            case "其他类":
                authority = "xinWenSuCai:qiTa:list";
                break;
        }
        // If the check fails, llempty is shown and both the list and the empty-state view are
        // hidden. If it passes, the list is shown. In both branches the empty-state view starts
        // hidden until showNoData is called.
        if (!CommonUtils.isNeedVisiable(authority)) {
            getBindingView().llempty.setVisibility(View.VISIBLE);
            getBindingView().lyNoData.getRoot().setVisibility(View.GONE);
            getBindingView().lvDatas.setVisibility(View.GONE);
        } else {
            getBindingView().llempty.setVisibility(View.GONE);
            getBindingView().lyNoData.getRoot().setVisibility(View.GONE);
            getBindingView().lvDatas.setVisibility(View.VISIBLE);
        }
    }
}
