/*
 * Fifteen constants without fields or methods; ordinal() follows declaration order, so inserting
 * one shifts the later ordinals.
 */
package com.syneno.snapcial.backgroundremover.gallerypicker;

public enum ImageSelection {
    SPIRAL,
    BACKGROUND,
    BEAUTY,
    FILTER,
    GLASS,
    COLLAGE,
    SCRAPBOOK,
    PORTRAIT,
    DRIP,
    CARTOON,
    BOTTOM_BAR_CAMERA,
    AI,
    TEMPLATE,
    TEMPLATE_REPLACE,
    NON,
}
