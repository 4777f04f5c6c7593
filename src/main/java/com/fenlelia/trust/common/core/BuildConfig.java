package com.fenlelia.trust.common.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fenlelia.trust.common.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 458;
  public static final String VERSION_NAME = "2.1.1";
  public static final String REMOTE_LOG_API_KEY = "YOUR_REMOTE_LOG_API_KEY";
  public static final String REMOTE_LOG_URL = "https://logs.example/api/logs/";
  @Deprecated
  public static final String APPLICATION_ID = "com.fenlelia.trust.common.core";
}
