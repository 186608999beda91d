/*
 * Shows the signed-in user's profile, a score and rank panel chosen by role level, and a list of
 * entries. Tapping an entry opens a bottom user-center popup. MinePresenter is created and
 * attached in initPresenter, and initData asks it for the stored user info. setUserInfoFromShare
 * then picks the panel and decides which further requests (score and rank, material total) to
 * send. Those answers come back through setScoreAndRankTotal and setMaterialTotal. The popup that
 * item clicks depend on is created only in some role branches, so the role decides whether taps on
 * the list do anything.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.bean.usercenter.MaterialTotalEntity;
import com.tortator.police.rongmedia.bean.usercenter.MineInfoEnter;
import com.tortator.police.rongmedia.contract.IMineContract;
import com.tortator.police.rongmedia.databinding.FragmentMineBinding;
import com.tortator.police.rongmedia.model.entity.RoleLevelEn;
import com.tortator.police.rongmedia.presenter.MinePresenter;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.MineInfoEnterAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;
import com.tortator.police.rongmedia.view.widget.BottomPopUserCenterWin;
import com.tortator.police.rongmedia.view.widget.MiddlePopMutiSelectWin;

import java.util.List;
import java.util.Objects;

public final class MineFragment extends AbsBaseFragment<FragmentMineBinding> {

    /**
     * Set in initPresenter and used by initData, the request helpers and onDestroyView, so
     * initPresenter must come first.
     */
    private MinePresenter mPresenter;
    private MineInfoEnterAdapter mineInfoEnterAdapter;

    private final IMineContract.IViewCallback mViewCallback = new IMineContract.IViewCallback() {


        @Override
        public void setMaterialTotal(List<MineInfoEnter> list) {
            // Fills the entry list; this callback only arrives for roles whose branch called
            // getMaterialTotal().
            mineInfoEnterAdapter.setDatas(list);
        }


        @Override
        public void setUserInfoFromShare(final UserEntity.UserInfo userInfo) {
            // A null user info skips the header, the role branching and every follow-up request.
            if (null != userInfo) {
                getBindingView().tvUserName.setText(CommonUtils.avoidNullMethod(userInfo.getNickName()));
                getBindingView().tvCompanyName.setText(getString(R.string.company_name) + CommonUtils.avoidNullMethod(userInfo.getWorkOrganName()));
                getBindingView().tvContactMethod.setText(getString(R.string.contact_method) + CommonUtils.avoidNullMethod(userInfo.getPhonenumber()));

                // The police icon is the placeholder and error image; DATA caches the source bytes
                // on disk, and the memory cache stays on.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_home_police)
                        .error(R.mipmap.ic_home_police)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(false);

                Glide.with(getContext())
                        .asBitmap()
                        .load(userInfo.getPoliceCertificateUrl())
                        .apply(options)
                        .into(getBindingView().ivUserHead);

                //不同角色显示不同内容
                String roleLevel = userInfo.getRoleLevel();
                getBindingView().tvUserNickName.setText(CommonUtils.nameByRoleLevel(roleLevel));

                // The role string picks one of three layouts. KESUO shows its own panel and
                // requests score and rank with "5", but creates no popup and requests no material
                // total. XIANJI shows its panel, requests "4", and also loads the material total
                // and the popup.
                if (roleLevel.equals(RoleLevelEn.KESUO.getValue())) {
                    //科所级显示科所级样式
                    getBindingView().llScoreAndRankXianji.setVisibility(View.GONE);
                    getBindingView().llScoreAndRankKesuo.setVisibility(View.VISIBLE);
                    getScoreAndRankTotal("5");
                } else if (roleLevel.equals(RoleLevelEn.XIANJI.getValue())) {
                    //县级均显示县级样式
                    getBindingView().llScoreAndRankXianji.setVisibility(View.VISIBLE);
                    getBindingView().llScoreAndRankKesuo.setVisibility(View.GONE);
                    getScoreAndRankTotal("4");
                    getMaterialTotal();
                    bottomPopUserCenterWin = new BottomPopUserCenterWin(getContext(), getBindingView().getRoot(), roleLevel);
                } else {
                    // Any other role hides both panels and sends no score request, but still gets
                    // the popup and the material list.
                    getBindingView().llScoreAndRankXianji.setVisibility(View.GONE);
                    getBindingView().llScoreAndRankKesuo.setVisibility(View.GONE);
                    bottomPopUserCenterWin = new BottomPopUserCenterWin(getContext(), getBindingView().getRoot(), roleLevel);
                    getMaterialTotal();
                }
            }
        }

        @Override
        public void setScoreAndRankTotal(MaterialTotalEntity entity, String role) {
            // The role passed back selects which panel's text views are filled; any other role
            // writes nothing.
            if (role.equals(RoleLevelEn.KESUO.getValue())) {
                getBindingView().tvTotalRemark.setText(getString(R.string.total_remark) + CommonUtils.avoidNullMethod(entity.getScore()));
                // For example, a ranking of 3 renders as the rank label followed by " 第3名".
                getBindingView().tvRank.setText(getString(R.string.rank) +" 第"+ CommonUtils.avoidNullMethod(entity.getRanking())+"名");
            } else if (role.equals(RoleLevelEn.XIANJI.getValue())) {
                getBindingView().tvTotalRemarkXianji.setText(getString(R.string.total_remark) + CommonUtils.avoidNullMethod(entity.getScore()));
                // The XIANJI panel also shows the average score, and it uses the rank_detail label
                // without the ordinal wrapping.
                getBindingView().tvRankXianji.setText(getString(R.string.rank_detail) + CommonUtils.avoidNullMethod(entity.getRanking()));
                getBindingView().tvAveRemarkXianji.setText(getString(R.string.ave_remark) + CommonUtils.avoidNullMethod(entity.getScoreAve()));
            }
        }

        @Override
        public void onShowNoData(final boolean isShow) {
            getBindingView().tvNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onShowMore(final boolean isShow) {
        }
    };

    @Override
    protected FragmentMineBinding bindingView(final LayoutInflater inflater, final ViewGroup container) {
        return FragmentMineBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        getUserInfoFromShare();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBindingView().rvInfoLibrary.setLayoutManager(layoutManager);
        // Created here; setMaterialTotal and initListener both need it, so initWidget must run
        // before them.
        mineInfoEnterAdapter = new MineInfoEnterAdapter();
        getBindingView().rvInfoLibrary.setAdapter(mineInfoEnterAdapter);
    }

    private void getMaterialTotal() {
        mPresenter.getMaterialTotal();
    }

    private void getScoreAndRankTotal(String level) {
        mPresenter.getScoreAndRankTotal(level);
    }


    private void getUserInfoFromShare() {
        mPresenter.getUserInfoFromShare();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Throws at once if no context is attached when the presenter is built.
        mPresenter = new MinePresenter(Objects.requireNonNull(getContext()));
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //退出
        getBindingView().tvQuit.setOnClickListener(mClickListener);
        // Needs the adapter from initWidget, so initWidget must run before initListener.
        mineInfoEnterAdapter.setOnItemClickListener(mItemClickListener);
    }

    /**
     * Assigned in setUserInfoFromShare for the XIANJI role and the fallback role only; it stays
     * null for KESUO and for a null user info.
     */
    private BottomPopUserCenterWin bottomPopUserCenterWin;
    private MiddlePopMutiSelectWin middlePopMutiSelectWin;
    private final View.OnClickListener mClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.tvQuit: {
                // Each quit tap builds a new popup over the root view and replaces the previous
                // reference.
                middlePopMutiSelectWin = new MiddlePopMutiSelectWin(getContext(), getBindingView().getRoot());
                middlePopMutiSelectWin.show();
                break;
            }
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final View view, final int position) {
            mineInfoEnterAdapter.setSelectPosition(position);
            String type = mineInfoEnterAdapter.getData(position).getType();
            String desc = mineInfoEnterAdapter.getData(position).getDesc();
            // While the popup is still null, a tap only updates the selected position and opens
            // nothing.
            if (null != bottomPopUserCenterWin) {
                bottomPopUserCenterWin.setShowType(type, desc);
                bottomPopUserCenterWin.show();
            }
        }

    };


    @Override
    public void onDestroyView() {
        // Detaching before the base teardown matters because the callbacks write into the binding.
        mPresenter.detachView();
        super.onDestroyView();
    }


}
