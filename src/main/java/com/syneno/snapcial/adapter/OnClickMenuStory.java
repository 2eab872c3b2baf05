/*
 * Empty interface with no methods; it only provides a common type.
 */
package com.syneno.snapcial.adapter;

public interface OnClickMenuStory {
}
