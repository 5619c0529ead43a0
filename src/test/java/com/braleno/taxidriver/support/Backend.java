package com.braleno.taxidriver.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.braleno.common.model.bean.LoginInfo;
import com.braleno.common.model.bean.UserInfoBean;
import com.braleno.common.model.net.Hosts;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.login.ui.activity.login.LoginByCodeActivity;
import com.braleno.taxidriver.mvp.main.ui.activity.SplashActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import server.BackendServer;

/**
 * The server replacement (stubs/server), started once in this JVM on 127.0.0.1, and what the tests
 * need around it: the app pointed at it through its own host setting, a driver logged in through
 * it, Rx timers on a scheduler the test moves, and waiting for answers that come back on other
 * threads.
 */
public final class Backend {

    public static final BackendServer SERVER;

    static {
        // Hosts' one setting: the develop environment points at this machine
        System.setProperty("hosts.develop", "127.0.0.1");
        SERVER = new BackendServer();
        try {
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int nextPhone = 0;

    private Backend() {
    }

    /** Points the app at the server replacement, as DevelopActivity's host switch does. */
    public static BackendServer useLocalBackend() {
        Hosts.saveHost(Hosts.HOST_DEVELOP_IN_KEY);
        // what PrivacyUtils.appInit sets up once consent is given
        com.braleno.taxidriver.utils.ToastUtils.init(org.robolectric.RuntimeEnvironment.getApplication());
        return SERVER;
    }

    /** A phone number no test used before in this JVM. */
    public static synchronized String newPhone() {
        return String.format("139%08d", ++nextPhone);
    }

    /**
     * Rx timers (Observable.timer/interval on the computation scheduler) run on the returned
     * scheduler, whose time the test moves; requests on the io scheduler and main-thread
     * callbacks run at once on the calling thread.
     */
    public static TestScheduler rxOnTestThread() {
        TestScheduler time = new TestScheduler();
        RxJavaPlugins.reset();
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.reset();
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        return time;
    }

    /** Moves the Rx clock and runs what falls due, then the main looper's due tasks. */
    public static void advance(TestScheduler time, long seconds) {
        time.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: answers of the coroutine services come back
     * on OkHttp's threads and are handed to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /**
     * The operator registers an approved driver; the driver gets an SMS code and logs in through
     * the app's Api; the app stores the answer as its login screen does.
     */
    public static String loginNewDriver(String name, String serviceNo) {
        useLocalBackend();
        String phone = newPhone();
        SERVER.registerDriver(phone, name, serviceNo, 2);
        Map<String, Object> send = new HashMap<>();
        send.put("phone", phone);
        ApiService.getInstance().loginSendCode(send).blockingFirst();
        Map<String, Object> login = new HashMap<>();
        login.put("phone", phone);
        login.put("verify_code", SERVER.lastSmsCode(phone));
        BaseBean<LoginInfo> answer = ApiService.getInstance().loginByCode(login).blockingFirst();
        LoginInfo d = answer.getData();
        UserInfoStore.INSTANCE.setUserInfo(new UserInfoBean(d.getId(), "", "", "", d.getName(), d.getPhone(),
                d.getService_card_no(), d.getToken(), d.getAuth_status(), d.getMode(), d.getCar_no(),
                d.getValid_card(), d.getAudit_status(), null));
        UserInfoStore.INSTANCE.setAgreement(true);
        return phone;
    }

    /**
     * Opens an ARouter path as the app's banners and menus do, with the route tables loaded as
     * PrivacyUtils does after consent (with its toasts); returns the intent ARouter started.
     */
    public static android.content.Intent route(String path) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.braleno.taxidriver.utils.ToastUtils.init(app);
        com.alibaba.android.arouter.launcher.ARouter.init(app);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(path).navigation();
        return shadowOf(app).getNextStartedActivity();
    }

    /** A driver's phone sends one socket heartbeat at a position, as the app's socket client does. */
    public static void heartbeat(String serviceNo, double lat, double lng) {
        int before = SERVER.heartbeats().size();
        try (java.net.Socket s = new java.net.Socket("127.0.0.1", BackendServer.TCP_PORT)) {
            s.getOutputStream().write(("{\"service_no\":\"" + serviceNo + "\",\"status\":\"2\",\"latitude\":" + lat
                    + ",\"longitude\":" + lng + ",\"bearing\":90}&").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            s.getOutputStream().flush();
            waitFor(() -> SERVER.heartbeats().size() > before);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The driver takes orders near 汉口火车站 (heartbeat status 2); a passenger orders a car from
     * there to 武汉火车站; the server dispatches it, the driver grabs and confirms it through the
     * app's Api (status 100), and the app keeps it as its in-progress order as the work page does
     * on push 200. Returns the order id.
     */
    public static String acceptedOrder(String serviceNo) {
        return acceptedOrder(serviceNo, "1002", false);
    }

    /** As above, on a channel, the passenger saying whether the trip may be paid in cash. */
    public static String acceptedOrder(String serviceNo, String channel, boolean cash) {
        heartbeat(serviceNo, 30.6100, 114.2600);
        String id = SERVER.placeOrder(newPhone(), channel, "汉口火车站", 30.6177, 114.2555, "武汉火车站", 30.6075, 114.4242, cash);
        Map<String, Object> order = new HashMap<>();
        order.put("order_id", id);
        ApiService.getInstance().driverGrabOrder(order).blockingFirst();
        ApiService.getInstance().confirmAcceptOrder(order).blockingFirst();
        com.braleno.common.model.bean.OrderDetailsBean ordering = new com.braleno.common.model.bean.OrderDetailsBean();
        ordering.setOrder_id(id);
        com.braleno.common.model.store.OrderingOrderStore.INSTANCE.clearOrderingOrder();
        com.braleno.common.model.store.OrderingOrderStore.INSTANCE.upDateOrderingOrder(ordering);
        return id;
    }

    /**
     * A fresh install's start: SplashActivity, the driver agrees, and 2 s later the login screen
     * it opens (which runs the consent-gated init, and so the foreground watcher).
     */
    public static ActivityController<LoginByCodeActivity> consentAndOpenLogin(TestScheduler time) {
        useLocalBackend();
        UserInfoStore.INSTANCE.clearUserInfo();   // a new process: no session cached from an earlier test
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        tap(splash.findViewById(R.id.agree_accept));
        advance(time, 2);
        return Robolectric.buildActivity(LoginByCodeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** The phone gets a position fix at lat/lng, as MainActivity's LocationHelper takes one. */
    public static void locate(double lat, double lng) {
        com.amap.api.location.AMapLocationClient.setSimulatedLocation(lat, lng);
        new com.braleno.lib_map.utils.LocationHelper(new com.braleno.lib_map.interfaces.CustomLoacionListener() {
            @Override
            public void handleLocation(com.braleno.lib_map.model.CustomLocation location) {
            }

            @Override
            public void handleErr(String message) {
            }
        }).doLocation();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * As rxOnTestThread, but requests wait for the main looper's next idle, as they come back
     * after the screen's initData on a phone (screens that make the request before their list).
     */
    public static TestScheduler rxRequestsAfterInit() {
        TestScheduler time = rxOnTestThread();
        RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper()));
        return time;
    }

    /** On BindPhoneActivity: the driver asks for a code, types the SMS and binds; returns the next screen. */
    public static Intent bindPhone(com.braleno.taxidriver.mvp.login.ui.activity.login.BindPhoneActivity bind, String phone) {
        ((android.widget.EditText) bind.findViewById(R.id.et_phone_number)).setText(phone);
        tap(bind.findViewById(R.id.count_view_vercode));
        ((android.widget.EditText) bind.findViewById(R.id.et_verification)).setText(SERVER.lastSmsCode(phone));
        tap(bind.findViewById(R.id.tv_bind_jump));
        return shadowOf(bind).getNextStartedActivity();
    }
    /**
     * The driver's way into a left-menu screen: MainActivity as the start opens it (its work page
     * stores the driver's registration info), then a tap on the menu item with this label; returns
     * the intent the tap started.
     */
    public static Intent openFromLeftMenu(String label) {
        com.braleno.taxidriver.mvp.main.ui.activity.MainActivity main =
                Robolectric.buildActivity(com.braleno.taxidriver.mvp.main.ui.activity.MainActivity.class).setup().get();
        waitFor(() -> com.braleno.common.model.store.AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info() != null);
        androidx.recyclerview.widget.RecyclerView menu = main.findViewById(R.id.rvFmLeft);
        if (menu == null) {   // the menu fragment is one instance per process: an earlier MainActivity of this JVM holds it
            menu = com.braleno.taxidriver.mvp.main.ui.fragment.left.LeftMenusFragment.Companion.getInstance()
                    .requireView().findViewById(R.id.rvFmLeft);
        }
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 3000);
        for (int i = 0; i < menu.getChildCount(); i++) {
            android.view.View item = menu.getChildAt(i);
            if (hasText(item, label)) {
                item.performClick();
                return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no left-menu item " + label);
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (!(v instanceof android.view.ViewGroup)) return false;
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }
    /**
     * A tap as the driver makes it: the click, then the main looper's turn, where ButterKnife's
     * click debounce re-arms (its flag is static: a re-arm lost with an earlier test's looper is
     * made good first).
     */
    public static void tap(android.view.View v) {
        try {
            java.lang.reflect.Field armed = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            armed.setAccessible(true);
            armed.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's location helper has had a fix (LocationHelper.customLocation), as while MainActivity runs. */
    public static void locateOnce() {
        new com.braleno.lib_map.utils.LocationHelper(new com.braleno.lib_map.interfaces.CustomLoacionListener() {
            @Override
            public void handleLocation(com.braleno.lib_map.model.CustomLocation location) {
            }

            @Override
            public void handleErr(String msg) {
                throw new AssertionError(msg);
            }
        }).doLocation();
        waitFor(() -> com.braleno.lib_map.utils.LocationHelper.customLocation != null);
    }
}
