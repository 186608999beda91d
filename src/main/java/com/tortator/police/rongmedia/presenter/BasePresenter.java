/*
 * Holds a Context fixed at construction and a view callback that is null until attachView and
 * returns to null on detachView. Subclasses test isAttach before forwarding model results, so
 * nothing reaches a detached view.
 */
package com.tortator.police.rongmedia.presenter;

import android.content.Context;

/**
 * Presenter基类
 */

public class BasePresenter<ViewCallback> {

    private ViewCallback mViewCallback;
    private final Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * P层绑定V层
     */
    public void attachView(ViewCallback viewCallback) {
        this.mViewCallback = viewCallback;
    }

    /**
     * 判断是否与View建立连接
     */
    public boolean isAttach() {
        return this.mViewCallback != null;
    }

    /**
     * Presenter层解绑View层
     */
    public void detachView() {
        this.mViewCallback = null;
    }

    protected final ViewCallback getViewCallback() {
        return this.mViewCallback;
    }

}
