package com.syneno.snapcial;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
