/*
 * Click action that opens LargeImageActivity for a saved image, passing the adapter's whole item
 * list as JSON, the selected item's URI and its position.
 */
package pelroro

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.syneno.imagesavelib.LargeImageActivity
import com.syneno.snapcial.adapter.AllSavedImagesAdapter

class OpenLargeImageAction (private val adapter: AllSavedImagesAdapter, private val position: Int) :
    (
        ) -> Unit {
    override fun invoke() {
        val activity: Context = adapter.activity
        // Any failure, including a bad position, is printed and no activity starts.
        try {
            val intent = Intent(activity, LargeImageActivity::class.java)
            // Replaces any existing flags with the forward-result flag alone.
            intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
            intent.putExtra("image_list", Gson().toJson(adapter.items))
            intent.putExtra("isGallery", true)
            // Throws IndexOutOfBoundsException when position is outside items, and the catch below
            // handles it before startActivity runs.
            intent.putExtra("iimage", adapter.items[position].uri.toString())
            intent.putExtra("position", position)
            activity.startActivity(intent)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
