/*
 * Connects the news document screen to NewsModel. Public methods forward listing, creation,
 * review, report, delete, urgent, download and move requests, passing mostly document or category
 * ids. Results come back through mModelCallback, whose handlers update the view only while it is
 * attached. A category result makes one folder fragment per category. It then asks the view to
 * fetch popup conditions and then folders. Detail and create results need the view to implement
 * INewsContract.IViewCallback.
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
import com.tortator.police.rongmedia.model.NewsModel;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.ArrayList;
import java.util.List;

public final class NewsPresenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback> {
    private NewsModel mModel;

    public NewsPresenter(Context context) {
        super(context);
        // mModelCallback is already initialized here, because field initializers run before the
        // constructor body after super.
        setModel();
    }

    private void setModel() {
        mModel = new NewsModel(getContext(), mModelCallback);
    }

    private final INewsContract.IModelCallback mModelCallback = new INewsContract.IModelCallback() {
        @Override
        public void getCategories(List<BaseCategory> categories) {
            if(!isAttach()) return;
            getViewCallback().setCategoryList(categories);
            // One folder fragment per category, so three categories give three fragments. A null
            // list throws here, so the model must deliver a non-null list.
            getViewCallback().setFolderFragments(categories.size());
            // Popup conditions are requested before folders. Both requests go through the view,
            // which calls back into this presenter.
            getViewCallback().toGetPopWinConditions();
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
            getViewCallback().showNoData(null == folders || 0 == folders.size());
        }

        @Override
        public void getPagingData(PagingEntity<List<DocumentEntity>> paginData, String folderId, String sort) {
            if(!isAttach()) return;
            // Null page, null data or empty data show the empty state and clear the list with a
            // new empty list instead of null.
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
            // Throws ClassCastException unless the attached view implements
            // INewsContract.IViewCallback. The same holds for createSuccess below.
            if(!isAttach()) return;
            ((INewsContract.IViewCallback) getViewCallback()).setDocDetail(docDetailEntity);
        }

        @Override
        public void createDoc(NewsDocDetailEntity docDetailEntity) {
            if(!isAttach()) return;
            ((INewsContract.IViewCallback) getViewCallback()).createSuccess(docDetailEntity);
        }

        @Override
        public void reviewSuccess() {
            // Review and report results are forwarded only as success signals, with no payload.
            if(!isAttach()) return;
            getViewCallback().reviewSuccess();
        }

        @Override
        public void reportSuccess() {
            if(!isAttach()) return;
            getViewCallback().reportSuccess();
        }

        @Override
        public void docOperationSuccess(int operation) {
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
                case 16:
                    operationStr = "下载成功";
                    break;
                case 0:
                    operationStr = "失败";
                    break;
                default:
                    operationStr = "";
                    break;
            }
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

    public void getFolders(BaseCategory category, String sort, String folderName, String title) {
        // The category must be non-null. Only its id is sent, together with the sort order, folder
        // name and title filter.
        mModel.getFolders(category.getId(), sort, folderName, title);
    }

    public void getDocuments(int page, BaseFolderEntity folder, BaseCategory category, String sort, String keyword, String startTime, String endTime) {
        // The model receives the folder name and category id plus the sort, keyword and time-range
        // filters. The page number is passed as given.
        mModel.getDocuments(page, folder.getName(), category.getId(), sort, keyword, startTime, endTime);
    }

    public void getDocDetail(DocumentEntity documentEntity) {
            mModel.getDocDetail(documentEntity.getId());
    }

    /**
     * Same as the media-resource creation, with the category id added. The trailing attachment is
     * dropped when its file URL is empty, and an empty attachments list throws.
     */
    public void createDoc(BaseCategory category, String title, String keyword, String date, String address, String coll, String des, List<Attachment> attachments, String result) {
        NewsDocDetailEntity docDetailEntity = new NewsDocDetailEntity();
        docDetailEntity.setCategory(category.getId());
        docDetailEntity.setTitle(title);
        docDetailEntity.setKeyWord(keyword);
        docDetailEntity.setOccurTime(date);
        docDetailEntity.setOccurAddress(address);
        docDetailEntity.setCollector(coll);
        docDetailEntity.setDes(des);
        // The copy keeps the caller's attachment list unchanged when the trailing entry is
        // removed.
        List<Attachment> list = new ArrayList<>(attachments);
        if (TextUtils.isEmpty(list.get(list.size() - 1).getFileUrl())) {
            list.remove(list.size() - 1);
        }
        docDetailEntity.setImgList(list);
        docDetailEntity.setInputUserName(result);
        mModel.createDoc(docDetailEntity);
    }

    /**
     * Approves one document by id with the given operation code. The overload below sends only the
     * operation code, leaving the model to decide which documents it applies to.
     */
    public void reviewAgree(DocumentEntity documentEntity, int operation) {
        mModel.reviewAgree(documentEntity.getId(), operation);
    }

    public void reviewAgree(int operation) {
        mModel.reviewAgree(operation);
    }

    /**
     * Rejection sends the document id and the reason text. Success arrives through reviewSuccess
     * in the callback.
     */
    public void reviewReject(DocumentEntity documentEntity, String reason) {
        mModel.reviewReject(documentEntity.getId(), reason);
    }

    /**
     * The review history comes back through requestReviewRecords and goes straight to the view.
     */
    public void getReviewRecords(DocumentEntity documentEntity) {
        mModel.getReviewRecords(documentEntity.getId());
    }

    public void report(DocumentEntity documentEntity) {
        mModel.report(documentEntity.getId());
    }

    public void delete(DocumentEntity documentEntity) {
        mModel.delete(documentEntity.getId());
    }

    /**
     * Urgent and download requests pass the whole entity rather than just its id.
     */
    public void setUrgent(DocumentEntity documentEntity) {
        mModel.setUrgent(documentEntity);
    }

    public void downLoad(DocumentEntity documentEntity) {
        mModel.downLoad(documentEntity);
    }

    /**
     * Both integers are passed to the model unchanged.
     */
    public void moveAgree(int setOK, int value) {
        mModel.moveAgree(setOK, value);
    }
}
