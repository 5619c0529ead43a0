/*
 * Holds one group of driving guidance: group-level figures (icon type, length, toll, traffic
 * lights, name) plus the steps inside the group. Each step carries its own icon type, name, length
 * and the AMap coordinates that trace it. A caller builds the group, appends steps to the list
 * from getSteps, and sends the whole tree in one piece. Units and icon codes are not set here;
 * they are whatever the caller puts in.
 */
package com.braleno.taxidriver.mvp.order.bean;

import com.amap.api.navi.model.NaviLatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航路线分组（上传 set_order_trip_line 的 tripData）
 */
public class MyLBSGuideGroup {
    private int groupIconType;
    private int groupLen;
    private String groupName;
    private int groupToll;
    private int groupTrafficLights;
    /**
     * Steps keep the order in which they were added, so the coordinate lists read in order give
     * the group's path from start to end.
     */
    private List<MyLBSGuidStep> steps;

    {
        // The instance initializer runs for every constructor. A new group therefore always starts
        // with an empty, mutable list, and steps can be added without a null check. Only
        // setSteps(null) can make getSteps return null.
        steps = new ArrayList<>();
    }

    public int getGroupIconType() {
        return groupIconType;
    }

    public void setGroupIconType(int groupIconType) {
        this.groupIconType = groupIconType;
    }

    public int getGroupLen() {
        return groupLen;
    }

    public void setGroupLen(int groupLen) {
        this.groupLen = groupLen;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupToll() {
        return groupToll;
    }

    public void setGroupToll(int groupToll) {
        this.groupToll = groupToll;
    }

    public int getGroupTrafficLights() {
        return groupTrafficLights;
    }

    public void setGroupTrafficLights(int groupTrafficLights) {
        this.groupTrafficLights = groupTrafficLights;
    }

    public List<MyLBSGuidStep> getSteps() {
        return steps;
    }

    public void setSteps(List<MyLBSGuidStep> steps) {
        // Stores the caller's list reference without copying it, so later changes the caller makes
        // to that list also show up in this group.
        this.steps = steps;
    }

    /**
     * Has no no-argument constructor, so every step must be created with all four values at once.
     * A field can still be changed later through its setter.
     */
    public static class MyLBSGuidStep {
        private int stepIconType;
        private String stepName;
        private int stepLen;
        private List<NaviLatLng> coords;

        public MyLBSGuidStep(int stepIconType, String stepName, int stepLen, List<NaviLatLng> coords) {
            this.stepIconType = stepIconType;
            this.stepName = stepName;
            this.stepLen = stepLen;
            // The coordinate list is kept by reference. Passing null leaves the step with no
            // coordinates, and getCoords then returns null.
            this.coords = coords;
        }

        public int getStepIconType() {
            return stepIconType;
        }

        public void setStepIconType(int stepIconType) {
            this.stepIconType = stepIconType;
        }

        public String getStepName() {
            return stepName;
        }

        public void setStepName(String stepName) {
            this.stepName = stepName;
        }

        public int getStepLen() {
            return stepLen;
        }

        public void setStepLen(int stepLen) {
            this.stepLen = stepLen;
        }

        public List<NaviLatLng> getCoords() {
            return coords;
        }

        public void setCoords(List<NaviLatLng> coords) {
            this.coords = coords;
        }

    }
}
