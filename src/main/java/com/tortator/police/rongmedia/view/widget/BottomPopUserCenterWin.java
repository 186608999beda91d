/*
 * Bottom popup that lists material totals, either per user or per county/district, taken from the
 * mine service. The constructor only inflates the layout and sets up the window. The tabs, the
 * list adapter and the first load all happen in setShowType, which stores the request's show type
 * and the centre title. The item accessors need mItemAdapter, so they work only after setShowType.
 * Users whose role level is county-level see no tabs and get the county/district list. Other users
 * can switch between the two lists with the tabs.
 */
package com.tortator.police.rongmedia.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.usercenter.BasePopWinUserCenterItem;
import com.tortator.police.rongmedia.databinding.WidgetUserCenterBottomPopWinBinding;
import com.tortator.police.rongmedia.model.entity.RoleLevelEn;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MineService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.BottomPopWinItemUserCenterAdapter;

import java.util.List;

public class BottomPopUserCenterWin extends PopupWindow {
    /**
     * Half the screen height in pixels, worked out once in the constructor.
     */
    private final int mWindowHeight;
    private final View mAttachmentView;
    private WidgetUserCenterBottomPopWinBinding mViewBinding;
    private BottomPopWinItemUserCenterAdapter mItemAdapter;
    private final Context mContext;
    private final MineService mService = RetrofitManager.getInstance().create(MineService.class);
    /**
     * Tab labels. The selected label is also written into tvRanktype.
     */
    String[] mTitles = {"用户", "县/区"};
    /**
     * Sent as the second request argument on every load. It is set only by setShowType.
     */
    private String showType;
    private String typeName;//中间标题
    private String roleLevel;//角色

    /**
     * roleLevel must be non-null, because initWidget calls equals on it.
     */
    public BottomPopUserCenterWin(Context context, View attachmentView, String roleLevel) {
        this.mContext = context;
        this.mAttachmentView = attachmentView;
        this.mWindowHeight = getWindowHeight();
        this.roleLevel = roleLevel;
        initContentView(context);
        initPopupWindow();
    }

    /**
     * For example, a 2400 px tall screen gives 1200.
     */
    private int getWindowHeight() {
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        return height / 2;
    }

    private void initContentView(Context context) {
        mViewBinding = WidgetUserCenterBottomPopWinBinding.inflate(LayoutInflater.from(context));
        initListener();
    }

    /**
     * Runs on every setShowType call. Each call builds a new adapter, so a listener set on the old
     * adapter is lost.
     */
    private void initWidget() {
        mViewBinding.tvCenterTitle.setText(typeName);
        if (roleLevel.equals(RoleLevelEn.XIANJI.getValue())) {
            mViewBinding.tabLayout.setVisibility(View.GONE);
        } else {
            mViewBinding.tabLayout.setVisibility(View.VISIBLE);
            mViewBinding.tabLayout.setTabData(mTitles);
            // Starts on the county/district tab, which matches the initData(false) load at the end
            // of this method.
            mViewBinding.tabLayout.setCurrentTab(1);
            mViewBinding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // Tab 0 loads the user totals. Any other tab loads the county/district totals.
                    if (position == 0) {
                        mViewBinding.tvRanktype.setText(mTitles[0]);
                        initData(true);
                    } else {
                        mViewBinding.tvRanktype.setText(mTitles[1]);
                        initData(false);
                    }
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
        }
        mViewBinding.rvMatreial.setLayoutManager(new LinearLayoutManager(mContext));
        mItemAdapter = new BottomPopWinItemUserCenterAdapter();
        mItemAdapter.setNoSelect();
        mViewBinding.rvMatreial.setAdapter(mItemAdapter);
        // The first load always fetches the county/district list, whatever role applies.
        initData(false);
    }

    private void initListener() {
        mViewBinding.ivClose.setOnClickListener(mClickListener);
    }

    private void initPopupWindow() {
        setContentView(mViewBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Only the close icon is wired to this listener, and it dismisses the window.
     */
    private final View.OnClickListener mClickListener = view -> {
        int id = view.getId();
        if (id == R.id.ivClose) {
            this.dismiss();
        }
    };


    public void setOnItemClickListener(AbsBaseAdapter.OnItemClickListener onItemClickListener) {
        mItemAdapter.setOnItemClickListener(onItemClickListener);
    }

    public BottomPopWinItemUserCenterAdapter getItemAdapter() {
        return mItemAdapter;
    }

    public List<BasePopWinUserCenterItem> getItems() {
        return mItemAdapter.getDatas();
    }

    public BasePopWinUserCenterItem getItem(int position) {
        return mItemAdapter.getData(position);
    }

    public BasePopWinUserCenterItem getCurrentItem() {
        // Returns the item at the adapter's current selection index.
        return mItemAdapter.getData(mItemAdapter.getSelectPosition());
    }

    public void setItems(List<BasePopWinUserCenterItem> items) {
        mItemAdapter.setDatas(items);
    }

    public void setSelectPosition(int position) {
        mItemAdapter.setSelectPosition(position);
    }

    /**
     * Anchors the popup to the bottom of the window that holds mAttachmentView.
     */
    public void show() {
        this.showAtLocation(mAttachmentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * isUser picks the request name passed to the service. The same showType goes with either
     * choice.
     */
    public void initData(boolean isUser) {
        String type = isUser ? "getUserInputTotalList" : "getOrganMaterialTotalListByLibrary";

        mService.getOrganMaterialTotalListByLibrar(type, showType).enqueue(new BaseCallback<BaseResponse<List<BasePopWinUserCenterItem>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BasePopWinUserCenterItem>> response) {
                // Numbers rows from 1 before showing them, so three entries get positions 1, 2 and
                // 3. An empty list hides the list and shows the no-data text instead.
                if (response.getData().size() > 0) {
                    mViewBinding.tvNoData.setVisibility(View.GONE);
                    mViewBinding.rvMatreial.setVisibility(View.VISIBLE);
                    for (int i = 0; i < response.getData().size(); i++) {
                        response.getData().get(i).setPos(i + 1);
                    }
                    mItemAdapter.setDatas(response.getData());
                } else {
                    mViewBinding.tvNoData.setVisibility(View.VISIBLE);
                    mViewBinding.rvMatreial.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Entry point that fills the popup: it stores the key and title, then builds the tabs and list
     * and starts the first load.
     */
    public void setShowType(String key, String headName) {
        showType = key;
        typeName = headName;
        initWidget();
    }
}
