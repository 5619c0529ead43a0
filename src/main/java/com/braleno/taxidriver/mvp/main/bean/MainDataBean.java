/*
 * Carries today's order figures for the driver: rank, turnover and service score as strings, and
 * pending-payment, cancelled and confirmed order counts as ints. Field and accessor names keep the
 * snake case of the response keys.
 */
package com.braleno.taxidriver.mvp.main.bean;

/**
 * 今日订单数据（order_today，Rx 接口）
 */
public class MainDataBean {
    private String driver_rank;
    /**
     * The int counts default to 0 when never set, while the string fields stay null, so a missing
     * count reads as zero.
     */
    private int needPayCount;
    private String today_amount;
    private int today_cancel_order;
    private int today_confirm_order;
    private String driver_service_score;

    public String getDriver_rank() {
        return driver_rank;
    }

    public void setDriver_rank(String driver_rank) {
        this.driver_rank = driver_rank;
    }

    public int getNeedPayCount() {
        return needPayCount;
    }

    public void setNeedPayCount(int needPayCount) {
        this.needPayCount = needPayCount;
    }

    public String getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(String today_amount) {
        this.today_amount = today_amount;
    }

    public int getToday_cancel_order() {
        return today_cancel_order;
    }

    public void setToday_cancel_order(int today_cancel_order) {
        this.today_cancel_order = today_cancel_order;
    }

    public int getToday_confirm_order() {
        return today_confirm_order;
    }

    public void setToday_confirm_order(int today_confirm_order) {
        this.today_confirm_order = today_confirm_order;
    }

    public String getDriver_service_score() {
        return driver_service_score;
    }

    public void setDriver_service_score(String driver_service_score) {
        this.driver_service_score = driver_service_score;
    }

}
