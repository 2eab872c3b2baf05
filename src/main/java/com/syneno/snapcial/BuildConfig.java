package com.syneno.snapcial;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final int TEST_MODE = 0;
}
