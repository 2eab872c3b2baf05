/*
 * Interstitial listener that closes the skin editor flow when the ad ends. Both callbacks finish
 * the fragment's host activity, dismiss the fragment and finish `instance` if it is still running.
 * Only onAdDismissed dismisses the exit dialog first.
 */
package com.syneno.snapcial.activity

import com.syneno.snapcial.activity.BeautyActivity.Companion.instance
import com.syneno.snapcial.activity.BeautyActivity.ExtendTuEditSkinFragment
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager

class SkinGiftAdListener(
       private val fragment: ExtendTuEditSkinFragment,
   ) : ListenerInterstitialAdsManager {
       override fun onAdDismissed() {
           // Requires that showExitDialog has already run on the fragment. If `dialog` is still
           // null, the `!!` throws before anything is finished.
           val dialog = fragment.dialog
           dialog!!.dismiss()

           val fragmentActivity = fragment.requireActivity()
           fragmentActivity.finish()
           fragment.dismissActivityWithAnim()

           val activity = instance
           if (activity != null) {
               if (!activity.isFinishing) {
                   activity.finish()
               }
           }
       }

       /**
        * Leaves the exit dialog untouched and goes straight to finishing the activities.
        */
       override fun onAdClosed() {
           val fragmentActivity = fragment.requireActivity()
           fragmentActivity.finish()
           fragment.dismissActivityWithAnim()

           val activity = instance
           if (activity != null) {
               if (!activity.isFinishing) {
                   activity.finish()
               }
           }
       }


   }
