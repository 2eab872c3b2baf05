package com.syneno

import android.content.Context
import android.provider.Settings

/** The device's ANDROID_ID, or "" where the system has none. */
fun deviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
