/*
 * Declares a public class with no fields or methods.
 */
package com.syneno.snapcial.view.glview;

public class GLViewHelper {
}
