/*
 * Turns news-document actions into HTTP calls through the Retrofit NewsService and hands each
 * result to an INewsContract.IModelCallback. Query endpoints take a HashMap of parameters that
 * leaves out empty filters. Write endpoints get a JSON body built by hand in a StringBuilder, with
 * free text escaped through Gson. Every network call is asynchronous. Results reach the callback
 * only from a BaseCallback's onSuccess, or, for downloads, through the Activity's UI thread.
 * Completed operations other than review and report call docOperationSuccess with a fixed integer,
 * and 0 marks a failed download.
 */
package com.tortator.police.rongmedia.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.NewsDocDetailEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.constant.NewsConsts;
import com.tortator.police.rongmedia.contract.INewsContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.NewsService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewsModel {
    /**
     * Built once per model from the shared RetrofitManager instance; every request method except
     * getReviewRecords goes through it.
     */
    private final NewsService mService = RetrofitManager.getInstance().create(NewsService.class);
    private final INewsContract.IModelCallback mModelCallback;
    /**
     * Used to construct each BaseCallback, to read categories and to create download files;
     * downLoad also casts it to Activity, so a Context that is not an Activity makes that path
     * throw ClassCastException.
     */
    private final Context mContext;

    public NewsModel(Context context, INewsContract.IModelCallback callback) {
        this.mContext = context;
        this.mModelCallback = callback;
    }

    public void getCategories() {
        // Answered synchronously from NewsConsts with no network call, so the callback runs before
        // this method returns.
        mModelCallback.getCategories(NewsConsts.getCategories(mContext));
    }

    public void getFolders(final int category, final String title,
                           final String keyword, final String reviewerCondition) {
        // Only category is always sent; the other keys are added only when they carry a value, so
        // an empty string and null both mean no filter.
        HashMap<String, String> params = new HashMap<>();
        params.put("category", String.valueOf(category));
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyWord", keyword);
        }
        // A reviewerCondition of "0" is treated like an empty one and left out of the query.
        if (!TextUtils.isEmpty(reviewerCondition) && !reviewerCondition.equals("0")) {
            params.put("reviewerCondition", reviewerCondition);
        }
        mService.getFolders(params).enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BaseFolderEntity>> data) {
                // The original title, keyword and reviewerCondition are echoed back with the
                // folder list rather than read from the response.
                mModelCallback.getFolders(data.getData(), title, keyword, reviewerCondition);
            }
        });
    }

    public void getDocuments(int pageNum, String month, int category,
                             final String title, final String keyword, final String reviewerCondition, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        // Page size is fixed at 10; pageNum is sent as given with no range check.
        params.put("pageSize", String.valueOf(10));
        // month is put unconditionally, unlike the optional filters below it.
        params.put("month", month);
        params.put("category", String.valueOf(category));
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyWord", keyword);
        }
        if (!TextUtils.isEmpty(reviewerCondition) && !reviewerCondition.equals("0")) {
            params.put("reviewerCondition", reviewerCondition);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        mService.getDocuments(params).enqueue(new BaseCallback<PagingEntity<List<DocumentEntity>>>(mContext) {
            @Override
            public void onSuccess(PagingEntity<List<DocumentEntity>> data) {
                // The whole PagingEntity is passed on rather than its inner list, and the echoed
                // arguments come in the order keyword, then title.
                mModelCallback.getPagingData(data, keyword, title);
            }
        });
    }

    public void getDocDetail(final int id) {
        mService.getDocDetail(id).enqueue(new BaseCallback<BaseResponse<NewsDocDetailEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewsDocDetailEntity> data) {
                mModelCallback.getDocDetail(data.getData());
            }
        });
    }

    public void createDoc(NewsDocDetailEntity entity) {
        // Numeric fields such as category are appended raw, while every text field goes through
        // quote so that quotes or backslashes in user input stay inside the string; e.g. a title
        // of He said "hi" is written as "He said \"hi\"".
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"category\"").append(":").append(entity.getCategory()).append(",");
        builder.append("\"title\"").append(":").append(quote(entity.getTitle())).append(",");
        builder.append("\"occurTime\"").append(":").append(quote(entity.getOccurTime())).append(",");
        builder.append("\"occurAddress\"").append(":").append(quote(entity.getOccurAddress())).append(",");
        builder.append("\"collector\"").append(":").append(quote(entity.getCollector())).append(",");
        builder.append("\"des\"").append(":").append(quote(entity.getDes())).append(",");
        builder.append("\"keyWord\"").append(":").append(quote(entity.getKeyWord())).append(",");
        builder.append("\"inputUserName\"").append(":").append(quote(entity.getInputUserName())).append(",");
        // imgList is serialized by Gson as an array of Attachment objects; videoList and audioList
        // are always sent as empty arrays.
        builder.append("\"imgList\"").append(":").append(getPicUrlsParam(entity)).append(",");
        builder.append("\"videoList\":[],").append("\"audioList\":[]").append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.create(body).enqueue(new BaseCallback<BaseResponse<NewsDocDetailEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<NewsDocDetailEntity> data) {
                mModelCallback.createDoc(data.getData());
            }
        });
    }

    // Quotes and escapes a value as a JSON string literal
    private static String quote(Object value) {
        return new Gson().toJson(String.valueOf(value));
    }

    private String getPicUrlsParam(NewsDocDetailEntity entity) {
        List<Attachment> urls = entity.getImgList();
        // Null and empty lists both yield the literal [] so the body stays valid JSON without
        // calling Gson.
        if (urls == null || urls.size() == 0) {
            return "[]";
        }
        Gson gson = new Gson();
        return gson.toJson(urls);
    }

    /**
     * Approval with a score. reviewAgree, reviewReject and report all post to the same review
     * endpoint and differ only in operateType (1, 0, 2) and the extra field; e.g. id 7 and score 5
     * give {"id":7,"operateType":1,"score":5}.
     */
    public void reviewAgree(int id, int score) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":1").append(",");
        builder.append("\"score\"").append(":").append(score).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.review(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * Same approval request without a score field, giving {"id":7,"operateType":1} for id 7.
     */
    public void reviewAgree(int id) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":1").append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.review(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    public void reviewReject(int id, String reason) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":0").append(",");
        // The reason is escaped through quote; a null reason is sent as the string "null".
        builder.append("\"reason\"").append(":").append(quote(reason)).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.review(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    public void getReviewRecords(int id) {
        // Review records come from UserService rather than NewsService, with 11 passed as the
        // first argument for every document.
        RetrofitManager.getInstance().create(UserService.class)
                .getReviewRecords(11, id)
                .enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReviewRecord>> data) {
                        mModelCallback.requestReviewRecords(data.getData());
                    }
                });
    }

    public void report(int id) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"operateType\":2").append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.review(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.reportSuccess();
            }
        });
    }

    /**
     * Posts id and score as raw numbers to the move-to-media-resource endpoint; success is
     * reported as code 128 through docOperationSuccess.
     */
    public void moveAgree(int id, int score) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append(",");
        builder.append("\"score\"").append(":").append(score).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.moveToMediaResource(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.docOperationSuccess(128);
            }
        });
    }

    public void delete(int id) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"id\"").append(":").append(id).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.delete(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                // Deletion success is reported with code 4 through the shared docOperationSuccess
                // callback.
                mModelCallback.docOperationSuccess(4);
            }
        });
    }

    public void downLoad(final DocumentEntity document) {
        int index;
        // Maps the document's library type name to the numeric index the download endpoint takes.
        // The default label shares its branch with 新闻稿件库, so any unlisted name downloads with
        // index 21; the final case needs no break because it is last.
        switch (document.getMaterialLibraryTypeEnum()) {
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
        }
        mService.downloadMaterialFile(document.getId(), index).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws here and, like any I/O error, lands in the catch block,
                    // which reports 0.
                    InputStream is = response.body().byteStream();
                    File file = CommonUtils.getNewDoc(mContext, document.getTitle());
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the stream 1024 bytes at a time until read returns -1 at end of
                    // stream, flushing each chunk as soon as it is written.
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

    public void setUrgent(final DocumentEntity document) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"materialId\"").append(":").append(document.getId()).append(",");
        // materialLibraryType is appended unquoted, so it is written verbatim in its string form;
        // success is reported with code 1024.
        builder.append("\"materialLibraryType\"").append(":").append(document.getMaterialLibraryType()).append("}");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), builder.toString());
        mService.setUrgent(body).enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                mModelCallback.docOperationSuccess(1024);
            }
        });
    }
}
