package com.braleno.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.braleno.common";
  public static final String BUILD_TYPE = "release";
  public static final String INTENT_ACTION_LOGIN = "com.braleno.taxidriver.login";
  public static final int VERSION_CODE = 213;
  public static final String VERSION_NAME = "2.1.3";
  public static final String HOST = "release";
  public static final boolean isRelease = false;
  public static final String speech = "YOUR_SPEECH_APP_ID";
  public static final String bugly_key = "YOUR_BUGLY_APP_ID";
}
