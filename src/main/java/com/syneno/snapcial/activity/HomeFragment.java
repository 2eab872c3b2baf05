/*
 * Eighteen constants with no fields or methods; ordinal() follows declaration order, so reordering
 * changes the ordinals.
 */
package com.syneno.snapcial.activity;

public enum HomeFragment {
    GALLERY,
    TAG_VIEW,
    DRAWER,
    DISCOVER,
    LOGIN,
    AI_PURCHASE,
    AI_SELECTION,
    AI_CROP,
    AI_WAIT,
    AI_PROMPT,
    AI_MY_ORDER,
    AI_SUPPORT,
    AI_LIST,
    AI_HINT,
    PROFILE,
    AI_ORDER_PENDING,
    HOME_DISCOVER,
    LIST_TEMPLATE,
}
