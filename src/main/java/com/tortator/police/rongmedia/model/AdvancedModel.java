/*
 * Serves the advanced-library screens and reports every result through the
 * IAdvanceContract.IModelCallback given at construction. Category, honor-level and document-status
 * lists come from AdvancedConsts and are delivered synchronously. Folders, documents, review
 * actions, reports, urgent marking and deletion go to AdvanceService over Retrofit. A boolean
 * chooses the collective or the personal endpoint, and each success handler forwards the result to
 * the callback. downLoad writes the returned bytes to a file and posts a numeric result code to
 * the callback on the UI thread, so it needs the context to be an Activity.
 */
package com.tortator.police.rongmedia.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tortator.police.rongmedia.bean.AdvanceDocDetailEntity;
import com.tortator.police.rongmedia.bean.Attachment;
import com.tortator.police.rongmedia.bean.BaseFolderEntity;
import com.tortator.police.rongmedia.bean.DocumentEntity;
import com.tortator.police.rongmedia.bean.ReviewRecord;
import com.tortator.police.rongmedia.constant.AdvancedConsts;
import com.tortator.police.rongmedia.contract.IAdvanceContract;
import com.tortator.police.rongmedia.model.response.BaseResponse;
import com.tortator.police.rongmedia.model.response.PagingEntity;
import com.tortator.police.rongmedia.service.AdvanceService;
import com.tortator.police.rongmedia.service.BaseCallback;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.service.UserService;
import com.tortator.police.rongmedia.util.CommonUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 先进库
 * </p>
 */
public final class AdvancedModel {
    private final Context mContext;
    private final IAdvanceContract.IModelCallback mModelCallback;
    private final AdvanceService mService;

    public AdvancedModel(Context context, IAdvanceContract.IModelCallback modelCallback) {
        // One service proxy is created per model instance and shared by every request method
        // below.
        mService = RetrofitManager.getInstance().create(AdvanceService.class);
        mContext = context;
        mModelCallback = modelCallback;
    }

    public void getCategories() {
        mModelCallback.getCategories(AdvancedConsts.getCategories(mContext));
    }

    public void getHonorLevels(String labelsText) {
        mModelCallback.getPopWinConditions(AdvancedConsts.getHonorLevels(mContext), labelsText);
    }

    public void getWenDangStatus(String labelText) {
        mModelCallback.getPopWinWenDangstatus(AdvancedConsts.getWenDangStatus(mContext), labelText);
    }

    public void getFolders(boolean isCollectiveLib, final String docname, final String hornorLevel,
            final String uncommitLabelText) {
        // An empty label or the label "0" is sent as "". The callback still receives the label
        // exactly as passed, e.g. "0" goes to the server as "" but comes back to the callback as
        // "0".
        String labelText = TextUtils.isEmpty(uncommitLabelText) || "0".equals(uncommitLabelText) ?
                "" : uncommitLabelText;

        Call<BaseResponse<List<BaseFolderEntity>>> call;
        if (isCollectiveLib) {
            call = mService.getCollectiveFolders(docname, hornorLevel, labelText);
        } else {
            call = mService.getPersonalFolders(docname, hornorLevel, labelText);
        }
        call.enqueue(new BaseCallback<BaseResponse<List<BaseFolderEntity>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<BaseFolderEntity>> response) {
                // The response list is copied into a new ArrayList before delivery, so getData
                // must be non-null here; copying a null list throws.
                mModelCallback.getFolders(new ArrayList<>(response.getData()), docname, hornorLevel,
                        uncommitLabelText);
            }
        });
    }

    public void getDocuments(boolean isCollectiveLib, int pageNum, final String docYear,
            final String docname, final String hornorLevel, final String uncommitLabelText) {
        String labelText = TextUtils.isEmpty(uncommitLabelText) || "0".equals(uncommitLabelText) ?
                "" : uncommitLabelText;

        Call<PagingEntity<List<DocumentEntity>>> call;
        if (isCollectiveLib) {
            // Page size is fixed at 10 for both libraries. Only docname and hornorLevel are echoed
            // to the callback; docYear and the label are not.
            call = mService.getCollectiveDocuments(pageNum, 10, docYear, docname, hornorLevel,
                    labelText);
        } else {
            call = mService.getPersonalDocuments(pageNum, 10, docYear, docname, hornorLevel,
                    labelText);
        }

        call.enqueue(new BaseCallback<PagingEntity<List<DocumentEntity>>>(mContext) {
            @Override
            public void onSuccess(PagingEntity<List<DocumentEntity>> response) {
                mModelCallback.getPagingData(response, docname, hornorLevel);
            }
        });
    }

    /**
     * Approval with a score, operateType 1. For docId 7 and score 5 the body is
     * {"id":7,"operateType":1,"score":5}. Both libraries report success through the same
     * reviewSuccess.
     */
    public void reviewAgree(boolean isCollectiveLib, int docId, int score) {
        String json = "{" +
                "\"id\":" + docId + "," +
                "\"operateType\":1," +
                "\"score\":" + score +
                "}";

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Call<BaseResponse<String>> call;
        if (isCollectiveLib) {
            call = mService.reviewCollective(requestBody);
        } else {
            call = mService.reviewPersonal(requestBody);
        }

        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * Approval without a score: same operateType 1 and endpoints, but the body carries only id and
     * operateType, e.g. {"id":7,"operateType":1}.
     */
    public void reviewAgree(boolean isCollectiveLib, int docId) {
        String json = "{" +
                "\"id\":" + docId + "," +
                "\"operateType\":1" +
                "}";
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Call<BaseResponse<String>> call;
        if (isCollectiveLib) {
            call = mService.reviewCollective(requestBody);
        } else {
            call = mService.reviewPersonal(requestBody);
        }

        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    /**
     * Rejection uses operateType 0 on the same review endpoints as approval, and its success is
     * reported through the same reviewSuccess.
     */
    public void reviewReject(boolean isCollectiveLib, int docId, String reason) {
        // the reason is user text, so it is written as an escaped JSON string
        String json = "{" +
                "\"id\":" + docId + "," +
                "\"operateType\":0," +
                "\"reason\":" + new Gson().toJson(reason) +
                "}";

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        Call<BaseResponse<String>> call;
        if (isCollectiveLib) {
            call = mService.reviewCollective(requestBody);
        } else {
            call = mService.reviewPersonal(requestBody);
        }

        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reviewSuccess();
            }
        });
    }

    public void getReviewRecords(boolean isCollectiveLib, int docId) {
        // Goes through a fresh UserService proxy rather than mService. The library is sent as 31
        // for collective and 32 for personal, the same codes downLoad uses for those two
        // libraries.
        RetrofitManager.getInstance().create(UserService.class)
                .getReviewRecords(isCollectiveLib ? 31 : 32, docId)
                .enqueue(new BaseCallback<BaseResponse<List<ReviewRecord>>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<List<ReviewRecord>> response) {
                        mModelCallback.requestReviewRecords(response.getData());
                    }
                });
    }

    /**
     * Reporting reuses the review endpoints with operateType 2, but success goes to reportSuccess
     * instead of reviewSuccess. Body example for docId 7: {"id":7,"operateType":2}.
     */
    public void report(boolean isCollectiveLib, int docId) {
        String json = "{" +
                "\"id\":" + docId + "," +
                "\"operateType\":2" +
                "}";

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        Call<BaseResponse<String>> call;
        if (isCollectiveLib) {
            call = mService.reviewCollective(requestBody);
        } else {
            call = mService.reviewPersonal(requestBody);
        }

        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.reportSuccess();
            }
        });
    }

    /**
     * Unlike the other actions there is no collective/personal branch. The library type is taken
     * from the document itself and sent next to its id, and success is reported as code 1024.
     */
    public void setUrgent(DocumentEntity document) {
        String json = "{" +
                "\"materialId\":" + document.getId() + "," +
                "\"materialLibraryType\":" + document.getMaterialLibraryType() +
                "}";

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        mService.setUrgent(requestBody)
                .enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mModelCallback.docOperationSuccess(1024);
                    }
                });
    }

    /**
     * The flag picks the collective or personal delete endpoint. The body carries only the id, and
     * success is reported as code 4.
     */
    public void delete(boolean isMedileLib, int docId) {
        String json = "{" +
                "\"id\":" + docId +
                "}";

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Call<BaseResponse<String>> call;
        if (isMedileLib) {
            call = mService.deleteCollective(requestBody);
        } else {
            call = mService.deletePersonal(requestBody);
        }

        call.enqueue(new BaseCallback<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mModelCallback.docOperationSuccess(4);
            }
        });
    }

    /**
     * Maps the document's library name to a numeric material type for the download request. Names
     * not listed keep the starting value 21. Because a switch on a String dereferences it, a null
     * name throws NullPointerException.
     */
    public void downLoad(final DocumentEntity document) {
        int materialType = 21;
        String materialLibraryTypeEnum = document.getMaterialLibraryTypeEnum();
        switch (materialLibraryTypeEnum) {
            case "新闻素材库":
                materialType = 11;
                break;
            case "舆情案例库":
                materialType = 22;
                break;
            case "先进个人库":
                materialType = 32;
                break;
            case "先进集体库":
                materialType = 31;
                break;
            case "文化人才库":
                materialType = 41;
                break;
            case "文化精品库":
                materialType = 42;
                break;
            case "媒体资源库":
                materialType = 51;
                break;
            case "新闻稿件库":
                materialType = 21;
                break;
            case "报送库":
                materialType = 61;
                break;
            default:
                break;
        }
        // A plain Retrofit Callback is used here instead of BaseCallback, so this method handles
        // failure itself: code 16 after the file is fully written, and code 0 on a network failure
        // or on any exception while writing.
        mService.downloadMaterialFile(document.getId(), materialType)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // For an unsuccessful HTTP status body() is null, so this line throws
                            // and the catch branch reports code 0.
                            InputStream is = response.body().byteStream();
                            // The target file comes from CommonUtils, based on the document title.
                            File file = CommonUtils.getNewDoc(mContext, document.getTitle());
                            FileOutputStream fos = new FileOutputStream(file);
                            BufferedInputStream bis = new BufferedInputStream(is);
                            // The body is copied in 1024-byte chunks, and the output is flushed
                            // after each chunk.
                            byte[] buffer = new byte[1024];

                            int len;
                            while ((len = bis.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                fos.flush();
                            }
                            fos.close();
                            bis.close();
                            is.close();
                            // The context must be an Activity, since the result is handed to the
                            // callback through runOnUiThread.
                            Activity activity = (Activity) mContext;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mModelCallback.docOperationSuccess(16);
                                }
                            });
                        } catch (Exception e) {
                            Activity activity = (Activity) mContext;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mModelCallback.docOperationSuccess(0);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Activity activity = (Activity) mContext;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mModelCallback.docOperationSuccess(0);
                            }
                        });
                    }
                });
    }

    /**
     * Builds the create request for the collective library by concatenating the document's fields.
     * The attachment list is inserted as raw JSON taken from getFileListParam. A successful
     * response is not passed on to mModelCallback.
     */
    public void createDoc(AdvanceDocDetailEntity document) {
        String json = "{" +
                "\"organName\":" + document.organName + "," +
                "\"organOwnerName\":\"" + document.organOwnerName + "\"," +
                "\"organOwnerMobile\":\"" + document.organOwnerMobile + "\"," +
                "\"organOwnerCardNo\":\"" + document.organOwnerCardNo + "\"," +
                "\"honorName\":\"" + document.honorName + "\"," +
                "\"honorLayer\":\"" + document.honorLayer + "\"," +
                "\"honorLevel\":\"" + document.honorLevel + "\"," +
                "\"thingDone\":\"" + document.thingDone + "\"," +
                "\"fileList\":" + getFileListParam(document) + "," +
                "}";

        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        Call<BaseResponse<AdvanceDocDetailEntity>> call = mService.createCollective(requestBody);
        call.enqueue(new BaseCallback<BaseResponse<AdvanceDocDetailEntity>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<AdvanceDocDetailEntity> response) {

            }
        });
    }

    /**
     * Returns the literal "[]" when the list is null or empty. Otherwise Gson serializes the
     * attachments, so the result is always a JSON array that can be embedded as is.
     */
    private String getFileListParam(AdvanceDocDetailEntity document) {
        List<Attachment> fileList = document.fileList;
        String json = "[]";
        if (fileList != null && fileList.size() != 0) {
            Gson gson = new Gson();
            json = gson.toJson(fileList);
        }
        return json;
    }
}
