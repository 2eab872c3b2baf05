/*
 * App ad entry of title, url and icon strings, kept from code shrinking.
 */
package com.syneno.snapcial.snapcialads.pojo

import androidx.annotation.Keep

@Keep
data class HomeAppAds(var title: String = "",
                      var url: String = "",
                      var icon: String = "")
