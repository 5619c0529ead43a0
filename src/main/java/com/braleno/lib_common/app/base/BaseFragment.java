package com.braleno.lib_common.app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braleno.common.R;
import com.braleno.common.common.dialog.ProgressDialogFragment;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类：加载布局、绑定 ButterKnife 视图，然后依次调用 initPresenter、initViews、initData
 */
public abstract class BaseFragment<P extends IPresenter> extends RxFragment implements IView {

    protected P mPresenter;
    private Unbinder mUnbinder;
    private ProgressDialogFragment mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        initPresenter();
        initViews(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        super.onDestroyView();
    }

    /** 子类在 super.onDestroyView() 之后还要用绑定的控件，所以到 onDestroy 才解绑 */
    @Override
    public void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    protected abstract int getLayoutResId();

    protected abstract void initViews(View view, Bundle savedInstanceState);

    protected abstract void initData();

    /** 有 Presenter 的 Fragment 在此给 mPresenter 赋值 */
    protected void initPresenter() {
        mPresenter = null;
    }

    @Override
    public Activity selfActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialogFragment.newInstance();
        }
        if (!mProgressDialog.isAdded() && isAdded()) {
            mProgressDialog.show(getChildFragmentManager(), R.string.loading, true);
            getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isAdded()) {
            mProgressDialog.dismissAllowingStateLoss();
        }
    }
}
