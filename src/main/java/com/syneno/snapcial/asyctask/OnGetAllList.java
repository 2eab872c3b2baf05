/*
 * Interface declaring no methods, usable only as a type marker.
 */
package com.syneno.snapcial.asyctask;

public interface OnGetAllList {
}
