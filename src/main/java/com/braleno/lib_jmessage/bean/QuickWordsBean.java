/*
 * Holds one set of chat quick phrases: an integer key, an app key string and a list of template
 * messages, each reached through a plain getter and setter with no checks.
 */
package com.braleno.lib_jmessage.bean;

import com.braleno.common.model.bean.TemplateMessageDto;
import java.util.List;

/**
 * 聊天快捷用语
 */
public class QuickWordsBean {
    private int primaryKeyId;
    private String appKey;
    private List<TemplateMessageDto> templateMessageDtos;

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public void setPrimaryKeyId(int primaryKeyId) {
        this.primaryKeyId = primaryKeyId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /**
     * Returns the stored list reference itself, so a caller that changes it also changes this
     * bean.
     */
    public List<TemplateMessageDto> getTemplateMessageDtos() {
        return templateMessageDtos;
    }

    public void setTemplateMessageDtos(List<TemplateMessageDto> templateMessageDtos) {
        this.templateMessageDtos = templateMessageDtos;
    }

}
