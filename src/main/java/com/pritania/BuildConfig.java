package com.pritania;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sw.app2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Cat";
  public static final int VERSION_CODE = 95;
  public static final String VERSION_NAME = "v1.9.5.0";
}
