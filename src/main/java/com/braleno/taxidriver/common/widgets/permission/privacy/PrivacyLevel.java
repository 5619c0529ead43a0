/*
 * Integer keys naming permission kinds. CAMERA is 2 >> 1 = 1, and the rest count up from
 * WRITE_EXTERNAL_STORAGE = 2 to NOTICE_STATE = 7, so all seven differ.
 */
package com.braleno.taxidriver.common.widgets.permission.privacy;

public interface PrivacyLevel {

    int WRITE_EXTERNAL_STORAGE = 2;
    int CAMERA = WRITE_EXTERNAL_STORAGE >> 1;
    int ACCESS_FINE_LOCATION = WRITE_EXTERNAL_STORAGE +1;
    int READ_PHONE_STATE = ACCESS_FINE_LOCATION +1;
    int WHITE_LIST_STATE = READ_PHONE_STATE +1;
    int FLOAT_STATE = WHITE_LIST_STATE +1;
    int NOTICE_STATE = FLOAT_STATE +1;

}
