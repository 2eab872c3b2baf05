/*
 * Enum with three constants named after ad outcomes: dismissed, failed to show, and shown
 * full-screen.
 */
package com.syneno;

public enum ShowAppOpenEvent {
  ON_AD_DISMISSED,
  ON_AD_FAILED_TO_SHOW,
  ON_AD_SHOWED_FULL;
}
