package pelroro

import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.store.fragment.CollageFragment

/**
 * A collage tile picked in the store (id, position, image count, frame, just downloaded): it goes
 * to the page listener as a "collage" FileInfo, the form the other store pages report.
 */
class CollageItemClickHandler(private val fragment: CollageFragment, private val kind: Int) :
    (Any?, Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(id: Any?, position: Any?, imageCount: Any?, frame: Any?, downloaded: Any?) {
        fragment.itemClickListener?.invoke(
            FileInfo(id.toString(), imageCount as? Int ?: 0, position as? Int ?: 0, kind, null, "collage")
        )
    }
}
