/*
 * Drives the document library screen. Public methods pass the selected document types, years and
 * folders to the model. The model answers through one callback object that forwards results to the
 * attached view and drops them when none is attached. Loading the categories leads the view to
 * request pop-up conditions and then folders. Each arrival of pop-up conditions triggers another
 * folder request. Folder and paging results also decide whether the empty layout is shown.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.model.DocumentModel;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.ArrayList;
import java.util.List;

public final class DocumentPresenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback> {
    private DocumentModel mModel;
    /**
     * Initialised before the constructor body runs, so setModel can pass it to the model. isAttach
     * guards keep results that arrive after detachView away from a null view.
     */
    private final IBaseDocumentContract.IBaseModelCallback mModelCallback = new IBaseDocumentContract.IBaseModelCallback() {
        @Override
        public void getCategories(List<BaseCategory> categoryList) {
            if (!isAttach()) {
                return;
            }

            getViewCallback().setCategoryList(categoryList);

            int count = categoryList.size();
            getViewCallback().setFolderFragments(count);

            // Conditions are requested before folders. The view is asked for folders here and
            // again whenever a condition list arrives in getPopWinConditions.
            getViewCallback().toGetPopWinConditions();
            getViewCallback().toGetFolders();
        }

        @Override
        public void getPopWinConditions(List<BasePopWinItem> popWinItemList, String title) {
            if (!isAttach()) {
                return;
            }

            // Folders are reloaded after each condition list is stored; the advanced screen's
            // callback only stores the list.
            getViewCallback().setPopWinConditionList(popWinItemList, title);
            getViewCallback().toGetFolders();
        }

        @Override
        public void getFolders(List<BaseFolderEntity> folderList, String documentTitle, String createUserName, String createDate) {
            if (!isAttach()) {
                return;
            }

            getViewCallback().setFolderList(folderList, documentTitle, createUserName, createDate);

            // 如果数据为空，则设置空布局为可见
            getViewCallback().showNoData(null == folderList || folderList.size() == 0);
        }

        @Override
        public void getPagingData(PagingEntity<List<DocumentEntity>> documentPaging, String createUserName, String createDate) {
            if (!isAttach()) {
                return;
            }

            // Null paging, null data and an empty page all show the empty layout with a new empty
            // list, so setDocumentList never gets null.
            if (null == documentPaging || null == documentPaging.getData() || 0 == documentPaging.getData().size()) {
                getViewCallback().showNoData(true);

                getViewCallback().setDocumentList(new ArrayList<DocumentEntity>());
            } else {
                getViewCallback().showNoData(false);

                getViewCallback().setDocumentList(documentPaging.getData());
            }
        }

        @Override
        public void getDocOperationItems(List<BasePopWinItem> operationItemList) {

        }

        @Override
        public void docOperationSuccess(int operationType) {

        }

        @Override
        public void requestReviewRecords(List<ReviewRecord> reviewRecordList) {

        }

        @Override
        public void reviewSuccess() {

        }

        @Override
        public void reportSuccess() {

        }

        @Override
        public void getPopWinWenDangstatus(List<BasePopWinItem> popWinItemList, String title) {

        }
    };

    public DocumentPresenter(Context context) {
        super(context);
        setModel();
    }

    private void setModel() {
        this.mModel = new DocumentModel(getContext(), mModelCallback);
    }

    // 根据资料类型获取资料库列表
    public void getDocumentTypes(String name) {
        mModel.getDocumentTypes(name);
    }

    // 根据文件夹资料库、年份获取文件夹层
    public void getMonthFolders(String name, BasePopWinItem year, String yearTitle) {
        // Example: a year item with id 100, or no item at all, sends an empty year string, while
        // an item with id 5 sends "5". yearTitle is passed unchanged.
        String yearParam = "";

        if (null != year && year.getId() != 100) {
            yearParam = String.valueOf(year.getId());
        }

        mModel.getMonthFolders(name, yearParam, yearTitle);
    }

    // 根据文件夹资料库、年份、创建人、操作时间获取文档夹
    public void getInformationBases(BaseFolderEntity documentType, String typePosition, String year, String yearPosition) {
        mModel.getInformationBases(documentType, typePosition, year, yearPosition);
    }

    // 根据文档夹、创建人、操作时间获取文档
    public void getDocuments(int pageIndex, BaseFolderEntity documentType, BaseFolderEntity year, String typePosition, String yearPosition) {
        // Only the name of documentType and the material library type of year are sent, the latter
        // as text. Both entities must be non-null.
        mModel.getDocuments(pageIndex, documentType.getName(), String.valueOf(year.getMaterialLibraryType()), typePosition, yearPosition);
    }

}
