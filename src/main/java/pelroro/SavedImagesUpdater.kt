/*
 * Refreshes a MyCreationFragment's saved-images screen with a new list and chooses between the
 * empty-state text and the list. It returns the fragment's binding, or null when the fragment has
 * none.
 */
package pelroro

import androidx.core.view.isVisible
import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.snapcial.databinding.FragmentMyCreationBinding

class  SavedImagesUpdater(
    private val fragment: MyCreationFragment,
    private val savedImages: ArrayList<ImageData>
) {

    fun update(): FragmentMyCreationBinding? {
        return fragment.binding?.apply {
            progressIndicator.isVisible = false
            val currentAdapter = recyclerView.adapter
            val allSavedAdapter = fragment.adapter

            // With no adapter attached yet, the fragment's adapter is attached only while the
            // fragment has an activity.
            if (currentAdapter == null) {
                if (fragment.activity != null) {
                    recyclerView.adapter = allSavedAdapter.value
                    // The empty text shows only when both the new list and the adapter's current
                    // items are empty. With sizes 0 and 3, the else branch assigns the empty list
                    // and keeps the recycler visible.
                    if (savedImages.size == 0 && allSavedAdapter.value.items.size == 0) {
                        textView.isVisible = true
                        recyclerView.isVisible = false
                    } else {
                        allSavedAdapter.value.items = savedImages
                        allSavedAdapter.value.notifyDataSetChanged()
                        recyclerView.isVisible = true
                        textView.isVisible = false
                    }
                }
            } else {
                // Once an adapter is attached, an empty new list leaves the current items in
                // place.
                if (savedImages.size > 0) {
                    allSavedAdapter.value.items = savedImages
                    allSavedAdapter.value.notifyDataSetChanged()
                }
                recyclerView.isVisible = true
            }
            // loadingMore is reset on every path with a binding, including when no activity is
            // present.
            fragment.loadingMore = false
        }
    }
}
