/*
 * Turns an integer route-calculation result code into message text for the user. Code 1 yields the
 * success text, and codes without a case, such as 5, get a generic message that carries the
 * number.
 */
package com.braleno.lib_map.utils;

/**
 * Texts for the route-calculation error codes of the AMap navigation engine.
 */
public class ErrorInfo {

    public static String getError(int code) {
        switch (code) {
            case 1:
                return "路径计算成功";
            case 2:
                return "网络超时或网络失败,请检查网络是否通畅";
            case 3:
                return "路径规划起点经纬度不合法,请选择国内坐标点,确保经纬度格式正常";
            case 4:
                return "协议解析错误,请稍后再试";
            case 6:
                return "路径规划终点经纬度不合法,请选择国内坐标点,确保经纬度格式正常";
            case 10:
                return "起点附近没有找到可行道路,请对起点进行调整";
            case 11:
                return "终点附近没有找到可行道路,请对终点进行调整";
            case 12:
                return "途经点附近没有找到可行道路,请对途经点进行调整";
            case 13:
                return "key鉴权失败";
            case 19:
                return "未知错误";
            case 20:
                return "起点到终点的距离太长";
            case 21:
                return "途经点错误,请检查途经点是否在中国范围内";
            // For example code 7 gives "未知错误,错误码7".
            default:
                return "未知错误,错误码" + code;
        }
    }
}
