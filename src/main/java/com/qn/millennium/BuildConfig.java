package com.qn.millennium;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qn.millennium";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2.5.16";
  public static final int VERSION_CODE = 36;
}
