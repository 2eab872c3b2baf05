package com.syneno.snapcial.template.custom

/**
 * The canvas format of a template. The order matters: CollageLayoutListener picks the stored canvas
 * size by ordinal (0 = the screen's own ratio from app setting 92, 1 = 1:1, 2 = 4:5, 3 = 9:16,
 * 4 = 16:9).
 */
enum class TemplateRatio {
    RATIO_ORIGINAL,
    RATIO_1_1,
    RATIO_4_5,
    RATIO_9_16,
    RATIO_16_9
}
