/*
 * A process-wide holder for the latest navigation state. Each value is kept as a string exactly as
 * the writer set it, and nothing here parses or checks it. An empty string means no value has been
 * set since creation or since the last clean. Readers should treat "" as no data rather than as
 * zero.
 */
package com.braleno.taxidriver.utils;

/**
 * Latest state of the running navigation (position, heading, what is left, where on the route), written
 * by the navigation callbacks and read by the GPS heartbeat. Empty strings while no navigation runs.
 */
public class NavigationHelper {
    /**
     * volatile lets another thread see a fully built instance as soon as the reference is
     * published.
     */
    private static volatile NavigationHelper instance;

    /**
     * Latitude and longitude are stored in whatever text format the navigation callback writes.
     * Both start empty.
     */
    private String driverLatitude = "";
    private String driverLongitude = "";
    private String driverPath = "";
    private String driverDuration = "";
    private String driverAngle = "";
    /**
     * The three indices locate the driver on the route at segment, link and point level. They are
     * kept as strings like the other values.
     */
    private String currentSegmentIndex = "";
    private String currentLinkIndex = "";
    private String currentPointIndex = "";

    private NavigationHelper() {
    }

    public static NavigationHelper getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (NavigationHelper.class) {
                if (instance == null) {
                    instance = new NavigationHelper();
                }
            }
        }
        return instance;
    }

    /** Forgets the navigation state, e.g. when the order ends. */
    public synchronized void clean() {
        driverLatitude = "";
        driverLongitude = "";
        driverPath = "";
        driverDuration = "";
        driverAngle = "";
        currentSegmentIndex = "";
        currentLinkIndex = "";
        currentPointIndex = "";
    }

    public String getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(String driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public String getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(String driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    /** Metres left. */
    public String getDriverPath() {
        return driverPath;
    }

    public void setDriverPath(String driverPath) {
        this.driverPath = driverPath;
    }

    /** Seconds left. */
    public String getDriverDuration() {
        return driverDuration;
    }

    public void setDriverDuration(String driverDuration) {
        this.driverDuration = driverDuration;
    }

    public String getDriverAngle() {
        return driverAngle;
    }

    public void setDriverAngle(String driverAngle) {
        this.driverAngle = driverAngle;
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

    public void setCurrentPointIndex(String currentPointIndex) {
        this.currentPointIndex = currentPointIndex;
    }
}
