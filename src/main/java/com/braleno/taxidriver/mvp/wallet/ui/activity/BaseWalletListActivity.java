/*
 * Gives a titled, paged list screen built on a RecyclerView inside a SmartRefreshLayout.
 * Pull-to-refresh resets to page 1 and load-more advances the page; both ask the subclass to fetch
 * through onLoadData, and initData requests the first page once. The subclass supplies the title,
 * the adapter and the loading, and must pass each fetched page back into notifyDataChanged, which
 * replaces or appends the data and closes the refresh or load-more gesture.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.BaseQuickAdapter;
import com.braleno.lib_common.app.base.IPresenter;
import com.braleno.taxidriver.R;

import java.util.List;

public abstract class BaseWalletListActivity<T extends IPresenter,E> extends BaseActivity<T>  {
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.rv_waterBill_date)
    RecyclerView rvWaterBillDate;
    @BindView(R.id.srl_waterBill_date)
    SmartRefreshLayout srlWaterBillDate;
    @BindView(R.id.fl_botton_content)
    FrameLayout flBottonContent;

    /**
     * Page index shared by the listeners, initData and notifyDataChanged; it is set before each
     * request, so notifyDataChanged decides between replace and append from the index of the page
     * just requested.
     */
    protected int mIndex = 1;
    /**
     * Despite its name this holds the page size, passed as the second argument of onLoadData, so
     * every request asks for 10 items.
     */
    private int page = 10;
    BaseQuickAdapter mBaseQuickAdapter;

    private List<E> mData;

    public FrameLayout getFlBottonContent() {
        return flBottonContent;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tvBasetitle.setText(getTitleText());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWaterBillDate.setLayoutManager(linearLayoutManager);
        mBaseQuickAdapter = getAdapter();
        rvWaterBillDate.setAdapter(mBaseQuickAdapter);
        srlWaterBillDate.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIndex = 1;
                onLoadData(mIndex,page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIndex++;
                onLoadData(mIndex,page);
            }
        });
    }


    @Override
    protected void initData() {
        onLoadData(mIndex,page);
    }

    /**
     * Example: after a refresh (mIndex 1) the returned list itself becomes mData, so later pages
     * are appended into that same list object; at page 2 an empty result ends paging with
     * no-more-data, while 3 items extend the list and only stop the load-more spinner.
     */
    protected  void  notifyDataChanged(List<E> list){
        if(mIndex == 1){
            this.mData = list;
            if(srlWaterBillDate != null) srlWaterBillDate.finishRefresh();
        }else{
            mData.addAll(list);
            if(list.size() == 0){
                srlWaterBillDate.finishLoadMoreWithNoMoreData();
            }else{
                srlWaterBillDate.finishLoadMore();
            }
        }
        mBaseQuickAdapter.setData(mData);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.base_wallet_list_activity;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    protected abstract void onLoadData(int index,int page);

    protected abstract String getTitleText();

    protected abstract BaseQuickAdapter getAdapter();

    @OnClick(R.id.iv_basetitle_left)
    public void onClick() {
        this.finish();
    }

}
