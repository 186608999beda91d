package com.tortator.police.rongmedia.model.response;

import java.util.Map;

/**
 * Envelope of every JSON reply, read by BaseCallback: code "10000" is success, "90022" an expired
 * token and "10086" sensitive words, listed in sensitiveWordsTipMap as word to tip.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    /**
     * May be null when the server sends no data; the list screens substitute an empty list.
     */
    private T data;
    /**
     * Holds the word-to-tip pairs of a "10086" reply; other codes may leave it null.
     */
    private Map<String, String> sensitiveWordsTipMap;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public Map<String, String> getSensitiveWordsTipMap() {
        return sensitiveWordsTipMap;
    }
}
