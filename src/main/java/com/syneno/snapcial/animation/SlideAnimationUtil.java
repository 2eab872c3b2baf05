package com.syneno.snapcial.animation;

/**
 * Empty class with no members beyond the implicit constructor.
 */
public class SlideAnimationUtil {
}
