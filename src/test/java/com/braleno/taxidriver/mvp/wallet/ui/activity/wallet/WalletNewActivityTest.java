/*
 * Exercises the current wallet and the screens it opens. Each test starts from a newly logged-in
 * driver whose trips, settlements, card and banners are set up on the local server. Screens are
 * reached as a driver reaches them: the wallet from the left menu, then taps whose started intents
 * are checked for their target class before the next activity is built. The tests cover balance
 * and income display, per-channel income with information-service fees, withdrawal limits and card
 * choice by channel, and the record list with its date filter.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.braleno.taxidriver.R;
import com.braleno.taxidriver.app.api.ApiService;
import com.braleno.taxidriver.mvp.wallet.ui.activity.CashoutCiticAccountActivity;
import com.braleno.taxidriver.support.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

/** The wallet, from the left menu's 我的钱包, on the driver's ledger in the server. */
@RunWith(RobolectricTestRunner.class)
public class WalletNewActivityTest {

    /**
     * There is one server per JVM, created in Backend's static block. Tests stay apart by logging
     * in drivers with new phones.
     */
    private static final BackendServer S = Backend.SERVER;

    /** The driver binds a CITIC card through the app's Api. */
    private static void bindCard(String cardNo) {
        // Binds through ApiService instead of the card screen, so tests needing a card skip that
        // UI. blockingFirst waits for the server's answer.
        Map<String, Object> card = new HashMap<>();
        card.put("accName", "王师傅");
        card.put("cardNo", cardNo);
        card.put("phone", "13912345678");
        ApiService.getInstance().bindCiticCard(card).blockingFirst();
    }

    /**
     * Checking the intent's component first catches a tap that started a different screen, before
     * the wrong activity is built from it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static WalletNewActivity wallet() {
        return open(WalletNewActivity.class, Backend.openFromLeftMenu("我的钱包"));
    }

    /**
     * Reads the adapter count, not laid-out children, so it works on tab views that were never
     * measured.
     */
    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.rv_water_bill_date);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void walletShowsLedgerCardAndBannerAndOpensItsScreens() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("王师傅", "S3101");
        // The 30.00 trip is settled into the balance. The 12.50 trip paid after settlement stays
        // as income in transit.
        S.paidTrip(phone, "1001", "30.00", "0");
        S.settle(phone);
        S.paidTrip(phone, "1001", "12.50", "0");
        bindCard("6217680012345678");
        // A banner in the wallet's slot is what makes bannerAd visible below.
        S.addBanner("wallet_banner", "提现有礼", "", "0", "");
        WalletNewActivity w = wallet();
        assertEquals("30.00", text(w, R.id.tv_balance));
        assertEquals("12.50", text(w, R.id.tv_income_in));
        assertTrue(text(w, R.id.tv_blank_no_with_online_order).endsWith("5678"));
        assertEquals(View.VISIBLE, w.findViewById(R.id.bannerAd).getVisibility());
        // The server's request log shows that the wallet also fetched the order list.
        assertTrue(S.requests().contains("clear-settle/order/get_order_list"));
        // taps and screens are parallel arrays. Each tap must start the class at the same index,
        // and getNextStartedActivity consumes that intent so the next check sees only its own.
        int[] taps = {R.id.tv_wallet_details, R.id.tv_wallet_withdraw, R.id.tv_basetitle_right, R.id.ll_bank_content_with_online_order};
        Class<?>[] screens = {IncomeIngNew2Activity.class, WithDrawableNewActivity.class, WithdrawRecordActivity.class,
                CashoutCiticAccountActivity.class};
        for (int i = 0; i < taps.length; i++) {
            Backend.tap(w.findViewById(taps[i]));
            assertEquals(screens[i].getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        }
        // back from them: the wallet resumes and loads again without adding its loading dialog twice, and hides it
        WalletNewActivity back = Robolectric.buildActivity(WalletNewActivity.class, w.getIntent()).setup()
                .pause().stop().restart().start().resume().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, back.getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
    }

    @Test
    public void incomeInTransitPerChannelAndItsInformationServiceFees() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("李师傅", "S3201");
        S.paidTrip(phone, "1001", "25.00", "0");
        // The 51001 trip with a 2.00 fee gives the aggregation tab a trip and a pending
        // information-service fee. The 1001 trip fills the taxi tab.
        String poly = S.paidTrip(phone, "51001", "40.00", "2.00");
        S.chargeInformationFee(phone, poly, "51001", "2.00");
        WalletNewActivity w = wallet();
        Backend.tap(w.findViewById(R.id.tv_wallet_details));
        IncomeIngNew2Activity income = open(IncomeIngNew2Activity.class, shadowOf(w).getNextStartedActivity());
        ViewPager pages = income.findViewById(R.id.view_pager);
        // requireView fails unless the tab's fragment already has a view. That is why page 3 is
        // made current before its view is read.
        View taxi = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0).requireView();
        // The tab's list fills asynchronously, so the count is polled with the looper turning.
        Backend.waitFor(() -> rows(taxi) == 1);
        pages.setCurrentItem(3);
        View aggregation = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(3).requireView();
        Backend.waitFor(() -> rows(aggregation) == 1);
        TextView fees = aggregation.findViewById(R.id.tv_income_info);
        assertEquals(View.VISIBLE, fees.getVisibility());
        // The fee sent as "2.00" is displayed as 2.0.
        assertEquals("待扣信息服务费:2.0元", fees.getText().toString());
        Backend.tap(fees);
        InformationServiceActivity info = open(InformationServiceActivity.class, shadowOf(income).getNextStartedActivity());
        RecyclerView list = info.findViewById(R.id.rv_waterBill_date);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void onlyAPolyTripInTransitOpensTheIncomeOnThePolyTab() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("周师傅", "S3202");
        // With only an aggregation trip in transit, the income screen opens on page 3 instead of
        // the first tab, and the explanation title follows that page.
        S.paidTrip(phone, "51001", "18.00", "0");
        WalletNewActivity w = wallet();
        Backend.tap(w.findViewById(R.id.tv_wallet_details));
        IncomeIngNew2Activity income = open(IncomeIngNew2Activity.class, shadowOf(w).getNextStartedActivity());
        ViewPager pages = income.findViewById(R.id.view_pager);
        assertEquals(3, pages.getCurrentItem());
        assertEquals("聚合订单收入说明", text(income, R.id.tv_explain_title));
    }

    /** Wallet → 提现 → the taxi tab with every withdrawable order ticked → 申请提现; the confirm screen's intent. */
    private static Intent applyForWithdrawal(WalletNewActivity w) {
        Backend.tap(w.findViewById(R.id.tv_wallet_withdraw));
        WithDrawableNewActivity d = open(WithDrawableNewActivity.class, shadowOf(w).getNextStartedActivity());
        ViewPager pages = d.findViewById(R.id.viewPager);
        View taxi = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(0).requireView();
        // Requiring more than one character in the total waits until the ticked orders' sum has
        // replaced the initial text before the apply tap.
        Backend.waitFor(() -> rows(taxi) > 0 && text(d, R.id.tv_total).length() > 1);
        Backend.tap(d.findViewById(R.id.tv_applyForWithdrawal));
        // Returns null when the screen refuses and starts nothing; the limit test relies on this.
        return shadowOf(d).getNextStartedActivity();
    }

    @Test
    public void withdrawingMovesTheBalanceAndTheBankAnswerShows() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("张师傅", "S3301");
        S.paidTrip(phone, "1001", "30.00", "0");
        S.paidTrip(phone, "1001", "20.00", "0");
        S.settle(phone);
        bindCard("6217680087654321");
        Intent confirmIntent = applyForWithdrawal(wallet());
        WithDrawConfirmActivity confirm = open(WithDrawConfirmActivity.class, confirmIntent);
        // Both settled trips, 30.00 and 20.00, are ticked, so the confirm screen asks for 50.00.
        assertEquals("50.00", text(confirm, R.id.tv_withdraw_amount));
        Backend.tap(confirm.findViewById(R.id.btn_confim_withdraw));
        WithDrawDetailsActivity details = open(WithDrawDetailsActivity.class, shadowOf(confirm).getNextStartedActivity());
        // The balance reads 0.00 as soon as the withdrawal is accepted, before the bank has
        // answered.
        assertEquals("0.00", ApiService.getInstance().getWalletAmt().blockingFirst().getData().getBalance());
        S.bankAnswersWithdrawals(phone, true);
        // Three seconds of looper time let delayed work on the details screen pick up the bank's
        // answer.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("申请成功", text(details, R.id.tv_cashout31));
        Backend.tap(details.findViewById(R.id.tv_success_more));
        WithdrawResultActivity result = open(WithdrawResultActivity.class, shadowOf(details).getNextStartedActivity());
        RecyclerView list = result.findViewById(R.id.rv_waterBill_date);
        // The list has two rows, one per withdrawn trip.
        assertEquals(2, list.getAdapter().getItemCount());

        // the same orders again: more than the balance, refused by the server, shown in the screen's dialog
        WithDrawConfirmActivity again = open(WithDrawConfirmActivity.class, confirmIntent);
        Backend.tap(again.findViewById(R.id.btn_confim_withdraw));
        // No started activity means the refusal kept the driver on the confirm screen.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fiveThousandOrMoreIsRefusedBeforeConfirming() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("赵师傅", "S3302");
        // A single settled trip of 5000.00 reaches the limit, so applyForWithdrawal returns null
        // and a dialog is showing.
        S.paidTrip(phone, "1001", "5000.00", "0");
        S.settle(phone);
        assertEquals(null, applyForWithdrawal(wallet()));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wuhanWithdrawalAfterAnotherChannelGoesToTheDriversOwnCard() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("孙师傅", "S3303");
        S.paidTrip(phone, "1001", "30.00", "0");
        // A 30.00 taxi trip and a 20.00 aggregation trip are both settled. The withdraw screen is
        // expected to open on the aggregation tab, index 5.
        S.paidTrip(phone, "51001", "20.00", "0");
        S.settle(phone);
        bindCard("6217680033334444");
        WalletNewActivity w = wallet();
        Backend.tap(w.findViewById(R.id.tv_wallet_withdraw));
        Intent own = shadowOf(w).getNextStartedActivity();
        WithDrawableNewActivity d = open(WithDrawableNewActivity.class, own);
        ViewPager pages = d.findViewById(R.id.viewPager);
        androidx.fragment.app.FragmentPagerAdapter tabs = (androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter();
        assertEquals(5, pages.getCurrentItem());   // the aggregation tab: to the CITIC card, then back
        View poly = tabs.getItem(5).requireView();
        Backend.waitFor(() -> rows(poly) > 0);
        Backend.tap(d.findViewById(R.id.tv_applyForWithdrawal));
        // On the aggregation tab the apply tap sends the generic label 银行卡 as BankName.
        assertEquals("银行卡", shadowOf(d).getNextStartedActivity().getStringExtra("BankName"));
        pages.setCurrentItem(0);
        View taxi = tabs.getItem(0).requireView();
        Backend.waitFor(() -> rows(taxi) > 0);
        Backend.tap(d.findViewById(R.id.tv_applyForWithdrawal));
        Intent confirm = shadowOf(d).getNextStartedActivity();
        // Back on the taxi tab the application uses channel 1 and the driver's bound card. BankNo
        // must equal the number the wallet passed to the withdraw screen.
        assertEquals(1, confirm.getIntExtra("Channel", 0));
        assertEquals("中信银行", confirm.getStringExtra("BankName"));
        assertEquals(own.getStringExtra("BankNo"), confirm.getStringExtra("BankNo"));
    }

    /** Wallet → 提现记录: the status text of the newest withdrawal's row. */
    private static String firstRecordStatus() {
        WalletNewActivity w = wallet();
        Backend.tap(w.findViewById(R.id.tv_basetitle_right));
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, shadowOf(w).getNextStartedActivity());
        // Two seconds of looper time let the list load. Measuring and laying it out then create
        // row views, so the first child can be read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        RecyclerView list = records.findViewById(R.id.rv_waterBill_date);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_status)).getText().toString();
    }

    @Test
    public void withdrawalRecordsWithTheDateFilterOpenTheirDetails() {
        Backend.rxOnTestThread();
        String phone = Backend.loginNewDriver("钱师傅", "S3401");
        S.paidTrip(phone, "1001", "66.00", "0");
        S.settle(phone);
        bindCard("6217680011112222");
        Map<String, Object> out = new HashMap<>();
        out.put("channel", "1");
        out.put("isWhole", 1);
        out.put("withdrawal", "66.00");
        ApiService.getInstance().withDrawal(out).blockingFirst();
        assertEquals("处理中", firstRecordStatus());   // the bank has not answered yet
        // Each call builds a new wallet and record screen, so the second read reflects the
        // server's updated status.
        S.bankAnswersWithdrawals(phone, true);
        assertEquals("已到账", firstRecordStatus());
        WalletNewActivity w = wallet();
        Backend.tap(w.findViewById(R.id.tv_basetitle_right));
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, shadowOf(w).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        RecyclerView list = records.findViewById(R.id.rv_waterBill_date);
        assertEquals(1, list.getAdapter().getItemCount());
        // The total counts the one successful 66.00 withdrawal, displayed as 66.0.
        assertEquals("累计成功提现 ¥66.0", text(records, R.id.tv_total_amount));

        Backend.tap(records.findViewById(R.id.tv_date));
        Intent pick = shadowOf(records).getNextStartedActivity();
        // Result code 110 with status and dates imitates the picker's answer. A month in 2001
        // holds no records, so the empty view shows.
        Intent month = new Intent().putExtra("selectedStatus", 1).putExtra("startDate", "2001-01").putExtra("endDate", "2001-01-31");
        shadowOf(records).receiveResult(pick, 110, month);
        assertEquals(View.VISIBLE, records.findViewById(R.id.cl_emptyview).getVisibility());
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Using today as both ends of the range covers the withdrawal made in this test, so its
        // single row returns under status 2.
        Intent range = new Intent().putExtra("selectedStatus", 2).putExtra("startDate", today).putExtra("endDate", today);
        shadowOf(records).receiveResult(pick, 110, range);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Tapping the laid-out row must open its details; open's class check confirms the target.
        Backend.tap(list.getChildAt(0));
        open(WithDrawDetailsActivity.class, shadowOf(records).getNextStartedActivity());
    }
}
