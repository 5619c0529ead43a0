/*
 * Holds the logged-in driver's profile, session token and instant-messaging credentials as plain
 * fields with getters and setters. It implements Serializable, so a whole instance can be written
 * and read back with Java serialization.
 */
package com.braleno.common.model.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    /**
     * Primitive int that starts at 0 and can never be null, unlike auth_status below.
     */
    private int audit_status = 0; //认证状态

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    /**
     * 司机驾驶证号
     */
    private String valid_card;
    /**
     * 车牌号
     */
    private String car_no;
    /**
     * 订单模式
     */
    private String mode;
    /**
     * Boxed Integer, so it stays null until set; unboxing the getter's result without a null check
     * throws NullPointerException.
     */
    private Integer auth_status;
    /**
     * 司机id
     */
    private String id;
    /**
     * 司机姓名
     */
    private String name;
    /**
     * 司机token
     */
    private String token;
    /**
     * 司机服务证号
     */
    private String service_card_no;
    /**
     * 司机手机号
     */
    private String phone;

    /**
     * Typed Object, so whatever value is assigned is kept as is; callers must check its runtime
     * type before treating it as text.
     */
    private Object im_nick_name;
    private String im_password;
    private String im_user_name;

    public Object getIm_nick_name() {
        return im_nick_name;
    }

    public void setIm_nick_name(Object im_nick_name) {
        this.im_nick_name = im_nick_name;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public String getIm_user_name() {
        return im_user_name;
    }

    public void setIm_user_name(String im_user_name) {
        this.im_user_name = im_user_name;
    }

    /**
     * None of the String getters apply defaults; each returns null until its setter has been
     * called.
     */
    public String getValid_card() {
        return valid_card;
    }

    public void setValid_card(String valid_card) {
        this.valid_card = valid_card;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Integer getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(Integer auth_status) {
        this.auth_status = auth_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returned exactly as stored; nothing in this class checks whether it is empty.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getService_card_no() {
        return service_card_no;
    }

    public void setService_card_no(String service_card_no) {
        this.service_card_no = service_card_no;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
