/*
 * Shows a rights-center screen whose action button reflects whether the driver's work is complete.
 * initData sends the stored service card number to the workComplete endpoint, and the Boolean
 * answer picks the button's text and background. A click on that button or on the back icon just
 * closes the screen.
 */
package com.braleno.taxidriver.mvp.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.utils.RxUtils;
import com.braleno.lib_common.http.RxNetObservable;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;

import java.util.HashMap;

public class RightsCenterActivity extends BaseActivity {

    private ImageView ivBasetitleLeft;
    private TextView tvBasetitle;
    private TextView tvGoWork;

    /**
     * The order argument is carried as the extra under the key DATA.
     */
    public static void startActivity(Context context, String order) {
        Intent intent = new Intent(context, RightsCenterActivity.class);
        intent.putExtra("DATA", order);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_rights_center;
    }

    @Override
    protected void initViews(Bundle state) {
        initView();
    }

    @Override
    protected void initData() {
        confrimGetOrder();
    }


    private void confrimGetOrder() {
        HashMap<String, Object> map = new HashMap<>();
        // The request body has a single entry, serviceNo, read from the user store at call time.
        map.put("serviceNo", UserInfoStore.INSTANCE.getServiceCardNo());
        RxUtils.decorateBackgroundNetObservable(ApiService.getInstance().workComplete(map))
                .subscribe(new RxNetObservable<Boolean>(null) {
                    @Override
                    public void handleData(Boolean isDone) {
                        // true shows 已完成 with one drawable and false shows 去上班 with the other, so
                        // each reply overwrites whatever the last one set. This writes to
                        // tvGoWork, which initView must assign before the reply arrives.
                        if (isDone) {
                            tvGoWork.setText("已完成");
                            tvGoWork.setBackground(getResources().getDrawable(R.drawable.shape_c9cfdb_radius_15));
                        } else {
                            tvGoWork.setText("去上班");
                            tvGoWork.setBackground(getResources().getDrawable(R.drawable.shape_qyzx_button));
                        }
                    }

                    @Override
                    public void handleErr(String code, String msg) {

                    }
                });
    }

    private void initView() {
        ivBasetitleLeft = findViewById(R.id.iv_basetitle_left);
        tvBasetitle = findViewById(R.id.tv_basetitle);
        tvGoWork = findViewById(R.id.tv_go_work);
        ivBasetitleLeft.setOnClickListener(v -> finish());
        // The title is fixed text set here rather than in the layout.
        tvBasetitle.setText("权益中心");
        // Whatever the label says, a click only closes the activity.
        tvGoWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
