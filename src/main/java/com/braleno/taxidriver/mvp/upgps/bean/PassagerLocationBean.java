/*
 * Pairs a passenger latitude and longitude, kept as strings, set together by the constructor and
 * changeable one at a time.
 */
package com.braleno.taxidriver.mvp.upgps.bean;

public class PassagerLocationBean {
    /**
     * Stores both values as passed; null is accepted and returned unchanged by the getters.
     */
    public PassagerLocationBean(String passage_lat, String passage_lon) {
        this.passage_lat = passage_lat;
        this.passage_lon = passage_lon;
    }

    public String getPassage_lat() {
        return passage_lat;
    }

    public void setPassage_lat(String passage_lat) {
        this.passage_lat = passage_lat;
    }

    public String getPassage_lon() {
        return passage_lon;
    }

    public void setPassage_lon(String passage_lon) {
        this.passage_lon = passage_lon;
    }

    private String passage_lat;
    private String passage_lon;
}
