/*
 * Declares the base callbacks that IAdvanceContract and INewsContract extend, so both inherit the
 * same review, report, category, folder, paging and pop-up list hooks. IBaseModelCallback receives
 * results as lists or paged entities. IBaseViewCallback receives lists to display, a no-data flag,
 * and trigger methods (toGetFolders, toGetPopWinConditions, toPopWinWenDangstatus). Several model
 * methods have a view counterpart with a set prefix and the same arguments, so changing one
 * signature usually means changing its partner.
 */
package com.tortator.police.rongmedia.contract;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.List;

public interface IBaseDocumentContract {
    interface IBaseModelCallback{
        void reviewSuccess();
        void reportSuccess();
        void requestReviewRecords(List<ReviewRecord> records);
        void getDocOperationItems(List<BasePopWinItem> items);
        void getCategories(List<BaseCategory> categories);
        /**
         * The type is a bare int, and this interface does not fix which values it may take, so
         * callers and implementers must agree on them.
         */
        void docOperationSuccess(int type);
        /**
         * The tag is carried beside the list, and setPopWinConditionList takes the same pair, so
         * one callback can tell which pop-up list it received.
         */
        void getPopWinConditions(List<BasePopWinItem> items, String tag);
        /**
         * The three strings keep these spellings (vericalId, nextVirtical) and appear in the same
         * order in setFolderList, so a change here must be mirrored there.
         */
        void getFolders(List<BaseFolderEntity> folders, String vertical, String vericalId, String nextVirtical);
        /**
         * Unlike the other list callbacks, results arrive wrapped in a PagingEntity with vertical
         * and content strings, while the view side's setDocumentList takes only a plain list.
         */
        void getPagingData(PagingEntity<List<DocumentEntity>> pagingEntity, String vertical, String content);
        void getPopWinWenDangstatus(List<BasePopWinItem> items, String tag);
    }
    interface IBaseViewCallback{

        void showNoData(boolean status);

        void setDocOperationList(List<BasePopWinItem> items);

        void setCategoryList(List<BaseCategory> items);

        void docOperationToast(String msg);

        void hideCategoryList();

        void setDocumentList(List<DocumentEntity> items);

        void setPopWinConditionList(List<BasePopWinItem> items, String tag);

        void setPopWinWenDangstatus(List<BasePopWinItem> items, String tag);

        void setFolderList(List<BaseFolderEntity> items, String vertical, String vericalId, String nextVirtical);

        void toGetPopWinConditions();

        void toGetFolders();

        void reviewSuccess();

        void reportSuccess();

        void setReviewRecordList(List<ReviewRecord> records);
        void toPopWinWenDangstatus();

        /**
         * Takes a count rather than a list, unlike the other set methods.
         */
        void setFolderFragments(int showSize);


    }
}
