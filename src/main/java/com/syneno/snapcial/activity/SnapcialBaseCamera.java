/*
 * Abstract class with no members, usable only as a supertype.
 */
package com.syneno.snapcial.activity;

public abstract class SnapcialBaseCamera {
}
