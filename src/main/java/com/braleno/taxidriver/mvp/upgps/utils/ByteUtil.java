package com.braleno.taxidriver.mvp.upgps.utils;

/**
 * Byte array helpers for the socket encoder.
 */
public class ByteUtil {

    /**
     * Joins the arrays, in order, into one new array.
     */
    public static byte[] byteMergerAll(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] merged = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, merged, offset, array.length);
            offset += array.length;
        }
        return merged;
    }
}
