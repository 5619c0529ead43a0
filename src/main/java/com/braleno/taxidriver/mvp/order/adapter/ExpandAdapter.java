/*
 * Drives a RecyclerView of history orders in which each month row (ModuleOut) can be expanded to
 * show its orders (ModuleIn) inline, with at most one month open at a time. The adapter works on
 * one flat modules list and maps each entry's getType() to one of three holders; the Out and In
 * holders call back into onOutItemClick and onInItemClick. Expanding builds child modules from the
 * parent's date_orders through getCurrentModuleInList and inserts them right after the parent.
 * currentExpand, currentId and lastPosition remember the open group so that a later click can
 * close it. Tapping an order opens either the payment screen or the detail screen.
 */
package com.braleno.taxidriver.mvp.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.adapter.interfaces.InItemClickListener;
import com.braleno.taxidriver.mvp.order.adapter.interfaces.InModuleProvier;
import com.braleno.taxidriver.mvp.order.adapter.interfaces.OutItemClickListener;
import com.braleno.taxidriver.mvp.order.adapter.modules.BaseModule;
import com.braleno.taxidriver.mvp.order.adapter.modules.ModuleIn;
import com.braleno.taxidriver.mvp.order.adapter.modules.ModuleOut;
import com.braleno.taxidriver.mvp.order.adapter.viewholders.ExpandBaseViewHolder;
import com.braleno.taxidriver.mvp.order.adapter.viewholders.ExpandInViewHolder;
import com.braleno.taxidriver.mvp.order.adapter.viewholders.ExpandLastViewHolder;
import com.braleno.taxidriver.mvp.order.adapter.viewholders.ExpandOutViewHolder;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;
import com.braleno.taxidriver.mvp.order.ui.activity.OrderDetailsActivity;
import com.braleno.taxidriver.mvp.paybill.ui.activity.PayStatusActivity;

import java.util.ArrayList;
import java.util.List;

public class ExpandAdapter extends RecyclerView.Adapter<ExpandBaseViewHolder>
        implements OutItemClickListener, InItemClickListener, InModuleProvier {

    /**
     * Flat list behind the view. The constructor keeps the caller's list itself, so every insert
     * and removal here changes that list too.
     */
    private List<BaseModule> modules;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Index of the parent row most recently expanded, -1 before the first expansion; it is read
     * only while a group is open and a different parent is clicked.
     */
    private int lastPosition = -1;
    /**
     * Id of the ModuleOut whose children are inserted; each parent click compares against it to
     * choose between closing that group and switching to another.
     */
    private int currentId = -1;
    private ImageView iv;
    private boolean isClicked = false;

    /**
     * Child rows now inserted under the open parent, or null when nothing is open; null sends
     * onOutItemClick into its first-expansion branch.
     */
    private List<ModuleIn> currentExpand;

    public ExpandAdapter(List<BaseModule> data, Context context) {
        modules = data;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ExpandBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Out and In holders get this adapter as their click listener, so row taps come back here;
        // a viewType other than 0, 1 or 2 yields a null holder.
        ExpandBaseViewHolder holder = null;
        View view;
        // 0: 月份标题, 1: 订单条目, 2: 末尾条目
        switch (viewType) {
            case 0:
                view = mLayoutInflater.inflate(R.layout.item_history_orders_title, parent, false);
                holder = new ExpandOutViewHolder(view);
                ((ExpandOutViewHolder) holder).setOutItemClickListener(this);
                break;
            case 1:
                view = mLayoutInflater.inflate(R.layout.item_history_orders, parent, false);
                holder = new ExpandInViewHolder(view);
                ((ExpandInViewHolder) holder).setInItemClickListener(this);
                break;
            case 2:
                view = mLayoutInflater.inflate(R.layout.item_history_order_last, parent, false);
                holder = new ExpandLastViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ExpandBaseViewHolder holder, int position) {
        holder.update(modules.get(position));
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each module's type must be 0, 1 or 2 to match the cases in onCreateViewHolder.
        return modules.get(position).getType();
    }

    @Override
    public void onOutItemClick(HistoryOrdersBean.HistoryOrderBean data, int position, boolean isExpand) {
        ModuleOut out = (ModuleOut) modules.get(position);
        // The flag is flipped from the state the holder reported, so the parent shows its new open
        // or closed state.
        out.setExpand(!isExpand);
        if (currentExpand == null) {
            //第一次展开
            currentExpand = getCurrentModuleInList(position);
            currentId = out.getId();
            // Children go right after the parent, e.g. a parent at 3 with 4 orders fills positions
            // 4 to 7.
            modules.addAll(position + 1, currentExpand);
            notifyItemRangeInserted(position + 1, currentExpand.size());
            lastPosition = position;
        } else {
            if (out.getId() == currentId) {
                //当前展开的item再次被点击，收起列表
                modules.removeAll(currentExpand);
                notifyItemRangeRemoved(position + 1, currentExpand.size());
                currentExpand = null;
            } else {
                currentId = out.getId();
                //新点击了一个父条目
                ((ModuleOut) modules.get(lastPosition)).setExpand(false);
                notifyItemChanged(lastPosition);
                modules.removeAll(currentExpand);
                notifyItemRangeRemoved(lastPosition + 1, currentExpand.size());

                //删除了上次展开的子条目，位于其后的点击位置需要前移
                if (position > lastPosition) {
                    // E.g. old parent at 2 with 5 children and a click reported at 10: after the
                    // removal the new parent sits at 10 − 5 = 5, and its children go in at 6.
                    position -= currentExpand.size();
                }
                currentExpand = getCurrentModuleInList(position);
                modules.addAll(position + 1, currentExpand);
                notifyItemRangeInserted(position + 1, currentExpand.size());
                // Storing the adjusted index lets the next switch remove children from the right
                // place.
                lastPosition = position;
            }
        }
    }

    @Override
    public void onInItemClick(HistoryOrdersBean.HistoryOrderBean.DateOrdersBean data) {
        // A null order only shows a short toast; otherwise status "300" opens PayStatusActivity
        // and any other status opens OrderDetailsActivity.
        if (data == null) {
            Toast.makeText(mContext, "此订单详情为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (data.getStatus().equals("300")) {
            goWaitpay(data.getOrder_id());
        } else {
            goOrderDetails(data.getOrder_id());
        }
    }

    private void goWaitpay(String orderId) { //去支付
        // Both launchers put the id under the same extra key, order_id, and start the activity
        // from the adapter's context.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        Intent intent = new Intent(mContext, PayStatusActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    //去订单详情界面
    public void goOrderDetails(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        Intent intent = new Intent(mContext, OrderDetailsActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public List<ModuleIn> getCurrentModuleInList(int position) {
        // Wraps each date_orders entry of the ModuleOut at position in a new ModuleIn, keeping
        // their order. The entry at position must be a ModuleOut or the cast fails, and an empty
        // date_orders gives an empty list, so expanding then inserts nothing.
        List<ModuleIn> result = new ArrayList<>();

        List<HistoryOrdersBean.HistoryOrderBean.DateOrdersBean> dateOrdersBeans = ((HistoryOrdersBean.HistoryOrderBean) ((ModuleOut) modules.get(position)).getValue()).getDate_orders();
        for (int i = 0; i < dateOrdersBeans.size(); i++) {
            ModuleIn moduleIn = new ModuleIn(dateOrdersBeans.get(i));
            result.add(moduleIn);
        }
        return result;
    }
}
