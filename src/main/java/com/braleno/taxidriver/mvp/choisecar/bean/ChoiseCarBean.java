/*
 * Holds the server's answer about one plate; ChoiseCarActivity compares status with the string "0"
 * to decide and toasts status_msg for any other value.
 */
package com.braleno.taxidriver.mvp.choisecar.bean;

/**
 * 车辆使用状态查询
 */
public class ChoiseCarBean {
    private String taxi_no;
    private String status;
    private String status_msg;

    public String getTaxi_no() {
        return taxi_no;
    }

    public void setTaxi_no(String taxi_no) {
        this.taxi_no = taxi_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

}
