/*
 * Three plain constants, used where callers pick among SPIRAL, DRIP and BACKGROUND.
 */
package com.syneno.snapcial.backgroundremover.util;

public enum CallType {
    SPIRAL,
    DRIP,
    BACKGROUND,
}
