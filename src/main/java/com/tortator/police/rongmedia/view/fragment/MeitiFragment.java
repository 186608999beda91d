/*
 * Shows the signed-in user's profile header and a vertical list of ranked media resources, with
 * MeiTiPresenter doing the loading. initPresenter creates the presenter and attaches
 * mViewCallback. initData then asks it for the stored user info and the ranking list, and the
 * answers come back through the callback, which fills the header views and the adapter. Tapping a
 * list row opens MediaResDetailActivity for that resource, and tapping quit opens a
 * MiddlePopMutiSelectWin. The presenter is detached in onDestroyView.
 */
package com.tortator.police.rongmedia.view.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.MediaResourceEntitle;
import com.tortator.police.rongmedia.bean.UserEntity;
import com.tortator.police.rongmedia.contract.IMeitiContract;
import com.tortator.police.rongmedia.databinding.FragmentMeitiBinding;
import com.tortator.police.rongmedia.presenter.MeiTiPresenter;
import com.tortator.police.rongmedia.util.CommonUtils;
import com.tortator.police.rongmedia.view.activity.MediaResDetailActivity;
import com.tortator.police.rongmedia.view.adapter.AbsBaseAdapter;
import com.tortator.police.rongmedia.view.adapter.MeitiResourceRecomAdapter;
import com.tortator.police.rongmedia.view.base.AbsBaseFragment;
import com.tortator.police.rongmedia.view.widget.MiddlePopMutiSelectWin;

import java.util.List;
import java.util.Objects;

public final class MeitiFragment extends AbsBaseFragment<FragmentMeitiBinding> {

    /**
     * Set in initPresenter; initData and onDestroyView both dereference it, so initPresenter has
     * to run before either of them.
     */
    private MeiTiPresenter mPresenter;

    private MeitiResourceRecomAdapter meitiResourceRecomAdapter;

    /**
     * Every method here writes into getBindingView(), so results are only usable while the
     * fragment's view exists.
     */
    private final IMeitiContract.IViewCallback mViewCallback = new IMeitiContract.IViewCallback() {

        @Override
        public void setrankingList(final List<MediaResourceEntitle> list) {
            // Replaces the adapter contents with the ranked resources the presenter returned.
            meitiResourceRecomAdapter.setDatas(list);
        }

        @Override
        public void setUserInfoFromShare(final UserEntity.UserInfo userInfo) {
            // A null user info leaves the header exactly as the layout inflated it.
            if (null != userInfo) {
                getBindingView().tvUserName.setText(CommonUtils.avoidNullMethod(userInfo.getUserName()));
                getBindingView().tvCompanyName.setText(getString(R.string.company_name) + CommonUtils.avoidNullMethod(userInfo.getWorkOrganName()));
                getBindingView().tvContactMethod.setText(getString(R.string.contact_method) + CommonUtils.avoidNullMethod(userInfo.getPhonenumber()));

                // The police icon is shown while loading and if the load fails; DATA keeps the
                // downloaded source bytes on disk, and the memory cache stays in use.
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

            }
        }

        @Override
        public void onShowNoData(final boolean isShow) {
            getBindingView().tvNoData.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onShowMore(final boolean isShow) {
            getBindingView().lyLoadMore.tvLoadMore.setText(isShow ? getString(R.string.load_more) : "");
            // The footer is made non-clickable whichever value is passed, so it only shows the
            // label and never starts a load itself.
            getBindingView().lyLoadMore.getRoot().setClickable(false);
        }
    };

    @Override
    protected FragmentMeitiBinding bindingView(final LayoutInflater inflater, final ViewGroup container) {
        return FragmentMeitiBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {
        super.initData();
        getUserInfoFromShare();
        rankingList();
    }

    private void rankingList() {
        mPresenter.rankingList();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBindingView().rvInfoLibrary.setLayoutManager(layoutManager);
        // The adapter is created here, so the callbacks and initListener depend on initWidget
        // having run first.
        meitiResourceRecomAdapter = new MeitiResourceRecomAdapter();
        getBindingView().rvInfoLibrary.setAdapter(meitiResourceRecomAdapter);

    }


    private void getUserInfoFromShare() {
        mPresenter.getUserInfoFromShare();
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // requireNonNull throws at once if the fragment has no context at this point, rather than
        // failing later inside the presenter.
        mPresenter = new MeiTiPresenter(Objects.requireNonNull(getContext()));
        mPresenter.attachView(mViewCallback);
    }

    @Override
    protected void initListener() {
        super.initListener();
        //退出
        getBindingView().tvQuit.setOnClickListener(mClickListener);
        // Relies on the adapter that initWidget created; if initListener ran first this would
        // throw a NullPointerException.
        meitiResourceRecomAdapter.setOnItemClickListener(mItemClickListener);
    }

    private MiddlePopMutiSelectWin middlePopMutiSelectWin;
    /**
     * Only tvQuit is handled. Each click builds a fresh popup over the root view and overwrites
     * the earlier reference.
     */
    private final View.OnClickListener mClickListener = (view) -> {
        switch (view.getId()) {
            case R.id.tvQuit: {
                middlePopMutiSelectWin = new MiddlePopMutiSelectWin(getContext(), getBindingView().getRoot());
                middlePopMutiSelectWin.show();
                break;
            }
        }
    };

    private final AbsBaseAdapter.OnItemClickListener mItemClickListener = new AbsBaseAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final View view, final int position) {
            meitiResourceRecomAdapter.setSelectPosition(position);
            // The detail screen is given the row's id and title as a BaseCategory under
            // "category_key", plus a DocumentEntity carrying only that same id under "document".
            int id = meitiResourceRecomAdapter.getData(position).getId();
            String title = meitiResourceRecomAdapter.getData(position).getTitle();
            BaseCategory category = new BaseCategory(id, title);
            DocumentEntity document = new DocumentEntity();
            document.setId(id);
            Intent intent = new Intent(getContext(), MediaResDetailActivity.class);
            intent.putExtra("category_key", category);
            intent.putExtra("document", document);
            startActivity(intent);
        }
    };

    @Override
    public void onDestroyView() {
        // The callbacks reach into the binding, so the presenter is detached from them before the
        // base class tears the view down.
        mPresenter.detachView();
        super.onDestroyView();
    }

}
