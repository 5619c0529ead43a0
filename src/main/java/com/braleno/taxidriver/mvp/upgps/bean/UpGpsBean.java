/*
 * A plain holder with a getter and setter per field and no logic of its own: the caller fills it
 * field by field and serializes the whole object. Most values are strings, so numbers such as the
 * remaining distance travel as text. latitude, longitude and bearing are primitives and stay 0
 * when never set.
 */
package com.braleno.taxidriver.mvp.upgps.bean;

/**
 * The heartbeat the driver app sends over the socket every few seconds: who is driving, whether orders
 * are taken, where the car is, and the progress of a running navigation. Gson writes it with the field
 * names as they stand.
 */
public class UpGpsBean {
    /**
     * The first five values are kept as text. The class does not check which values are allowed;
     * that is left to whoever sets them.
     */
    private String business_type;
    private String accept;
    private String autoReceived;
    private String status;
    private String listenPattern;
    /**
     * Unlike the String fields, which Gson leaves out while null under its default settings, these
     * primitives are always written, as 0.0 when never set.
     */
    private double latitude;
    private double longitude;
    /**
     * A float, so a bearing of 90 is written as 90.0.
     */
    private float bearing;
    /**
     * Region and address values are stored exactly as the caller passes them; nothing here derives
     * or checks them.
     */
    private String ad_code;
    private String province;
    private String city;
    private String district;
    private String address;
    private String address_name;
    private String city_code;
    /**
     * Stored as given on each beat. A field that is never set stays null.
     */
    private String service_no;
    private String mobile;
    private String token;
    private String order_no;
    private String car_no;
    /**
     * This is a String, not a boolean, so its value is whatever text the caller puts in.
     */
    private String isLockScreen;
    /**
     * The driver_ fields and the three index fields below correspond to the values
     * NavigationService stores in NavigationHelper, all as text. For example, a remaining distance
     * of 1200 is carried as "1200".
     */
    private String driver_path;
    private String driver_duration;
    /**
     * A text copy of the navigation position, kept apart from the numeric latitude and longitude
     * above, so the two pairs can differ.
     */
    private String driver_latitude;
    private String driver_longitude;
    private String driver_angle;
    /**
     * The segment, link and point indexes give the place on the calculated route, as text.
     */
    private String currentSegmentIndex;
    private String currentLinkIndex;
    private String currentPointIndex;

    /**
     * The accessors keep the underscored field names, so getter and setter names carry the
     * underscores too.
     */
    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getAccept() {
        return accept;
    }

    public void setAccept(String accept) {
        this.accept = accept;
    }

    public String getAutoReceived() {
        return autoReceived;
    }

    public void setAutoReceived(String autoReceived) {
        this.autoReceived = autoReceived;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getListenPattern() {
        return listenPattern;
    }

    public void setListenPattern(String listenPattern) {
        this.listenPattern = listenPattern;
    }

    /**
     * The getters of primitive fields return 0 when the value was never set, never null.
     */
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

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getService_no() {
        return service_no;
    }

    public void setService_no(String service_no) {
        this.service_no = service_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCar_no() {
        return car_no;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public String getIsLockScreen() {
        return isLockScreen;
    }

    public void setIsLockScreen(String isLockScreen) {
        this.isLockScreen = isLockScreen;
    }

    public String getDriver_path() {
        return driver_path;
    }

    /**
     * No conversion is done: the remaining distance is stored exactly as the text passed in,
     * including null.
     */
    public void setDriver_path(String driver_path) {
        this.driver_path = driver_path;
    }

    public String getDriver_duration() {
        return driver_duration;
    }

    public void setDriver_duration(String driver_duration) {
        this.driver_duration = driver_duration;
    }

    public String getDriver_latitude() {
        return driver_latitude;
    }

    public void setDriver_latitude(String driver_latitude) {
        this.driver_latitude = driver_latitude;
    }

    public String getDriver_longitude() {
        return driver_longitude;
    }

    public void setDriver_longitude(String driver_longitude) {
        this.driver_longitude = driver_longitude;
    }

    public String getDriver_angle() {
        return driver_angle;
    }

    public void setDriver_angle(String driver_angle) {
        this.driver_angle = driver_angle;
    }

    public String getCurrentSegmentIndex() {
        return currentSegmentIndex;
    }

    public void setCurrentSegmentIndex(String currentSegmentIndex) {
        this.currentSegmentIndex = currentSegmentIndex;
    }

    public String getCurrentLinkIndex() {
        return currentLinkIndex;
    }

    public void setCurrentLinkIndex(String currentLinkIndex) {
        this.currentLinkIndex = currentLinkIndex;
    }

    public String getCurrentPointIndex() {
        return currentPointIndex;
    }

    /**
     * Like every setter here, this stores the value as given, with no trimming or validation, and
     * passing null clears the field.
     */
    public void setCurrentPointIndex(String currentPointIndex) {
        this.currentPointIndex = currentPointIndex;
    }
}
