package com.braleno.taxidriver;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braleno.taxidriver";
  public static final String BUILD_TYPE = "release";
  public static final boolean isRelease = false;
  public static final int VERSION_CODE = 213;
  public static final String VERSION_NAME = "2.1.3";
  public static final String HOST = "release";
  public static final String INTENT_ACTION_CHAT = "com.braleno.lib_jmessage.chat";
}
