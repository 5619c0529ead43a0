/*
 * Shows the status log of one order. initData reads the order id from the "order_id" intent extra,
 * displays it, asks the presenter for the log and sets up the list. The presenter then answers
 * through getOrderLogs, which refills the list. The list is shared with the adapter, so it is
 * changed in place and never reassigned. The back view finishes the screen, and tapping
 * tv_order_log2 copies the order id to the clipboard.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.adapter.OrderLogsAdapter;
import com.braleno.taxidriver.mvp.order.bean.OrderLogsBean;
import com.braleno.taxidriver.mvp.order.contract.OrderLogsContract;
import com.braleno.taxidriver.mvp.order.presenter.OrderLogsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单日志
 */
public class OrderLogsActivity extends BaseActivity<OrderLogsPresenter> implements OrderLogsContract.View {

    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_order_log1)
    TextView tvOrderLog1;
    @BindView(R.id.tv_order_log2)
    TextView tvOrderLog2;
    @BindView(R.id.rv_order_log)
    RecyclerView rvOrderLog;

    private String orderId;
    /**
     * The adapter is given this same instance; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<OrderLogsBean.StatusLogBean> mData = new ArrayList<>();
    private OrderLogsAdapter logsAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText("订单日志");
    }

    @Override
    protected void initData() {
        // Without the extra, orderId is null; format then shows "null", and null is sent as the
        // order_id parameter.
        orderId = getIntent().getStringExtra("order_id");
        tvOrderLog1.setText(String.format("订单号：%s", orderId));
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        mPresenter.orderStatusLog(params);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        rvOrderLog.setLayoutManager(layoutManager);
        logsAdapter = new OrderLogsAdapter(this, mData);
        rvOrderLog.setAdapter(logsAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_logs;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // Assigned after the base call, so mPresenter ends up as an OrderLogsPresenter bound to
        // this view.
        mPresenter = new OrderLogsPresenter(this);
    }

    @OnClick({R.id.iv_basetitle_left, R.id.tv_order_log2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.tv_order_log2:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // An id of "0" copies empty text; a null id copies the text "null", since
                // String.valueOf returns that for null.
                ClipData clip = ClipData.newPlainText("Label", "0".equals(orderId) ? "" : String.valueOf(orderId));
                cmb.setPrimaryClip(clip);
                Toast.makeText(OrderLogsActivity.this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @Override
    public void getOrderLogs(OrderLogsBean orderLogsBean) {
        // A null bean, or a null or empty status_log, leaves the current list unchanged; only a
        // non-empty result replaces it.
        if (orderLogsBean!=null){
            List<OrderLogsBean.StatusLogBean> status_log = orderLogsBean.getStatus_log();
            if (status_log!=null && status_log.size()>0) {
                mData.clear();
                mData.addAll(status_log);
                logsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }
}
