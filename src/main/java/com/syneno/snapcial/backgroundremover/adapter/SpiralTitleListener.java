/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.syneno.snapcial.backgroundremover.adapter;

public interface SpiralTitleListener {

}
