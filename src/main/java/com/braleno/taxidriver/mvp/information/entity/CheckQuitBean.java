/*
 * Result of the quit check: logout is a boxed Boolean, so it can be null as well as true or false,
 * and desc holds text to show.
 */
package com.braleno.taxidriver.mvp.information.entity;

/**
 * 退工检查：logout 为 true 可申请，否则显示 desc
 */
public class CheckQuitBean {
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
