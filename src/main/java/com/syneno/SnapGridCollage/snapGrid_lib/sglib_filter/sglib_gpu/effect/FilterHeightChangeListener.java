package com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.effect;

/** Marks the filters that follow a changing value; the implementors add no members to it. */
public interface FilterHeightChangeListener {
}
