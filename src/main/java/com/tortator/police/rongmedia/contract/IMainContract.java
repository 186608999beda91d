/*
 * Declares only a view callback that receives the MainTab list; there is no model-side interface.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.MainTab;

import java.util.List;

public interface IMainContract {
    interface IViewCallback{
        void onTabList(List<MainTab> tabs);
    }
}
