/*
 * Pairs a collection-mode code with its reason text. An unset collectionType reads as 0, which is
 * the same value as a real mode.
 */
package com.braleno.taxidriver.mvp.order.bean;

/**
 * 收款方式：3 APP+扫码，2 仅扫码，0 仅APP，其他不可用（desc 为原因）
 */
public class OrderCollctionType {
    private int collectionType;
    private String desc;

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
