/*
 * Shows the driver's order history as a paged list with a sticky month header, an ad banner and a
 * filter popup. All query state lives in fields: page, channel, amount range, quick filters, and
 * month or date range. getHistoryList packs that state into a map for the presenter, and
 * orderHistoryNewSuccess or orderHistoryNewFailed then finish whichever pull-to-refresh or
 * load-more refreashStatus recorded. Pull-down, the date picker result and the filter popup each
 * reset page to 1 and set refreashStatus to refresh before requesting, so the response replaces
 * the list rather than extending it. Filter options and banner items arrive through their own
 * presenter callbacks.
 */
package com.braleno.taxidriver.mvp.order.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.braleno.common.model.bean.NineBean;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.model.adapter.ServiceBannerAdapter;
import com.braleno.taxidriver.mvp.order.adapter.HistoryOrdersAdapter;
import com.braleno.taxidriver.mvp.order.adapter.modules.BaseModule;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersBean;
import com.braleno.taxidriver.mvp.order.bean.HistoryOrdersNewBean;
import com.braleno.taxidriver.mvp.order.bean.OrderFilterBean;
import com.braleno.taxidriver.mvp.order.contract.OrderHistoryContract;
import com.braleno.taxidriver.mvp.order.presenter.OrderHistoryPresenter;
import com.braleno.taxidriver.mvp.order.ui.view.ScrernOrderPopupView;
import com.braleno.taxidriver.mvp.paybill.ui.activity.PayStatusActivity;
import com.braleno.taxidriver.mvp.wallet.ui.activity.ChoiseBillDateActivity;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 历史订单
 */
public class HistoryOrdersActivity extends BaseActivity<OrderHistoryPresenter> implements OrderHistoryContract.View {
    @BindView(R.id.iv_basetitle_left)
    ImageView ivBasetitleLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.rv_history_order)
    RecyclerView rvHistoryOrder;
    @BindView(R.id.ll_basetitle_right)
    LinearLayout llBasetitleRight;
    @BindView(R.id.iv_basetitle_right)
    ImageView ivBasetitleRight;
    @BindView(R.id.srl_history_order)
    SmartRefreshLayout srlHistoryOrder;
    @BindView(R.id.cl_history_order_title)
    ConstraintLayout clHistoryOrderTitle;
    @BindView(R.id.tv_orderhistory_title_date)
    TextView tvOrderhistoryTitleDate;
    @BindView(R.id.tv_orderhistory_title_const)
    TextView tvOrderhistoryTitleConst;
    @BindView(R.id.clEmptyview)
    ConstraintLayout clEmptyview;
    @BindView(R.id.btnEmptyView)
    Button btnEmptyView;
    @BindView(R.id.tvEmptyView)
    TextView tvEmptyView;
    @BindView(R.id.bannerAd)
    Banner<NineBean, ServiceBannerAdapter> bannerAd;

    private List<HistoryOrdersBean.HistoryOrderBean> history_order;//历史订单
    private HistoryOrdersAdapter historyOrdersAdapter;
    private ServiceBannerAdapter adBannerAdapter;
    private BasePopupView basePopupView;//筛选弹窗
    private List<BaseModule> beanOutList = new ArrayList<>();
    private List<HistoryOrdersNewBean> historyOrders = new ArrayList<>();//历史订单新版
    private List<OrderFilterBean.ChannelsBean> channelList = new ArrayList<>();
    private List<OrderFilterBean.FiltersBean> quickList = new ArrayList<>();
    private List<NineBean> adBeanList = new ArrayList<>();
    /**
     * Page size sent with every request, so each call asks for up to 20 orders.
     */
    private int limit = 20;//每页的数量
    /**
     * Next page to request. It is reset to 1 before a refresh and incremented on every successful
     * response, so after a refresh of page 1 the next load-more asks for page 2.
     */
    private int page = 1;//页码
    /**
     * Channel chosen in the filter popup; 0 is sent until the user picks one.
     */
    private int channels = 0;
    private int time_query_type = 1;//1:按月份查询2:按时间段查询
    private String end_date = "";//结束日期
    private String start_date = "";//开始日期
    /**
     * Quick-filter string returned by the popup, sent as is.
     */
    private String filters = "";
    /**
     * Amount bounds from the popup, kept as strings and sent empty when unset.
     */
    private String max_amount = "";
    private String min_amount = "";
    private String query_month = "";//时间查询类型为1时，按月份查询

    private final int REFREASH_STATUS_REFRESH = 1;//下拉刷新
    private final int REFREASH_STATUS_MORE = 2;//上拉加载
    /**
     * Records which gesture started the pending request, so the response handler knows whether to
     * replace or append and which loading indicator to finish.
     */
    private int refreashStatus = REFREASH_STATUS_REFRESH;
    private ScrernOrderPopupView mScrernOrderPopupView;
    private final int CHOISE_DATE_REQUEST_CODE = 100;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history_orders;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getResources().getString(R.string.historyorder1));
        // The banner adapter starts on the empty adBeanList; getConfigNineSuccess later supplies
        // the items.
        adBannerAdapter = new ServiceBannerAdapter(adBeanList);
        bannerAd.setAdapter(adBannerAdapter);
    }

    @Override
    protected void initData() {
        // Three independent requests: the first page of orders with default filters, the banner
        // items, and the filter options, for which an empty map is sent.
        getHistoryList();
        getAdConfig();
        HashMap<String, Object> param = new HashMap<>();
        mPresenter.getOrderFilter(param);//历史订单筛选条件

        initRecyclerView();
    }

    /**
     * 跳转待支付
     */
    private void goWaitpay(String order_id) {
        // The order id travels in the bundle under "order_id", and the payment status screen is
        // started from mContext rather than through readyGo.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        Intent intent = new Intent(mContext, PayStatusActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * 跳转订单详情
     */
    public void goOrderDetails(String order_id) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        readyGo(OrderDetailsActivity.class, bundle);
    }

    private void initRecyclerView() {
        rvHistoryOrder.setLayoutManager(new LinearLayoutManager(this));
        historyOrdersAdapter = new HistoryOrdersAdapter(mContext, historyOrders);
        rvHistoryOrder.setAdapter(historyOrdersAdapter);
        // Card taps are routed by order status: status "300" opens the payment screen and any
        // other status opens the detail screen. Tapping a section's date label opens the date
        // picker.
        historyOrdersAdapter.setOnChildClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.cv_history_order:
                    if (historyOrders != null && historyOrders.get(position) != null) {
                        if (historyOrders.get(position).getStatus().equals("300")) {
                            goWaitpay(historyOrders.get(position).getOrder_id());
                        } else {
                            goOrderDetails(historyOrders.get(position).getOrder_id());
                        }
                    } else {
                        Toast.makeText(mContext, "此订单详情为空", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_orderhistory_title_date_item:
                    selectDate();
                    break;
            }
        });
        rvHistoryOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The child at the list's top-left corner supplies the date and totals shown in
                // the fixed title overlay. Its texts are copied only when the date differs from
                // what the overlay already shows.
                View view = recyclerView.findChildViewUnder(0f, 0f);
                if (view != null) {
                    TextView old_tv_orderhistory_title_date = view.findViewById(R.id.tv_orderhistory_title_date_item);
                    TextView old_tv_orderhistory_title_const = view.findViewById(R.id.tv_orderhistory_title_const_item);
                    if (!TextUtils.equals(tvOrderhistoryTitleDate.getText(), old_tv_orderhistory_title_date.getText())) {
                        tvOrderhistoryTitleDate.setText(old_tv_orderhistory_title_date.getText());
                        tvOrderhistoryTitleConst.setText(old_tv_orderhistory_title_const.getText());
                    }
                    //根据下一个item 的状态，更新title的位置
                    View lastChildView = recyclerView.findChildViewUnder(0f, clHistoryOrderTitle.getHeight() + 1);
                    // Children without a tag leave the overlay offset as it was.
                    if (lastChildView != null && lastChildView.getTag() != null) {
                        int tag = (int) lastChildView.getTag();
                        int top = lastChildView.getTop();
                        // A tag-2 child whose top is still below the list top pushes the overlay
                        // up by the overlap. For example, with top 30 and overlay height 50,
                        // translationY becomes -20. A non-positive top or a tag-3 child resets the
                        // offset to 0.
                        if (tag == 2) {
                            if (top > 0) {
                                int dealtY = top - clHistoryOrderTitle.getMeasuredHeight();
                                clHistoryOrderTitle.setTranslationY(dealtY);
                            } else {
                                clHistoryOrderTitle.setTranslationY(0);
                            }
                        } else if (tag == 3) {
                            clHistoryOrderTitle.setTranslationY(0);
                        }

                    }

                }
            }
        });

        // Pull-down restarts from page 1, while load-more keeps the current page, which the last
        // success has already advanced.
        srlHistoryOrder.setOnRefreshListener(refreshLayout -> {
            refreashStatus = REFREASH_STATUS_REFRESH;
            page = 1;
            getHistoryList();
        });
        srlHistoryOrder.setOnLoadMoreListener(refreshLayout -> {
            refreashStatus = REFREASH_STATUS_MORE;
            getHistoryList();
        });
    }

    /**
     * Every filter field is sent on each request, including empty strings. time_query_type decides
     * whether the server should use query_month or the start and end dates.
     */
    private void getHistoryList() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("limit", limit);//每页的数量
        param.put("page", page);//页码
        param.put("channels", channels);
        param.put("time_query_type", time_query_type);//1:按月份查询2:按时间段查询
        param.put("end_date", end_date);//结束日期
        param.put("start_date", start_date);//开始日期
        param.put("filters", filters);
        param.put("max_amount", max_amount);
        param.put("min_amount", min_amount);
        param.put("query_month", query_month);//时间查询类型为1时，按月份查询
        mPresenter.getOrderHistoryNew(param);
    }

    /**
     * 获取广告
     */
    private void getAdConfig() {
        // Requests banner items for fixed driver-app channel and position keys.
        HashMap<String, Object> param = new HashMap<>();
        param.put("channel", "app_driver");
        param.put("position", "receiving_order_banner");
        mPresenter.getConfigNine(param);
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The presenter is created after the base setup and receives this activity as its view.
        mPresenter = new OrderHistoryPresenter(this);
    }

    @Override
    public void orderHistorySuccess(HistoryOrdersBean historyOrdersBean) {
    }

    @Override
    public void orderHistoryNewSuccess(List<HistoryOrdersNewBean> historyOrdersNewBeans) {
        // page advances before any check, so even a null or empty response moves the next
        // load-more on by one page. The indicator is finished first so it stops even when the
        // method returns early.
        page++;
        if (refreashStatus == REFREASH_STATUS_REFRESH) {
            srlHistoryOrder.finishRefresh(true);
        } else {
            srlHistoryOrder.finishLoadMore(true);
        }

        // A null list leaves the current rows, header and empty view untouched.
        if (historyOrdersNewBeans == null) {
            return;
        }
        // An empty first page shows the empty view with a message naming the searched month, or
        // the date range when both ends are set. It also clears the list and shows zero amount and
        // zero orders in the header.
        if (refreashStatus == REFREASH_STATUS_REFRESH && historyOrdersNewBeans.size() <= 0) {
            srlHistoryOrder.setNoMoreData(true);
            clEmptyview.setVisibility(View.VISIBLE);
            if (time_query_type == 1) {
                if (TextUtils.isEmpty(query_month)) {
                    tvEmptyView.setText("没有找到相关记录");
                } else {
                    tvEmptyView.setText(String.format("没有找到%1$s的相关记录", query_month));
                }
            } else if (time_query_type == 2) {
                if (!TextUtils.isEmpty(start_date) && !TextUtils.isEmpty(end_date)) {
                    tvEmptyView.setText(String.format("没有找到%1$s的相关记录", start_date + " 至 " + end_date));
                } else {
                    tvEmptyView.setText("没有找到相关记录");
                }
            } else {
                tvEmptyView.setText("没有找到相关记录");
            }
            //没有更多数据

            historyOrders.clear();
            historyOrdersAdapter.notifyDataSetChanged();

            String money = String.valueOf(0.0);
            String order_num = String.valueOf(0);
            String str_amount_count = String.format("订单金额 ¥%1$s元  订单数 %2$s单", money, order_num);
            tvOrderhistoryTitleConst.setText(str_amount_count);
            // In month mode with no month chosen, str_time is empty and the header keeps its
            // previous date.
            String str_time = "";
            if (time_query_type == 1) {
                str_time = query_month;
            } else {
                str_time = start_date + " 至 " + end_date;
            }
            if (!TextUtils.isEmpty(str_time)) {
                tvOrderhistoryTitleDate.setText(str_time);
            }
        } else {
            // An empty list reaches this branch only on load-more, where it marks the end of
            // paging; a non-empty page leaves paging open. The header totals are read from the
            // first order only on refresh, so get(0) runs only when there is at least one item,
            // and an empty month amount shows as "0.00".
            srlHistoryOrder.setNoMoreData(historyOrdersNewBeans.isEmpty());
            if (refreashStatus == REFREASH_STATUS_REFRESH) {
                String money = TextUtils.isEmpty(historyOrdersNewBeans.get(0).getMonth_amount()) ? "0.00" : historyOrdersNewBeans.get(0).getMonth_amount();
                String order_num = String.valueOf(historyOrdersNewBeans.get(0).getMonth_complete_count());
                String str_amount_count = String.format("订单金额 ¥%1$s元  订单数 %2$s单", money, order_num);
                tvOrderhistoryTitleConst.setText(str_amount_count);
                tvOrderhistoryTitleDate.setText(historyOrdersNewBeans.get(0).getQuery_month());
            }
            clEmptyview.setVisibility(View.GONE);
            // A refresh replaces the rows; a load-more appends to them.
            if (refreashStatus == REFREASH_STATUS_REFRESH) {
                historyOrders.clear();
            }
            historyOrders.addAll(historyOrdersNewBeans);
            historyOrdersAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void orderHistoryNewFailed() {
        // A failure only stops the matching indicator in its failed state; page, list and header
        // stay as they were.
        if (refreashStatus == REFREASH_STATUS_REFRESH) {
            srlHistoryOrder.finishRefresh(false);
        } else {
            srlHistoryOrder.finishLoadMore(false);
        }
    }

    @Override
    public void orderFilterSuccess(OrderFilterBean orderFilterBean) {
        // Stores the options for the next showPop, and a null bean keeps the previous lists. Until
        // this arrives, the popup is built with the empty initial lists.
        if (orderFilterBean != null) {
            channelList = orderFilterBean.getChannels();
            quickList = orderFilterBean.getFilters();
        }
    }

    @Override
    public void getConfigNineSuccess(List<NineBean> nineBeans) {
        // The banner is hidden whenever the list is null or empty.
        if (nineBeans != null && !nineBeans.isEmpty()) {
            bannerAd.setVisibility(View.VISIBLE);
            adBannerAdapter.setDatas(nineBeans);
        } else {
            bannerAd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_basetitle_left, R.id.ll_basetitle_right, R.id.tv_orderhistory_title_date, R.id.btnEmptyView})
    public void onViewClicked(View view) {
        // The date label in the sticky header and the empty-view button both open the date picker.
        // The right title area opens the filter popup anchored to the title bar.
        switch (view.getId()) {
            case R.id.iv_basetitle_left:
                finish();
                break;
            case R.id.ll_basetitle_right:
                showPop(findViewById(R.id.cl_basetitle));
                break;
            case R.id.tv_orderhistory_title_date:
            case R.id.btnEmptyView:
                selectDate();
                break;
        }
    }

    private void selectDate() {
        readyGoForResult(ChoiseBillDateActivity.class, CHOISE_DATE_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 110 from the picker is applied. endDate is always read, and
        // selectedStatus defaults to 1 (month mode). startDate fills start_date in range mode
        // (type 2) and query_month otherwise, and the field not written keeps its old value.
        if (requestCode == CHOISE_DATE_REQUEST_CODE && resultCode == 110) {
            if (data != null) {
                page = 1;
                end_date = data.getStringExtra("endDate");
                time_query_type = data.getIntExtra("selectedStatus", 1);
                if (time_query_type == 2) {
                    start_date = data.getStringExtra("startDate");
                } else {
                    query_month = data.getStringExtra("startDate");
                }
                refreashStatus = REFREASH_STATUS_REFRESH;
                getHistoryList();
            }
        }
    }

    /**
     * 筛选弹窗
     */
    private void showPop(View view) {
        // The popup is rebuilt on each open with the current selections, so it reopens
        // preselected. Its confirm callback closes the popup, stores the chosen channel, amounts
        // and quick filters, and reloads from page 1.
        mScrernOrderPopupView = new ScrernOrderPopupView(HistoryOrdersActivity.this, channelList, quickList, channels, min_amount, max_amount, filters, (int channel, String min_amount, String max_amount, String str_quick) -> {
            if (basePopupView != null) {
                basePopupView.dismiss();
            }
            this.channels = channel;
            this.min_amount = min_amount;
            this.max_amount = max_amount;
            this.filters = str_quick;
            page = 1;
            refreashStatus = REFREASH_STATUS_REFRESH;
            getHistoryList();
        });

        basePopupView = new XPopup.Builder(this)
                .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .autoOpenSoftInput(true)
                .asCustom(mScrernOrderPopupView)
                .show();

        // The title arrow turns 180 degrees while the popup is attached to the window and returns
        // to 0 when it detaches, whichever way the popup is closed.
        basePopupView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ivBasetitleRight.setRotation(180);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ivBasetitleRight.setRotation(0);
            }
        });

    }
}
