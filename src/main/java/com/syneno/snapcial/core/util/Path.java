/*
 * Enum with four constants and no fields or methods of its own.
 */
package com.syneno.snapcial.core.util;

public enum Path {
	FILE,
	ASSETS,
	DRAWABLE,
	UNKNOWN
}
