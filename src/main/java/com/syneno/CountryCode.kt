package com.syneno

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * The user's country as an ISO code: the SIM's or the network's when the device has them, else the
 * default locale's.
 */
fun Context.getCountryCode(): String {
    val telephony = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val fromDevice = telephony?.simCountryIso?.takeIf { it.isNotBlank() }
        ?: telephony?.networkCountryIso?.takeIf { it.isNotBlank() }
    return (fromDevice ?: Locale.getDefault().country).uppercase(Locale.ROOT)
}
