package com.facebook

import android.content.Intent

interface CallbackManager {
    /**
     * Invoked when an activity result has occurred. This method should be called from the Activity
     * or Fragment's onActivityResult method.
     *
     * @param requestCode The request code
     * @param resultCode The result code
     * @param data The result data
     * @return true, if the result was handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Container class for the values passed into onActivityResult.
     *
     * @property requestCode provided through onActivityResult
     */
    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    /**
     * Empty companion named Factory so that factory functions can be added as extensions and
     * called as CallbackManager.Factory.
     */
    companion object Factory
}
