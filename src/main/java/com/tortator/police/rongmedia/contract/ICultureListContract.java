/*
 * Declares callbacks whose model side hands back catalogs, document-type items and
 * HomeCultureAriticleRes articles. The view side receives each of those lists under an on-prefixed
 * name, plus a no-data flag. Neither interface extends the base document contract.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;

import java.util.List;

public interface ICultureListContract {
    interface IModelCallback{
        void getCatalogs(List<BaseCategory> cates);
        void getDocumentTypes(List<BasePopWinItem> identities);
        void getAriticles(List<HomeCultureAriticleRes> ariticles);
    }
    interface IViewCallback{
        void showNoData(boolean status);
        void onCatalogList(List<BaseCategory> categories);
        void onDocumentTypeList(List<BasePopWinItem> identities);
        void onAriticleList(List<HomeCultureAriticleRes> ariticles);
    }
}
