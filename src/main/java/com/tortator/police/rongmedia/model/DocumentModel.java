/*
 * Loads document folders and pages of documents for the document screens. DocumentService is
 * created once in the constructor and shared by all requests. Each success is passed to the
 * IBaseDocumentContract.IBaseModelCallback. Document types come from DocumentConsts synchronously.
 * getMonthFolders and getInformationBases both report through getFolders with the caller's filter
 * values echoed back. getDocuments reports through getPagingData.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;
import android.text.TextUtils;

import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.constant.DocumentConsts;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.DocumentService;
import com.tortator.police.rongmedia.service.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DocumentModel {
    private final Context mContext;
    private final IBaseDocumentContract.IBaseModelCallback mModelCallback;
    private final DocumentService mService;

    public DocumentModel(Context context, IBaseDocumentContract.IBaseModelCallback modelCallback) {
        mService = RetrofitManager.getInstance().create(DocumentService.class);
        mContext = context;
        mModelCallback = modelCallback;
    }

    public void getDocumentTypes(String labelText) {
        mModelCallback.getPopWinConditions(DocumentConsts.getDocumentTypes(mContext), labelText);
    }

    public void getMonthFolders(final String docname, final String docType,
            final String uncommitLabelText) {
        // The month folder query sends docType exactly as given, and the label is only echoed back
        // to the callback.
        mService.getMonthFolders(docname, docType)
                .enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
                    @Override
                    public void onSuccess(
                            BaseResponse<List<BaseFolderEntity>> response) {
                        // The response list is copied before delivery, so getData must be
                        // non-null; copying a null list throws.
                        mModelCallback.getFolders(new ArrayList<>(response.getData()), docname,
                                docType, uncommitLabelText);
                    }
                });
    }

    public void getInformationBases(BaseFolderEntity folder, final String docname,
            final String docType, final String uncommitLabelText) {
        // Queries are scoped by the chosen folder's name. The type "全部" (100) is sent as "", as
        // DocumentPresenter.getMonthFolders does; the callback still gets the level as picked.
        mService.getInformationBases(folder.getName(), docname, "100".equals(docType) ? "" : docType)
                .enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<List<BaseFolderEntity>> response) {
                        mModelCallback.getFolders(new ArrayList<>(response.getData()), docname,
                                docType, uncommitLabelText);
                    }
                });
    }

    public void getDocuments(int pageNum, final String docYear, final String docname,
            final String keyword, final String docType) {
        // Query parameters are collected in a map, so only present keys are sent. Page size is
        // fixed at 12, and the type "100" becomes "", as in getInformationBases.
        Map<String, String> paramters = new HashMap<>();
        paramters.put("pageNum", String.valueOf(pageNum));
        paramters.put("pageSize", String.valueOf(12));
        paramters.put("month", docYear);
        paramters.put("materialLibraryType", docname);
        paramters.put("materialType", "100".equals(docType) ? "" : docType);
        // title is added only for a non-empty keyword. For example, pageNum 2 with keyword ""
        // sends pageNum=2 and pageSize=12 with no title key.
        if (!TextUtils.isEmpty(keyword)) {
            paramters.put("title", keyword);
        }

        mService.getDocuments(paramters)
                .enqueue(new BaseCallback<PagingEntity<List<DocumentEntity>>>(mContext) {
                    @Override
                    public void onSuccess(PagingEntity<List<DocumentEntity>> response) {
                        // The callback receives keyword and docname; docYear and docType are not
                        // echoed.
                        mModelCallback.getPagingData(response, keyword, docname);
                    }
                });
    }
}
