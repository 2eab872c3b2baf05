package com.syneno.snapcial.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or constructor, so it exposes no views.
 */
public final class ItemHomeBannerNativeAdsBinding implements ViewBinding {
}
