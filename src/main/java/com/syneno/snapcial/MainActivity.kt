package com.syneno.snapcial

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syneno.gallerylib.adapter.CollageThumb
import com.syneno.gallerylib.adapter.CollageThumbAdapter
import com.syneno.gallerylib.generateThumbAsync
import com.syneno.gallerylib.shapeLayouts
import com.syneno.snapcial.backgroundremover.gallerypicker.ImageSelection
import com.syneno.snapcial.backgroundremover.gallerypicker.isLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pelroro.CollageThumbCallback

/** Lazily inits the CollageThumbAdapter and attaches a scroll listener that generates
 *  thumbnails ahead of the visible window; an existing adapter is truncated instead. */
fun MainActivity.setupCollageAdapter() {
    val current = collageAdapter
    if (current == null) {
        collageAdapter = CollageThumbAdapter(CollageThumbCallback(this, 1))
        binding.storyList.adapter = collageAdapter
        binding.storyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pos = (collageAdapter as CollageThumbAdapter).thumbs.size
                val layoutManager = binding.storyList.layoutManager
                if (layoutManager != null) {
                    val lm = layoutManager as LinearLayoutManager
                    adControl = lm.childCount
                    adCounter = lm.itemCount
                    val position = lm.findFirstVisibleItemPosition()

                    CoroutineScope(Dispatchers.IO).launch {
                        if (isLoading) return@launch
                        // Loads only when the visible window reaches the last four items; with 5
                        // children, first visible 11 and 20 items, 5 + 11 = 16 is not below 16, so
                        // loading proceeds.
                        if (adControl + position < adCounter - 4) return@launch
                        try {
                            // Stops once the list already holds as many items as there are shape
                            // layouts.
                            if (adCounter >= shapeLayouts.size) return@launch

                            // Generates up to 10 thumbnails per batch, starting at the thumb count
                            // read when the scroll happened, and ends early once every layout has
                            // a thumb.
                            var i = 0
                            do {
                                try {
                                    val index = pos + i
                                    val path = generateThumbAsync(index, this@setupCollageAdapter)
                                    // The adapter is updated on the main thread; generation stays
                                    // on IO.
                                    withContext(Dispatchers.Main) {
                                        collageAdapter?.setThumbAt(
                                            index,
                                            CollageThumb(
                                                index,
                                                collageBitmaps.size,
                                                path
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                    // a failed thumbnail also skips the following index
                                    i++
                                }
                                i++
                            } while (i < 10 && (collageAdapter as CollageThumbAdapter).thumbs.size != shapeLayouts.size)
                        } finally {
                            // Reached only after the early returns above; the flag is cleared even
                            // when a batch throws.
                            isLoading = false
                        }
                    }
                }
            }
        })
    } else {
        val size = shapeLayouts.size
        // With more than 12 layouts, only the first 10 thumbs remain; with 12 or fewer, the layout
        // count is kept.
        current.truncateFrom(if (size > 12) 10 else size)
    }
}

/** Shows storyList and hides actionLabel when the selection is a collage. */
fun MainActivity.showCollageUi() {
    // Other selections leave both views as they are.
    if (imageSelection == ImageSelection.COLLAGE) {
        binding.storyList.visibility = View.VISIBLE
        binding.actionLabel.visibility = View.GONE
    }
}

/** Pushes a generated thumbnail path into the collage adapter at the given index. */
fun MainActivity.setThumbnailAt(index: Int, path: String) {
    collageAdapter?.setThumbAt(index, CollageThumb(index, collageBitmaps.size, path))
}

/** Clears the thumbnail loading flag. */
fun resetLoadingFlag() {
    isLoading = false
}
