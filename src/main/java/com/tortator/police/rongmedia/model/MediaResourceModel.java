/*
 * Backs the material-library screens by listing folders, paging documents, and loading, creating
 * and deleting a document. Every result is reported through the INewsContract model callback. One
 * MediaResourceService is created in the constructor and reused by every request. Each request is
 * enqueued asynchronously, and only its success path is handled here. An audit-status filter that
 * is empty or "0" is treated as no filter before it reaches the server. Document bodies are
 * hand-built JSON, using quote for text fields and Gson for attachments.
 */
package com.tortator.police.rongmedia.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.contract.INewsContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.MediaResourceService;
import com.tortator.police.rongmedia.service.RetrofitManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 素材库
 */

public final class MediaResourceModel {
    private final Context mContext;
    private final INewsContract.IModelCallback mModelCallback;

    private final MediaResourceService mService;

    public MediaResourceModel(Context context, INewsContract.IModelCallback modelCallback) {
        this.mContext = context;
        this.mModelCallback = modelCallback;

        this.mService = RetrofitManager.getInstance().create(MediaResourceService.class);
    }


    public void getCategories() {
        // No request is made; the callback receives null synchronously.
        mModelCallback.getCategories(null);
    }


    /**
     * 获取文件夹
     *
     * @param type 目录
     */
    public void getFolders(final String type, final String auditStatus) {
        // For example, a null, empty or "0" auditStatus is sent as "", while "2" is sent
        // unchanged.
        String auditStatusLocal = (TextUtils.isEmpty(auditStatus) || "0".equals(auditStatus)) ? "" : auditStatus;
        mService.getFolders(type, auditStatusLocal).enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BaseFolderEntity>> response) {
                // The caller's original auditStatus, not the blanked value, is echoed back with
                // type and an empty string.
                mModelCallback.getFolders(response.getData(), type, "", auditStatus);
            }
        });
    }

    /**
     * 获取目录下分页文件
     *
     * @param month  目录
     * @param pageNo 页索引
     * @param title  标题
     */
    public void getDocuments(int pageNo, final String month, final String title, final String auditStatus) {
        // Page size is fixed at 10. For example, pageNo 2 with an empty title and auditStatus "0"
        // sends only pageNum "2", pageSize "10" and month, because title and reviewerCondition are
        // added only when they carry a value.
        final Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(10));
        map.put("month", month);
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(auditStatus) && !auditStatus.equals("0")) {
            map.put("reviewerCondition", auditStatus);
        }
        mService.getDocuments(map).enqueue(new BaseCallback<PagingEntity<List<DocumentEntity>>>(mContext) {
            @Override
            public void onSuccess(PagingEntity<List<DocumentEntity>> response) {
                // title and month are echoed back alongside the page.
                mModelCallback.getPagingData(response, title, month);
            }
        });
    }

    /**
     * 获取文件详情
     *
     * @param id 文件id
     */
    public void getDocDetail(int id) {
        mService.getDocDetail(id).enqueue(new BaseCallback<BaseResponse<NewsDocDetailEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewsDocDetailEntity> response) {
                mModelCallback.getDocDetail(response.getData());
            }
        });
    }

    /**
     * 新建材文件
     */
    public void createDoc(NewsDocDetailEntity model) {
        // Every text field goes through quote, so a null getter result is sent as the string
        // "null". imgList comes from getPicUrlsParam, and videoList and audioList are always sent
        // as empty arrays.
        String json = "{" +
                "\"title\":" + quote(model.getTitle()) +
                ",\"occurTime\":" + quote(model.getOccurTime()) +
                ",\"occurAddress\":" + quote(model.getOccurAddress()) +
                ",\"collector\":" + quote(model.getCollector()) +
                ",\"des\":" + quote(model.getDes()) +
                ",\"keyWord\":" + quote(model.getKeyWord()) +
                ",\"inputUserName\":" + quote(model.getInputUserName()) +
                ",\"imgList\":" + getPicUrlsParam(model) +
                ",\"videoList\":" + "[]" +
                ",\"audioList\":" + "[]" +
                "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        mService.create(requestBody).enqueue(new BaseCallback<BaseResponse<NewsDocDetailEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewsDocDetailEntity> response) {
                mModelCallback.createDoc(response.getData());
            }
        });
    }

    /**
     * Writes a value as an escaped JSON string literal.
     */
    private static String quote(Object value) {
        return new Gson().toJson(String.valueOf(value));
    }

    /**
     * Returns "[]" for a null or empty image list; otherwise Gson serializes the Attachment list
     * as a JSON array.
     */
    private String getPicUrlsParam(NewsDocDetailEntity model) {
        String result = "[]";
        List<Attachment> attachments = model.getImgList();
        if (attachments != null && attachments.size() != 0) {
            Gson gson = new Gson();
            result = gson.toJson(attachments);
        }
        return result;
    }


    /**
     * 删除文件
     */
    public void delete(int id) {
        // The int id is concatenated directly as a JSON number, so it needs no quoting.
        String json = "{" + "\"id\":" + id + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mService.delete(requestBody).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The response data is ignored; only the fixed value 4 reaches
                // docOperationSuccess.
                mModelCallback.docOperationSuccess(4);
            }
        });
    }
}
