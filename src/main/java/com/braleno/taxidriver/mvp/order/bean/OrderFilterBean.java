/*
 * Carries the two sets of choices for filtering the order history: channels, each an int code with
 * a display name, and filters, each a name/value text pair. Neither list is initialized, so both
 * stay null until set. Callers must check for null before iterating.
 */
package com.braleno.taxidriver.mvp.order.bean;

import java.util.List;

/**
 * 历史订单筛选项：渠道与快捷筛选
 */
public class OrderFilterBean {
    private List<ChannelsBean> channels;
    private List<FiltersBean> filters;

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }

    public static class ChannelsBean {
        /**
         * An int code, so a channel entry that was never set reads as 0.
         */
        private int channel;
        private String name;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
    public static class FiltersBean {
        private String name;
        /**
         * The value is the text a caller sends back when this filter is chosen, while name is what
         * is shown. Both are kept exactly as set.
         */
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}
