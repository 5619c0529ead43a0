/*
 * Holds the driver's auth status, audit status and audit message. JsObject.getAuthorizationStatus
 * turns it into JSON with the app's Gson, so these field names become the keys the page reads
 * unless that Gson renames them.
 */
package com.braleno.taxidriver.mvp.web.bean;

/**
 * 司机认证信息
 */
public class DriverAnthBean {
    private int auth_status;
    private int audit_status;
    private String audit_msg;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }

    public int getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }

    public String getAudit_msg() {
        return audit_msg;
    }

    public void setAudit_msg(String audit_msg) {
        this.audit_msg = audit_msg;
    }

}
