package pelroro

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Trace
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.ActivityCompat
import androidx.work.DirectExecutor

import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.util.Clock
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import com.google.gson.Gson
import com.syneno.hasPermissions
import com.syneno.requiredPermissions
import com.syneno.collagelib.CollageActivity
import com.syneno.collagelib.RotationGestureDetector
import com.syneno.collagelib.ShapeLayout
import com.syneno.db.rooms.Sticker
import com.syneno.imagesavelib.FileInfo
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.R
import com.syneno.snapcial.activity.OpenPreviewActivity
import com.syneno.snapcial.backgroundremover.gallerypicker.selectedPicker
import com.syneno.snapcial.databinding.ActivityHomeBinding
import com.syneno.snapcial.databinding.ActivityTemplateBinding
import com.syneno.snapcial.template.TemplateEditorActivity
import com.syneno.sticker.StickerView

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URLConnection
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.Dispatchers

// Shared callback object; [kind] selects which behaviour a multi-purpose method runs.
class MultiCallback : OnUserEarnedRewardListener, OnCompleteListener<Any?>, ViewIndexingTrigger.OnShakeListener,
    RotationGestureDetector.OnRotationGestureListener, ComponentFactory<Any?>, Continuation<Any?, Any?>,
    CallbackToFutureAdapter.Resolver<Any?>, ActivityResultCallback<Any?>, FileDownloadTask.Callback,
    NativeAd.OnNativeAdLoadedListener, Deferred.DeferredHandler<Any?>, DatabaseFunction<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>, com.applovin.impl.p0.c, com.applovin.impl.k2.a {

    /**
     * Selects the branch in multi-purpose methods. target and extra are cast to the types that
     * branch expects. A mismatch throws ClassCastException only when the callback fires.
     */
    val kind: Int
    val target: Any?
    val extra: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.extra = extra
    }

    override fun a(d: com.applovin.impl.d2, j: com.applovin.impl.j2) {
        com.applovin.impl.q6.a(
            target as com.applovin.impl.q6?,
            extra as com.applovin.impl.sdk.k?,
            d,
            j
        )
    }

    override fun a(event: com.applovin.impl.p0.b) {
        com.applovin.impl.p0.d(
            target as com.applovin.impl.p0?,
            extra as com.applovin.impl.p0.c?,
            event
        )
    }

    override fun onComplete(file: File) {
        // Rule file downloaded: attach the model and run the pending task
        val slave = target as ModelManager.TaskHandler
        // The model and the file are both set before the pending task runs, so the task sees them.
        // With no pending task, nothing runs.
        slave.g = extra as Model?
        slave.f = file
        val h = slave.h
        h?.run()
    }

    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val store = target as SQLiteEventStore
        val config = store.d
        val batchSize = config.loadBatchSize
        val transportContext = extra as TransportContext

        // Loads events for the requested context and priority first, so they take precedence
        // within the batch size.
        val list = store.v(database, transportContext, batchSize)

        // Fill the rest of the batch with events of the other priorities
        val iterator = Priority.values().iterator()
        while (iterator.hasNext()) {
            val priority = iterator.next()
            if (priority == transportContext.priority) {
                continue
            }
            val size = config.loadBatchSize - list.size
            if (size <= 0) {
                break
            }
            list.addAll(store.v(database, transportContext.withPriority(priority), size))
        }

        val map = HashMap<Long, Set<MetadataEntry>>()
        // Builds a single IN clause over all loaded ids, such as "event_id IN (4,7,9)". This lets
        // the metadata for the whole batch be read in one query.
        val selection = StringBuilder("event_id IN (")
        for (i in list.indices) {
            val event = list[i] as PersistedEvent
            selection.append(event.id)
            if (i < list.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')

        SQLiteEventStore.x(
            database.query(
                "event_metadata",
                arrayOf<String?>("event_id", "name", "value"),
                selection.toString(),
                null,
                null,
                null,
                null
            ),
            CursorReader(map, 0)
        )

        // Attach the stored metadata to the loaded events
        var j = 0
        while (j < list.size) {
            val event2 = list[j] as PersistedEvent
            if (!map.containsKey(event2.id)) {
                j++
                continue
            }
            val builder = event2.event.toBuilder()
            val set = map[event2.id]!!
            for (entry in set) {
                builder.addMetadata(entry.name, entry.value)
            }
            val id = event2.id
            val context = event2.transportContext
            val rebuilt = builder.build()
            list[j] = StoredEvent(id, context, rebuilt)
            j++
        }
        return list
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            11 -> {
                val activity = target as HomeActivity
                val binding = extra as ActivityHomeBinding
                activity.permissionsHandled = true
                when (selectedPicker.ordinal) {
                    0 -> binding.webImagesButton.performClick()

                    1 -> binding.galleryButton.performClick()

                    3 -> binding.instaButton.performClick()

                    9 -> {
                        val template = activity.pendingTemplate
                        if (template != null) activity.openTemplate(
                            activity.pendingTemplateSource,
                            template
                        )
                    }

                    5 -> binding.cameraButton.performClick()

                    6 -> binding.intentCameraButton.performClick()

                    else -> {
                        val permissions = requiredPermissions
                        val hasExternalStoragePermission =
                            hasPermissions(activity, permissions)
                        if (hasExternalStoragePermission) {
                            activity.onPermissionsGranted()
                        } else {
                            // One permission whose rationale check returns false is enough to show
                            // the dialog that sends the user to app settings. Otherwise only a
                            // short "not granted" message is shown.
                            var isNeveAskAgainPermissionEnabled = false
                            for (i in permissions.indices) {
                                val p = permissions[i]
                                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                        activity, p
                                    )
                                ) {
                                    isNeveAskAgainPermissionEnabled = true
                                }
                            }
                            if (isNeveAskAgainPermissionEnabled) {
                                val alertDialog2 = AlertDialog.Builder(activity).a()
                                alertDialog2.setTitle("Alert")
                                val controller = alertDialog2.f
                                controller.message =
                                    "Please go to app settings and update camera permissions to quickly capture your photo here."
                                // The message is also written to the message view when that view
                                // already exists.
                                val mMessageView = controller.messageView
                                mMessageView?.text =
                                    "Please go to app settings and update camera permissions to quickly capture your photo here."
                                controller.setButton(
                                    DialogInterface.BUTTON_POSITIVE,
                                    "OK",
                                    DialogClickHandler(activity, 1)
                                )
                                controller.setButton(
                                    DialogInterface.BUTTON_NEGATIVE,
                                    "Cancel",
                                    DismissDialogListener(1)
                                )
                                alertDialog2.show()
                            } else {
                                activity.showMessage(R.string.permission_not_granted)
                            }
                            return
                        }
                    }
                }
            }

            else -> {
                val result = o as ActivityResult
                val activity = target as TemplateEditorActivity
                val binding = extra as ActivityTemplateBinding
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // The result carries a FileInfo serialised as JSON under "fileInfo". Its
                        // type selects between the filter list and the sticker pager.
                        val fileInfo = Gson().d(
                            FileInfo::class.java,
                            data.getStringExtra("fileInfo")
                        ) as FileInfo
                        if (fileInfo.type == "Filter") {
                            val size = activity.filterAdapter().filterManager.getCount()
                            for (i in 0..<size) {
                                val temp = activity.filterAdapter().filterManager.getRes(i)
                                // Stops at the first filter with a matching name. That filter is
                                // selected, scrolled to, and passed to the click listener as if
                                // tapped, so it gets applied.
                                if (temp.name == fileInfo.name) {
                                    activity.filterAdapter().setSelected(i)
                                    activity.viewBinding().filterRecycler.scrollToPosition(i)
                                    val listener: AdapterView.OnItemClickListener? =
                                        activity.filterAdapter().onItemClickListener
                                    listener?.onItemClick(null, null, i, 0L)
                                    break
                                }
                            }
                        } else if (fileInfo.type == "stickers") {
                            var i = 0
                            val iterator = activity.stickerAdapter().stickers.iterator()
                            // This loop does not stop on a match. With duplicate ids, the last
                            // matching sticker decides the pager page. The index counts every
                            // sticker, not just matches.
                            while (iterator.hasNext()) {
                                val sticker = iterator.next() as Sticker
                                if (sticker.id == fileInfo.name) {
                                    binding.stickerPager.c(i, false)
                                }
                                i++
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onShake() {
        val appId = extra as String?
        if (CrashShieldHandler.b(CodelessManager::class.java)) {
            return
        }

        try {
            val settings = target as FetchedAppSettings?
            val isCodelessEnabled = settings != null && settings.j

            val isAutoBindingEnabled = if (!CrashShieldHandler.b(UserSettingsManager::class.java)) {
                try {
                    UserSettingsManager.e()
                    UserSettingsManager.g.a()
                } catch (th: Throwable) {
                    CrashShieldHandler.a(UserSettingsManager::class.java, th)
                    false
                }
            } else {
                false
            }

            // Codeless setup runs only when fetched settings enable it and auto-binding is on. A
            // null settings object counts as disabled.
            if (!isCodelessEnabled || !isAutoBindingEnabled) {
                return
            }

            val manager = CodelessManager
            if (CrashShieldHandler.b(manager)) {
                return
            }

            try {
                // The flag is checked and set before the task is queued. This way only the first
                // qualifying shake queues an AppIdTask.
                if (CodelessManager.h) {
                    return
                }
                CodelessManager.h = true
                FacebookSdk.getExecutor().execute(AppIdTask(appId, 0))
            } catch (th: Throwable) {
                CrashShieldHandler.a(manager, th)
            }
        } catch (th: Throwable) {
            CrashShieldHandler.a(CodelessManager::class.java, th)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        (target as Deferred.DeferredHandler<Any?>).handle(provider)
        (extra as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            9 -> {
                val deferred = target as kotlinx.coroutines.Deferred<*>
                deferred.invokeOnCompletion(CompletionForwarder(completer, deferred))
                // The value returned from attachCompleter serves as the future's debug tag.
                return extra
            }

            else -> {
                // The same flag is shared by the cancellation listener and the runnable, so each
                // can see what the other has done. DirectExecutor runs the listener on the thread
                // that completes or cancels the future.
                val done = AtomicBoolean(false)
                val cancelListener = CancellationListener(done, 1)
                val executor: Executor = DirectExecutor.INSTANCE
                completer.c?.addListener(cancelListener, executor)
                val work = CompleterRunnable(done, completer, extra as Function0<*>?, 1)
                (target as Executor).execute(work)
                return Unit
            }
        }
    }

    override fun create(container: ComponentLookup): Any? {
        when (kind) {
            5 -> {
                val name = target as String?
                val component = extra as Component<*>
                // The finally block ends the trace section even if create throws. This keeps
                // beginSection and endSection paired on this thread.
                try {
                    Trace.beginSection(name)
                    return component.f.create(container)
                } finally {
                    Trace.endSection()
                }
            }

            else -> {
                val context = container.get(Context::class.java) as Context
                val version =
                    (extra as LibraryVersionComponent.VersionExtractor<Context>).extract(context)
                return LibraryVersionInfo(target as String?, version)
            }
        }
    }

    override fun onRotation(detector: RotationGestureDetector?) {
        val view = target as CollageActivity.CollageView
        val activity = extra as CollageActivity

        // A negative index means no shape is selected, so the gesture is ignored.
        if (view.selectedShapeIndex >= 0) {
            val t = detector!!.angle
            val shape = (activity.shapeLayouts[view.currentLayoutIndex] as ShapeLayout)
                .shapes[view.selectedShapeIndex]
            view.selectedShape = shape
            if (shape != null) {
                // Rotation is applied as the change since the previous event. With lastRotation 30
                // and a detector angle of 20, the shape turns by 10 degrees about its bounds
                // centre.
                val rotationAngleDegrees = view.lastRotation - t
                shape.isRotated = true
                val rx: Float = shape.bounds.centerX()
                val ry: Float = shape.bounds.centerY()
                shape.matrix.postRotate(rotationAngleDegrees, rx, ry)
            }

            // Rotate the stickers around the selected shape's centre by the same angle
            val stickers = activity.stickerViews
            val count = stickers.size
            for (i in 0..<count) {
                val sv = stickers[i] as StickerView
                val m = sv.getStickerData().matrix
                val cs = view.selectedShape!!
                val cp = cs.getCenter()

                m.postRotate(view.lastRotation - t, cp[0], cp[1])
                (stickers[i] as StickerView).invalidate()
            }
            // Stored after applying the change, so the next event rotates only by the new
            // difference.
            view.lastRotation = t
            view.invalidate()
            view.requestLayout()
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            1 -> {
                val update = target as ConfigUpdate
                val firebaseRemoteConfig = extra as FirebaseRemoteConfig
                BuildersKt.b(
                    CoroutineScopeKt.a(Dispatchers.b),
                    null,
                    null,
                    ConfigUpdateJob(update as ConfigUpdateValue, firebaseRemoteConfig, null),
                    3
                )
            }

            4 -> {
                val activity = target as Activity
                val reviewManager = extra as ReviewManager
                // When fetching review info fails, the store page opens instead. Any exception
                // from starting it, such as no app to handle the link, is swallowed.
                if (task.isSuccessful) {
                    val resultInfo = task.result as ReviewInfo?
                    if (resultInfo != null) {
                        val reviewTask = reviewManager.launchReviewFlow(activity, resultInfo)
                        reviewTask.addOnCompleteListener(ActivityTaskListener(activity, 5))
                        reviewTask.addOnFailureListener(MultiTypeHandler(2))
                    }
                } else {
                    try {
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=com.syneno.snapcial")
                        )
                        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (anfe: Exception) {
                    }
                }
            }

            else -> {
                val enhancedIntentService = target as EnhancedIntentService
                val intent = extra as Intent
                EnhancedIntentService.b(enhancedIntentService, intent, task)
            }
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val openPreviewActivity = target as OpenPreviewActivity
        val linearLayout_AdView = extra as LinearLayout

        // Leaves the ad unshown when the activity is already finishing.
        if (openPreviewActivity.isFinishing) {
            return
        }
        val adView = openPreviewActivity.layoutInflater
            .inflate(R.layout.ad_unified, null) as NativeAdView
        val mediaContent = nativeAd.mediaContent
        if (mediaContent != null) {
            val vc = mediaContent.videoController
            vc?.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {})
        }
        adView.mediaView = adView.findViewById(R.id.ad_media) as MediaView?
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        (adView.callToActionView as AppCompatButton).text = nativeAd.callToAction

        if (nativeAd.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        }

        // Asset views are assigned and filled before setNativeAd, so the ad is bound with its
        // views in place.
        adView.setNativeAd(nativeAd)

        // Clears any earlier ad so the container only ever holds one ad view.
        linearLayout_AdView.removeAllViews()
        linearLayout_AdView.addView(adView)
        adView.bringToFront()
        linearLayout_AdView.invalidate()
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val isRewarded = target as Ref.BooleanRef
        val callback = extra as Function1<Boolean, Any?>
        // The flag is set before the callback runs, so code reached from the callback already sees
        // the reward.
        isRewarded.element = true
        callback.invoke(true)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            6 -> {
                val params = extra as HashMap<String, String>?
                return (target as ConfigFetchHandler).b(task, 0L, params)
            }

            7 -> {
                val configFetchHandler = target as ConfigFetchHandler
                val credentialsFetchTime = extra as Date?
                if (task.isSuccessful) {
                    val sp = configFetchHandler.h
                    synchronized(sp.b) {
                        sp.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", credentialsFetchTime!!.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception
                            is FirebaseRemoteConfigFetchThrottledException
                        ) {
                            val sp = configFetchHandler.h
                            synchronized(sp.b) {
                                sp.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val sp = configFetchHandler.h
                            synchronized(sp.b) {
                                sp.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // Returns the incoming task unchanged so the chain continues with the same result.
                return task
            }

            else -> {
                val r = extra as Task<*>
                val client = target as ConfigRealtimeHttpClient
                val clock: Clock = client.o
                var stream: InputStream? = null
                var errorStream: InputStream? = null
                var code: Int? = null
                // Both normal and failing paths end with the same cleanup. The outer catch closes
                // the streams, clears the flag under the client lock, reports the outcome and then
                // rethrows. Code after this block repeats those steps only when nothing was
                // thrown.
                try {
                    try {
                        if (!r.isSuccessful) {
                            throw IOException(r.exception)
                        }

                        client.f = r.result as HttpURLConnection?
                        stream = client.f.inputStream
                        errorStream = client.f.errorStream
                        code = client.f.responseCode

                        // Only an HTTP 200 response is read further. Any other code falls through
                        // to the shared outcome handling below.
                        if (code == HttpURLConnection.HTTP_OK) {
                            synchronized(client) {
                                client.c = 8
                            }
                            client.p.e(0, ConfigSharedPrefsClient.f)
                            val autoFetch = client.j(client.f)

                            val uc: URLConnection? = autoFetch.b
                            if (uc != null) {
                                var ins: InputStream? = null
                                // An IOException while reading this stream is ignored, and the
                                // stream is closed either way. A failure here therefore does not
                                // end the outer connection handling.
                                try {
                                    ins = uc.inputStream
                                    autoFetch.b(ins)
                                } catch (_: IOException) {
                                } finally {
                                    try {
                                        ins?.close()
                                    } catch (_: IOException) {
                                    }
                                }
                            }
                        }
                    } catch (_: IOException) {
                        // An IOException anywhere in the connection setup is absorbed here. It
                        // only changes client.c when client.e is set.
                        if (client.e) {
                            synchronized(client) {
                                client.c = 8
                            }
                        }
                    }
                } catch (th: Throwable) {
                    client.b(stream, errorStream)
                    synchronized(client) {
                        client.b = false
                    }

                    var success = true
                    if (client.e || code != null && !ConfigRealtimeHttpClient.d(code)) {
                        success = false
                    }
                    if (success) {
                        val now = Date(clock.currentTimeMillis())
                        client.k(now)
                    }
                    if (!success && code!! != HttpURLConnection.HTTP_OK) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )
                        val error =
                            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                                ConfigRealtimeHttpClient.f(client.f.errorStream)
                            } else message
                        client.g(FirebaseRemoteConfigServerException(code, error, 0))
                    } else {
                        client.h()
                    }
                    throw th
                }

                client.b(stream, errorStream)
                synchronized(client) {
                    client.b = false
                }

                // Success is false when client.e is set, or when a response code exists and
                // ConfigRealtimeHttpClient.d rejects it. When no code was read and client.e is
                // clear, the attempt still counts as a success and the time is recorded.
                var success = true
                if (client.e || code != null && !ConfigRealtimeHttpClient.d(code)) {
                    success = false
                }
                if (success) {
                    val now = Date(clock.currentTimeMillis())
                    client.k(now)
                }
                // A failure that is not HTTP 200 is reported as a server exception. For code 503
                // the message ends with "HTTP status code: 503". A 403 uses the text parsed from
                // the error stream instead of this message.
                if (!success && code!! != HttpURLConnection.HTTP_OK) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        code
                    )
                    val error =
                        if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                            ConfigRealtimeHttpClient.f(client.f.errorStream)
                        } else message
                    val exception =
                        FirebaseRemoteConfigServerException(code, error, 0)
                    client.g(exception)
                } else {
                    client.h()
                }

                // The connection is dropped from the client once its outcome has been reported.
                // The returned task always succeeds with a null result.
                client.f = null
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            18 -> {
                val targetUploader = target as Uploader
                val requests = extra as Iterable<*>?
                targetUploader.c.d(requests)
            }

            else -> {
                val uploader = target as Uploader
                val dropped = extra as Map<*, *>
                // Each drop count is stored as Int and widened to Long when it is recorded under
                // the invalid-payload reason.
                for (entry in dropped.entries) {
                    uploader.i.recordLogEventDropped(
                        (entry.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        entry.key as String?
                    )
                }
            }
        }
        return null
    }
}
