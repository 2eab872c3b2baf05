/*
 * Row model: either an onboarding content page or the single full-screen ad slot.
 */
package com.syneno.snapcial.adapter

import com.syneno.snapcial.activity.OnBoardingItem

sealed class OnBoardingListItem {
    data class ContentItem(val data: OnBoardingItem) : OnBoardingListItem()
    data object FullScreenAdItem : OnBoardingListItem()
}
