/*
 * Holds one order's data (ids, status, start and end points, passenger location, fees, way points)
 * together with per-item display state: a press flag, enable and rob flags, and a countdown. Most
 * string getters turn null into "", but some return the stored value as is. startCountDownTime
 * replaces any running timer with a new one that writes each tick into count_down_time and, at the
 * end, zeroes it and calls the listener. cancelCountDownTime stops and drops the timer. isPolyFree
 * combines the order channel and the service cost through helper classes.
 */
package com.braleno.taxidriver.mvp.upgps.bean;

import com.braleno.common.utils.LogCcUtils;
import com.braleno.taxidriver.mvp.develop.CountDownTimerB;
import com.braleno.taxidriver.mvp.extensions.NumberExtensionsKt;
import com.braleno.taxidriver.utils.TaxiUtil;

import java.io.Serializable;
import java.util.List;

public class HartBackBean implements Serializable {
    /**
     * Boxed and starting at false, but setPress accepts null, after which getPress returns null
     * and unboxing it throws.
     */
    private Boolean isPress = false;
    /**
     * Holds the timer stored by startCountDownTime until cancelCountDownTime cancels and clears
     * it; starting again cancels the old one first, so the bean keeps at most one.
     */
    private CountDownTimerB countDownTimer = null; //倒计时

    private String type;
    private String order_channel;
    private String togetherChannelName;
    private String drive_duration;
    private String drive_distance;

    /**
     * Passed to startCountDownTime and called from the timer's onFinish, after count_down_time has
     * been set to 0.
     */
    public interface ICountTimeListener {
        void onFinish();
    }

    public Boolean getPress() {
        return isPress;
    }

    public void setPress(Boolean press) {
        isPress = press;
    }

    public CountDownTimerB getCountDownTimer() {
        return countDownTimer;
    }

    public void setCountDownTimer(CountDownTimerB countDownTimer) {
        this.countDownTimer = countDownTimer;
    }

    /**
     * Logs whether a timer exists, then cancels it and nulls the field; with no timer it only
     * logs, so calling it twice does nothing more.
     */
    public void cancelCountDownTime() {
        LogCcUtils.i("jsc_0803", "是否有倒计时需要置空：" + (getCountDownTimer() != null));
        if (getCountDownTimer() != null) {
            getCountDownTimer().cancel();
            setCountDownTimer(null);
        }
    }

    /**
     * The listener is dereferenced in onFinish without a null check, so a null listener fails when
     * the countdown ends, not at this call.
     */
    public void startCountDownTime(ICountTimeListener iCountTimeListener) {
        if (getCountDownTimer() != null) {
            cancelCountDownTime();
        }
        // After cancelCountDownTime the field is null, so this block runs on every call, whether
        // or not a timer existed.
        if (getCountDownTimer() == null) {
            // CountDownTimerB gets 60 * 1000 and 1000; the field stores whatever start() returns,
            // and that is the object cancelCountDownTime later cancels.
            countDownTimer = new CountDownTimerB(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogCcUtils.i("jsc_0803", "HartBackBean：" + millisUntilFinished);
                    // The anonymous class writes the enclosing bean's field, so getCount_down_time
                    // reports the last ticked value; it stays null until the first tick or a
                    // setter call.
                    count_down_time = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    LogCcUtils.i("jsc_0803", "HartBackBean：onFinish()");
                    // Zeroed before the listener runs, so the listener already sees 0 from
                    // getCount_down_time.
                    count_down_time = 0L;
                    iCountTimeListener.onFinish();

                }
            }.start();
        }
    }

    /**
     * True only when TaxiUtil reports the channel as a poly order and the service cost converts to
     * 0; a null channel is passed as "".
     */
    public boolean isPolyFree() {

        // Uses getServiceCost rather than getService_cost, so a null service_cost arrives as
        // "0.00" instead of "".
        return TaxiUtil.get().isPolyOrder(getOrder_channel()) && NumberExtensionsKt.toDoubleJava2(getServiceCost()) == 0;
    }

    public String getServiceCost() {
        // Null and exactly "0" become "0.00"; any other text, such as "0.0" or "", is returned
        // unchanged.
        return service_cost == null || service_cost.equals("0") ? "0.00" : service_cost;
    }

    /**
     * Writes the same service_cost field as setService_cost; the two getters differ only in how
     * they map null and "0".
     */
    public void setServiceCost(String service_cost) {
        this.service_cost = service_cost;
    }

    /**
     * 返回拼车类型渠道名称
     */
    public String getTogetherChannelName() {
        return togetherChannelName == null ? "" : togetherChannelName;
    }

    public void setTogetherChannelName(String togetherChannelName) {
        this.togetherChannelName = togetherChannelName;
    }

    public String getDrive_duration() {
        return drive_duration == null ? "" : drive_duration;
    }

    public void setDrive_duration(String drive_duration) {
        this.drive_duration = drive_duration;
    }

    public String getDrive_distance() {
        return drive_distance == null ? "" : drive_distance;
    }

    public void setDrive_distance(String drive_distance) {
        this.drive_distance = drive_distance;
    }

    public String getOrder_channel() {
        return order_channel == null ? "" : order_channel;
    }

    public void setOrder_channel(String order_channel) {
        this.order_channel = order_channel;
    }

    /**
     * Defaults to false and is set only through setIs_Rob.
     */
    public boolean is_Rob() {
        return is_Rob;
    }

    private boolean is_Rob = false;

    public void setIs_Rob(boolean is_Rob) {
        this.is_Rob = is_Rob;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    private String car_no;

    /**
     * Returns the same field as is_enable(), so either name reads the one flag.
     */
    public boolean isIs_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public Long getCount_down_time() {
        return count_down_time;
    }

    public void setCount_down_time(Long count_down_time) {
        this.count_down_time = count_down_time;
    }

    /**
     * Boxed and null until set or until the first tick, so unboxing it earlier throws
     * NullPointerException.
     */
    private Long count_down_time;
    private boolean is_enable = false;

    /**
     * Shares status_msg with getOrder_status_msg, so both getter pairs read and write one value.
     */
    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    private String status_msg;

    private String award_distance;
    private String award_time;

    public String getAward_distance() {
        return award_distance;
    }

    public void setAward_distance(String award_distance) {
        this.award_distance = award_distance;
    }

    public String getAward_time() {
        return award_time;
    }

    public void setAward_time(String award_time) {
        this.award_time = award_time;
    }

    /**
     * Same field as getStatus_msg; setting through either pair changes what the other returns.
     */
    public String getOrder_status_msg() {
        return status_msg;
    }

    public void setOrder_status_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    /**
     * Getters of these fields (except meter_fee), like those of car_no, award fields, passage
     * fields, coupon_amount and curTime, return null as stored rather than "".
     */
    private String mode;
    private String didi_order_id;
    private String start_point_name;
    private String end_point_name;
    private String end_point_address;
    private String end_point_ln;
    private String end_point_lat;
    private String message;
    private String meter_fee;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDidi_order_id() {
        return didi_order_id;
    }

    public void setDidi_order_id(String didi_order_id) {
        this.didi_order_id = didi_order_id;
    }

    public String getStart_point_name() {
        return start_point_name;
    }

    public void setStart_point_name(String start_point_name) {
        this.start_point_name = start_point_name;
    }

    public String getEnd_point_name() {
        return end_point_name;
    }

    public void setEnd_point_name(String end_point_name) {
        this.end_point_name = end_point_name;
    }

    public String getEnd_point_address() {
        return end_point_address;
    }

    public void setEnd_point_address(String end_point_address) {
        this.end_point_address = end_point_address;
    }

    public String getEnd_point_ln() {
        return end_point_ln;
    }

    public void setEnd_point_ln(String end_point_ln) {
        this.end_point_ln = end_point_ln;
    }

    public String getEnd_point_lat() {
        return end_point_lat;
    }

    public void setEnd_point_lat(String end_point_lat) {
        this.end_point_lat = end_point_lat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPassage_lat() {
        return passage_lat;
    }

    public void setPassage_lat(String passage_lat) {
        this.passage_lat = passage_lat;
    }

    public String getPassage_lon() {
        return passage_lon;
    }

    public void setPassage_lon(String passage_lon) {
        this.passage_lon = passage_lon;
    }

    private String passage_lat;
    private String passage_lon;

    /**
     * Null becomes "", so callers can format the fee without a null check.
     */
    public String getMeter_fee() {
        return meter_fee == null ? "" : meter_fee;
    }

    public void setMeter_fee(String meter_fee) {
        this.meter_fee = meter_fee;
    }


    public String getStart_point_address() {
        return start_point_address == null ? "" : start_point_address;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrder_id() {
        return order_id == null ? "" : order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status == null ? "" : order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getService_no() {
        return service_no == null ? "" : service_no;
    }

    public void setService_no(String service_no) {
        this.service_no = service_no;
    }

    public void setStart_point_address(String start_point_address) {
        this.start_point_address = start_point_address;
    }

    public String getStart_point_ln() {
        return start_point_ln == null ? "" : start_point_ln;
    }

    public void setStart_point_ln(String start_point_ln) {
        this.start_point_ln = start_point_ln;
    }

    public String getStart_point_lat() {
        return start_point_lat == null ? "" : start_point_lat;
    }

    public void setStart_point_lat(String start_point_lat) {
        this.start_point_lat = start_point_lat;
    }

    public String getPhone_call_fee() {
        return phone_call_fee == null ? "" : phone_call_fee;
    }

    public void setPhone_call_fee(String phone_call_fee) {
        this.phone_call_fee = phone_call_fee;
    }

    public String getPassenger_award_fee() {
        return passenger_award_fee == null ? "" : passenger_award_fee;
    }

    public void setPassenger_award_fee(String passenger_award_fee) {
        this.passenger_award_fee = passenger_award_fee;
    }

    /**
     * Unlike getServiceCost, null becomes "" and "0" is returned as "0".
     */
    public String getService_cost() {
        return service_cost == null ? "" : service_cost;
    }

    public void setService_cost(String service_cost) {
        this.service_cost = service_cost;
    }

    public String getPlatform_award_fee() {
        return platform_award_fee == null ? "" : platform_award_fee;
    }

    public void setPlatform_award_fee(String platform_award_fee) {
        this.platform_award_fee = platform_award_fee;
    }

    /**
     * Returns null as stored, unlike the neighbouring fee getters that default to "".
     */
    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getRepeat_times() {
        return repeat_times == null ? "" : repeat_times;
    }

    public void setRepeat_times(String repeat_times) {
        this.repeat_times = repeat_times;
    }

    /**
     * Getters of this group default null to "", so an unset order id reads as "".
     */
    private String order_id;
    private String order_status;
    private String service_no;
    private String start_point_address;
    private String start_point_lat;
    private String start_point_ln;

    /**
     * Same flag as isIs_enable.
     */
    public boolean is_enable() {
        return is_enable;
    }

    private String phone_call_fee;
    private String passenger_award_fee;
    private String service_cost;
    private String platform_award_fee;
    private String coupon_amount;
    private String repeat_times;

    public Long getCurTime() {
        return curTime;
    }

    public void setCurTime(Long curTime) {
        this.curTime = curTime;
    }

    private Long curTime;

    /**
     * Returns the held list reference, and the setter stores the list passed, so changes through
     * either affect this bean.
     */
    public List<WayPoint> getWay_points() {
        return way_points;
    }

    public void setWay_points(List<WayPoint> way_points) {
        this.way_points = way_points;
    }

    private List<WayPoint> way_points;


    /**
     * Non-static, so each instance keeps a reference to its enclosing HartBackBean and must be
     * created from one; serializing a way point also serializes that outer bean.
     */
    public class WayPoint implements Serializable {
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        private String address;
        private String latitude;
        private String longitude;
    }
}
