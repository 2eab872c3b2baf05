package com.syneno.snapcial.glasseffects;

/**
 * Declares no fields or methods and holds no state at all.
 */
public class Colors {
}
