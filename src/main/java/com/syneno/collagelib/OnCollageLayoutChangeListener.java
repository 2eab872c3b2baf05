/*
 * Declares a public interface with no methods, so implementing it requires nothing.
 */
package com.syneno.collagelib;

public interface  OnCollageLayoutChangeListener {
}
