/*
 * Connects the culture list screen to its model. The three public methods request catalogs,
 * articles and document types. The model's callback forwards each result list to the attached view
 * and drops it when no view is attached. Article results also set whether the empty layout is
 * shown.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.contract.ICultureListContract;
import com.tortator.police.rongmedia.model.CultureListModel;
import com.tortator.police.rongmedia.model.response.HomeCultureAriticleRes;

import java.util.List;

public final class CultureListPresenter extends BasePresenter<ICultureListContract.IViewCallback> {
    private CultureListModel mModel;
    private final ICultureListContract.IModelCallback mModelCallback = new ICultureListContract.IModelCallback() {
        @Override
        public void getCatalogs(List<BaseCategory> catalogList) {
            if (isAttach()) {
                getViewCallback().onCatalogList(catalogList);
            }
        }

        @Override
        public void getAriticles(List<HomeCultureAriticleRes> ariticleList) {
            if (isAttach()) {
                getViewCallback().onAriticleList(ariticleList);
                getViewCallback().showNoData(null == ariticleList || ariticleList.size() == 0);
            }
        }

        @Override
        public void getDocumentTypes(List<BasePopWinItem> documentTypeList) {
            if (isAttach()) {
                getViewCallback().onDocumentTypeList(documentTypeList);
            }
        }
    };

    public CultureListPresenter(Context context) {
        super(context);
        setModel();
    }

    private void setModel() {
        this.mModel = new CultureListModel(getContext(), mModelCallback);
    }

    // 获取分类
    public void getCatalogs() {
        mModel.getCatalogs();
    }

    // 根据分类、关键字、资料类型、分页信息获取记录
    public void getAriticles(int categoryIndex, BaseCategory category, String keyword, int materialType, int pageSize) {
        // Index 0 sends "1" and any other index sends "0". The category title is read in every
        // case, so category must be non-null even at index 0. A materialType of 100 becomes an
        // empty string, while 3 becomes "3". pageSize is sent as text.
        mModel.getAriticles(0 == categoryIndex ? "1" : "0", category.getTitle(), keyword, materialType == 100 ? "" : String.valueOf(materialType), String.valueOf(pageSize));
    }

    // 获取文档类型
    public void getDocumentTypes() {
        mModel.getDocumentTypes();
    }

}
