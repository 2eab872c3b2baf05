/*
 * Public class that declares no fields, methods or constructors.
 */
package com.syneno.snapcial.bean;

public class GradientCollageBackground {
}
