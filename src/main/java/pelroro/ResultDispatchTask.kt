/*
 * Runnable that holds a target, an int code and an argument, and on run dispatches by kind: kinds
 * 0 through 8 each have their own branch, and any other kind takes the last one. Each branch casts
 * target and argument to the types it expects and hands code along. Kinds 0 and 1 deliver activity
 * results through an ActivityResultRegistry, and the rest forward code and argument to calls in
 * other libraries.
 */
package pelroro

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.customtabs.EngagementSignalsCallback
import androidx.profileinstaller.DeviceProfileWriter
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener
import java.io.Serializable

class ResultDispatchTask(
    val target: Any?,
    val code: Int,
    val argument: Any?,
    val kind: Int
) : Runnable {

    /**
     * Takes argument before code but builds the same object; ResultDispatchTask(t, a, 5, k) equals
     * ResultDispatchTask(t, 5, a, k).
     */
    constructor(target: Any?, argument: Any?, code: Int, kind: Int) : this(target, code, argument, kind)

    override fun run(): Unit {
        // Every target and argument cast is to a non-null type, so a null or wrongly typed value
        // for the given kind throws here at run time.
        when (kind) {
            0 -> {
                val result = (argument as ActivityResultContract.SynchronousResult<*>).a
                val registry = target as ActivityResultRegistry
                // registry.a maps code to a key; a code with no key makes the run do nothing.
                val key = registry.a.get(code) as String?
                if (key != null) {
                    val entry = registry.e.get(key) as RegisteredCallback?
                    val callback = entry?.callback
                    // With no entry in e, or an entry without a callback, the key is removed from
                    // g and the result is stored in f under it.
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, result)
                    } else {
                        // The callback runs only if the key was still in d and is removed now, so
                        // a second run for the same key delivers nothing.
                        if (registry.d.remove(key)) {
                            (callback as ActivityResultCallback<Any?>).onActivityResult(result)
                        }
                    }
                }
            }
            1 -> {
                // The send failure is wrapped as an intent extra and delivered for code with
                // result code 0, which is Activity.RESULT_CANCELED.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        argument as IntentSender.SendIntentException
                    )
                (target as ActivityResultRegistry).a(
                    code,
                    0,
                    intent
                )
            }
            // code is passed as the greatest scroll percentage and argument as the extras bundle.
            2 -> (target as EngagementSignalsCallback).onGreatestScrollPercentageIncreased(
                code,
                argument as Bundle
            )
            3 -> (target as DeviceProfileWriter).b.a(
                code,
                argument as Serializable
            )
            4 -> com.inmobi.media.K1.a(
                target as com.inmobi.media.K1,
                argument as com.inmobi.media.Ya,
                code
            )
            5 -> MaxAdPlacer.b(target as MaxAdPlacer, code, argument as Collection<*>)
            6 -> com.ironsource.ed.K(target as com.ironsource.ed, code, argument as String)
            7 -> com.applovin.impl.l2.G(target as AppLovinAdRewardListener, argument as AppLovinAd, code)
            8 -> com.applovin.impl.l2.s(target as AppLovinPostbackListener, argument as String, code)
            else -> com.ironsource.z.i(
                target as com.ironsource.z,
                code,
                argument as String
            )
        }
    }
}
