package com.syneno.snapcial

import android.util.Log

/**
 * The private constructor leaves no instances; only the companion object is reachable. Every
 * message goes to the system log under one tag.
 */
class AllLog private constructor() {

    companion object {
        private const val TAG = "Snapcial"

        @JvmStatic
        fun e(message: String) {
            Log.e(TAG, message)
        }

        @JvmStatic
        fun i(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun log(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun print(message: String) {
            Log.v(TAG, message)
        }
    }
}
