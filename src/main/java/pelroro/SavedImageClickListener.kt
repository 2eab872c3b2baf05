/*
 * Handles a click on one saved image, fixed by the adapter and position given at construction.
 * Mode 0 runs OpenLargeImageAction behind an interstitial ad through the shared instance, and
 * nothing happens when instance is null. Any other mode builds a Bundle with the item, the whole
 * item list as JSON and the position. It then shows DialogReCreationFragment with that bundle and
 * a callback that forwards each action to TemplateLoadTask.
 */
package pelroro

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.syneno.imagesavelib.DialogReCreationFragment
import com.syneno.imagesavelib.FileInfo
import com.syneno.imagesavelib.MyPhotos
import com.syneno.snapcial.adapter.AllSavedImagesAdapter
import com.syneno.snapcial.instance

class SavedImageClickListener(private val adapter: AllSavedImagesAdapter, private val position: Int,private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode){
            0->{
                instance?.runWithInterstitialAds(adapter.activity, "Inter_Back", false,OpenLargeImageAction(adapter, position))
            }
            else->{
                // Requires the adapter's activity to be a MyPhotos; this cast sits outside both
                // try blocks, so a mismatch throws from onClick.
                val photos = adapter.activity as MyPhotos
                val bundle = Bundle()
                // A serialization failure is swallowed, so the bundle keeps only the keys put
                // before it, and the dialog is still shown.
                try {
                    bundle.putString("data", Gson().toJson(adapter.items.get(
                        position)))
                    bundle.putString("image_list",
                        Gson().toJson(adapter.items))
                    bundle.putInt("position", position)
                } catch (e: java.lang.Exception) {
                }
                // Any exception while creating or showing the dialog is swallowed, so the click
                // then does nothing visible.
                try {
                    val dialogReCreationFragment =  DialogReCreationFragment()
                    val fragmentManager = photos.supportFragmentManager
                    dialogReCreationFragment.setStyle(2, 0)
                    // Kind 0 takes (file info, item uri, delete): re-create hands back the file info,
                    // share opens the item large, delete asks before deleting it.
                    dialogReCreationFragment.callback = { action, info, item -> TemplateLoadTask(photos, bundle,0)(info ?: FileInfo(), item?.uri ?: "", action == "ACTION_DELETE") }
                    dialogReCreationFragment.setArguments(bundle)
                    dialogReCreationFragment.show(fragmentManager, "DialogReCreationFragment")
                } catch (e: java.lang.Exception) {
                }

            }
        }
    }
}
