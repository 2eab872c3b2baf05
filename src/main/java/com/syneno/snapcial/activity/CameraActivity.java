/*
 * Subclass of SnapcialBase that declares nothing and inherits all of its behavior.
 */
package com.syneno.snapcial.activity;

public class CameraActivity extends SnapcialBase {

}
