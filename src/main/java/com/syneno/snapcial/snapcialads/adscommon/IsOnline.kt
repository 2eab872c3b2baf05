package com.syneno.snapcial.snapcialads.adscommon

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.syneno.snapcial.instance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * True when the active network offers internet access.
 */
fun Context.isOnline(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * The app's online check for the Java continuations (DownloadData's callbacks): it answers on an
 * IO thread, so the continuation always receives the result through resumeWith.
 */
suspend fun checkOnline(): Boolean = withContext(Dispatchers.IO) {
    instance?.isOnline() ?: false
}
