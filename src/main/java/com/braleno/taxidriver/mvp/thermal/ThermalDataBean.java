/*
 * One row of heat-map data: a square index and its number, both plain ints that stay 0 when not
 * set.
 */
package com.braleno.taxidriver.mvp.thermal;

/**
 * 热力数据：格子序号与数量
 */
public class ThermalDataBean {
    private int index;
    private int squareNum;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSquareNum() {
        return squareNum;
    }

    public void setSquareNum(int squareNum) {
        this.squareNum = squareNum;
    }

}
