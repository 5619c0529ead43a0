/*
 * Builds a WeChat Pay request from the prepay JSON the local backend returns for an accepted
 * order, and registers success, cancel and error callbacks through ThirdPayManager.doPay. It then
 * plays WeChat's three answers into WXPayEntryActivity. The recorded callback order shows that
 * each errCode reaches exactly one callback.
 */
package com.braleno.ui.wxapi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.braleno.payment.ThirdPayManager;
import com.braleno.taxidriver.support.Backend;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** A WeChat Pay request from the server's JSON, and WeChat's answer through the callback activity. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** WeChat, done with the payment, opens <package>.wxapi.WXPayEntryActivity with its PayResp. */
    private static void weChatAnswers(int errCode, String prepayId) {
        // PayResp.toBundle writes errCode and prepayId into the extras the entry activity reads
        // back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The component is the app's own wxapi entry, and the _mmessage_ extras name WeChat's
        // package and the SDK version the test is built with.
        Intent fromWeChat = new Intent()
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), "com.braleno.taxidriver.wxapi.WXPayEntryActivity"))
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, Build.SDK_INT, "com.tencent.mm"));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        // Handling the answer ends with the activity finishing itself; a fresh activity is set up
        // for each answer.
        assertEquals(true, entry.isFinishing());
    }

    @Test
    public void payRequestFromServerJsonAndWeChatsAnswerReachesPayCallBack() throws Exception {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("冯师傅", "S6201");
        // wechatPrepay takes an order id, so a driver is logged in and given an accepted order
        // first.
        String orderId = Backend.acceptedOrder("S6201");
        String prepay = Backend.SERVER.wechatPrepay(orderId);
        List<String> results = new ArrayList<>();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ThirdPayManager.Companion.getInstance().doPay("2", prepay, screen, cb -> {
            // The callbacks are Kotlin function types returning Unit; the conditional returns Unit
            // whatever add gives back.
            cb.setPaySuccess(() -> results.add("paid") ? Unit.INSTANCE : Unit.INSTANCE);
            cb.setPayCancel(() -> results.add("cancelled") ? Unit.INSTANCE : Unit.INSTANCE);
            cb.setPayError(() -> results.add("failed") ? Unit.INSTANCE : Unit.INSTANCE);
            return Unit.INSTANCE;
        });
        // The answers carry the prepayid from the same JSON that went into doPay.
        String prepayId = new JSONObject(prepay).getString("prepayid");
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, prepayId);
        weChatAnswers(BaseResp.ErrCode.ERR_COMM, prepayId);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, prepayId);
        // Answers were sent as cancel, communication error, then OK, so the list matches that
        // order one to one.
        assertEquals(List.of("cancelled", "failed", "paid"), results);
    }
}
