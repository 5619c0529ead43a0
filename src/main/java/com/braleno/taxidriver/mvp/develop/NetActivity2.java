/*
 * A test screen whose one button starts a once-per-second RxJava timer that logs each callback.
 * The timer is subscribed on an io thread, its results arrive on the main thread, and it is tied
 * to the activity's lifecycle. BaseActivity drives setup through the layout id and initViews,
 * which finds the button and makes the activity its click listener. Two further methods build
 * similar timer chains. One subscribes with no callbacks. The other adds a network check on
 * subscription and reads the current order id.
 */
package com.braleno.taxidriver.mvp.develop;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.braleno.common.model.store.OrderingOrderStore;
import com.braleno.common.utils.LogCcUtils;
import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.lib_common.app.base.IView;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_common.app.utils.NetStateCheck;
import com.braleno.lib_common.http.CustomRxException;
import com.braleno.taxidriver.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NetActivity2 extends BaseActivity implements View.OnClickListener, IView {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_net;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initView must run before any click arrives, because onClick depends on the listener
        // registered there.
        initView();
    }



    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.LEFT;
    }

    private Button textView15;

    private void initView() {
        textView15 = findViewById(R.id.textView15);
        textView15.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only textView15 is handled. Clicks from any other view fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.textView15:
                getNet();
                break;
        }
    }

    /**
     * Subscribes with no callbacks, so each tick is discarded and any error goes to RxJava's
     * global error handler.
     */
    private void getExcute(IView iView) {
        LifecycleTransformer lifecycleTransformer=bindToLifecycle();
        bindToLifecycle();
        Observable observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(lifecycleTransformer)
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe();
    }

    private void getNet() {
        // interval(0, 1, SECONDS) emits 0 at once, then 1, 2, and so on each second. It never
        // completes by itself, so the stream runs until the lifecycle binding ends it along with
        // the activity.
        Observable<Long> observable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
        // Each callback only logs its own name. onComplete is logged when the lifecycle binding
        // cuts the stream, since the interval alone never finishes.
        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogCcUtils.i("onSubscribe");
            }

            @Override
            public void onNext(Long aLong) {
                LogCcUtils.i("onNext");
            }

            @Override
            public void onError(Throwable e) {
                LogCcUtils.i("onError");

            }

            @Override
            public void onComplete() {
                LogCcUtils.i("onComplete");
            }
        });

    }

    public void decorateNetObservable(){
        Map<String, String> params = new HashMap<>();
        // getOrderingOrder() must return a current order here, or this line throws before any
        // stream is built.
        params.put("order_id", OrderingOrderStore.INSTANCE.getOrderingOrder().getOrder_id());
        Observable mINightWorkPresenter = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindToCustomLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // An exception thrown inside doOnSubscribe is passed to the subscriber's
                        // onError. When the device is offline, the subscriber therefore gets a
                        // CustomRxException with code -1001 and the app's network-invalid tips
                        // text.
                        if (!NetStateCheck.isNetworkConnected(CommonUtils.getPublicApplication())) {
                            throw new CustomRxException("-1001", CommonUtils.getPublicApplication().getString(R.string.common_net_invalid_tips));
                        }
                    }
                });

            }
}
