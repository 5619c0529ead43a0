/*
 * Holds the department name, its leader and a phone number for the enterprise administrator, each
 * a nullable string with plain getters and setters.
 */
package com.braleno.taxidriver.mvp.information.entity;

/**
 * 所属企业管理员
 */
public class AdminInfoBean {
    private String deptName;
    private String leader;
    private String phone;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
