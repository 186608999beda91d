/*
 * Performs the same document actions as the news model against NewsPublicOpinionService and
 * reports to an IBaseDocumentContract.IBaseModelCallback. Most methods take an isManuscript flag
 * that picks one of two parallel endpoints, manuscript or case, for listing, review, report and
 * delete; setUrgent and downLoad each use a single endpoint. Filters go to the service as separate
 * arguments instead of a parameter map, and a logicType of "100" stands for no category. Write
 * requests send hand-built JSON bodies, and results reach the callback only on success, except
 * downloads, which report 16 or 0 on the Activity's UI thread.
 */
package com.tortator.police.rongmedia.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.constant.NewsPublicOpinionConsts;
import com.tortator.police.rongmedia.contract.IBaseDocumentContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.NewsPublicOpinionService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;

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

public final class NewsPublicOpinionModel {
    /**
     * Created once per instance from the shared RetrofitManager; getReviewRecords uses UserService
     * instead.
     */
    private final NewsPublicOpinionService mService = RetrofitManager.getInstance()
            .create(NewsPublicOpinionService.class);
    private final IBaseDocumentContract.IBaseModelCallback mModelCallback;
    /**
     * Also cast to Activity in downLoad, so that path needs an Activity context.
     */
    private final Context mContext;

    public NewsPublicOpinionModel(Context context, IBaseDocumentContract.IBaseModelCallback callback) {
        this.mContext = context;
        // Both arguments are stored as given with no null check, and every request method relies
        // on them.
        this.mModelCallback = callback;
    }

    public void getCategories() {
        // Served synchronously from NewsPublicOpinionConsts with no request.
        mModelCallback.getCategories(NewsPublicOpinionConsts.getCategories(mContext));
    }

    public void getFolders(boolean isManuscript, String title, String logicType,
                           final String reviewerCondition) {
        // logicType must be non-null because equals is called on it; "100" is sent as an empty
        // category, and any other value is passed through unchanged.
        String category = logicType;
        if (category.equals("100")) {
            category = "";
        }
        Call<BaseResponse<List<BaseFolderEntity>>> call = null;
        // The flag chooses between the manuscript and case folder endpoints; title and
        // reviewerCondition are passed as given.
        if (isManuscript) {
            call = mService.getManuscriptFolders(title, category, reviewerCondition);
        } else {
            call = mService.getCaseFolders(title, category, reviewerCondition);
        }
        call.enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BaseFolderEntity>> data) {
                // The callback receives the caller's logicType, not the mapped category, so "100"
                // comes back as "100".
                mModelCallback.getFolders(data.getData(), title, logicType, reviewerCondition);
            }
        });
    }

    public void getDocuments(final boolean isManuscript, int pageNum, String month,
                             final String title, String logicType, final String reviewerCondition) {
        String category = logicType;
        if (category.equals("100")) {
            category = "";
        }
        // condition stays empty when reviewerCondition is null, empty or "0"; e.g.
        // reviewerCondition "0" with logicType "100" sends both category and condition as empty
        // strings.
        String condition = "";
        if (!TextUtils.isEmpty(reviewerCondition) && !"0".equals(reviewerCondition)) {
            condition = reviewerCondition;
        }
        Call<PagingEntity<List<DocumentEntity>>> call = null;
        if (isManuscript) {
            // Page size is fixed at 10 for both endpoints, and pageNum is passed through
            // unchecked.
            call = mService.getManuscriptDocuments(pageNum, 10, month, title,
                    category, condition);
        } else {
            call = mService.getCaseDocuments(pageNum, 10, month, title, category,
                    condition);
        }
        // Results are handed on only from BaseCallback's onSuccess; no failure path is overridden
        // here.
        call.enqueue(new BaseCallback<PagingEntity<List<DocumentEntity>>>(mContext) {
            @Override
            public void onSuccess(PagingEntity<List<DocumentEntity>> data) {
                // Echoes title and logicType in that order, together with the whole PagingEntity.
                mModelCallback.getPagingData(data, title, logicType);
            }
        });
    }

    /**
     * Approval with a score goes to the manuscript or case review endpoint; e.g. id 3 and score 4
     * give {"id":3,"operateType":1,"score":4}.
     */
    public void reviewAgree(boolean isManuscript, int id, int score) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":1").append(",");
        builder.append("\"score\"").append(":").append(score).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                builder.toString());
        Call<BaseResponse<String>> call = null;
        if (isManuscript) {
            call = mService.reviewManuscript(body);
        } else {
            call = mService.reviewCase(body);
        }
        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * Approval without a score, using operateType 1 and the same endpoint choice.
     */
    public void reviewAgree(boolean isManuscript, int id) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":1").append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                builder.toString());
        Call<BaseResponse<String>> call = null;
        if (isManuscript) {
            call = mService.reviewManuscript(body);
        } else {
            call = mService.reviewCase(body);
        }
        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * Rejection uses operateType 0; a null reason is sent as the string "null" because
     * String.valueOf runs before Gson.
     */
    public void reviewReject(boolean isManuscript, int id, String reason) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":0").append(",");
        // Quoted and escaped so the reason cannot alter the request
        builder.append("\"reason\"").append(":").append(new Gson().toJson(String.valueOf(reason))).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                builder.toString());
        Call<BaseResponse<String>> call = null;
        if (isManuscript) {
            call = mService.reviewManuscript(body);
        } else {
            call = mService.reviewCase(body);
        }
        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    public void getReviewRecords(boolean isManuscript, int id) {
        RetrofitManager.getInstance().create(UserService.class)
                .getReviewRecords(isManuscript ? 21 : 22, id)
                .enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReviewRecord>> data) {
                        mModelCallback.requestReviewRecords(data.getData());
                    }
                });
    }

    /**
     * Report uses operateType 2 on the chosen review endpoint and signals reportSuccess instead of
     * reviewSuccess.
     */
    public void report(boolean isManuscript, int id) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":2").append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                builder.toString());
        Call<BaseResponse<String>> call = null;
        if (isManuscript) {
            call = mService.reviewManuscript(body);
        } else {
            call = mService.reviewCase(body);
        }
        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reportSuccess();
            }
        });
    }

    /**
     * Deletion goes to the manuscript or case delete endpoint and reports code 4 on success.
     */
    public void delete(boolean isManuscript, int id) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                builder.toString());
        Call<BaseResponse<String>> call = null;
        if (isManuscript) {
            call = mService.deleteManuscript(body);
        } else {
            call = mService.deleteCase(body);
        }
        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.docOperationSuccess(4);
            }
        });
    }

    /**
     * Unlike the other write calls this takes no isManuscript flag; materialId and the unquoted
     * materialLibraryType go to one urgent endpoint, and success reports code 1024.
     */
    public void setUrgent(final DocumentEntity document) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"materialId\"").append(":").append(document.getId()).append(",");
        builder.append("\"materialLibraryType\"").append(":").append(document.getMaterialLibraryType()).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                builder.toString());
        mService.setUrgent(body)
                .enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<String> data) {
                        mModelCallback.docOperationSuccess(1024);
                    }
                });
    }

    public void downLoad(final DocumentEntity entity) {
        int index;
        // Maps the library type name to the download index; unlisted names take the default branch
        // shared with 新闻稿件库 and use 21.
        switch (entity.getMaterialLibraryTypeEnum()) {
            case "先进个人库":
                index = 32;
                break;
            case "先进集体库":
                index = 31;
                break;
            case "文化精品库":
                index = 42;
                break;
            case "文化人才库":
                index = 41;
                break;
            case "报送库":
                index = 61;
                break;
            case "媒体资源库":
                index = 51;
                break;
            case "舆情案例库":
                index = 22;
                break;
            default:
            case "新闻稿件库":
                index = 21;
                break;
            case "新闻素材库":
                index = 11;
                break;
        }
        // The entity id and mapped index select the file, which is saved to a file created by
        // CommonUtils.getNewDoc from the entity title.
        mService.downloadMaterialFile(entity.getId(), index).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or any failure while writing throws into the catch below, which
                    // reports 0.
                    InputStream is = response.body().byteStream();
                    File file = CommonUtils.getNewDoc(mContext, entity.getTitle());
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies 1024-byte chunks until read returns -1, flushing each one right after
                    // it is written.
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mModelCallback.docOperationSuccess(16);
                        }
                    });
                } catch (Exception e) {
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
                        mModelCallback.docOperationSuccess(0);
                    }
                });
            }
        });
    }
}
