/*
 * Plain copy of a driving route. The outer result holds a fare estimate, start and target points,
 * and a list of paths. Each MyDrivePath holds totals and a list of MyDriveStep legs, and paths and
 * steps each keep their own polyline of MyLatLonPoint. Only the outer class has a no-argument
 * constructor; the nested classes are built in one call with every field, and every list passed in
 * is stored as the same reference.
 */
package com.braleno.taxidriver.mvp.order.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线结果的可序列化副本（日志用）
 */
public class MyDriveRouteResult {
    /**
     * Defaults to 0.0 until setTaxiCost is called.
     */
    private double taxiCost;
    /**
     * Start and target stay null until set; no point is created by default.
     */
    private MyLatLonPoint startPos;
    private MyLatLonPoint targetPos;
    /**
     * Starts as the empty list created in the initializer below.
     */
    private List<MyDrivePath> path;

    {
        // Gives every new result an empty path list, so getPath() returns a list rather than null
        // unless setPath(null) is called.
        path = new ArrayList<>();
    }

    public double getTaxiCost() {
        return taxiCost;
    }

    public void setTaxiCost(double taxiCost) {
        this.taxiCost = taxiCost;
    }

    public MyLatLonPoint getStartPos() {
        return startPos;
    }

    public void setStartPos(MyLatLonPoint startPos) {
        this.startPos = startPos;
    }

    public MyLatLonPoint getTargetPos() {
        return targetPos;
    }

    public void setTargetPos(MyLatLonPoint targetPos) {
        this.targetPos = targetPos;
    }

    public List<MyDrivePath> getPath() {
        return path;
    }

    /**
     * Replaces the list reference; the initial empty list is discarded, not merged.
     */
    public void setPath(List<MyDrivePath> path) {
        this.path = path;
    }

    /**
     * A latitude and longitude pair in doubles, used for the start, the target and every polyline
     * vertex.
     */
    public static class MyLatLonPoint {
        private double latitude;
        private double longitude;

        /**
         * The only constructor takes both coordinates, so a point is never created without them.
         */
        public MyLatLonPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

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

    }
    /**
     * One candidate route with its totals; steps and polyline are kept as the very lists handed to
     * the constructor.
     */
    public static class MyDrivePath {
        private int restriction;
        /**
         * The step list and the path polyline are independent fields; nothing in this class
         * derives one from the other.
         */
        private List<MyDriveStep> steps;
        private String strategy;
        /**
         * tollDistance and tolls are plain doubles; this class fixes no unit for either.
         */
        private double tollDistance;
        private double tolls;
        private int totalTrafficlights;
        private double distance;
        /**
         * This is a long, while MyDriveStep.duration is a double, so step durations summed as
         * doubles need converting before comparison with this total.
         */
        private long duration;
        private List<MyLatLonPoint> polyline;

        /**
         * The only constructor; all nine fields must be supplied at once, in this order.
         */
        public MyDrivePath(int restriction, List<MyDriveStep> steps, String strategy, double tollDistance, double tolls,
                           int totalTrafficlights, double distance, long duration, List<MyLatLonPoint> polyline) {
            this.restriction = restriction;
            this.steps = steps;
            this.strategy = strategy;
            this.tollDistance = tollDistance;
            this.tolls = tolls;
            this.totalTrafficlights = totalTrafficlights;
            this.distance = distance;
            this.duration = duration;
            this.polyline = polyline;
        }

        public int getRestriction() {
            return restriction;
        }

        public void setRestriction(int restriction) {
            this.restriction = restriction;
        }

        public List<MyDriveStep> getSteps() {
            return steps;
        }

        public void setSteps(List<MyDriveStep> steps) {
            this.steps = steps;
        }

        public String getStrategy() {
            return strategy;
        }

        public void setStrategy(String strategy) {
            this.strategy = strategy;
        }

        public double getTollDistance() {
            return tollDistance;
        }

        public void setTollDistance(double tollDistance) {
            this.tollDistance = tollDistance;
        }

        public double getTolls() {
            return tolls;
        }

        public void setTolls(double tolls) {
            this.tolls = tolls;
        }

        public int getTotalTrafficlights() {
            return totalTrafficlights;
        }

        public void setTotalTrafficlights(int totalTrafficlights) {
            this.totalTrafficlights = totalTrafficlights;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public List<MyLatLonPoint> getPolyline() {
            return polyline;
        }

        public void setPolyline(List<MyLatLonPoint> polyline) {
            this.polyline = polyline;
        }

        /**
         * One leg of a path: manoeuvre texts, road and orientation, distance, duration, tolls and
         * the leg's own polyline.
         */
        public static class MyDriveStep {
            private String action;
            private String assistantAction;
            private double distance;
            private double duration;
            private String instruction;
            private String orientation;
            /**
             * Set independently of its path's polyline, so the two lists may hold different
             * points.
             */
            private List<MyLatLonPoint> polyline;
            private String road;
            private double tollDistance;
            /**
             * The toll road name is text, while tollDistance and tolls are numbers.
             */
            private String tollRoad;
            private double tolls;

            /**
             * The only constructor, taking all eleven fields; the polyline list is stored as
             * given, without a copy.
             */
            public MyDriveStep(String action, String assistantAction, double distance, double duration, String instruction,
                               String orientation, List<MyLatLonPoint> polyline, String road, double tollDistance, String tollRoad,
                               double tolls) {
                this.action = action;
                this.assistantAction = assistantAction;
                this.distance = distance;
                this.duration = duration;
                this.instruction = instruction;
                this.orientation = orientation;
                this.polyline = polyline;
                this.road = road;
                this.tollDistance = tollDistance;
                this.tollRoad = tollRoad;
                this.tolls = tolls;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getAssistantAction() {
                return assistantAction;
            }

            public void setAssistantAction(String assistantAction) {
                this.assistantAction = assistantAction;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public double getDuration() {
                return duration;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public String getInstruction() {
                return instruction;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public String getOrientation() {
                return orientation;
            }

            public void setOrientation(String orientation) {
                this.orientation = orientation;
            }

            public List<MyLatLonPoint> getPolyline() {
                return polyline;
            }

            public void setPolyline(List<MyLatLonPoint> polyline) {
                this.polyline = polyline;
            }

            public String getRoad() {
                return road;
            }

            public void setRoad(String road) {
                this.road = road;
            }

            public double getTollDistance() {
                return tollDistance;
            }

            public void setTollDistance(double tollDistance) {
                this.tollDistance = tollDistance;
            }

            public String getTollRoad() {
                return tollRoad;
            }

            public void setTollRoad(String tollRoad) {
                this.tollRoad = tollRoad;
            }

            public double getTolls() {
                return tolls;
            }

            public void setTolls(double tolls) {
                this.tolls = tolls;
            }

        }
    }
}
