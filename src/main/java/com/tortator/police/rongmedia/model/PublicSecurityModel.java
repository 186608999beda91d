/*
 * Wraps a Retrofit service so a presenter can load and act on documents in two material libraries,
 * selected by a boolean that picks the talent (true) or excellent (false) endpoint. Category,
 * specialty and operation-item lists come straight from CommonConsts, with no network call. Every
 * other method enqueues an asynchronous request and, on success, passes the unwrapped data to the
 * one IModelCallback given at construction. Review, report, delete and urgent requests send small
 * hand-built JSON bodies. The download writes the response body to a local file and posts the
 * result through runOnUiThread, so the context must be an Activity.
 */
package com.tortator.police.rongmedia.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tortator.police.rongmedia.bean.BaseCategory;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ExcellentDetail;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.bean.TalentDetail;
import com.tortator.police.rongmedia.constant.CommonConsts;
import com.tortator.police.rongmedia.contract.IPublicSecurityContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.PublicSecurityService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;

import org.json.JSONObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PublicSecurityModel {
    /**
     * Created once in the constructor from the RetrofitManager singleton and shared by every
     * request this model makes.
     */
    private final PublicSecurityService mService;
    /**
     * Passed to every BaseCallback; downLoad also casts it to Activity, so a non-Activity context
     * makes that path throw ClassCastException.
     */
    private final Context mContext;
    /**
     * Receives every result, from both the synchronous list methods and the network callbacks; it
     * is never null-checked here.
     */
    private final IPublicSecurityContract.IModelCallback mModelCallback;

    public PublicSecurityModel(Context context, IPublicSecurityContract.IModelCallback modelCallback) {
        mService = RetrofitManager.getInstance().create(PublicSecurityService.class);
        mContext = context;
        mModelCallback = modelCallback;
    }

    /**
     * 获取栏目列表
     */
    public void getCatalogs() {
        // Synchronous: the list is built from constants and delivered before this method returns.
        List<BaseCategory> catalogs = CommonConsts.getPublicSecurityCatalogs(mContext);
        mModelCallback.getCatalogs(catalogs);
    }

    /**
     * 获取专业列表
     */
    public void getSpecialties() {
        mModelCallback.getSpecialties(CommonConsts.getSpecialties(mContext));
    }

    /**
     * 获取文件夹
     */
    public void getFolders(boolean catalogType, String catalog, String specialty, String
            reviewerCondition) {
        String specialtyFilter = specialty;
        // An empty value or "全部" (all) is sent as "", meaning no specialty filter; the original
        // argument is kept for the callback.
        if(TextUtils.isEmpty(specialty) || "全部".equals(specialty)){
            specialtyFilter = "";
        }
        String reviewerFilter = reviewerCondition;
        // Empty or "0" means no reviewer filter and is likewise sent as "".
        if(TextUtils.isEmpty(reviewerCondition)||"0".equals(reviewerCondition)){
            reviewerFilter = "";
        }
        Call<BaseResponse<List<BaseFolderEntity>>> call = catalogType ? mService.getTalentFolders
                (catalog, specialtyFilter, reviewerFilter) : mService.getExcellentFolders(catalog, specialtyFilter, reviewerFilter);
        call.enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BaseFolderEntity>> response) {
                // Reports the caller's original specialty and reviewerCondition, not the blanked
                // filters, so the UI can keep showing what was selected.
                mModelCallback.getFolders(response.getData(), catalog, specialty, reviewerCondition);
            }
        });
    }

    /**
     * 获取文件列表
     */
    public void getDocuments(boolean catalogType, int pageIndex, BaseFolderEntity folder, String
            query, String specialty, String reviewerCondition) {
        // Same normalisation as getFolders, but the parameters themselves are overwritten, since
        // the callback here does not echo them.
        if(TextUtils.isEmpty(specialty)|| "全部".equals(specialty)){
            specialty = "";
        }
        if(TextUtils.isEmpty(reviewerCondition)||"0".equals(reviewerCondition)){
            reviewerCondition = "";
        }
        // Page size is fixed at 10; folder must be non-null because its base organ id is read
        // before the request is built.
        Call<PagingEntity<List<DocumentEntity>>> call = catalogType ? mService
                .getTalentDocuments(pageIndex,
                10, folder.getBaseOrganId(), query, specialty, reviewerCondition) : mService
                .getExcellentDocuments(pageIndex, 10, folder.getBaseOrganId(), query, specialty, reviewerCondition);
        call.enqueue(new BaseCallback<PagingEntity<List<DocumentEntity>>>(mContext) {
            @Override
            public void onSuccess(PagingEntity<List<DocumentEntity>> response) {
                // The whole PagingEntity is passed on, not only its data, so the presenter can
                // read paging details.
                mModelCallback.getPagingData(response);
            }
        });
    }

    /**
     * 获取操作项列表
     */
    public void getDocumentOperationItems() {
        mModelCallback.getDocumentOperationItems(CommonConsts.getDocumentOperationItems(mContext));
    }

    /**
     * 获取文化人才库详情
     */
    public void getTalentDetail(DocumentEntity docEntity) {
        // docEntity must be non-null; only its id is sent.
        Call<BaseResponse<TalentDetail>> talentDetail = mService.getTalentDetail(docEntity.getId());
        talentDetail.enqueue(new BaseCallback<BaseResponse<TalentDetail>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<TalentDetail> response) {
                mModelCallback.requestTalentDetail(response.getData());
            }
        });
    }

    /**
     * 创建文化人才库文档
     */
    public void createTalentDoc(TalentDetail detail) {
        // The request body is whatever detail.toString() returns, sent with a UTF-8 JSON content
        // type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                detail.toString());
        mService.createTalent(body).enqueue(new BaseCallback<BaseResponse<TalentDetail>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<TalentDetail> response) {
                // The server's returned detail goes to the same callback as getTalentDetail, so
                // the presenter handles a fetch and a create the same way.
                mModelCallback.requestTalentDetail(response.getData());
            }
        });
    }

    /**
     * 获取文化精品库详情
     */
    public void getExcellentDetail(DocumentEntity docEntity) {
        mService.getExcellentDetail(docEntity.getId()).enqueue(new BaseCallback<BaseResponse<ExcellentDetail>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ExcellentDetail> response) {
                mModelCallback.requestExcellentDetail(response.getData());
            }
        });
    }

    /**
     * 创建文化精品库文档
     */
    public void createExcellentDoc(ExcellentDetail detail) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                detail.toString());
        mService.createExcellent(body).enqueue(new BaseCallback<BaseResponse<ExcellentDetail>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<ExcellentDetail> response) {
                mModelCallback.requestExcellentDetail(response.getData());
            }
        });
    }

    /**
     * 审核通过（带评分）
     */
    public void reviewAgree(boolean docType, int materialId, int level) {
        // operateType 1 marks approval and score carries level; for example, materialId 7 and
        // level 3 give {"id":7,"operateType":1,"score":3}.
        String jsonStr = "{\"id\":" + materialId + ",\"operateType\":1,\"score\":" + level + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        // docType true posts to the talent review endpoint, false to the excellent one; the same
        // rule holds for every review-style call below.
        Call<BaseResponse<String>> reviewTalent = docType ? mService.reviewTalent(body) : mService.reviewExcellent(body);
        reviewTalent.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * 审核通过
     */
    public void reviewAgree(boolean docType, int materialId) {
        // Same approval as the overload above but with no score field, e.g.
        // {"id":7,"operateType":1}.
        String jsonStr = "{\"id\":" + materialId + ",\"operateType\":1}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        Call<BaseResponse<String>> reviewTalent = docType ? mService.reviewTalent(body) : mService.reviewExcellent(body);
        reviewTalent.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * 审核驳回
     */
    public void reviewReject(boolean docType, int materialId, String content) {
        // the reason is escaped so that quotes in it cannot break the JSON body
        String jsonStr = "{\"id\":" + materialId + ",\"operateType\":0,\"reason\":"
                + JSONObject.quote(String.valueOf(content)) + "}";
        // operateType 0 marks rejection; a null content becomes the string "null" through
        // String.valueOf before quoting.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        Call<BaseResponse<String>> reviewTalent = docType ? mService.reviewTalent(body) : mService.reviewExcellent(body);
        reviewTalent.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * 获取审核记录
     */
    public void getReviewRecords(boolean docType, int pageIndex) {
        // Goes through UserService rather than mService, creating it on each call; the library is
        // sent as 41 for talent and 42 for excellent, the same codes downLoad uses.
        RetrofitManager.getInstance().create(UserService.class).getReviewRecords
                (docType ? 41 : 42, pageIndex).enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>
                (mContext) {
            @Override
            public void onSuccess(BaseResponse<List<ReviewRecord>> response) {
                mModelCallback.requestReviewRecords(response.getData());
            }
        });
    }

    /**
     * 上报
     */
    public void report(boolean docType, int materialId) {
        // A report reuses the review endpoints with operateType 2, but success goes to
        // reportSuccess instead of reviewSuccess.
        String jsonStr = "{\"id\":" + materialId + ",\"operateType\":2}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        Call<BaseResponse<String>> reviewTalent = docType ? mService.reviewTalent(body) : mService.reviewExcellent(body);
        reviewTalent.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reportSuccess();
            }
        });
    }

    /**
     * 删除
     */
    public void delete(boolean docType, int materialId) {
        // Delete needs only the id.
        String jsonStr = "{\"id\":" + materialId + "}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonStr);
        Call<BaseResponse<String>> reviewTalent = docType ? mService.deleteTalent(body) : mService.deleteExcellent(body);
        reviewTalent.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The number tells the presenter which operation finished: 4 after delete, 16
                // after a completed download, 0 after a failed one, and 1024 after an urgent flag.
                mModelCallback.docOperationSuccess(4);
            }
        });
    }

    public void moveAgree(int materialId, int level) {
    }

    /**
     * 下载
     */
    public void downLoad(final DocumentEntity document) {
        // Falls back to 21 when the library name matches no case below; for example, "文化精品库"
        // selects 42. The name must be non-null, because a switch on a null String throws
        // NullPointerException.
        int downLoadCategoryEnum = 21;
        switch (document.getMaterialLibraryTypeEnum()) {
            case "文化人才库":
                downLoadCategoryEnum = 41;
                break;
            case "文化精品库":
                downLoadCategoryEnum = 42;
                break;
            case "报送库":
                downLoadCategoryEnum = 61;
                break;
            case "媒体资源库":
                downLoadCategoryEnum = 51;
                break;
            case "新闻素材库":
                downLoadCategoryEnum = 11;
                break;
            case "舆情案例库":
                downLoadCategoryEnum = 22;
                break;
            case "先进集体库":
                downLoadCategoryEnum = 31;
                break;
            case "先进个人库":
                downLoadCategoryEnum = 32;
                break;
        }
        // Uses a plain Callback rather than BaseCallback, so every response reaches onResponse; an
        // error response has a null body, and the exception that follows lands in the catch below.
        Call<ResponseBody> call = mService.downloadMaterialFile(document.getId(), downLoadCategoryEnum);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The file comes from CommonUtils.getNewDoc, named after the document title,
                    // and is filled in 1024-byte chunks until read returns -1.
                    InputStream inputStream = response.body().byteStream();
                    File newDoc = CommonUtils.getNewDoc(mContext, document.getTitle());
                    FileOutputStream fileOutputStream = new FileOutputStream(newDoc);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bufferedInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        fileOutputStream.flush();
                    }
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    inputStream.close();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted through runOnUiThread, which requires mContext to be an
                            // Activity; 16 reports that the file was fully written.
                            mModelCallback.docOperationSuccess(16);
                        }
                    });
                } catch (Exception e) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any exception while reading or writing, including a missing body, is
                            // reported as 0, the same code as a network failure.
                            mModelCallback.docOperationSuccess(0);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A transport failure gives the same 0 as a write failure, so the
                        // presenter cannot tell the two apart.
                        mModelCallback.docOperationSuccess(0);
                    }
                });
            }
        });
    }

    public void setUrgent(DocumentEntity document) {
        // The library type is inserted without quotes, so the body is valid JSON only when that
        // value prints as a number.
        RequestBody urgent = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"materialId\":" + document.getId() + ",\"materialLibraryType\":" + document.getMaterialLibraryType() + "}");
        mService.setUrgent(urgent).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // 1024 is the operation code for a successful urgent flag.
                mModelCallback.docOperationSuccess(1024);
            }
        });
    }
}
