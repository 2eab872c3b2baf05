/*
 * Bundles many single-method callback interfaces into one class whose integer kind, fixed at
 * construction, picks the branch each method runs. The methods share no state besides kind, so one
 * instance can be handed to several interfaces. A kind only matters to the methods that test it,
 * and each when sends unlisted kinds to its else branch. d reads Crashlytics report pieces from a
 * JsonReader: each case walks one JSON object, fills a builder from the fields it knows, skips the
 * rest and returns the built value.
 */
package pelroro

import android.content.Context
import android.util.Base64
import android.util.JsonReader
import androidx.arch.core.util.Function
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.Serialization
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.E
import com.google.firebase.crashlytics.internal.model.K
import com.google.firebase.crashlytics.internal.model.a0
import com.google.firebase.crashlytics.internal.model.g0
import com.google.firebase.crashlytics.internal.model.q0
import com.google.firebase.crashlytics.internal.model.s0
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.vungle.ads.internal.util.FileUtility
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService

/**
 * Shared implementation of several callback interfaces; [kind] selects what each callback does.
 */
class MultiTypeHandler(val kind: Int) :
    KeyParser.KeyParsingFunction<Serialization>,
    Function<Any?, Any?>,
    OnFailureListener,
    ComponentRegistrarProcessor,
    Transformer<Any?, Any?>,
    ComponentFactory<Any?>,
    Continuation<Any?, Any?>,
    FileUtility.ObjectInputStreamProvider,
    LibraryVersionComponent.VersionExtractor<Context>,
    SuccessContinuation<Any?, Any?>,
    FirebaseAppLifecycleListener {

    // OnFailureListener: failures are ignored
    override fun onFailure(e: Exception) {
    }

    // google.android.gms.tasks.Continuation
    override fun then(task: Task<Any?>): Any? {
        // Kind 17 hands the task to FcmBroadcastProcessor.d; every other kind goes to
        // FcmBroadcastProcessor.c.
        return when (kind) {
            17 -> { FcmBroadcastProcessor.d(task) }
            else -> { FcmBroadcastProcessor.c(task) }
        }
    }

    // google.android.gms.tasks.SuccessContinuation
    override fun then(result: Any?): Task<Any?> {
        // Whatever the input, the returned task is already complete with a null result.
        val response = result as ConfigFetchHandler.FetchResponse?
        return Tasks.forResult(null)
    }

    private fun Exception.ignoreException() {}

    // ComponentRegistrarProcessor
    override fun a(registrar: ComponentRegistrar): List<Component<*>> {
        // Returns the registrar's component list as is, so nothing is filtered or altered.
        return registrar.components
    }

    // Function / Transformer
    override fun apply(input: Any?): Any? {
        // Kind 1 passes the input to AppLovinNativeAdImpl.u; every other kind treats the input as
        // a CrashlyticsReport.
        return when (kind) {
            1 -> AppLovinNativeAdImpl.u(input as com.applovin.impl.v4?)
            else -> {
                // The string from CrashlyticsReportJsonTransform.a.i is encoded as UTF-8 bytes; an
                // input that is not a report fails the cast.
                val report = input as CrashlyticsReport?
                CrashlyticsReportJsonTransform.a.i(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    // LibraryVersionComponent.VersionExtractor
    override fun b(context: Context): String =
        when (kind) {
            // Yields the target SDK level as text, or an empty string when applicationInfo is
            // null.
            20 -> { context.applicationInfo?.targetSdkVersion?.toString() ?: "" }
            // Same as kind 20, but for the minimum SDK level.
            21 -> { context.applicationInfo?.minSdkVersion?.toString() ?: "" }
            22 -> {
                // Checks features in a fixed order and returns the first match, so a device
                // declaring both television and watch gives "tv"; a device declaring none gives an
                // empty string.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                // getInstallerPackageName gives null when no installer is recorded, and then the
                // result is empty instead of going through FirebaseCommonRegistrar.a.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }

    // Crashlytics report JSON parsing
    @Throws(IOException::class)
    fun d(reader: JsonReader): Any? {
        // Each numbered case calls beginObject first, so the reader must sit just before that
        // object; any other kind defers the whole read to CrashlyticsReportJsonTransform.a.
        return when (kind) {
            4 -> {
                val builder = E()
                reader.beginObject()
                // Names may arrive in any order; unknown ones are consumed with skipValue so that
                // extra fields do not break parsing.
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "libraryName" -> {
                            builder.b = reader.nextString()
                                ?: throw NullPointerException("Null libraryName")
                        }
                        "arch" -> {
                            builder.a = reader.nextString() ?: throw NullPointerException("Null arch")
                        }
                        "buildId" -> {
                            builder.c = reader.nextString() ?: throw NullPointerException("Null buildId")
                        }
                        else -> reader.skipValue()
                    }
                }
                // endObject leaves the reader after this object, ready for the caller's next read.
                reader.endObject()
                builder.a()
            }
            5 -> {
                val builder = K()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "filename" -> {
                            builder.a =
                                reader.nextString() ?: throw NullPointerException("Null filename")
                        }
                        "contents" -> {
                            // Flag 2 is Base64.NO_WRAP, so contents is decoded as a single
                            // unbroken string; malformed input makes decode throw
                            // IllegalArgumentException.
                            builder.b = Base64.decode(reader.nextString(), 2)
                                ?: throw NullPointerException("Null contents")
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.a()
            }
            6 -> {
                val builder = q0()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "parameterKey" -> {
                            builder.b = reader.nextString()
                                ?: throw NullPointerException("Null parameterKey")
                        }
                        "templateVersion" -> {
                            builder.d = reader.nextLong()
                            // Besides storing d, this ORs 1 into e, so an e of 0 becomes 1 and
                            // stays 1 if the field repeats.
                            builder.e = (builder.e.toInt() or 1).toByte()
                        }
                        "rolloutVariant" -> {
                            // rolloutVariant is a nested object with its own begin and end pair,
                            // parsed into s0; only its built result is kept in builder.a.
                            val variant = s0()
                            reader.beginObject()
                            while (reader.hasNext()) {
                                when (reader.nextName()) {
                                    "variantId" -> {
                                        variant.b = reader.nextString()
                                            ?: throw NullPointerException("Null variantId")
                                    }
                                    "rolloutId" -> {
                                        variant.a = reader.nextString()
                                            ?: throw NullPointerException("Null rolloutId")
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            builder.a = variant.a()
                        }
                        "parameterValue" -> {
                            builder.c = reader.nextString()
                                ?: throw NullPointerException("Null parameterValue")
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.a()
            }
            7 -> {
                val builder = g0()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "frames" -> {
                            // The frames array goes to CrashlyticsReportJsonTransform.d along with
                            // a kind-9 handler; this class's d has no case 9, so that handler's d
                            // takes the else branch.
                            builder.c =
                                CrashlyticsReportJsonTransform.d(reader, MultiTypeHandler(9))
                                    ?: throw NullPointerException("Null frames")
                        }
                        "name" -> {
                            builder.a = reader.nextString() ?: throw NullPointerException("Null name")
                        }
                        "importance" -> {
                            builder.b = reader.nextInt()
                            // As with templateVersion, reading importance also ORs 1 into d.
                            builder.d = (builder.d.toInt() or 1).toByte()
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.a()
            }
            8 -> {
                val builder = a0()
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "name" -> {
                            builder.c = reader.nextString() ?: throw NullPointerException("Null name")
                        }
                        "size" -> {
                            // size and baseAddress OR different bits into e (2 and 1), so reading
                            // both leaves e at 3 whichever comes first.
                            builder.b = reader.nextLong()
                            builder.e = (builder.e.toInt() or 2).toByte()
                        }
                        "uuid" -> {
                            // The uuid is Base64 text decoded with NO_WRAP, then turned into a
                            // String using the charset CrashlyticsReport.a.
                            val bytes = Base64.decode(reader.nextString(), 2)
                            builder.d = String(bytes, CrashlyticsReport.a)
                        }
                        "baseAddress" -> {
                            builder.a = reader.nextLong()
                            builder.e = (builder.e.toInt() or 1).toByte()
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                builder.a()
            }
            else -> CrashlyticsReportJsonTransform.a(reader)
        }
    }

    // ComponentFactory
    override fun i(container: ComponentLookup): Any? {
        // Only kinds 11, 25, 28 and the fallback read from the container; the executor kinds
        // ignore it.
        return when (kind) {
            11 -> {
                // Every registered LibraryVersionEntry is paired with the instance from
                // GlobalLibraryVersionRegistrar.getInstance().
                val versions = container.getAll(LibraryVersionEntry::class.java)
                val registrar = GlobalLibraryVersionRegistrar.getInstance()
                DefaultUserAgentPublisher(
                    versions,
                    registrar
                )
            }
            13 -> {
                // Kinds 13, 14 and 15 read ExecutorsRegistrar fields a, c and b respectively; a
                // value of any other type fails the ScheduledExecutorService cast.
                ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }
            14 -> {
                ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }
            15 -> {
                ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }
            16 -> {
                // Kind 16 always returns the same UiExecutor.INSTANCE.
                UiExecutor.INSTANCE
            }
            25 -> {
                FirebaseInstallationsRegistrar.a(container)
            }
            28 -> {
                FirebaseSessionsRegistrar.b(container)
            }
            else -> {
                // Every unlisted kind, including those meant for other interfaces, ends up in
                // FirebaseSessionsRegistrar.a.
                FirebaseSessionsRegistrar.a(container)
            }
        }
    }

    // FileUtility.ObjectInputStreamProvider
    @Throws(IOException::class)
    override fun provideObjectInputStream(stream: InputStream): ObjectInputStream = FileUtility.a(stream)
}
