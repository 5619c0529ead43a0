/*
 * Filled field by field by LocationHelper from an AMap result, then stored as
 * LocationHelper.customLocation and handed to the listener. A new object is built for each fix and
 * never changed there afterwards.
 */
package com.braleno.lib_map.model;

/**
 * Snapshot of one location fix with its address, as the app uses and uploads it.
 */
public class CustomLocation {
    /**
     * Latitude and longitude read 0 on an object whose setters were never called.
     */
    private double latitude;
    private double longitude;
    private String address;
    /**
     * The POI name of the fix, or its AOI name when the POI name is null or empty.
     */
    private String addressName;
    /**
     * AdCode and cityCode are copied as strings from the AMap result, with no parsing.
     */
    private String adCode;
    private String province;
    private String city;
    private String district;
    private String cityCode;
    /**
     * Copied unchanged from the AMap fix.
     */
    private float bearing;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
}
