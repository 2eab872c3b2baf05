package pelroro

import android.graphics.Bitmap
import android.view.ViewGroup
import com.inmobi.media.H7
import com.inmobi.media.Q7
import com.syneno.SnapGridCollage.instaF_GPUFilter
import com.syneno.SnapGridCollage.instaF_GPUFilterRes
import com.syneno.collagelib.CollageActivity

// Holds one of two tasks; mode picks the one that run() performs
class CollageFilterTask : Runnable {

    /**
     * Fields are untyped so both constructors can share them; run() casts them back according to
     * mode.
     */
    private var mode=0;
    private var position=0;
    private var holder: Any?=null;
    private var items: Any?=null;
    private var source: Any?=null;
    private var extra: Any?=null;

    constructor(index: Int, gpuFilters: instaF_GPUFilterRes?, activity: CollageActivity?, ActiveFilterName: String?, bitmaps: Array<Bitmap>?) {
        mode = 0
        position = index;
        holder = activity;
        items = bitmaps;
        source = gpuFilters;
        extra = ActiveFilterName
    }
    constructor(q7: Q7?, index: Int, collageFragmentColumn: ViewGroup, collageRoot: ViewGroup, h7: H7?){
        mode = 1
        position = index;
        holder = collageFragmentColumn;
        items = collageRoot;
        source = q7;
        extra = h7
    }

    override fun run() {
      when (mode) {
          0->{
              // Filter the next bitmap of the list, if there is one
              val k = position + 1
              val gpuFilters = source as instaF_GPUFilterRes?
              val activity = holder as CollageActivity?
              val arr = items as Array<Bitmap>?
              val ActiveFilterName = extra as String?
              if (arr != null && k < arr.size) {
                  instaF_GPUFilter.asyncFilter(
                      activity,
                      arr[k],
                      gpuFilters!!.filterType,
                      ActiveFilterName,
                      CollageFilterListener(k, gpuFilters, activity, ActiveFilterName, arr)
                  )
              }
          }
          else->{
              // Mode 1 passes the stored values to Q7.a in their constructor order: q7, position,
              // column, root, h7.
              val q7 = source as Q7?
              val tempViewPlaceHolderColumn = holder as ViewGroup
              val tempLayoutRoot = items as ViewGroup
              val h7 = extra as H7?
              Q7.a(q7, position, tempViewPlaceHolderColumn, tempLayoutRoot, h7)
          }
      }
    }


}
