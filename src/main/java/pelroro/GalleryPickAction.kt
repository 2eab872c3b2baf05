/*
 * Turns a picked image uri into gallery data and wraps it in a one-element list. It hands
 * runWithInterstitialAds a block that opens BackgroundFragment under the backgroundChooser tag and
 * then calls getOriginResolution.
 */
package pelroro

import android.net.Uri
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.GalleryData
import com.syneno.snapcial.backgroundremover.gallerypicker.getGalleryData
import com.syneno.snapcial.instance

inline fun  galleryPickAction(
    activity: HomeActivity,
    uri: Uri
    ) {
        val data = getGalleryData(activity, uri)

        val listData=ArrayList<GalleryData>()
        listData.add(data)

        // When instance is null the block is never passed on, although getGalleryData has already
        // run.
        instance?.runWithInterstitialAds(
            activity,
            "Inter_Select",
            false,
            {
                activity.replaceFragments(
                    uri,
                    listData,
                    "backgroundChooser",
                    BackgroundFragment::class.java
                )

                activity.getOriginResolution()
            })
    }
