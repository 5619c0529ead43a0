/*
 * Lets the user pick a month, a day range, or all dates, and returns the choice as selectedStatus
 * plus startDate and endDate strings. The radio group sets selectedStatus, and showPickers shows
 * only the pickers that mode uses. Both pickers are capped at today. confirm builds the result
 * from the pickers' current values and rejects a range whose start falls after its end.
 */
package com.braleno.taxidriver.mvp.wallet.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braleno.lib_common.app.base.BaseActivity;
import com.braleno.taxidriver.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 账单日期选择：按月（selectedStatus 1，startDate 为 yyyy-MM）、按日期段（2，yyyy-MM-dd 至 yyyy-MM-dd）
 * 或全部（3，仅当传入 EXIST_ALL 时可选），以结果码 110 返回。
 */
public class ChoiseBillDateActivity extends BaseActivity {

    public static final int RESULT_CODE_DATE = 110;
    public static final String EXIST_ALL = "EXIST_ALL";

    /**
     * These ints are written into the result intent as they are, so changing them changes what
     * callers receive.
     */
    private static final int STATUS_MONTH = 1;
    private static final int STATUS_RANGE = 2;
    private static final int STATUS_ALL = 3;

    private DatePicker dpStart;
    private DatePicker dpEnd;
    private TextView tvStart;
    private TextView tvEnd;
    /**
     * Starts in month mode, matching the first showPickers call made before any radio change.
     */
    private int selectedStatus = STATUS_MONTH;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choise_bill_date;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_basetitle)).setText("选择时间");
        findViewById(R.id.iv_basetitle_left).setOnClickListener(v -> finish());
        dpStart = findViewById(R.id.dp_bill_date_start);
        dpEnd = findViewById(R.id.dp_bill_date_end);
        tvStart = findViewById(R.id.tv_bill_date_start);
        tvEnd = findViewById(R.id.tv_bill_date_end);
        // Both pickers are capped at the current moment, so neither can select a future date.
        long today = Calendar.getInstance().getTimeInMillis();
        dpStart.setMaxDate(today);
        dpEnd.setMaxDate(today);
        boolean existAll = getIntent().getBooleanExtra(EXIST_ALL, false);
        // Without the EXIST_ALL extra the all option is hidden, so STATUS_ALL cannot be chosen.
        findViewById(R.id.rb_bill_date_all).setVisibility(existAll ? View.VISIBLE : View.GONE);
        RadioGroup radioGroup = findViewById(R.id.rg_bill_date_type);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_bill_date_range) {
                selectedStatus = STATUS_RANGE;
            } else if (checkedId == R.id.rb_bill_date_all) {
                selectedStatus = STATUS_ALL;
            } else {
                selectedStatus = STATUS_MONTH;
            }
            showPickers();
        });
        findViewById(R.id.btn_bill_date_confirm).setOnClickListener(v -> confirm());
        // Called once so the initial layout matches selectedStatus before the user touches the
        // radio group.
        showPickers();
    }

    @Override
    protected void initData() {
    }

    private void showPickers() {
        boolean range = selectedStatus == STATUS_RANGE;
        boolean all = selectedStatus == STATUS_ALL;
        // In month mode the start picker serves as the month picker; confirm reads only its year
        // and month.
        tvStart.setText(range ? "开始日期" : "选择月份");
        tvStart.setVisibility(all ? View.GONE : View.VISIBLE);
        dpStart.setVisibility(all ? View.GONE : View.VISIBLE);
        tvEnd.setVisibility(range ? View.VISIBLE : View.GONE);
        dpEnd.setVisibility(range ? View.VISIBLE : View.GONE);
    }

    private void confirm() {
        Intent data = new Intent();
        data.putExtra("selectedStatus", selectedStatus);
        if (selectedStatus == STATUS_RANGE) {
            String start = day(dpStart);
            String end = day(dpEnd);
            // Zero-padded year-month-day strings sort like dates, so string comparison works: a
            // month of 03 sorts before 11, whereas an unpadded 3 would sort after 11.
            if (start.compareTo(end) > 0) {
                showMsg("开始日期不能晚于结束日期");
                // Returning here keeps the page open without setting any result.
                return;
            }
            data.putExtra("startDate", start);
            data.putExtra("endDate", end);
        } else if (selectedStatus == STATUS_MONTH) {
            Calendar last = Calendar.getInstance();
            // The day is set to 1 before the month's length is read, so a day such as 31 left in
            // the calendar cannot roll it into the next month.
            last.set(dpStart.getYear(), dpStart.getMonth(), 1);
            last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
            // DatePicker months are 0-based, hence the +1. startDate is year and month only, while
            // endDate is that month's last day, e.g. February of a leap year gives day 29.
            data.putExtra("startDate", String.format(Locale.CHINA, "%04d-%02d", dpStart.getYear(), dpStart.getMonth() + 1));
            data.putExtra("endDate", String.format(Locale.CHINA, "%04d-%02d-%02d",
                    last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, last.get(Calendar.DAY_OF_MONTH)));
        } else {
            // All mode sends empty strings rather than leaving the extras out.
            data.putExtra("startDate", "");
            data.putExtra("endDate", "");
        }
        setResult(RESULT_CODE_DATE, data);
        finish();
    }

    private static String day(DatePicker picker) {
        // Zero-pads month and day so the string comparison in confirm orders dates correctly.
        return String.format(Locale.CHINA, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }
}
