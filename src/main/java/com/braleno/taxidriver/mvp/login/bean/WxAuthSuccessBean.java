/*
 * Carries an authorization code from an external sign-in step as a plain value object, and the
 * getter turns a null code into an empty string.
 */
package com.braleno.taxidriver.mvp.login.bean;

public class WxAuthSuccessBean {

    private String authCode;

    public WxAuthSuccessBean(String authCode) {
        this.authCode = authCode;
    }

    public String getAuthCode() {
        if (authCode == null) {
            return "";
        }
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
