/*
 * Relays requests from an IPublicSecurityContract.IViewCallback view to PublicSecurityModel and
 * passes the model's replies back to that view. Requests that depend on the selected category
 * reduce it to a flag that is true only when its title matches the public_security_category0
 * string resource. Besides listing catalogs, specialties, folders and documents, it forwards
 * review, report, urgent, delete, download and reorder requests and fetches two kinds of detail
 * record. It also builds a TalentDetail from form fields before handing it to the model. Every
 * reply in mModelCallback is ignored while no view is attached.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.tortator.police.rongmedia.R;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.BasePopWinItem;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.contract.IPublicSecurityContract;
import com.tortator.police.rongmedia.model.PublicSecurityModel;
import com.tortator.police.rongmedia.model.response.PagingEntity;

import java.util.ArrayList;
import java.util.List;

public final class PublicSecurityPresenter extends BasePresenter<IPublicSecurityContract.IViewCallback> {
    /**
     * Each handler returns early when isAttach() is false, so a reply that lands after the view is
     * detached has no effect. Otherwise it forwards the data unchanged, adding a no-data flag only
     * for folder and document lists.
     */
    private final IPublicSecurityContract.IModelCallback mModelCallback = new IPublicSecurityContract.IModelCallback() {

        @Override
        public void getCatalogs(List<BaseCategory> categories) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().onCatalogList(categories);
        }

        @Override
        public void getSpecialties(List<BasePopWinItem> specialties) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().onSpecialtyList(specialties);
        }

        @Override
        public void getFolders(List<BaseFolderEntity> folders, String catalogId, String specialty, String searchKey) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().onFolderList(folders, catalogId, specialty, searchKey);
            // A null or empty folder list puts the view into its no-data state.
            getViewCallback().showNoData(folders == null || folders.size() == 0);
        }

        @Override
        public void getPagingData(PagingEntity<List<DocumentEntity>> pagingEntity) {
            if (!isAttach()) {
                return;
            }
            // Unlike the folder handler, this calls getData() on pagingEntity directly, so the
            // model must pass a non-null page. Null or empty data is still forwarded as is and
            // then sets the no-data state.
            List<DocumentEntity> docs = pagingEntity.getData();
            getViewCallback().onDocumentList(docs);
            getViewCallback().showNoData(docs == null || docs.size() == 0);
        }

        @Override
        public void getDocumentOperationItems(List<BasePopWinItem> items) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().onDocumentOperationItems(items);
        }

        @Override
        public void requestTalentDetail(TalentDetail talentDetail) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().setTalentDetail(talentDetail);
        }

        @Override
        public void requestExcellentDetail(ExcellentDetail excellentDetail) {
            if (!isAttach()) {
                return;
            }
            getViewCallback().setExcellentDetail(excellentDetail);
        }

        @Override
        public void reviewSuccess() {
            if (!isAttach()) {
                return;
            }
            getViewCallback().reviewSuccess();
        }

        @Override
        public void downLoadSuccess() {
            if (!isAttach()) {
                return;
            }
            getViewCallback().downLoadSuccess();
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
            // Same mapping as the NewsPublicOpinionPresenter handler except for code 1, which here
            // falls to default and shows no toast. Codes 8 and 1024 keep this generic success
            // text, while for example 4 replaces it with the deleted message.
            String msg = "操作成功";
            // Operation codes without a message here show no toast
            switch (operationId) {
                case 0:
                    msg = "失败";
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
    private PublicSecurityModel mModel;

    public PublicSecurityPresenter(Context context) {
        super(context);
        setModel();
    }

    private void setModel() {
        // Runs after super(context) and after the field initialisers, so both getContext() and
        // mModelCallback are ready when the model is constructed.
        mModel = new PublicSecurityModel(getContext(), mModelCallback);
    }

    public void getCatalogs() {
        mModel.getCatalogs();
    }

    public void getFolders(BaseCategory category, String folderId, String param, String searchKey) {
        mModel.getFolders(isTalent(category), folderId, param, searchKey);
    }

    public void getDocuments(BaseCategory category, int pageIndex, BaseFolderEntity folder, String param, String searchKey, String sort) {
        mModel.getDocuments(isTalent(category), pageIndex, folder, param, searchKey, sort);
    }

    private boolean isTalent(BaseCategory category) {
        // True only when the title exactly equals the public_security_category0 string resource.
        // The category and its title must be non-null, because equals is called on the title.
        return category.getTitle().equals(getContext().getString(R.string.public_security_category0));
    }

    public void getSpecialties() {
        mModel.getSpecialties();
    }

    /**
     * Turns the specialty text into the value passed on as a filter. Null, or text equal to the
     * public_security_specialty13 resource, becomes the empty string, and any other text comes
     * back unchanged.
     */
    public String getSpecialtyType(String specialty) {
        if (specialty == null
                || specialty.equals(getContext().getString(R.string.public_security_specialty13))) {
            return "";
        }
        return specialty;
    }

    public void getTalentDetail(DocumentEntity doc) {
        mModel.getTalentDetail(doc);
    }

    public void createTalentDoc(String name,
                                String photoUrl,
                                int sex,
                                String nation,
                                String politicalStatus,
                                String organ,
                                String position,
                                String mobile,
                                String school,
                                String specialty,
                                String education,
                                String certificate,
                                List<Attachment> certificateImgList,
                                String goodAt,
                                String honor,
                                List<Attachment> honorImgList,
                                String resume,
                                String inputUserName) {
        // Each form argument is copied one to one into a new TalentDetail. Only the two image
        // lists are changed before the detail goes to the model.
        TalentDetail detail = new TalentDetail();
        detail.setName(name);
        detail.setPhotoUrl(photoUrl);
        detail.setSex(sex);
        detail.setNation(nation);
        detail.setPoliticalStatus(politicalStatus);
        detail.setOrgan(organ);
        detail.setPosition(position);
        detail.setMobile(mobile);
        detail.setSchool(school);
        detail.setSpecialty(specialty);
        detail.setEducation(education);
        detail.setCertificate(certificate);
        // Copied into a new ArrayList, so the removal below changes only this copy and not the
        // caller's list. The list must be non-null and hold at least one item, because its last
        // element is read unconditionally.
        List<Attachment> cList = new ArrayList<>(certificateImgList);

        // Drop the trailing placeholder item that has no file
        if (TextUtils.isEmpty(cList.get(cList.size() - 1).getFileUrl())) {
            // Only the last element is checked: [a, b, blank] becomes [a, b], while a blank item
            // anywhere else stays in the list.
            cList.remove(cList.size() - 1);
        }
        detail.setZhuanYeZhengShuImgList(cList);
        detail.setGoodAt(goodAt);
        detail.setHonor(honor);
        // The honor images get the same treatment: a copy, the same non-null, non-empty
        // precondition, and removal of a blank last item only.
        List<Attachment> hList = new ArrayList<>(honorImgList);
        if (TextUtils.isEmpty(hList.get(hList.size() - 1).getFileUrl())) {
            hList.remove(hList.size() - 1);
        }
        detail.setHuoJiangZhengShuImgList(hList);
        detail.setResume(resume);
        detail.setInputUserName(inputUserName);
        mModel.createTalentDoc(detail);
    }

    public void getExcellentDetail(DocumentEntity doc) {
        mModel.getExcellentDetail(doc);
    }

    public void reviewAgree(BaseCategory category, DocumentEntity doc, int folderId) {
        // Only the document id goes to the model, together with the flag from isTalent.
        mModel.reviewAgree(isTalent(category), doc.getId(), folderId);
    }

    public void reviewAgree(BaseCategory category, int folderId) {
        // Overload without a document: the model gets just the folder id and the category flag.
        mModel.reviewAgree(isTalent(category), folderId);
    }

    /**
     * The reason string is passed unchanged; the presenter does no null or empty check on it.
     */
    public void reviewReject(BaseCategory category, DocumentEntity doc, String reason) {
        mModel.reviewReject(isTalent(category), doc.getId(), reason);
    }

    public void getReviewRecords(BaseCategory category, DocumentEntity doc) {
        mModel.getReviewRecords(isTalent(category), doc.getId());
    }

    public void report(BaseCategory category, DocumentEntity doc) {
        mModel.report(isTalent(category), doc.getId());
    }

    public void setUrgent(DocumentEntity doc) {
        mModel.setUrgent(doc);
    }

    /**
     * Both positions are passed straight through, with no bounds check in the presenter.
     */
    public void moveAgree(int oldPos, int pos) {
        mModel.moveAgree(oldPos, pos);
    }

    public void delete(BaseCategory category, DocumentEntity doc) {
        mModel.delete(isTalent(category), doc.getId());
    }

    public void downLoad(BaseCategory category, DocumentEntity doc) {
        mModel.downLoad(doc);
    }
}
