/*
 * Stand-in backend (see BackendServer): the wallet: balances per channel, income orders, withdrawals and their records, the bound CITIC card.
 * A paid order enters the driver's ledger in transit; settlement moves it to the withdrawable balance; a
 * withdrawal takes orders out of the balance, and the bank then accepts (00 → 11) or refuses (→ 50) it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import server.BackendServer.ApiError;
import server.BackendServer.Call;
import server.BackendServer.Driver;

final class WalletRoutes {

    /** One order's income in the ledger. */
    static class Entry {
        String orderId, orderChannel, start, end;
        BigDecimal amount, service;
        int payType = 2;
        Date created = new Date();
        String state = "transit";            // transit → balance → withdrawn
        String settled = "";                 // when settlement made it withdrawable
        Withdrawal withdrawal;
    }

    /** An information-service fee charged on an order, owed until it is taken from income. */
    static class Fee {
        String orderId, channel;
        BigDecimal amount;
        Date created = new Date();
    }

    static class Withdrawal {
        String serialNo, channel, accName, bankName, cardNo, statusCode = "00";
        BigDecimal amount;
        Date applied = new Date();
        final List<Entry> orders = new ArrayList<>();
    }

    /** A driver's ledger. */
    static class Ledger {
        final List<Entry> entries = new CopyOnWriteArrayList<>();
        final List<Fee> fees = new CopyOnWriteArrayList<>();
        final List<Withdrawal> withdrawals = new CopyOnWriteArrayList<>();
        String bindStatus = "0", cardNo = "", errorCardNo = "", phone = "", accName = "";
    }

    private WalletRoutes() {
    }

    static Ledger ledger(BackendServer s, String serviceNo) {
        return s.ledgers.computeIfAbsent(serviceNo, k -> new Ledger());
    }

    /** Wallet channel of an order channel: "1" taxi, "3" aggregation, "4" pioneer, "5" Alipay, "6" WeChat. */
    static String walletChannel(String orderChannel) {
        if ("7004".equals(orderChannel)) return "5";
        if ("7003".equals(orderChannel)) return "6";
        if ("51001".equals(orderChannel)) return "3";
        if ("4001".equals(orderChannel)) return "4";
        return "1";
    }

    /** Wallet channel of a withdrawal channel: 1 taxi, 4 pioneer, 7 Alipay, 8 WeChat, 2 the others. */
    static String channelOfWithdrawal(String channel) {
        switch (channel) {
            case "1": return "1";
            case "4": return "4";
            case "7": return "5";
            case "8": return "6";
            default: return "3";
        }
    }

    // ------------------------------------------------------------------ what other parties do

    /** A paid order: its amount less the platform's service fee enters the ledger in transit. */
    static void credit(BackendServer s, OrderRoutes.Order o, String serviceFee) {
        Entry e = new Entry();
        e.orderId = o.id;
        e.orderChannel = o.channel;
        e.start = o.startName;
        e.end = o.endName;
        e.amount = new BigDecimal(o.amount.isEmpty() ? "0" : o.amount);
        e.service = new BigDecimal(serviceFee);
        e.payType = o.payType.isEmpty() ? 2 : Integer.parseInt(o.payType);
        ledger(s, o.driver.serviceNo).entries.add(e);
    }

    /** Settlement: the income in transit becomes withdrawable. */
    static void settle(BackendServer s, String serviceNo) {
        for (Entry e : ledger(s, serviceNo).entries) {
            if ("transit".equals(e.state)) {
                e.state = "balance";
                e.settled = BackendServer.now();
            }
        }
    }

    /** The channel charges an information-service fee on an order. */
    static void chargeFee(BackendServer s, String serviceNo, String orderId, String channel, String amount) {
        Fee f = new Fee();
        f.orderId = orderId;
        f.channel = channel;
        f.amount = new BigDecimal(amount);
        ledger(s, serviceNo).fees.add(f);
    }

    /** The bank answers the driver's withdrawals still processing: accepted (11) or refused (50). */
    static void bankAnswers(BackendServer s, String serviceNo, boolean accept) {
        for (Withdrawal w : ledger(s, serviceNo).withdrawals) {
            if (!"00".equals(w.statusCode)) continue;
            w.statusCode = accept ? "11" : "50";
            for (Entry e : w.orders) e.state = accept ? "withdrawn" : "balance";
        }
    }

    // ------------------------------------------------------------------ routes

    static void register(BackendServer s) {
        s.route("clear-settle/acc/driver-acc", c -> {
            Driver d = c.driver();
            Ledger l = ledger(s, d.serviceNo);
            JsonObject o = new JsonObject();
            o.addProperty("bid", "B" + d.id);
            o.addProperty("balance", money(sum(l, e -> "balance".equals(e.state))));
            o.addProperty("income_in_transit", money(sum(l, e -> "transit".equals(e.state))));
            boolean bound = "1".equals(l.bindStatus);
            o.addProperty("bank_name", bound ? "中信银行" : "");
            o.addProperty("card_no", bound ? l.cardNo : "");
            int times = 0;
            BigDecimal out = BigDecimal.ZERO;
            for (Withdrawal w : l.withdrawals) {
                if ("00".equals(w.statusCode)) {
                    times++;
                    out = out.add(w.amount);
                }
            }
            o.addProperty("withdrawal_times", times);
            o.addProperty("withdrawal", money(out));
            JsonArray transit = new JsonArray();
            JsonArray balance = new JsonArray();
            for (String ch : new String[]{"1", "2", "3", "4", "5", "6"}) {
                transit.add(channelAmount(ch, sum(l, e -> "transit".equals(e.state) && ch.equals(walletChannel(e.orderChannel)))));
                balance.add(channelAmount(ch, sum(l, e -> "balance".equals(e.state) && ch.equals(walletChannel(e.orderChannel)))));
            }
            o.add("transitChannels", transit);
            o.add("balanceChannels", balance);
            return o;
        });

        s.route("clear-settle/order/get_order_list", c -> {
            String indulgence = c.str("indulgence");
            String wallet = "T".equals(indulgence) ? "1" : "F".equals(indulgence) ? "4" : "";
            return orders(s, c, e -> wallet.isEmpty() || wallet.equals(walletChannel(e.orderChannel)), wallet);
        });

        s.route("clear-settle/citic/get_channel_orders", c -> {
            String channel = c.str("channel");
            return orders(s, c, e -> channel.equals(e.orderChannel), walletChannel(channel));
        });

        s.route("service-order-query/driver/get_cost_order_relation", c -> {
            String orderId = c.str("orderId");
            JsonArray list = new JsonArray();
            for (Fee f : ledger(s, c.driver().serviceNo).fees) {
                if (!orderId.isEmpty() && !orderId.equals(f.orderId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("orderId", f.orderId);
                o.addProperty("channel", f.channel);
                o.addProperty("amount", money(f.amount));
                o.addProperty("createTime", utc(f.created));
                list.add(o);
            }
            return list;
        });

        s.route("clear-settle/acc/withdrawal", c -> {
            Driver d = c.driver();
            Ledger l = ledger(s, d.serviceNo);
            if (!"1".equals(l.bindStatus)) throw new ApiError("3001", "请先绑定提现银行卡");
            String wallet = channelOfWithdrawal(c.str("channel"));
            List<String> picked = new ArrayList<>();
            JsonElement orders = c.body.get("orders");
            if (orders != null && orders.isJsonArray()) orders.getAsJsonArray().forEach(x -> picked.add(x.getAsString()));
            boolean whole = "1".equals(c.str("isWhole"));
            Withdrawal w = new Withdrawal();
            BigDecimal total = BigDecimal.ZERO;
            for (Entry e : l.entries) {
                if (!"balance".equals(e.state) || !wallet.equals(walletChannel(e.orderChannel))) continue;
                if (!whole && !picked.contains(e.orderId)) continue;
                w.orders.add(e);
                total = total.add(e.amount.subtract(e.service));
            }
            BigDecimal asked = new BigDecimal(c.str("withdrawal").isEmpty() ? "0" : c.str("withdrawal"));
            if (w.orders.isEmpty() || asked.compareTo(total) > 0) throw new ApiError("3002", "提现金额超出可提现余额");
            synchronized (l) {
                w.serialNo = "W" + System.currentTimeMillis() + (l.withdrawals.size() + 1);
            }
            w.channel = c.str("channel");
            w.accName = d.name;
            w.bankName = "中信银行";
            w.cardNo = l.cardNo;
            w.amount = total;
            for (Entry e : w.orders) {
                e.state = "withdrawing";
                e.withdrawal = w;
            }
            l.withdrawals.add(w);
            JsonObject r = withdrawBean(w);
            r.addProperty("status", "11");
            return r;
        });

        s.route("clear-settle/acc/get_taxi_withdrawal_result", c -> {
            Withdrawal w = withdrawal(s, c, c.str("serialNo"));
            JsonObject r = withdrawBean(w);
            r.addProperty("status", w.statusCode);
            return r;
        });

        s.route("clear-settle/order/get_withdrawal_detail", c -> {
            Withdrawal w = withdrawal(s, c, c.str("serialNo"));
            boolean failed = "50".equals(w.statusCode) || "60".equals(w.statusCode);
            boolean wantFailed = "2".equals(c.str("status"));
            List<JsonObject> rows = new ArrayList<>();
            if (failed == wantFailed) {
                for (Entry e : w.orders) rows.add(row(e));
            }
            JsonObject r = new JsonObject();
            r.addProperty("total", rows.size());
            r.add("result", BackendServer.array(page(rows, c)));
            return r;
        });

        s.route("clear-settle/order/get_withdrawal_page_record", c -> {
            Ledger l = ledger(s, c.driver().serviceNo);
            String month = c.str("queryMonth");
            String from = c.str("starTime");
            String to = c.str("endTime");
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            List<JsonObject> rows = new ArrayList<>();
            long total = 0;
            for (int i = l.withdrawals.size() - 1; i >= 0; i--) {
                Withdrawal w = l.withdrawals.get(i);
                String date = day.format(w.applied);
                if (!from.isEmpty() && (date.compareTo(from) < 0 || date.compareTo(to) > 0)) continue;   // a date range first
                if (from.isEmpty() && !month.isEmpty() && !date.startsWith(month)) continue;
                long cents = cents(w.amount);
                boolean ok = "11".equals(w.statusCode);
                boolean failed = "50".equals(w.statusCode) || "60".equals(w.statusCode);
                if (ok) total += cents;
                JsonObject o = new JsonObject();
                o.addProperty("serialNo", w.serialNo);
                o.addProperty("status", w.statusCode);
                o.addProperty("channel", w.channel);
                o.addProperty("appTime", utc(w.applied));
                o.addProperty("userName", w.accName);
                o.addProperty("bankName", w.bankName);
                o.addProperty("cardNo", w.cardNo);
                o.addProperty("amount", cents);
                o.addProperty("successAmount", ok ? cents : 0);
                o.addProperty("failAmount", failed ? cents : 0);
                rows.add(o);
            }
            JsonObject r = new JsonObject();
            r.addProperty("totalAmount", String.valueOf(total));
            r.add("result", BackendServer.array(page(rows, c)));
            return r;
        });

        s.route("clear-settle/citic/get_bind_card", c -> {
            Ledger l = ledger(s, c.driver().serviceNo);
            JsonObject o = new JsonObject();
            o.addProperty("bindStatus", l.bindStatus);
            o.addProperty("cardNo", l.cardNo);
            o.addProperty("errorCardNo", l.errorCardNo);
            o.addProperty("phone", l.phone);
            o.addProperty("idNo", "");
            o.addProperty("authNo", "");
            return o;
        });

        s.route("clear-settle/citic/user_bind_card", c -> {
            Ledger l = ledger(s, c.driver().serviceNo);
            String card = c.str("cardNo");
            if (!card.matches("\\d{16,19}")) {
                l.bindStatus = "2";
                l.errorCardNo = card;
                throw new ApiError("3003", "银行卡号有误，请核对后重新提交");
            }
            l.bindStatus = "1";
            l.cardNo = card;
            l.errorCardNo = "";
            l.phone = c.str("phone");
            l.accName = c.str("accName");
            return "提交成功";
        });

        // the older screens: one income order as a bill, one withdrawal
        s.route("clear-settle/acc/acc-detail", c -> {
            String id = c.str("request_id");
            for (Entry e : ledger(s, c.driver().serviceNo).entries) {
                if (!e.orderId.equals(id)) continue;
                boolean credited = !"transit".equals(e.state);
                JsonObject o = new JsonObject();
                String[] names = {"出租车", "", "聚合", "先锋", "支付宝", "微信"};
                String type = names[Integer.parseInt(walletChannel(e.orderChannel)) - 1];
                o.addProperty("income_type", type);
                o.addProperty("status_code", credited ? "10" : "00");
                o.addProperty("status", credited ? "已入账" : "在途");
                o.addProperty("acc_time", e.settled);
                o.addProperty("expect_time", credited ? "" : "T+1");
                o.addProperty("amount", money(e.amount));
                o.addProperty("acc_amount", money(e.amount.subtract(e.service)));
                JsonArray tab = new JsonArray();
                tab.add("出租车".equals(type) ? "车费" : type + "订单车费");
                o.add("tab", tab);
                o.addProperty("service_type", "订单收入");
                o.addProperty("on_the_way_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(e.created));
                return o;
            }
            throw new ApiError("3004", "账单不存在");
        });

        s.route("clear-settle/acc/withdrawal-detail", c -> {
            Withdrawal w = withdrawal(s, c, c.str("request_id"));
            JsonObject o = new JsonObject();
            o.addProperty("status", w.statusCode);
            o.addProperty("message", "50".equals(w.statusCode) ? "银行退回" : "");
            o.addProperty("card_no", w.cardNo);
            o.addProperty("apply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(w.applied));
            o.addProperty("withdrawal", money(w.amount));
            o.addProperty("amount", money(w.amount));
            o.addProperty("charge", "0.00");
            return o;
        });
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject orders(BackendServer s, Call c, Predicate<Entry> of, String walletChannel) throws ApiError {
        Ledger l = ledger(s, c.driver().serviceNo);
        String state = "2".equals(c.str("orderType")) ? "balance" : "transit";
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : l.entries) {
            if (!state.equals(e.state) || !of.test(e)) continue;
            rows.add(row(e));
            total = total.add(e.amount.subtract(e.service));
        }
        BigDecimal arrears = BigDecimal.ZERO;
        for (Fee f : l.fees) {
            if (walletChannel.isEmpty() || walletChannel.equals(walletChannel(f.channel))) arrears = arrears.add(f.amount);
        }
        JsonObject r = new JsonObject();
        r.add("result", BackendServer.array(page(rows, c)));
        r.addProperty("totalEntryAmount", money(total));
        r.addProperty("arrearsAmount", money(arrears));
        return r;
    }

    private static JsonObject row(Entry e) {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", e.orderId);
        o.addProperty("entryAmount", money(e.amount.subtract(e.service)));
        o.addProperty("channel", e.orderChannel);
        o.addProperty("createTime", utc(e.created));
        o.addProperty("startPointName", e.start);
        o.addProperty("endPointName", e.end);
        o.addProperty("serviceAmount", money(e.service));
        JsonObject charge = new JsonObject();
        charge.addProperty("payType", e.payType);
        charge.addProperty("payChannel", 0);
        charge.addProperty("amount", money(e.amount));
        charge.addProperty("couponAmount", "0.00");
        o.add("orderCharge", charge);
        return o;
    }

    private static JsonObject withdrawBean(Withdrawal w) {
        boolean ok = "11".equals(w.statusCode);
        boolean failed = "50".equals(w.statusCode) || "60".equals(w.statusCode);
        JsonObject r = new JsonObject();
        r.addProperty("serialNo", w.serialNo);
        r.addProperty("statusCode", w.statusCode);
        r.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(w.applied));
        r.addProperty("accName", w.accName);
        r.addProperty("bankName", w.bankName);
        r.addProperty("cardNo", w.cardNo);
        r.addProperty("amount", money(w.amount));
        r.addProperty("successAmount", ok ? money(w.amount) : "0.00");
        r.addProperty("failAmount", failed ? money(w.amount) : "0.00");
        return r;
    }

    private static Withdrawal withdrawal(BackendServer s, Call c, String serialNo) throws ApiError {
        for (Withdrawal w : ledger(s, c.driver().serviceNo).withdrawals) {
            if (w.serialNo.equals(serialNo)) return w;
        }
        throw new ApiError("3005", "提现记录不存在");
    }

    private static List<JsonObject> page(List<JsonObject> rows, Call c) {
        int limit = c.str("limit").isEmpty() ? 10 : Integer.parseInt(c.str("limit"));
        int page = c.str("page").isEmpty() ? 1 : Integer.parseInt(c.str("page"));
        int from = Math.min(rows.size(), (page - 1) * limit);
        return rows.subList(from, Math.min(rows.size(), from + limit));
    }

    private static BigDecimal sum(Ledger l, Predicate<Entry> of) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : l.entries) {
            if (of.test(e)) total = total.add(e.amount.subtract(e.service));
        }
        return total;
    }

    private static JsonObject channelAmount(String channel, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("channel", channel);
        o.addProperty("amount", money(amount));
        return o;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static long cents(BigDecimal v) {
        return v.movePointRight(2).setScale(0, java.math.RoundingMode.HALF_UP).longValue();
    }

    private static String utc(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }
}
