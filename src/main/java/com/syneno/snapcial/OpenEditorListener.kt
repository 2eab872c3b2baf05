/*
 * Opens the editor for a picked gallery item after an interstitial ad closes, passing the item's
 * uri and the whole selection serialized to JSON with Gson. The two callbacks differ only in how
 * they start the screen: the first goes through the activity's collageLauncher, the second through
 * plain startActivity.
 */
package com.syneno.snapcial

import android.content.Intent
import com.google.gson.Gson
import com.syneno.snapcial.activity.EditorActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.snapcialads.ListenerInterstitialAdsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenEditorListener(
    private val activity: MainActivity,
    private val data: GalleryData,
    private val list: ArrayList<GalleryData>
) : ListenerInterstitialAdsManager {

    override fun onFirstAdClosed() {
        CoroutineScope(Dispatchers.Main).launch {
            val intent = Intent(activity, EditorActivity::class.java)
                .putExtra("path", data.uri)
                .putExtra("photo", Gson().toJson(list))

            activity.collageLauncher.launch(intent)
            MainActivity.postDelayedAction()
        }
    }

    override fun onSecondAdClosed() {
        CoroutineScope(Dispatchers.Main).launch {
            activity.startActivity(
                Intent(activity, EditorActivity::class.java)
                    .putExtra("path", data.uri)
                    .putExtra("photo", Gson().toJson(list))
            )
            MainActivity.postDelayedAction()
        }
    }
}
