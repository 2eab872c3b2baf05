/*
 * Passes a successfully loaded data string to the editor activity's category parser with flag
 * true; failures do nothing.
 */
package com.syneno.snapcial.backgroundremover.effects

import com.syneno.snapcial.backgroundremover.util.DataListener

class DataLoadListener(val activity: SpiralEffectEditorActivity) : DataListener {
    override fun onSuccess(data: String) {
        activity.parseCategories(data, true)
    }

    override fun onFailure() {

    }
}
