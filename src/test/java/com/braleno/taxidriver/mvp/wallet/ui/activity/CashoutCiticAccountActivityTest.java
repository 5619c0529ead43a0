/*
 * Drives the withdrawal-card screen opened from the wallet's bank row. It checks, through the
 * server's card-info call, that a first binding and a later change are both stored. The shared
 * bind helper fills the form and checks that submit stays disabled without a card number. It then
 * submits, confirms the result dialog and expects the screen to finish.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.WalletNewActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** The CITIC withdrawal card, bound and then changed from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class CashoutCiticAccountActivityTest {

    /**
     * Reads the bound number straight from the Api, so the assertions check the server's record,
     * not what a screen displays.
     */
    private static String boundCard() {
        return ApiService.getInstance().getCiticBindCardInfo(new HashMap<>()).blockingFirst().getData().getCardNo();
    }

    /**
     * Builds a fresh activity from the same intent each call, so the second call changes an
     * existing card rather than reusing the first screen.
     */
    private static void bind(Intent intent, String cardNo) {
        CashoutCiticAccountActivity card = Robolectric.buildActivity(CashoutCiticAccountActivity.class, intent).setup().get();
        ((EditText) card.findViewById(R.id.et_cashout_account_phone)).setText("13912345678");
        EditText number = card.findViewById(R.id.et_cashout_account_cardno);
        // Clearing first keeps the disabled check meaningful even if the field starts with text,
        // as it might once a card is bound.
        number.setText("");
        assertFalse(card.findViewById(R.id.btn_cashout_account).isEnabled());   // no card number, no binding
        number.setText(cardNo);
        Backend.tap(card.findViewById(R.id.btn_cashout_account));
        // getLatestDialog returns the most recent dialog, so the title check confirms the submit
        // tap produced the success dialog.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        Backend.tap(done.findViewById(R.id.tv_positive));
        assertTrue(card.isFinishing());
    }

    @Test
    public void bindsThenChangesTheCardThroughTheServer() {
        Backend.rxOnTestThread();
        Backend.loginNewDriver("孙师傅", "S3601");
        Intent open = Backend.openFromLeftMenu("我的钱包");
        WalletNewActivity wallet = Robolectric.buildActivity(WalletNewActivity.class, open).setup().get();
        Backend.tap(wallet.findViewById(R.id.ll_bank_content_with_online_order));
        Intent cardScreen = shadowOf(wallet).getNextStartedActivity();
        // A new driver has no card, so the number reads as an empty string.
        assertEquals("", boundCard());
        bind(cardScreen, "6217 6800 1234 5678");
        // The grouped input "6217 6800 1234 5678" is stored as 6217680012345678: the spaces typed
        // into the field are not kept.
        assertEquals("6217680012345678", boundCard());
        bind(cardScreen, "6217 6800 8765 4321");
        assertEquals("6217680087654321", boundCard());
    }
}
