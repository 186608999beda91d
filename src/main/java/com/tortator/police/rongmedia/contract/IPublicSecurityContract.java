/*
 * Declares a model-side and a view-side callback that stand alone rather than extending
 * IBaseDocumentContract, though several names repeat from it (reviewSuccess, reportSuccess,
 * docOperationSuccess, requestReviewRecords). The model side receives folders, details, catalogs,
 * paged documents and pop-up items. The view side receives lists to display, the paging position,
 * and download, review and report notifications. Because the contracts are separate types, an
 * implementation of one does not satisfy the other.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;

public interface IPublicSecurityContract {
    interface IModelCallback {
        /**
         * title, pid and parent are passed in this same order to onFolderList.
         */
        void getFolders(List<BaseFolderEntity> folders, String title, String pid, String parent);

        void requestExcellentDetail(ExcellentDetail excellentDetail);

        void requestTalentDetail(TalentDetail talentDetail);

        void getCatalogs(List<BaseCategory> cates);

        void reviewSuccess();

        void reportSuccess();

        void requestReviewRecords(List<ReviewRecord> records);

        void downLoadSuccess();

        /**
         * Unlike the base contract's getPagingData, no vertical or content strings come with the
         * page. The view side splits paging into onPage for the position and onDocumentList for
         * the items.
         */
        void getPagingData(PagingEntity<List<DocumentEntity>> data);

        void getSpecialties(List<BasePopWinItem> items);

        void getDocumentOperationItems(List<BasePopWinItem> items);

        /**
         * The int type has no values defined here, as in the base contract's method of the same
         * name.
         */
        void docOperationSuccess(int type);
    }

    interface IViewCallback {
        void onPage(int page, int pageCount);

        void onFolderList(List<BaseFolderEntity> folders, String title, String pid, String parent);

        void setExcellentDetail(ExcellentDetail detail);

        void setTalentDetail(TalentDetail detail);

        void onCatalogList(List<BaseCategory> categories);

        void onDocumentList(List<DocumentEntity> documents);

        void downLoadSuccess();

        void showNoData(boolean status);

        void onSpecialtyList(List<BasePopWinItem> items);

        void onDocumentOperationItems(List<BasePopWinItem> items);

        void docOperationToast(String msg);

        void reviewSuccess();

        void reportSuccess();

        void setReviewRecordList(List<ReviewRecord> records);
    }
}
