/*
 * Presents the advanced document screen. Public methods turn view selections (a category, filter
 * items, a document) into model calls. The model reports back through one callback object, which
 * forwards each result to the attached view and drops it once the view is detached. A category is
 * reduced to a boolean by comparing its title with a string resource, and filter items are reduced
 * to an id string in which id 100 becomes empty. Receiving the categories makes the view request
 * pop-up conditions, document statuses and folders in turn.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.AdvanceDocDetailEntity;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.contract.IAdvanceContract;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.model.AdvancedModel;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.ArrayList;
import java.util.List;

public final class AdvancedPresenter extends BasePresenter<IBaseDocumentContract.IBaseViewCallback> {
    private AdvancedModel mModel;
    /**
     * The field initialiser runs before the constructor body, so this object already exists when
     * setModel hands it to the model. Each method checks isAttach, so a result delivered after
     * detachView is dropped instead of reaching a null view.
     */
    private final IAdvanceContract.IModelCallback mModelCallback = new IAdvanceContract.IModelCallback() {
        @Override
        public void createDoc(AdvanceDocDetailEntity doc) {
            // The generic view type is the base interface, so creation results need this cast. The
            // attached view must also implement IAdvanceContract.IViewCallback, or a
            // ClassCastException is thrown.
            if (isAttach()) {
                ((IAdvanceContract.IViewCallback) getViewCallback()).createSuccess(doc);
            }
        }

        @Override
        public void getCategories(List<BaseCategory> categoryList) {
            if (!isAttach()) {
                return;
            }

            // The list is stored and the fragment count is set before the three follow-up
            // requests, so the categories are in place when the view asks for conditions, statuses
            // and folders. A null list would fail at size().
            getViewCallback().setCategoryList(categoryList);

            int count = categoryList.size();
            getViewCallback().setFolderFragments(count);

            getViewCallback().toGetPopWinConditions();
            getViewCallback().toPopWinWenDangstatus();
            getViewCallback().toGetFolders();
        }

        @Override
        public void getPopWinConditions(List<BasePopWinItem> popWinItemList, String title) {
            if (isAttach()) {
                getViewCallback().setPopWinConditionList(popWinItemList, title);
            }
        }

        @Override
        public void getPopWinWenDangstatus(List<BasePopWinItem> popWinItemList, String title) {
            if (isAttach()) {
                getViewCallback().setPopWinWenDangstatus(popWinItemList, title);
            }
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
        public void getDocDetail(AdvanceDocDetailEntity doc) {

        }

        @Override
        public void getPagingData(PagingEntity<List<DocumentEntity>> documentPaging, String createUserName, String createDate) {
            if (!isAttach()) {
                return;
            }

            // Null paging, null data and an empty page are handled alike. The empty layout is
            // shown and a fresh empty list is passed, so setDocumentList never receives null.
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
            if (!isAttach()) {
                return;
            }

            // Starts with the generic success text. Each case below may replace it, and an empty
            // string suppresses the toast at the end.
            String toast = "操作成功";
            // Example: type 4 shows the delete text, 8 keeps the generic text, and 64 clears it.
            // An unlisted type such as 512 falls to default and clears it too. Type 0 is the only
            // case mapped to a failure text.
            switch (operationType) {
                case 0: {
                    toast = "失败";
                }
                break;
                case 1:
                case 2:
                case 64: {
                    toast = "";
                }
                break;
                case 4: { // 删除
                    toast = "已删除";
                }
                break;
                case 8:
                case 1024: {
                    // 保持默认提示
                }
                break;
                case 16: { // 下载
                    toast = "下载成功";
                }
                break;
                case 32: { // 提交上报
                    toast = "已提交上报";
                }
                break;
                case 128: { // 移入媒体库
                    toast = "已移入媒体库";
                }
                break;
                case 256: { // 反馈
                    toast = "反馈成功";
                }
                break;
                default: {
                    toast = "";
                }
                break;
            }

            if (!TextUtils.isEmpty(toast)) {
                getViewCallback().docOperationToast(toast);
            }
        }

        @Override
        public void requestReviewRecords(List<ReviewRecord> reviewRecordList) {
            if (isAttach()) {
                getViewCallback().setReviewRecordList(reviewRecordList);
            }
        }

        @Override
        public void reviewSuccess() {
            if (isAttach()) {
                getViewCallback().reviewSuccess();
            }
        }

        @Override
        public void reportSuccess() {
            if (isAttach()) {
                getViewCallback().reportSuccess();
            }
        }
    };

    public AdvancedPresenter(Context context) {
        super(context);
        setModel();
    }

    private void setModel() {
        // Called from the constructor after super(context), so getContext() already returns the
        // stored context.
        this.mModel = new AdvancedModel(getContext(), mModelCallback);
    }

    // 获取分类
    public void getCategories() {
        mModel.getCategories();
    }

    // 获取荣誉期次
    public void getHonorLevels(String documentType) {
        mModel.getHonorLevels(documentType);
    }

    // 获取文档状态
    public void getWenDangStatus(String date) {
        mModel.getWenDangStatus(date);
    }

    // 根据分类、年份获取文件夹信息
    public void getFolders(BaseCategory category, String date, BasePopWinItem honorLevel, String documentTitle) {
        // isCollective turns the category into a flag and getHonorLevelParam turns the selected
        // item into an id string. The date and title are passed unchanged.
        mModel.getFolders(isCollective(category), date, getHonorLevelParam(honorLevel), documentTitle);
    }

    // id 为 100 的选项不作为筛选参数
    private String getHonorLevelParam(BasePopWinItem honorLevel) {
        String param = "";
        if (null != honorLevel && honorLevel.getId() != 100) {
            param = String.valueOf(honorLevel.getId());
        }

        return param;
    }

    /**
     * True only when the category title equals the advanced_category0 string resource. The
     * category and its title must be non-null, or this throws.
     */
    public boolean isCollective(BaseCategory category) {
        return category.getTitle().equals(getContext().getString(R.string.advanced_category0));
    }

    // 根据分类、资料库、创建人、操作时间、文档状态 获取文档
    public void getDocuments(BaseCategory category, int pageIndex, String informationBaseId, String createUserName, BasePopWinItem wenDangStatus, String createDate) {
        // The document status item goes through the same id-to-string rule as the honor level, so
        // id 100 or a null item sends an empty status.
        mModel.getDocuments(isCollective(category), pageIndex, informationBaseId, createUserName, getHonorLevelParam(wenDangStatus), createDate);
    }

    public void reviewAgree(BaseCategory category, int materialId) {
        mModel.reviewAgree(isCollective(category), materialId);
    }

    /**
     * Unlike the overload above, this one takes the id from the document and also passes a review
     * status code.
     */
    public void reviewAgree(BaseCategory category, DocumentEntity document, int reviewStatusCode) {
        mModel.reviewAgree(isCollective(category), document.getId(), reviewStatusCode);
    }

    public void reviewReject(BaseCategory category, DocumentEntity document, String comment) {
        mModel.reviewReject(isCollective(category), document.getId(), comment);
    }

    public void downLoad(DocumentEntity document) {
        mModel.downLoad(document);
    }

    // 获取评审记录
    public void getReviewRecords(BaseCategory category, DocumentEntity document) {
        mModel.getReviewRecords(isCollective(category), document.getId());
    }

    // 提交上报
    public void report(BaseCategory category, DocumentEntity document) {
        mModel.report(isCollective(category), document.getId());
    }

    // 删除文档
    public void delete(BaseCategory category, DocumentEntity document) {
        mModel.delete(isCollective(category), document.getId());
    }

    // 是否加急
    public void setUrgent(DocumentEntity document) {
        mModel.setUrgent(document);
    }

    // 移动确认
    public void moveAgree(int nextId, int materialId) {

    }

}
