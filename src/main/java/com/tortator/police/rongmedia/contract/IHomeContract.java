/*
 * Declares model and view callbacks that carry a message string, culture catalogs and articles, a
 * wait-review total, and statistics. The model receives the statistics as one HomeStatisticalRes,
 * while the view takes them split into a date string and a HomeStatistical list, so the response
 * must be unpacked between the two. Counts such as the wait-review total and the message size
 * travel as String, not int.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.HomeStatistical;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;
import com.tortator.police.rongmedia.model.response.HomeStatisticalRes;

import java.util.List;

public interface IHomeContract {
    interface IModelCallback{
        void getMessage(String info);
        void getCultureCatalogs(List<BaseCategory> cates);
        void getCultureAriticles(List<HomeCultureAriticleRes> ariticles);
        void getWaitReviewTotal(String s);
        void getStatisticals(HomeStatisticalRes statisticalRes);
    }
    interface IViewCallback{
        void onWaitReviewTotal(String s);
        void onCultureCatalogList(List<BaseCategory> cates);
        void onCultureAriticleList(List<HomeCultureAriticleRes> ariticles);

        void onMessageSize(String s);
        void onShowNoData(boolean status);
        void onShowMore(boolean status);

        void onStatisticalDate(String s);

        void onStatisticalList(List<HomeStatistical> statisticals);
    }
}
