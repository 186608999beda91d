package com.tortator.police.rongmedia.view.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.tortator.police.rongmedia.util.ActivityUtils;

/**
 * Base activity that inflates its view binding and then runs the setup hooks in a fixed order. It
 * also registers itself with ActivityUtils on create and unregisters in finish().
 */
public abstract class AbsBaseActivity<V extends ViewBinding> extends AppCompatActivity {
    private V mViewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindView() runs after super.onCreate, so subclasses can use getLayoutInflater() there.
        // The binding must be non-null, because its root becomes the content view.
        mViewBinding = bindView();
        setContentView(mViewBinding.getRoot());
        ActivityUtils.getInstance().addActivity(getActivity());
        // Order matters: the intent data is read before the widgets, listeners and presenter are
        // set up, and initData runs last, so data loading can rely on all of them.
        getIntentData();
        initWidget();
        initListener();
        initPresenter();
        initData();
    }

    /**
     * 获取View实例
     *
     * @return
     */
    protected final V getBindingView() {
        return mViewBinding;
    }

    /**
     * 绑定View
     *
     * @return
     */
    protected abstract V bindView();

    /**
     * 获取上下文对象
     *
     * @return
     */
    protected final Context getContext() {
        // This returns the base context, not the activity itself. Anything that needs an activity
        // context, such as themed inflation, should use getActivity() instead.
        return getBaseContext();
    }

    /**
     * 获取自身
     *
     * @return
     */
    protected final AppCompatActivity getActivity() {
        return this;
    }

    /**
     * 获取Intent传递的数据
     */
    protected void getIntentData() {

    }

    /**
     * 初始化控件
     */
    protected void initWidget() {

    }

    /**
     * 初始化控件的监听
     */
    protected void initListener() {

    }

    /**
     * 初始化P层对象
     */
    protected void initPresenter() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    @Override
    public void finish() {
        ActivityUtils.getInstance().removeActivity(getActivity());
        super.finish();
    }

    /**
     * An activity destroyed by the system without finish() (a cleared task on logout) is removed
     * too, or a later screen of its class would not be registered.
     */
    @Override
    protected void onDestroy() {
        ActivityUtils.getInstance().removeActivity(getActivity());
        super.onDestroy();
    }
}
