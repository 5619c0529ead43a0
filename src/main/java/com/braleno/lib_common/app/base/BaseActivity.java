package com.braleno.lib_common.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.braleno.common.R;
import com.braleno.common.common.dialog.ProgressDialogFragment;
import com.braleno.lib_common.app.utils.ActivityUtils;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP 页面基类：设置布局、绑定 ButterKnife 视图，然后依次调用 initPresenter、initViews、initData。
 * 继承 RxAppCompatActivity，请求可用 bindToLifecycle() 随页面结束。
 */
public abstract class BaseActivity<P extends IPresenter> extends RxAppCompatActivity implements IView {

    /** 页面进入/退出的动画方向 */
    public enum TransitionMode {
        LEFT, RIGHT
    }

    protected P mPresenter;
    protected Context mContext;
    private Unbinder mUnbinder;
    private ProgressDialogFragment mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (toggleOverridePendingTransition()) {
            overrideTransition(true);
        }
        mContext = this;
        ActivityUtils.getInstance().addActivity(this);
        setContentView(getLayoutResId());
        mUnbinder = ButterKnife.bind(this);
        initPresenter();
        initViews(savedInstanceState);
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        if (toggleOverridePendingTransition()) {
            overrideTransition(false);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mUnbinder != null) {
            // 子类在 super.onDestroy() 之后还要用绑定的控件，解绑放到它们的 onDestroy 结束之后
            new Handler(Looper.getMainLooper()).post(mUnbinder::unbind);
        }
        ActivityUtils.getInstance().killActivity(this);
        super.onDestroy();
    }

    private void overrideTransition(boolean enter) {
        boolean right = getOverridePendingTransitionMode() == TransitionMode.RIGHT;
        if (enter == right) {
            overridePendingTransition(com.braleno.taxidriver.R.anim.lib_common_in_from_right,
                    com.braleno.taxidriver.R.anim.lib_common_out_to_left);
        } else {
            overridePendingTransition(com.braleno.taxidriver.R.anim.lib_common_in_from_left,
                    com.braleno.taxidriver.R.anim.lib_common_out_to_right);
        }
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    /** 有 Presenter 的页面在此给 mPresenter 赋值 */
    protected void initPresenter() {
        mPresenter = null;
    }

    /** 是否使用页面切换动画（默认不用） */
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    /** 请求在页面销毁时结束 */
    public <T> LifecycleTransformer<T> bindToCustomLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        readyGoForResult(clazz, requestCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(@StringRes int msgId) {
        showMsg(getString(msgId));
    }

    @Override
    public Activity selfActivity() {
        return this;
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialogFragment.newInstance();
        }
        // 已提交但还没执行的 add 也算已显示（getFragmentManager 在提交时就已设上）
        if (mProgressDialog.getFragmentManager() == null && !isFinishing()) {
            mProgressDialog.show(getSupportFragmentManager(), R.string.loading, true);
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.getFragmentManager() != null) {
            mProgressDialog.dismissAllowingStateLoss();
        }
    }
}
