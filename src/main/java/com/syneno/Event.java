/*
 * Two-valued enum whose only constants are YES and NO.
 */
package com.syneno;

public enum Event {
  YES,NO;
}
