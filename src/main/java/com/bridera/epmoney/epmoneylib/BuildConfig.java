package com.bridera.epmoney.epmoneylib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bridera.epmoney.epmoneylib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.0.7.2";
  public static final String BASE_URL = "https://uat.payments.example:5043/";
  public static final String BASE_URL_LIVE = "https://live.payments.example/";
  public static final String VERSIONNAME = "1.0.6";
  public static final String SECRETKEY = "YOUR_SECRET_KEY";
  public static final String TERM_CONDION_URL = "file:///android_asset/aeps.html";
  public static final Boolean DEBUG_MODE = false;
}
