/*
 * Plain holder for one phone string, which is null until setPhone is called.
 */
package com.braleno.taxidriver.mvp.order.bean;

/**
 * 隐私号（虚拟号）
 */
public class GenerateBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
