/*
 * Adapts several unrelated callback interfaces to static handler methods. It stores four untyped
 * values and, when a callback fires, casts them to the types that handler expects and passes them
 * first, followed by the callback's own arguments. Most casts use nullable types, so nulls pass
 * through, but a value of the wrong type throws ClassCastException. The constructor arguments must
 * therefore match whichever callback actually fires. onFiltered instead drives a per-layer
 * filtering loop on a TemplateEditorActivity.
 */
package pelroro

import android.app.Activity
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_listener.OnPostFilteredListener
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.snapcial.template.pojo.ImageLayersModel
import com.syneno.snapcial.template.pojo.TemplateData
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds four bound arguments and forwards them, together with the callback's own arguments,
 * for several unrelated callback interfaces.
 */
class BoundCallbackHolder(val owner:Any?, val template:Any?, val filter: Any?, val name:Any?): com.applovin.impl.sdk.d.a,
    OnPostFilteredListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    com.applovin.impl.sdk.c.c, com.applovin.impl.d.b,
    com.applovin.impl.k2.a {

    /**
     * Here the fourth stored value becomes the SDK argument, and the incoming activity must be a
     * MaxDebuggerAdUnitDetailActivity.
     */
    override fun a(activity: Activity) {
        val sdk = name as com.applovin.impl.sdk.k?
        val debuggerActivity = activity as MaxDebuggerAdUnitDetailActivity
        com.applovin.impl.k.b(owner as com.applovin.impl.j2?, template as com.applovin.impl.m?, filter as com.applovin.impl.n?,
            sdk, debuggerActivity)
    }

    /**
     * The stored values go to com.applovin.impl.k.c in constructor order, ahead of entry and
     * target.
     */
    override fun a(entry: com.applovin.impl.d2, target: com.applovin.impl.j2) {
        val filterArg = filter as com.applovin.impl.m?
        val nameArg = name as com.applovin.impl.n?
        com.applovin.impl.k.c(owner as com.applovin.impl.k?, template as com.applovin.impl.sdk.k?, filterArg, nameArg, entry, target)
    }

    override fun a(ad: com.applovin.impl.sdk.ad.b) {
        val filterArg = filter as JSONObject?
        val nameArg = name as com.applovin.impl.t?
        AppLovinAdServiceImpl.a(owner as AppLovinAdServiceImpl?, template as AppLovinAdLoadListener?, filterArg, nameArg, ad)
    }

    /**
     * Two callbacks named a receive an ad; this one also receives text and forwards both after the
     * four stored values.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b, text: String) {
        val filterArg = filter as com.applovin.impl.sdk.c.a?
        val nameArg = name as com.applovin.impl.t?
        com.applovin.impl.sdk.d.a(owner as com.applovin.impl.sdk.d?, template as com.applovin.impl.sdk.d.a?, filterArg, nameArg, ad, text)
    }

    /**
     * The stored filter value is passed on as a FormError, next to the loaded form.
     */
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        val formError = filter as FormError?
        val nameArg = name as com.applovin.impl.g0?
        com.applovin.impl.privacy.cmp.a.e(owner as com.applovin.impl.privacy.cmp.a?, template as com.applovin.impl.privacy.cmp.a.a?, formError, nameArg, form)
    }

    /**
     * All four casts here are non-null, so a holder built with any null value throws as soon as a
     * filtered result arrives.
     */
    override fun onFiltered(bitmap: Bitmap?) {
        val activity = owner as TemplateEditorActivity
        val item = template as TemplateData
        val filterType = filter as GPUFilterType
        val filterName = name as String
        // A null bitmap leaves the current layer's view untouched, but the loop below still
        // advances; the view is looked up by the id of the layer at activePointerId.
        if (bitmap != null) {
            (activity.findViewById<AppCompatImageView>((item.templateJson.imageLayers[activity.activePointerId] as ImageLayersModel).id))?.apply {
                setImageBitmap(bitmap)
                invalidate()
            }
        }
        // Filter the next layer, or finish once every layer is done.
        if (activity.activePointerId + 1 < activity.bitmapCache.size
            && activity.activePointerId + 1 < item.templateJson.imageLayers.size
        ) {
            // The index is advanced before applyGpuFilter so that the next result lands on the
            // next layer; with three layers and three cached bitmaps it goes 0, 1, 2, and at 2 the
            // check 3 < 3 fails.
            ++activity.activePointerId
            activity.applyGpuFilter(filterType, filterName)
        } else {
            // hideView runs in a coroutine on the activity's lifecycleScope, which is cancelled if
            // the activity is destroyed first.
            activity.lifecycleScope.launch { activity.hideView() }
        }
    }
}
