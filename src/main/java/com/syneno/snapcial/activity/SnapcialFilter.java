/*
 * Abstract class that exposes one public, mutable TuSdkHelperComponent field.
 */
package com.syneno.snapcial.activity;

import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public abstract class SnapcialFilter {
    public TuSdkHelperComponent helperComponent;
}
