package com.syneno.snapcial.backgroundremover.adapter

/** Which slice of the gradient presets a GradiantColorAdapter shows; ALL shows every preset. */
enum class ColorPhase {
    ONE, TWO, THREE, FOUR, ALL
}
