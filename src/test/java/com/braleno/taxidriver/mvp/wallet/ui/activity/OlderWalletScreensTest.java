/*
 * Builds a small ledger on the local server through its helpers and the app's Api: a settled trip,
 * an unsettled trip, a bound card and a withdrawal the bank has answered. It then starts older
 * wallet screens directly and checks what they show. A final section adds an aggregation trip,
 * settles it and moves the server's clock an hour ahead. It then checks that the bill shows the
 * aggregation channel and the settlement time, not a later one.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.IncomeIngActivity;
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.IncomeIngNewActivity;
import com.braleno.taxidriver.mvp.wallet.ui.activity.wallet.InformationServiceActivity2;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/** The older wallet screens nothing opens, started with an explicit intent as Android would. */
@RunWith(RobolectricTestRunner.class)
public class OlderWalletScreensTest {

    /**
     * A null key adds no extra. After setup, two seconds of looper time run delayed work so loads
     * finish before views are read.
     */
    private static <T extends Activity> T start(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) intent.putExtra(key, value);
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void olderScreensShowTheLedger() {
        Backend.rxOnTestThread();
        BackendServer s = Backend.SERVER;
        String phone = Backend.loginNewDriver("周师傅", "S3801");
        // The 18.00 trip is settled and its id kept for the bill screen. The 9.00 trip paid
        // afterwards stays unsettled. Once the whole 18.00 is withdrawn, the wallet's two amounts
        // read 9.00 and 0.00.
        String settled = s.paidTrip(phone, "1001", "18.00", "0");
        s.settle(phone);
        s.paidTrip(phone, "1001", "9.00", "0");
        Map<String, Object> card = new HashMap<>();
        card.put("accName", "周师傅");
        card.put("cardNo", "6217680055556666");
        card.put("phone", "13912345678");
        ApiService.getInstance().bindCiticCard(card).blockingFirst();
        Map<String, Object> out = new HashMap<>();
        out.put("channel", "1");
        // isWhole 1 with 18.00 asks for the whole settled balance. The returned serial number
        // later opens the cash-out details.
        out.put("isWhole", 1);
        out.put("withdrawal", "18.00");
        String serialNo = ApiService.getInstance().withDrawal(out).blockingFirst().getData().getSerialNo();
        // The bank's positive answer produces the arrived status that the cash-out details screen
        // shows below.
        s.bankAnswersWithdrawals(phone, true);

        WalletActivity wallet = start(WalletActivity.class, null, null);
        assertEquals("9.00", text(wallet, R.id.tv_wallet_amt1));
        assertEquals("0.00", text(wallet, R.id.tv_wallet_amt2));

        IncomeIngActivity income = start(IncomeIngActivity.class, null, null);
        assertEquals(1, ((RecyclerView) income.findViewById(R.id.rv_water_bill_date)).getAdapter().getItemCount());

        BillDetailsActivity bill = start(BillDetailsActivity.class, "itemId", settled);
        assertEquals("18.00", text(bill, R.id.tv_bill_details_amt));

        CashoutDetailsActivity cashout = start(CashoutDetailsActivity.class, "withdrawalId", serialNo);
        assertEquals("18.00", text(cashout, R.id.layout_tv_confirm_cashout2));
        assertEquals("到账成功", text(cashout, R.id.tv_cashout31));

        // the two Kotlin screens only show their layouts
        assertNotNull(start(IncomeIngNewActivity.class, null, null).findViewById(android.R.id.content));
        assertNotNull(start(InformationServiceActivity2.class, null, null).findViewById(android.R.id.content));

        // an aggregation trip's bill, read an hour after its settlement: its channel, the settlement's time
        String aggregation = s.paidTrip(phone, "51001", "12.00", "0");
        // The exact settlement moment is unknown, so the clock is read, to the second, just before
        // and just after settle. The bill's time must equal one of the two readings.
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String from = clock.format(new java.util.Date());
        s.settle(phone);
        String to = clock.format(new java.util.Date());
        // Moving the server clock an hour ahead separates settlement time from read time, so a
        // bill showing the current time would fail the check.
        s.passTime(3600);
        BillDetailsActivity later = start(BillDetailsActivity.class, "itemId", aggregation);
        assertEquals("聚合", text(later, R.id.tv_bill_details2));
        assertEquals("聚合订单车费", text(later, R.id.tv_bill_details1));
        String accTime = text(later, R.id.tv_bill_details4);
        org.junit.Assert.assertTrue(accTime, accTime.equals(from) || accTime.equals(to));
    }
}
