package com.braleno.taxidriver.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braleno.common.model.bean.LoginInfo;
import com.braleno.common.model.bean.UserInfoBean;
import com.braleno.common.model.net.Hosts;
import com.braleno.common.model.store.UserInfoStore;
import com.braleno.lib_common.http.model.BaseBean;
import com.braleno.taxidriver.app.api.ApiService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
}
