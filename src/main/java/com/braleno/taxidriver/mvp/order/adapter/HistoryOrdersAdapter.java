/*
 * Binds each history order to one card layout in a list grouped by month, showing pickup and
 * drop-off names, amount, order number, time, a month header with that month's totals, and a
 * status line. convert fills the fixed fields first. checkShowTitle then decides whether this row
 * shows the month header by comparing its query_month with the row above, and it tags the item
 * view with one of three constants. orderStatus sets the status text and colours and chooses which
 * extra views show. Taps on the month label and on the card both go to one OnChildClickListener
 * together with the row's current adapter position.
 */
package com.braleno.taxidriver.mvp.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.BaseViewHolder;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.braleno.taxidriver.utils.NumberUtils;
import com.braleno.taxidriver.utils.TaxiUtil;
import com.braleno.taxidriver.utils.TextSpanUtil;

import java.util.List;

/**
 * 历史订单条目适配器
 */
public class HistoryOrdersAdapter extends BaseQuickAdapter<HistoryOrdersNewBean, BaseViewHolder> {

    /**
     * Null until setOnChildClickListener is called; taps are ignored while it is null.
     */
    private OnChildClickListener mOnChildClickListener = null;
    /**
     * The constructor's list, indexed by adapter position in checkShowTitle to compare a row's
     * month with the row above.
     */
    private List<HistoryOrdersNewBean> mDataList;

    /**
     * Tags set on each item view by checkShowTitle: HAS_STICKY_VIEW where a new month starts below
     * the first row, NONE_STICKY_VIEW where the month repeats, and the private FIRST_STICKY_VIEW
     * on the top row.
     */
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;
    private static final int FIRST_STICKY_VIEW = 1;

    public HistoryOrdersAdapter(Context context, List<HistoryOrdersNewBean> data) {
        super(context, R.layout.item_history_orders_item, data);
        mDataList = data;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        mOnChildClickListener = onChildClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryOrdersNewBean bean) {
        // TextUtils.isEmpty treats null and "" alike, so either one shows the 未知 placeholder after
        // the pickup prefix.
        helper.setText(R.id.tv_item_history_order_item1, String.format("上车点：%1$s", TextUtils.isEmpty(bean.getStart_point_name()) ? "未知" : bean.getStart_point_name()));

        ImageView iv = helper.itemView.findViewById(R.id.iv_dot2);
        // Drop-off counts as unknown only when both name and address are empty, and then the text
        // and dot turn grey. With an address but no name, the normal colours stay and 未知 stands in
        // for the name. Both branches set the colours because recycled views keep the previous
        // row's colours.
        if (TextUtils.isEmpty(bean.getEnd_point_name()) && TextUtils.isEmpty(bean.getEnd_point_address())) {
            helper.setText(R.id.tv_item_history_order_item2, "下车点：未知地点");
            helper.setTextColor(R.id.tv_item_history_order_item2, Color.parseColor("#9BA4B4"));
            iv.setColorFilter(Color.parseColor("#9BA4B4"));
        } else {
            iv.setColorFilter(Color.parseColor("#F35D5D"));
            helper.setTextColor(R.id.tv_item_history_order_item2, Color.parseColor("#2C364E"));
            helper.setText(R.id.tv_item_history_order_item2, String.format("下车点：%1$s", TextUtils.isEmpty(bean.getEnd_point_name()) ? "未知" : bean.getEnd_point_name()));
        }
        // The amount is formatted only when present, and an empty amount leaves the field blank.
        // Status 300 later overwrites this same view with its own text.
        helper.setText(R.id.tv_item_history_order_item4, TextUtils.isEmpty(bean.getEntry_amount()) ? "" : NumberUtils.formatNumericString(bean.getEntry_amount()));
        helper.setText(R.id.tv_item_history_order_item5, TextUtils.isEmpty(bean.getOrder_id()) ? "未知" : "订单号:" + bean.getOrder_id());
        helper.setText(R.id.tv_item_history_order_time, TextUtils.isEmpty(bean.getCreate_date()) ? "未知" : bean.getCreate_date());

        // Header texts are filled on every row; the visibility step below decides whether the
        // header shows.
        helper.setText(R.id.tv_orderhistory_title_date_item, TextUtils.isEmpty(bean.getQuery_month()) ? "未知" : bean.getQuery_month());
        // E.g. month amount 12.5 and count 3 give 订单金额 ¥12.5元  订单数 3单; an empty amount prints
        // 0.00.
        helper.setText(R.id.tv_orderhistory_title_const_item, String.format("订单金额 ¥%1$s元  订单数 %2$s单", TextUtils.isEmpty(bean.getMonth_amount()) ? "0.00" : bean.getMonth_amount(), bean.getMonth_complete_count()));

        // 判断当前viewItem是否需要展示title
        helper.setVisible(R.id.cl_history_order_title, checkShowTitle(helper));

        // 点击title中的月份部分
        helper.setOnClickListener(R.id.tv_orderhistory_title_date_item, v -> {
            // The position is read when the tap happens, not when the row is bound, so it matches
            // the row's place at that moment.
            if (mOnChildClickListener != null) {
                mOnChildClickListener.onChildClick(v, helper.getAdapterPosition());
            }
        });

        // The card reports through the same callback, so the listener tells the two taps apart by
        // the View argument.
        helper.setOnClickListener(R.id.cv_history_order, v -> {
            if (mOnChildClickListener != null) {
                mOnChildClickListener.onChildClick(v, helper.getAdapterPosition());
            }
        });

        TextView tv = helper.itemView.findViewById(R.id.tv_item_history_order_item3);
        TextView tvHint = helper.itemView.findViewById(R.id.tv_dsk_hint);
        TextView tvZt = helper.itemView.findViewById(R.id.tv_item_history_order_item4);

        LinearLayout ll = helper.itemView.findViewById(R.id.ll_item_history_order_item2);
        ImageView payCannelType = helper.itemView.findViewById(R.id.iv_pay_channel_type);//支付图标
        // orderStatus runs before the channel check below, which can hide the hint that status 300
        // made visible.
        orderStatus(bean.getStatus(), tvHint, tv, bean, ll, payCannelType, tvZt);

        // For these three channel codes the hint ends hidden, whatever orderStatus set.
        if(bean.getChannel().equals("5004")||bean.getChannel().equals("1011")||bean.getChannel().equals("1012")){
            tvHint.setVisibility(View.GONE);
        }

        // Pay channel 0x1b or 0x1c shows tv_type_pay_for_passenger; every other value hides it,
        // which also resets a recycled view.
        if (bean.getPay_channel() == 0x1b || bean.getPay_channel() == 0x1c) {
            helper.itemView.findViewById(R.id.tv_type_pay_for_passenger).setVisibility(View.VISIBLE);
        } else {
            helper.itemView.findViewById(R.id.tv_type_pay_for_passenger).setVisibility(View.GONE);
        }
    }



    /**
     * Sets the status text and colour in tv and shows or hides ll and tvHint for each status; the
     * hint ends hidden for every status except 300. In the status-specific cases a non-empty
     * status_msg replaces the built-in label, but 300 and 400 build their label from channel and
     * payment type. status must not be null, since a switch on a null String throws.
     */
    private void orderStatus(String status, TextView tvHint, TextView tv, HistoryOrdersNewBean bean,
                             LinearLayout ll,ImageView payCannelType,TextView tvZt) {
        // The icon is hidden first, so a recycled view loses the previous row's icon when neither
        // TaxiUtil check matches.
        payCannelType.setVisibility(View.GONE);
        if (TaxiUtil.get().isAlipay(bean.getPay_channel())) {
            payCannelType.setVisibility(View.VISIBLE);
            payCannelType.setImageResource(R.drawable.icon_pop_setting_alipay);
        } else if (TaxiUtil.get().isWechatPay(bean.getPay_channel())) {
            payCannelType.setVisibility(View.VISIBLE);
            payCannelType.setImageResource(R.drawable.icon_pop_setting_wechat);
        }
        switch (status) {
            // These first five statuses all use orange text and hide the hint; ll shows only for
            // 200 and 202.
            case "007":
            case "100":
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "接乘客" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#FA893E"));
                ll.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                break;
            case "110":
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "到达上车点" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#FA893E"));
                ll.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                break;
            case "200":
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "行程中" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#FA893E"));
                ll.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                break;
            case "202":
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "到达目的地" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#FA893E"));
                ll.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.GONE);
                break;
            // Statuses 520 to 550 use grey text and hide both ll and the hint; they differ only in
            // their fallback label.
            case "520"://乘客取消订单
            case "521":
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "已取消(乘客取消)" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#9BA4B4"));
                ll.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                break;
            case "530":
                ll.setVisibility(View.GONE);
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "已取消(司机无责)" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#9BA4B4"));
                tvHint.setVisibility(View.GONE);
                break;
            case "531":
                ll.setVisibility(View.GONE);
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "已取消(司机有责)" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#9BA4B4"));
                tvHint.setVisibility(View.GONE);
                break;
            case "540":
                ll.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "已取消(系统取消)" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "550":
                ll.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);
                tv.setText(TextUtils.isEmpty(bean.getStatus_msg()) ? "已取消(客服取消)" : bean.getStatus_msg());
                tv.setTextColor(Color.parseColor("#9BA4B4"));
                break;
            case "300": //待收款
                ll.setVisibility(View.VISIBLE);
                tvHint.setVisibility(View.VISIBLE);
                // tvZt is the amount view filled in convert, so these rows show this text in place
                // of the amount.
                tvZt.setText("待收款");
                // Pay channel 0x0d takes precedence over pay_type. pay_type 1 and 2 choose their
                // own labels, 3 keeps the default, and any other value leaves the label empty.
                // E.g. pay_channel 0x0d with pay_type 1 gives 碰一下收款, while pay_channel 5 with
                // pay_type 7 gives an empty suffix after the prefix and separator.
                String zfType = "服务码收款";
                if(bean.getPay_channel()==0x0d){
                    zfType = "碰一下收款";
                }else if(bean.getPay_type()==1){
                    zfType = "现金收款";
                }else if(bean.getPay_type()==2){
                    zfType = "线上收款";
                }else if(bean.getPay_type()!=3){
                    zfType = "";
                }
                // The channel picks the prefix, tested in this order, and any code left unmatched
                // gets the last fallback prefix. Only 1001 colours part of its text through
                // TextSpanUtil, and 1021 and 1022 get the same prefix.
                if(bean.getChannel().equals("1001")){
                    String cName = "美团・"+zfType;
                    tv.setText(TextSpanUtil.getInstant().setColor(cName, "美团", Color.parseColor("#26A3FF")));
                    tv.setTextColor(Color.parseColor("#5C667F"));
                }else if(bean.getChannel().equals("2025")){
                    tv.setText("95128电召・"+zfType);
                }else if (TaxiUtil.get().isPolyOrder(bean.getChannel())){
                    tv.setText("聚合渠道・"+zfType);
                }else if (TaxiUtil.get().showOnlineTag(bean.getChannel())){
                    tv.setText("先锋单・"+zfType);
                }else if(bean.getChannel().equals("7002") || bean.getChannel().equals("7001") || bean.getChannel().equals("7003") || bean.getChannel().equals("7004")){
                    tv.setText("超惠出租·"+zfType);
                }else if(bean.getChannel().equals("6001") || bean.getChannel().equals("6002") || bean.getChannel().equals("6003") || bean.getChannel().equals("6004")){
                    tv.setText("一元立减·"+zfType);
                }else if(bean.getChannel().equals("1021")){
                    tv.setText("线上扬召·"+zfType);
                }else if(bean.getChannel().equals("1022")){
                    tv.setText("线上扬召·"+zfType);
                }else if(bean.getChannel().equals("8001")||bean.getChannel().equals("8002")){
                    tv.setText("超值出租·"+zfType);
                }else if(bean.getChannel().equals("1031")||bean.getChannel().equals("1032")){
                    tv.setText("武汉出租·"+zfType);
                }else if(bean.getChannel().equals("4003")) {
                    tv.setText("服务码·" + zfType);
                }else{

                    tv.setText("武汉TAXI・"+zfType);
                }
                // Applied after the channel branch, this colour replaces the grey set in the 1001
                // branch.
                tv.setTextColor(Color.parseColor("#FA893E"));
                break;
            case "400":
                // Same label rules as 300, but the hint stays hidden, the amount view keeps what
                // convert set, and the text keeps the grey-blue colour rather than orange.
                tvHint.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tv.setTextColor(Color.parseColor("#5C667F"));
                String zfType2 = "服务码收款";
                if(bean.getPay_channel()==0x0d){
                    zfType2 = "碰一下收款";
                }else if(bean.getPay_type()==1){
                    zfType2 = "现金收款";
                }else if(bean.getPay_type()==2){
                    zfType2 = "线上收款";
                }else if(bean.getPay_type()!=3){
                    zfType2 = "";
                }
                if(bean.getChannel().equals("1001")){
                    String cName = "美团・"+zfType2;
                    tv.setText(TextSpanUtil.getInstant().setColor(cName, "美团", Color.parseColor("#26A3FF")));
                    tv.setTextColor(Color.parseColor("#5C667F"));
                }else if(bean.getChannel().equals("2025")){
                    tv.setText("95128电召・"+zfType2);
                }else if (TaxiUtil.get().isPolyOrder(bean.getChannel())){
                    tv.setText("聚合渠道・"+zfType2);
                }else if (TaxiUtil.get().showOnlineTag(bean.getChannel())){
                    tv.setText("先锋单・"+zfType2);
                }else if(bean.getChannel().equals("7002") || bean.getChannel().equals("7001") || bean.getChannel().equals("7004") || bean.getChannel().equals("7003")){
                    tv.setText("超惠出租·"+zfType2);
                }else if(bean.getChannel().equals("6001") || bean.getChannel().equals("6002") || bean.getChannel().equals("6004") || bean.getChannel().equals("6003")){
                    tv.setText("一元立减·"+zfType2);
                }else if(bean.getChannel().equals("1021")){
                    tv.setText("线上扬召·"+zfType2);
                }else if(bean.getChannel().equals("1022")){
                    tv.setText("线上扬召·"+zfType2);
                }else if(bean.getChannel().equals("8001")||bean.getChannel().equals("8002")){
                    tv.setText("超值出租·"+zfType2);
                }else if(bean.getChannel().equals("1031")||bean.getChannel().equals("1032")){
                    tv.setText("武汉出租·"+zfType2);
                }else if(bean.getChannel().equals("4003")) {
                    tv.setText("服务码·" + zfType2);
                }else{
                    tv.setText("武汉TAXI・"+zfType2);
                }
                break;
            default:
                // Unlisted statuses show their raw code in grey, e.g. status 999 reads 未知(999).
                tvHint.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);
                tv.setText(String.format("未知(%s)", status));
                tv.setTextColor(Color.parseColor("#9BA4B4"));
                break;
        }
    }

    private boolean checkShowTitle(BaseViewHolder helper) {
        // Position 0, and -1 (NO_POSITION) when the holder is detached, count as the top row and
        // always show the header.
        if (helper.getAdapterPosition() <= 0) {
            helper.itemView.setTag(FIRST_STICKY_VIEW);
            return true;
        }
        //若当前与上一条目的月份type不同则说明当前需要展示title
        if (TextUtils.equals(mDataList.get(helper.getAdapterPosition() - 1).getQuery_month(), mDataList.get(helper.getAdapterPosition()).getQuery_month())) {
            helper.itemView.setTag(NONE_STICKY_VIEW);
        } else {
            helper.itemView.setTag(HAS_STICKY_VIEW);
            return true;
        }
        return false;
    }

    /**
     * recycleView的点击事件
     *
     */
    public interface OnChildClickListener {
        /**
         * Receives the tapped view, either the month label or the card, and its adapter position
         * when it was tapped.
         */
        void onChildClick(View view, int adapterPosition);
    }

}
