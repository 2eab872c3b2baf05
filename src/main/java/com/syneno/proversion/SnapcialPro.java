/*
 * Enum with exactly two constants, SNAPCIAL_FREE and SNAPCIAL_PRO, and no fields or methods.
 */
package com.syneno.proversion;

public enum SnapcialPro {
    SNAPCIAL_FREE,
    SNAPCIAL_PRO,
}
