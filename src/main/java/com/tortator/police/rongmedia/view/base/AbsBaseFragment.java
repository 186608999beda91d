/*
 * Base fragment that inflates a subclass-supplied view binding in onCreateView and returns its
 * root. Once the view exists, onViewCreated runs the overridable hooks in a fixed order:
 * arguments, widgets, listeners, presenter, then data.
 */
package com.tortator.police.rongmedia.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class AbsBaseFragment<V extends ViewBinding> extends Fragment {
    /**
     * Null until onCreateView runs.
     */
    private V mViewBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = bindingView(inflater, container);
        return mViewBinding.getRoot();
    }

    protected abstract V bindingView(LayoutInflater inflater, ViewGroup container);

    protected V getBindingView() {
        return mViewBinding;
    }

    /**
     * The order lets listeners refer to widgets, and lets data loading use the presenter, because
     * both are set up earlier.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgumentData();
        initWidget();
        initListener();
        initPresenter();
        initData();
    }

    protected void getArgumentData() {

    }

    protected void initWidget() {

    }

    protected void initListener() {

    }

    protected void initPresenter() {

    }

    protected void initData() {

    }

    /**
     * Uses getContext(), which is null while the fragment is detached.
     */
    protected final void showToast(String content) {
        Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
    }
}
