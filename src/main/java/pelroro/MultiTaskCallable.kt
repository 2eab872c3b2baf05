/*
 * Runs one of several unrelated jobs when call() is invoked, chosen by the mode fixed at
 * construction, so each job can be handed to an executor as a plain Callable. The target must have
 * the type its mode casts to, or call() throws ClassCastException. Results differ by mode: null, a
 * drawable, a string or a wrapper object.
 */
package pelroro

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.util.DisplayMetrics
import android.view.View
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebViewRenderProcessImpl
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URL
import java.util.concurrent.Callable
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface

// mode 0: cache cleanup, 1: drawable from URL, 2: JS reply proxy,
// 3: base64 JPEG snapshot of a view, otherwise: render process wrapper
public class MultiTaskCallable(public val target: Any, public val mode: Int) : Callable<Any?> {
    /**
     * Holds the view only weakly, so a queued snapshot does not keep the view alive. Mode 3 reads
     * it back.
     */
    public constructor(view: View) : this(WeakReference(view), 3)
    @Throws(IOException::class)
    override fun call(): Any? {
        when (mode) {
            0 -> {
                val diskLruCache = target as DiskLruCache
                // Synchronizing on the cache itself keeps these calls from interleaving with other
                // code that locks the same instance.
                synchronized(diskLruCache) {
                    if (diskLruCache.i != null) {
                        diskLruCache.y()
                        if (diskLruCache.o()) {
                            diskLruCache.w()
                            diskLruCache.k = 0
                        }
                    }
                }
                return null
            }
            1 -> {
                val decodeStream: Bitmap =
                    (target as URL).openStream().use { BitmapFactory.decodeStream(it) }
                        ?: throw IOException("Could not decode image data")
                // Marks the pixels as baseline density, so the drawable scales them against system
                // resources.
                decodeStream.density =
                    DisplayMetrics.DENSITY_DEFAULT
                return BitmapDrawable(
                    Resources.getSystem(),
                    decodeStream
                )
            }
            2 -> {
                val javaScriptReplyProxyImpl = JavaScriptReplyProxyImpl()
                javaScriptReplyProxyImpl.a = target as JsReplyProxyBoundaryInterface
                return javaScriptReplyProxyImpl
            }
            3 -> {
                var encodeToString: String = ""
                val view: View? = (target as WeakReference<*>).get() as View?
                if (view != null && view.width != 0 && view.height != 0) {
                    val createBitmap: Bitmap = Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.RGB_565
                    )
                    view.draw(Canvas(createBitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 10 out of 100 trades image fidelity for a short string.
                    createBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        10,
                        byteArrayOutputStream
                    )
                    // Flag 2 is Base64.NO_WRAP, which gives a single line with no line breaks.
                    encodeToString = Base64.encodeToString(
                        byteArrayOutputStream.toByteArray(),
                        2
                    )
                }
                return encodeToString
            }
            else -> {
                val webViewRenderProcessImpl = WebViewRenderProcessImpl()
                webViewRenderProcessImpl.a =
                    target as WebViewRendererBoundaryInterface
                return webViewRenderProcessImpl
            }
        }
    }
}
