package pelroro

import com.syneno.gallerylib.loadGallery
import com.syneno.imagesavelib.MyCreationFragment
import com.syneno.snapcial.adapter.AllSavedImagesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MyCreationCursorLoader(private val fragment: MyCreationFragment) {
    suspend fun load() {
        // Stops when the fragment's binding is null, so nothing loads after its view is gone.
        if (fragment.getBinding() == null) return
        // A missing title or missing arguments falls back to "all".
        val string = fragment.arguments?.getString("title") ?: "all"
        // Maps the creation category to the file name prefix to search for
        val pathSearch = when (string) {
            "Spiral" -> "spiral_"
            "Collage" -> "collage_"
            "Creative Collage" -> "template_"
            "Background" -> "background_"
            "Scrapbook" -> "scrapbook_"
            else -> "all"
        }
        fragment.cursor = loadGallery(fragment.requireContext(), pathSearch)
        // Clears the adapter only when it holds items, so an empty list is not refreshed again.
        if (!(fragment.adapter.value as AllSavedImagesAdapter).items.isEmpty()) {
            (fragment.adapter.value as AllSavedImagesAdapter).items = ArrayList()
            (fragment.adapter.value as AllSavedImagesAdapter).notifyDataSetChanged()
        }
        // load() suspends until loadMyCreations finishes on this dispatcher.
        withContext(Dispatchers.b) {
            fragment.loadMyCreations()
        }
    }
}
