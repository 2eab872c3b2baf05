package com.syneno.snapcial.activity

/**
 * One onboarding page: its picture and its title text.
 */
data class OnBoardingItem(
    val imageRes: Int,
    val titleRes: Int
)
