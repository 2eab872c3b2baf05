/*
 * Declares a public class whose body has no members.
 */
package com.syneno.snapcial.core.util;

public class L {}
