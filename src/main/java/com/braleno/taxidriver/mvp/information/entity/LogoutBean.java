/*
 * Result of the account-cancel check: logout is a boxed Boolean that may be null besides true or
 * false, and desc holds text to show.
 */
package com.braleno.taxidriver.mvp.information.entity;

/**
 * 注销检查：logout 为 true 可注销，否则显示 desc
 */
public class LogoutBean {
    private Boolean logout;
    private String desc;

    public Boolean getLogout() {
        return logout;
    }

    public void setLogout(Boolean logout) {
        this.logout = logout;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
