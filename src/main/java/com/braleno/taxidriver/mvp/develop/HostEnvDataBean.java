/*
 * Pairs an environment key with its display name; the constructor takes the key first and the name
 * second, so swapped arguments would show keys as names.
 */
package com.braleno.taxidriver.mvp.develop;

/**
 * 开发环境选项：status 为环境键（Hosts.saveHost 的参数），envName 为显示名
 */
public class HostEnvDataBean {
    private String envName;
    private String status;

    public HostEnvDataBean(String status, String envName) {
        this.status = status;
        this.envName = envName;
    }

    public String getEnvName() {
        return envName;
    }

    public void setEnvName(String envName) {
        this.envName = envName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
