/*
 * Wraps the base configuration as one untyped map, so callers look up each key and cast its value;
 * config is null until set.
 */
package com.braleno.taxidriver.mvp.main.bean;

import java.util.Map;

/**
 * 基础配置（service-order-driver/config/base），内容按键值保存
 */
public class InitMainDataBean {
    private Map<String, Object> config;

    public Map<String, Object> getConfig() {
        return config;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }

}
