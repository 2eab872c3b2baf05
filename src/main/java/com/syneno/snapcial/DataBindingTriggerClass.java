package com.syneno.snapcial;

import androidx.databinding.BindingBuildInfo;

/**
 * Not intended to be instantiated by developers - just exists as a trigger for the Data Binding
 * annotation processor
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
