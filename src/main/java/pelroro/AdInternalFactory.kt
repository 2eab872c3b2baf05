/*
 * Returns a factory building an AdInternal that inherits the ad's logEntry.
 */
package pelroro

import com.vungle.ads.BaseAd
import com.vungle.ads.internal.AdInternal

fun adInternalFactory(ad: BaseAd): () -> AdInternal =
    { ad.constructAdInternal(ad.context).apply { logEntry = ad.logEntry } }
