/*
 * Gson request body for uploading dispatch records: a service number plus a list of
 * DispatchDetailsDTO entries, with fields mapped to the JSON keys in the SerializedName
 * annotations. The outer getters and some detail getters turn null into an empty list or an empty
 * string. The detail setters return the entry itself, so one entry can be built in a single
 * chained expression.
 */
package com.braleno.common.model.bean;

import com.google.gson.annotations.SerializedName;
import com.braleno.common.utils.MD5Utils;

import java.util.ArrayList;
import java.util.List;

public class DispatchUploadRequestBean {

    @SerializedName("dispatchDetails")
    private List<DispatchDetailsDTO> dispatchDetails;
    @SerializedName("serviceNo")
    private String serviceNo;

    /**
     * When the field is null, a fresh empty list is returned but not stored, so items added to it
     * are lost; call setDispatchDetails to attach a list.
     */
    public List<DispatchDetailsDTO> getDispatchDetails() {
        return dispatchDetails == null ? new ArrayList<>() : dispatchDetails;
    }

    public void setDispatchDetails(List<DispatchDetailsDTO> dispatchDetails) {
        this.dispatchDetails = dispatchDetails;
    }

    public String getServiceNo() {
        return serviceNo == null ? "" : serviceNo;
    }

    public void setServiceNo(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public static class DispatchDetailsDTO {
        @SerializedName("orderId")
        private String orderId;
        @SerializedName("repeatTimes")
        private String repeatTimes;
        @SerializedName("sceneReason")
        private String sceneReason;
        @SerializedName("sceneTime")
        private String sceneTime;
        @SerializedName("sceneType")
        private String sceneType;
        @SerializedName("serviceNo")
        private String serviceNo;

        /**
         * Derives the ID as the MD5Utils digest of toString(). Two entries with equal field values
         * therefore share an ID, and changing any of the six fields gives a new one.
         */
        public String getID(){
            return MD5Utils.INSTANCE.getMD5(toString());
        }

        /**
         * Reads the raw fields rather than the getters, so a null field appears as the text null
         * instead of an empty string, both here and in the digest behind getID.
         */
        @Override
        public String toString() {
            return "DispatchDetailsDTO{" +
                    "orderId='" + orderId + '\'' +
                    ", repeatTimes='" + repeatTimes + '\'' +
                    ", sceneReason='" + sceneReason + '\'' +
                    ", sceneTime='" + sceneTime + '\'' +
                    ", sceneType='" + sceneType + '\'' +
                    ", serviceNo='" + serviceNo + '\'' +
                    '}';
        }

        /**
         * orderId, repeatTimes and sceneType have no null default, so their getters may return
         * null.
         */
        public String getOrderId() {
            return orderId;
        }

        public DispatchDetailsDTO setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public String getRepeatTimes() {
            return repeatTimes;
        }

        public DispatchDetailsDTO setRepeatTimes(String repeatTimes) {
            this.repeatTimes = repeatTimes;
            return this;
        }

        public String getSceneReason() {
            return sceneReason == null ? "" : sceneReason;
        }

        public DispatchDetailsDTO setSceneReason(String sceneReason) {
            this.sceneReason = sceneReason;
            return this;
        }

        public String getSceneTime() {
            return sceneTime == null ? "":sceneTime;
        }

        public DispatchDetailsDTO setSceneTime(String sceneTime) {
            this.sceneTime = sceneTime;
            return this;
        }

        public String getSceneType() {
            return sceneType;
        }

        public DispatchDetailsDTO setSceneType(String sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        public String getServiceNo() {
            return serviceNo == null ? "":  serviceNo;
        }

        public DispatchDetailsDTO setServiceNo(String serviceNo) {
            this.serviceNo = serviceNo;
            return this;
        }
    }
}
