/*
 * Holds the heat-map setup: for each config type, a pair of level thresholds, and the grid squares
 * with their corner coordinates and numbers. getSquaresSparseArray builds a lookup from square
 * index to square on its first call. Fields marked transient are skipped by Java serialization
 * and, under Gson's default rules, by JSON, so they are only ever filled in on the device.
 */
package com.braleno.taxidriver.mvp.thermal;

import android.util.SparseArray;
import java.util.List;

/**
 * 热力图配置：各渠道的分级阈值与网格。getSquaresSparseArray 按格子序号建索引（本地计算，不序列化）
 */
public class ThermalConfigBean {
    private List<GisConfigsDTO> gisConfigs;
    private List<GisSquaresDTO> gisSquares;
    /**
     * The array is built on first use and is not rebuilt when setGisSquares later replaces the
     * list, so set the squares before the first lookup.
     */
    private transient SparseArray<GisSquaresDTO> squaresSparseArray;

    public SparseArray<GisSquaresDTO> getSquaresSparseArray() {
        if (squaresSparseArray == null) {
            SparseArray<GisSquaresDTO> array = new SparseArray<>();
            // A null square list yields an empty array rather than null.
            if (gisSquares != null) {
                for (GisSquaresDTO square : gisSquares) {
                    // put replaces an entry with the same key, so with duplicate indexes the last
                    // square wins. For example, two squares with index 7 leave only the later one.
                    array.put(square.getIndex(), square);
                }
            }
            squaresSparseArray = array;
        }
        return squaresSparseArray;
    }

    public List<GisConfigsDTO> getGisConfigs() {
        return gisConfigs;
    }

    public void setGisConfigs(List<GisConfigsDTO> gisConfigs) {
        this.gisConfigs = gisConfigs;
    }

    public List<GisSquaresDTO> getGisSquares() {
        return gisSquares;
    }

    public void setGisSquares(List<GisSquaresDTO> gisSquares) {
        this.gisSquares = gisSquares;
    }

    public static class GisConfigsDTO {
        private int configType;
        private LevelsDTO levels;

        {
            levels = new LevelsDTO();
        }

        public int getConfigType() {
            return configType;
        }

        public void setConfigType(int configType) {
            this.configType = configType;
        }

        public LevelsDTO getLevels() {
            return levels;
        }

        public void setLevels(LevelsDTO levels) {
            this.levels = levels;
        }

        public static class LevelsDTO {
            private int level1;
            private int level2;

            public int getLevel1() {
                return level1;
            }

            public void setLevel1(int level1) {
                this.level1 = level1;
            }

            public int getLevel2() {
                return level2;
            }

            public void setLevel2(int level2) {
                this.level2 = level2;
            }

        }
    }
    public static class GisSquaresDTO {
        private int index;
        private double tlLat;
        private double tlLon;
        private double brLat;
        private double brLon;
        private int squareNum;
        /**
         * localSquareNum is transient and kept apart from squareNum, which is the value set
         * through setSquareNum.
         */
        private transient int localSquareNum;

        public int getLocalSquareNum() {
            return localSquareNum;
        }

        /**
         * Unlike the other setters, this one returns the square so calls can be chained.
         */
        public GisSquaresDTO setLocalSquareNum(int localSquareNum) {
            this.localSquareNum = localSquareNum;
            return this;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public double getTlLat() {
            return tlLat;
        }

        public void setTlLat(double tlLat) {
            this.tlLat = tlLat;
        }

        public double getTlLon() {
            return tlLon;
        }

        public void setTlLon(double tlLon) {
            this.tlLon = tlLon;
        }

        public double getBrLat() {
            return brLat;
        }

        public void setBrLat(double brLat) {
            this.brLat = brLat;
        }

        public double getBrLon() {
            return brLon;
        }

        public void setBrLon(double brLon) {
            this.brLon = brLon;
        }

        public int getSquareNum() {
            return squareNum;
        }

        public void setSquareNum(int squareNum) {
            this.squareNum = squareNum;
        }

    }
}
