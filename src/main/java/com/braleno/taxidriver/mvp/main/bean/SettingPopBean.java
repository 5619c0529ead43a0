/*
 * Serializable holder for four driver settings: order acceptance, sound, hot map and an email
 * string.
 */
package com.braleno.taxidriver.mvp.main.bean;

import java.io.Serializable;

public class SettingPopBean implements Serializable {
    /**
     * 是否接单
     */
    private boolean isAccept;
    /**
     * 是否打开声音
     */
    private boolean isSound;
    /**
     * 是否打开热力图
     */
    private boolean isHotMap;
    /**
     * 电子邮箱
     */
    private String mails;

    /**
     * The booleans start false and mails starts null until a setter runs. Because the fields carry
     * an is prefix, the setters drop it (setAccept, setSound, setHotMap).
     */
    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }

    public boolean isSound() {
        return isSound;
    }

    public void setSound(boolean sound) {
        isSound = sound;
    }

    public boolean isHotMap() {
        return isHotMap;
    }

    public void setHotMap(boolean hotMap) {
        isHotMap = hotMap;
    }

    public String getMails() {
        return mails;
    }

    public void setMails(String mails) {
        this.mails = mails;
    }
}
