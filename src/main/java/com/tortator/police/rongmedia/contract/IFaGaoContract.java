/*
 * Declares a model callback that delivers a MonthFolderEntitle list and a view callback that
 * receives that list, plus flags for the no-data and show-more states.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.MonthFolderEntitle;

import java.util.List;

public interface IFaGaoContract {
    interface IModelCallback{
        void mediaPublish(List<MonthFolderEntitle> entities);
    }
    interface IViewCallback{
        void setMediaPublish(List<MonthFolderEntitle> entities);
        void onShowNoData(boolean status);
        void onShowMore(boolean status);
    }
}
