/*
 * Feeds the home screen. Public methods ask the model for message counts, reminder counts,
 * statistics, culture catalogs and culture articles. A callback object forwards each answer to the
 * attached view, or drops it when none is attached. Statistics are reshaped into an indexed list,
 * and article results also decide the empty layout and the show-more control.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.HomeStatistical;
import com.tortator.police.rongmedia.contract.IHomeContract;
import com.tortator.police.rongmedia.model.HomeModel;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.model.response.HomeStatisticalRes;

import java.util.ArrayList;
import java.util.List;

public final class HomePresenter extends BasePresenter<IHomeContract.IViewCallback> {
    private HomeModel mModel;
    private final IHomeContract.IModelCallback mModelCallback = new IHomeContract.IModelCallback() {
        @Override
        public void getMessage(String messageSize) {
            if (isAttach()) {
                getViewCallback().onMessageSize(messageSize);
            }
        }

        @Override
        public void getWaitReviewTotal(String waitReviewTotal) {
            if (isAttach()) {
                getViewCallback().onWaitReviewTotal(waitReviewTotal);
            }
        }

        @Override
        public void getStatisticals(HomeStatisticalRes statisticalRes) {
            if (!isAttach()) {
                return;
            }

            // 统计日期
            getViewCallback().onStatisticalDate(statisticalRes.getCurrentDate());

            // Builds five entries with indexes 0 to 4 in a fixed order, one for each total in the
            // response data, and the view receives them in this order. statisticalRes and its data
            // must be non-null.
            List<HomeStatistical> statisticalList = new ArrayList<>();
            statisticalList.add(new HomeStatistical(0, statisticalRes.getData().getXinWenSuCaiTotal()));
            statisticalList.add(new HomeStatistical(1, statisticalRes.getData().getXinWenYuQingTotal()));
            statisticalList.add(new HomeStatistical(2, statisticalRes.getData().getXianJinDianXingTotal()));
            statisticalList.add(new HomeStatistical(3, statisticalRes.getData().getGongAnWenHuaTotal()));
            statisticalList.add(new HomeStatistical(4, statisticalRes.getData().getMeiTiZiYuanTotal()));

            getViewCallback().onStatisticalList(statisticalList);
        }

        @Override
        public void getCultureCatalogs(List<BaseCategory> categoryList) {
            if (isAttach()) {
                getViewCallback().onCultureCatalogList(categoryList);
            }
        }

        @Override
        public void getCultureAriticles(List<HomeCultureAriticleRes> ariticleList) {
            if (!isAttach()) {
                return;
            }

            getViewCallback().onCultureAriticleList(ariticleList);

            // The empty layout and the show-more control always take opposite states. A null or
            // empty list shows the empty layout and hides more; a non-empty list does the reverse.
            boolean noData = null == ariticleList || ariticleList.size() == 0;

            // 如果数据为空，则设置空布局为可见
            getViewCallback().onShowNoData(noData);

            getViewCallback().onShowMore(!noData);
        }
    };

    public HomePresenter(Context context) {
        super(context);
        setModel();
    }

    private void setModel() {
        this.mModel = new HomeModel(getContext(), mModelCallback);
    }

    // 获取未读消息条数
    public void getMessageSize() {
        mModel.getMessageSize();
    }

    // 获取提醒条数
    public void getTixingSize() {
        mModel.getTixingSize();
    }

    // 获取统计数据
    public void getStatisticals() {
        mModel.getStatisticals();
    }

    // 获取文化分类
    public void getCultureCatalogs() {
        mModel.getCultureCatalogs();
    }

    // 根据公安文化分类获取文化文章
    public void getCultureAriticles(int categoryIndex, BaseCategory category) {
        // Index 0 sends "1" with an empty title and never reads category, so category may be null
        // there. Any other index sends "0" with the category's title.
        if (0 == categoryIndex) {
            mModel.getCultureAriticles("1", "");
        } else {
            mModel.getCultureAriticles("0", category.getTitle());
        }
    }

}
