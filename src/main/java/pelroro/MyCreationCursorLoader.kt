/*
 * Loads the saved creations into the fragment. It turns the fragment's title argument into a file
 * name prefix, stores a media cursor for that prefix, and clears any items already shown. Only
 * then does it run the fragment's loading step on the IO dispatcher.
 */
package pelroro

import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.snapcial.adapter.AllSavedImagesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyCreationCursorLoader(private val fragment: MyCreationFragment) {
    suspend fun load() {
        // Returns before any query when the fragment's binding is null.
        if (fragment.binding == null) return
        // A missing title becomes "all", which the mapping below also gives for any title it does
        // not list.
        val title = fragment.arguments?.getString("title") ?: "all"
        // Maps the creation category to the file name prefix to search for
        val pathSearch = when (title) {
            "Spiral" -> "spiral_"
            "Collage" -> "collage_"
            "Creative Collage" -> "template_"
            "Background" -> "background_"
            "Scrapbook" -> "scrapbook_"
            else -> "all"
        }
        fragment.cursor = queryMedia(fragment.requireContext(), pathSearch)
        // Resets the adapter only when it holds items, so an empty list is not redrawn.
        if (!fragment.adapter.items.isEmpty()) {
            fragment.adapter.items = ArrayList()
            fragment.adapter.notifyDataSetChanged()
        }
        // load() suspends until loadMyCreations finishes on this dispatcher.
        withContext(Dispatchers.IO) {
            fragment.loadMyCreations()
        }
    }
}
