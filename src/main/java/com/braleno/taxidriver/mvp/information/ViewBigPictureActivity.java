/*
 * Titled screen for viewing a large picture: it sets its title and routes taps on the back arrow
 * and the title into onClick, where both cases break without any action, so the back arrow does
 * not close this screen.
 */
package com.braleno.taxidriver.mvp.information;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.presenter.InformationPresenter;

/**
 * @des 查看大图
 */
public class ViewBigPictureActivity extends BaseActivity<InformationPresenter> {


    @BindView(R.id.iv_baseTitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_baseTitle)
    TextView tvBasetitle;

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("查看大图");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_view_big_picture;
    }

    @Override
    protected void initData() {

    }

    /**
     * Both cases only break, so a tap on either view changes nothing.
     */
    @OnClick({R.id.iv_baseTitle_left, R.id.tv_baseTitle })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_baseTitle_left:
                break;
            case R.id.tv_baseTitle:
                break;
        }
    }
}
