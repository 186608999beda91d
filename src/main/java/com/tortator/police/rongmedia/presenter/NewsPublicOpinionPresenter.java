/*
 * Forwards document-library requests from a view to NewsPublicOpinionModel and relays the model's
 * asynchronous replies back to the IBaseViewCallback. Most public methods reduce the chosen
 * BaseCategory to a boolean with isManuscript and pass that flag, usually with the document id, to
 * the matching model method. Replies arrive through the single mModelCallback; each active handler
 * drops the reply when no view is attached and otherwise passes it to the view, sometimes adding
 * an empty-state flag or a toast. The model is built once in the constructor and keeps that
 * callback for the presenter's lifetime.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.model.NewsPublicOpinionModel;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.ArrayList;
import java.util.List;

public final class NewsPublicOpinionPresenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback> {
    /**
     * The model calls this one object for every reply. Each handler with a body checks isAttach()
     * first, so a reply that arrives after the view has detached is dropped instead of reaching
     * the view.
     */
    private final IBaseDocumentContract.IBaseModelCallback mModelCallback = new IBaseDocumentContract.IBaseModelCallback() {

        @Override
        public void getCategories(List<BaseCategory> list) {
            if (!isAttach()) {
                return;
            }
            // The order matters: categories first, then one folder fragment per category, then the
            // folder request. With neither library permitted, one page shows that and nothing is asked.
            getViewCallback().setCategoryList(list);
            getViewCallback().setFolderFragments(list.size());
            // An empty category list still gets its fragment count of zero above, but no folder
            // request is made.
            if (list.size() > 0) {
                getViewCallback().toGetFolders();
            }
        }

        @Override
        public void getPopWinConditions(List<BasePopWinItem> list, String s) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().setPopWinConditionList(list, s);
        }

        @Override
        public void getFolders(List<BaseFolderEntity> result, String categoryType, String title, String conditionType) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().setFolderList(result, categoryType, title, conditionType);
            // Both a null and an empty folder list put the view into its no-data state.
            getViewCallback().showNoData(result == null || result.size() == 0);
        }

        @Override
        public void getDocOperationItems(List<BasePopWinItem> list) {

        }

        @Override
        public void getPopWinWenDangstatus(List<BasePopWinItem> list, String s) {

        }

        @Override
        public void getPagingData(PagingEntity<List<DocumentEntity>> pagingEntity, String title, String conditionType) {
            if (!isAttach()) {
                return;
            }
            // A null page, null data or zero items all count as empty, and the view then gets a
            // fresh empty list instead of null, so setDocumentList never receives null from this
            // handler.
            if (pagingEntity == null || pagingEntity.getData() == null || pagingEntity.getData().size() == 0) {
                getViewCallback().showNoData(true);
                getViewCallback().setDocumentList(new ArrayList<DocumentEntity>(1));
            } else {
                getViewCallback().showNoData(false);
                getViewCallback().setDocumentList(pagingEntity.getData());
            }
        }

        @Override
        public void reviewSuccess() {
            if (!isAttach()) {
                return;
            }
            getViewCallback().reviewSuccess();
        }

        @Override
        public void reportSuccess() {
            if (!isAttach()) {
                return;
            }
            getViewCallback().reportSuccess();
        }

        @Override
        public void docOperationSuccess(int operationId) {
            if (!isAttach()) {
                return;
            }
            // Starts as the generic success text, which only codes 8 and 1024 keep. For example,
            // operationId 16 replaces it with the download message, while 64 falls to default,
            // becomes empty and shows nothing.
            String msg = "操作成功";
            // Operation codes without a message here show no toast
            switch (operationId) {
                case 0:
                    msg = "失败";
                    break;
                case 1:
                    msg = "查看";
                    break;
                case 4:
                    msg = "已删除";
                    break;
                case 8:
                case 1024:
                    break;
                case 16:
                    msg = "下载成功";
                    break;
                case 32:
                    msg = "已提交上报";
                    break;
                case 128:
                    msg = "已移入媒体库";
                    break;
                case 256:
                    msg = "反馈成功";
                    break;
                default:
                    msg = "";
                    break;
            }
            if (!TextUtils.isEmpty(msg)) {
                getViewCallback().docOperationToast(msg);
            }
        }

        @Override
        public void requestReviewRecords(List<ReviewRecord> list) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().setReviewRecordList(list);
        }
    };
    /**
     * Assigned once by setModel(); every public request method delegates to it.
     */
    private NewsPublicOpinionModel mModel;

    public NewsPublicOpinionPresenter(Context context) {
        super(context);
        // Runs after super(context), so getContext() is available, and after field initialisers,
        // so mModelCallback is already set when the model receives it.
        setModel();
    }

    private void setModel() {
        mModel = new NewsPublicOpinionModel(getContext(), mModelCallback);
    }

    public void getCategories() {
        mModel.getCategories();
    }

    public void getFolders(BaseCategory category, String categoryType, String title, String conditionType) {
        mModel.getFolders(isManuscript(category), categoryType, title, conditionType);
    }

    /**
     * True only when the category's title exactly equals the news_public_opinion_category0 string
     * resource (case-sensitive); any other title gives false. Because equals is called on the
     * title, the category and its title must not be null.
     */
    private boolean isManuscript(BaseCategory category) {
        return category.getTitle().equals(getContext().getString(R.string.news_public_opinion_category0));
    }

    public void getDocuments(BaseCategory category, int pageIndex, String title, String orderBy, String categoryType, String conditionType) {
        mModel.getDocuments(isManuscript(category), pageIndex, title, orderBy, categoryType, conditionType);
    }

    public void reviewAgree(BaseCategory category, DocumentEntity doc, int folderId) {
        // Only the document's id is sent, together with the library flag from isManuscript.
        mModel.reviewAgree(isManuscript(category), doc.getId(), folderId);
    }

    /**
     * Overload without a document: only the folder id and the category flag reach the model.
     */
    public void reviewAgree(BaseCategory category, int folderId) {
        mModel.reviewAgree(isManuscript(category), folderId);
    }

    public void reviewReject(BaseCategory category, DocumentEntity doc, String reason) {
        mModel.reviewReject(isManuscript(category), doc.getId(), reason);
    }

    public void getReviewRecords(BaseCategory category, DocumentEntity doc) {
        mModel.getReviewRecords(isManuscript(category), doc.getId());
    }

    public void report(BaseCategory category, DocumentEntity doc) {
        mModel.report(isManuscript(category), doc.getId());
    }

    /**
     * Unlike the category-based calls, this passes the whole entity and no library flag; downLoad
     * below does the same.
     */
    public void setUrgent(DocumentEntity doc) {
        mModel.setUrgent(doc);
    }

    public void downLoad(DocumentEntity doc) {
        mModel.downLoad(doc);
    }

    public void delete(BaseCategory category, DocumentEntity doc) {
        mModel.delete(isManuscript(category), doc.getId());
    }
}
