/*
 * Logs each background-data callback; on success the received string goes to the activity's
 * setDripBackground, so activity must be assigned before onSuccess runs.
 */
package com.syneno.snapcial.backgroundremover.effects

import android.util.Log
import com.syneno.snapcial.backgroundremover.util.DataListener

class BgDataListener : DataListener {
    lateinit var activity: DripEffectEditorActivity
    override fun onFailure() {
        Log.e("getDripBackground","onFailed")
    }

    override fun onSuccess(data: String) {
        Log.e("getDripBackground",data)

        activity.setDripBackground(data)
    }


}
