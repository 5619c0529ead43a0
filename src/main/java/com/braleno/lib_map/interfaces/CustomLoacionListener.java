package com.braleno.lib_map.interfaces;

import com.braleno.lib_map.model.CustomLocation;

/**
 * Receives the results of {@link com.braleno.lib_map.utils.LocationHelper}: a fix, or the error text.
 */
public interface CustomLoacionListener {

    void handleLocation(CustomLocation location);

    void handleErr(String msg);
}
