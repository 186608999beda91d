/*
 * Connects a media-resource document screen to MediaResourceModel. Public methods forward
 * category, folder, document-page, detail, create and delete requests to the model. Results come
 * back through mModelCallback, whose handlers do nothing when no view is attached. A category
 * result starts a chain: the view gets one folder fragment and is told to fetch folders. The
 * detail and create results cast the view to INewsContract.IViewCallback, so a view using those
 * paths must implement that interface.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.contract.INewsContract;
import com.tortator.police.rongmedia.model.MediaResourceModel;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.ArrayList;
import java.util.List;

public final class MediaResourcePresenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback> {
    /**
     * Created once in the constructor, and used by every public request method, so none of them
     * may run before construction ends.
     */
    private MediaResourceModel mModel;

    public MediaResourcePresenter(Context context) {
        super(context);
        // The mModelCallback initializer runs after super(context) returns and before this line,
        // so the model receives a non-null callback.
        setModel();
    }

    private void setModel() {
        mModel = new MediaResourceModel(getContext(), mModelCallback);
    }

    /**
     * Single handler for all model results. Any handler that touches the view first returns early
     * if the view is detached.
     */
    private final INewsContract.IModelCallback mModelCallback = new INewsContract.IModelCallback() {
        @Override
        public void getCategories(List<BaseCategory> categories) {
            if(!isAttach()) return;
            // The list is passed on even when it is null or short. Hiding the category strip
            // happens afterwards, so the view gets the data before being told to hide it.
            getViewCallback().setCategoryList(categories);
            // With null or fewer than two categories there is nothing to switch between, so the
            // strip is hidden. For example, one category hides it and two keep it.
            if(null == categories || categories.size() < 2) {
                getViewCallback().hideCategoryList();
            }
            // Always one folder fragment, whatever the category count, followed by a folder
            // request from the view.
            getViewCallback().setFolderFragments(1);
            getViewCallback().toGetFolders();
        }

        @Override
        public void getPopWinConditions(List<BasePopWinItem> conditionsList, String selectString) {
            if(!isAttach()) return;
            getViewCallback().setPopWinConditionList(conditionsList, selectString);
        }

        @Override
        public void getPopWinWenDangstatus(List<BasePopWinItem> statusList, String selectString) {
        }

        @Override
        public void getFolders(List<BaseFolderEntity> folders, String conditionId, String folderId, String sortString) {
            if(!isAttach()) return;
            getViewCallback().setFolderList(folders, conditionId, folderId, sortString);
            // The empty state is true for a null list or one with zero folders.
            getViewCallback().showNoData(null == folders || 0 == folders.size());
        }

        @Override
        public void getPagingData(PagingEntity<List<DocumentEntity>> paginData, String folderId, String status) {
            if(!isAttach()) return;
            // A null page, null data or an empty data list all show the empty state. The view
            // receives a new empty list rather than null, so it can clear its current items.
            if(null == paginData || null == paginData.getData() || 0 == paginData.getData().size()) {
                getViewCallback().showNoData(true);
                getViewCallback().setDocumentList(new ArrayList<DocumentEntity>());
                return;
            }
            getViewCallback().showNoData(false);
            getViewCallback().setDocumentList(paginData.getData());
        }

        @Override
        public void getDocOperationItems(List<BasePopWinItem> operationList) {
        }

        @Override
        public void getDocDetail(NewsDocDetailEntity docDetailEntity) {
            // The cast throws ClassCastException unless the attached view implements
            // INewsContract.IViewCallback.
            if(!isAttach()) return;
            ((INewsContract.IViewCallback) getViewCallback()).setDocDetail(docDetailEntity);
        }

        @Override
        public void createDoc(NewsDocDetailEntity docDetailEntity) {
            if(!isAttach()) return;
            ((INewsContract.IViewCallback) getViewCallback()).createSuccess(docDetailEntity);
        }

        // Review and report results trigger no view update in this presenter.
        @Override
        public void reviewSuccess() {
        }

        @Override
        public void reportSuccess() {
        }

        @Override
        public void docOperationSuccess(int operation) {
            // Maps the model's operation code to toast text: 8 or 1024 "operation succeeded", 128
            // "moved to media library", 256 "feedback sent", 4 "deleted", 32 "report submitted", 0
            // "failed". Any other code, 16 for example, maps to an empty string and shows no
            // toast.
            if(!isAttach()) return;
            String operationStr;

            switch (operation) {
                case 8:
                case 1024:
                    operationStr = "操作成功";
                    break;
                case 128:
                    operationStr = "已移入媒体库";
                    break;
                case 256:
                    operationStr = "反馈成功";
                    break;
                case 4:
                    operationStr = "已删除";
                    break;
                case 32:
                    operationStr = "已提交上报";
                    break;
                case 0:
                    operationStr = "失败";
                    break;
                default:
                    operationStr = "";
                    break;
            }
            // Only mapped codes reach the view. An empty text means a silent success.
            if (!TextUtils.isEmpty(operationStr)) {
                getViewCallback().docOperationToast(operationStr);
            }
        }

        @Override
        public void requestReviewRecords(List<ReviewRecord> records) {
            if(!isAttach()) return;
            getViewCallback().setReviewRecordList(records);
        }
    };

    public void getCategories() {
        mModel.getCategories();
    }

    public void getFolders(String categoryId, String sortString) {
        mModel.getFolders(categoryId, sortString);
    }

    public void getDocuments(int page, BaseFolderEntity folder, String conditionId, String status) {
        // The model receives the folder's name, not an id, so folder must be non-null.
        mModel.getDocuments(page, folder.getName(), conditionId, status);
    }

    public void getDocDetail(DocumentEntity documentEntity) {
        mModel.getDocDetail(documentEntity.getId());
    }

    /**
     * Builds the new document from form fields and hands it to the model. The outcome comes back
     * through createDoc in the callback.
     */
    public void createDoc(String title, String keyword, String date, String address, String coll, String des, List<Attachment> attachments, String result) {
        NewsDocDetailEntity docDetailEntity = new NewsDocDetailEntity();
        docDetailEntity.setTitle(title);
        docDetailEntity.setKeyWord(keyword);
        docDetailEntity.setOccurTime(date);
        docDetailEntity.setOccurAddress(address);
        docDetailEntity.setCollector(coll);
        docDetailEntity.setDes(des);
        // Copies the list so that trimming below never changes the caller's list.
        List<Attachment> list = new ArrayList<>(attachments);
        // Drops only the last entry, and only if its file URL is empty. For example, three items
        // with an empty URL on the third send two. An empty attachments list makes list.get(-1)
        // throw, so callers must pass at least one item.
        if (TextUtils.isEmpty(list.get(list.size() - 1).getFileUrl())) {
            list.remove(list.size() - 1);
        }
        docDetailEntity.setImgList(list);
        // The result argument is stored as the input user name.
        docDetailEntity.setInputUserName(result);
        mModel.createDoc(docDetailEntity);
    }

    public void delete(DocumentEntity documentEntity) {
        mModel.delete(documentEntity.getId());
    }
}
