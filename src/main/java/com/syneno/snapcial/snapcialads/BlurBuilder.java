/*
 * Declares a class with no members beyond the default constructor.
 */
package com.syneno.snapcial.snapcialads;

public class BlurBuilder {
}
