/*
 * Plain holder for the text of a channel authorization dialog: a title, authorization text, two
 * notes and a link. Every field starts as an empty string, so a freshly built object reads ""
 * rather than null. Setters store whatever they are given, null included, and getters return it
 * unchanged.
 */
package com.braleno.common.model.bean;

/**
 * 渠道分销说明（聚合、立减、超级补贴的授权弹框文案）。
 * Java 类：调用方既用属性形式也用 getter 形式读取。
 */
public class DistributionResponseBean {
    private String guideTitle = "";
    private String authorize = "";
    private String cashNote = "";
    private String dividedNote = "";
    private String linkUrl = "";

    public String getGuideTitle() {
        return guideTitle;
    }

    public void setGuideTitle(String guideTitle) {
        this.guideTitle = guideTitle;
    }

    public String getAuthorize() {
        return authorize;
    }

    public void setAuthorize(String authorize) {
        this.authorize = authorize;
    }

    public String getCashNote() {
        return cashNote;
    }

    public void setCashNote(String cashNote) {
        this.cashNote = cashNote;
    }

    public String getDividedNote() {
        return dividedNote;
    }

    public void setDividedNote(String dividedNote) {
        this.dividedNote = dividedNote;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

}
