/*
 * Public class that declares no fields, methods or constructors.
 */
package com.syneno.snapcial;

public class Titanic {

}
