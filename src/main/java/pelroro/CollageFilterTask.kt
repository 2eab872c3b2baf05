/*
 * Applies the GPU filter to the bitmap just after a given index, handing it a
 * CollageFilterListener that carries the new index, the filter resources, activity, filter name
 * and array. Fields are held as Any? and cast back in run() by mode.
 */
package pelroro

import android.graphics.Bitmap
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.collagelib.CollageActivity

// Holds one of two tasks; mode picks the one that run() performs
class CollageFilterTask : Runnable {

    /**
     * The fields are private and only the constructor sets mode, always to 0, so run() takes the 0
     * branch.
     */
    private var mode=0;
    private var position=0;
    private var holder: Any?=null;
    private var items: Any?=null;
    private var source: Any?=null;
    private var extra: Any?=null;

    constructor(index: Int, gpuFilters: instaF_GPUFilterRes?, activity: CollageActivity?, activeFilterName: String?, bitmaps: Array<Bitmap?>?) {
        mode = 0
        position = index;
        holder = activity;
        items = bitmaps;
        source = gpuFilters;
        extra = activeFilterName
    }

    override fun run() {
      when (mode) {
          0->{
              // Filter the next bitmap of the list, if there is one
              val nextIndex = position + 1
              val gpuFilters = source as instaF_GPUFilterRes?
              val activity = holder as CollageActivity?
              val bitmaps = items as Array<Bitmap?>?
              val activeFilterName = extra as String?
              val next = bitmaps?.getOrNull(nextIndex)
              // Example: position 2 with four bitmaps filters index 3, while position 3 gives
              // getOrNull(4) = null and nothing runs; a null slot also stops it. gpuFilters must
              // be non-null here, or the !! throws.
              if (bitmaps != null && activity != null && next != null) {
                  instaF_GPUFilter.applyFilter(
                      activity,
                      next,
                      gpuFilters!!.filterType,
                      activeFilterName,
                      CollageFilterListener(nextIndex, gpuFilters, activity, activeFilterName, bitmaps)
                  )
              }
          }
      }
    }


}
