/*
 * Runs image segmentation on a bitmap and suspends until a listener resumes the call. It first
 * makes sure a preference store exists for the appId, then fetches or creates an analyzer for a
 * fixed setting. Next it passes an options parcel and a vision engine to the shared decoder and
 * wraps the bitmap in a frame. A SegmentAnalyzeCallable runs through a TaskCompletionSource, and
 * success and failure listeners on that task resume the continuation.
 */
package pelroro

import android.graphics.Bitmap
import com.huawei.hmf.tasks.TaskCompletionSource
import com.huawei.hmf.tasks.TaskExecutors
import com.huawei.hms.ml.common.imgseg.ImageSegmentationOptionsParcel
import com.huawei.hms.mlsdk.MLSharedPreferenceStore
import com.huawei.hms.mlsdk.common.AppSettingHolder
import com.huawei.hms.mlsdk.common.MLApplication
import com.huawei.hms.mlsdk.common.MLFrame
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting
import com.huawei.hms.mlsdk.imgseg.client.RemoteImageSegmentationDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SegmentBitmapSuspend(
    private val bitmap: Bitmap
) : suspend CoroutineScope.() -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = suspendCancellableCoroutine<Any?> { cont ->

        val app = MLApplication.a()
        val appId = app.b()
        val stores = MLSharedPreferenceStore.a
        // The lock makes the check and the insert one step, so concurrent calls cannot each create
        // a store for the same appId.
        synchronized(stores) {
            if (!stores.containsKey(appId)) {
                stores[appId] = MLSharedPreferenceStore()
            }
        }

        MLImageSegmentationSetting.Factory()
        // The same three values are passed again in the decoder's options parcel below, so
        // changing one place means changing the other.
        val setting = MLImageSegmentationSetting(0, true, 2)

        // Analyzers are kept in a map keyed by a holder of appId and setting, and a new one is
        // created and stored only when the lookup finds nothing.
        val analyzer = synchronized(MLImageSegmentationAnalyzer::class.java) {
            val holder = AppSettingHolder(app.b(), setting)
            val analyzers = MLImageSegmentationAnalyzer.e
            var created = analyzers[holder] as MLImageSegmentationAnalyzer?
            if (created == null) {
                created = MLImageSegmentationAnalyzer()
                created.b = app
                created.c = setting
                created.d = app.d()
                analyzers[holder] = created
            }

            // bind engine
            val decoder = SegmentationDecoderHolder.decoder
            val context = app.a
            val engine = synchronized(decoder) {
                val engine = VisionEngineHolder.engine
                // A null context throws here inside both locks, which are released, and the
                // exception escapes the coroutine block.
                if (context == null) {
                    throw IllegalArgumentException("applicationContext can't be null")
                }
                engine.a = context.applicationContext ?: context
                RemoteImageSegmentationDecoder.d(context)
                engine
            }
            val bundle = app.d()
            decoder.c(ImageSegmentationOptionsParcel(0, true, 2, bundle), engine, engine.h())
            created
        }

        val frame = MLFrame(0).also {
            it.e = false
            it.d = bitmap
            it.b()
            it.a()
        }

        val config = analyzer.c
        val parcel = ImageSegmentationOptionsParcel(config.a, config.b, config.c, analyzer.d)

        val call = SegmentAnalyzeCallable(
            0,
            analyzer,
            frame,
            parcel
        )

        // run the analysis on the background executor, deliver the outcome on the UI executor
        val executor = TaskExecutors.c.a_4
        val source = TaskCompletionSource<Any?>()
        // A failure to submit the task is caught and handed to the completion source instead of
        // escaping.
        try {
            executor.execute(CompletionSourceRunnable(source, false, call, 23))
        } catch (e: Exception) {
            source.a(e)
        }

        val task = source.a
        // Both listeners hold cont, so either outcome of the task can resume the suspended call,
        // and the success listener also receives the original bitmap.
        val successListener = SegmentSuccessListener(1, bitmap, cont)
        task.e(com.huawei.hmf.tasks.a.h(TaskExecutors.c.b, successListener))
        val failureListener = ContinuationFailureListener(cont, 5)
        task.e(com.huawei.hmf.tasks.a.f(TaskExecutors.c.b, failureListener))
    }
}
