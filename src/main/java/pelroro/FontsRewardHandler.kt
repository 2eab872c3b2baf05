/*
 * Handles callbacks for one font row, with the order of the constructor's parameters choosing the
 * mode: adapter first gives 0, binding first gives 1. In both modes the first argument is a
 * Boolean result. Mode 0 reads the second argument as a flag for the purchase prompt, and mode 1
 * reads it as a progress value.
 */
package pelroro

import android.widget.Toast

import com.syneno.SpiralRoot
import com.syneno.db.rooms.Font
import com.syneno.snapcial.databinding.RowFontsOpenEditorBinding
import com.syneno.snapcial.textmodule.adapter.FontsAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FontsRewardHandler : (Any?, Any?) -> Unit {

    private var type: Int = 0

    private var adapter: FontsAdapter? = null

    private var binding: RowFontsOpenEditorBinding? = null

    private var model: Font? = null

    constructor(adapter: FontsAdapter, binding: RowFontsOpenEditorBinding, model: Font) {
        type = 0
        this.adapter = adapter
        this.binding = binding
        this.model = model
    }

    constructor(binding: RowFontsOpenEditorBinding, adapter: FontsAdapter, model: Font) {
        type = 1
        this.binding = binding
        this.adapter = adapter
        this.model = model
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 must be a non-null Boolean in both modes, or the cast throws.
        val result = p1 as Boolean
        when (type) {
            0 -> {
                val show = p2 as Boolean
                // The prompt flag is checked before the result, so with show true the dialog opens
                // even when result is true; the adapter's context must be a SpiralRoot.
                if (show) {
                    (adapter!!.context as SpiralRoot).showSmallPurchaseDialog(
                        adapter!!.context.javaClass.name,
                        PurchaseCallbackHandler(adapter!!, 7)
                    )
                } else if (result) {
                    adapter!!.isPro = true
                    // The row is rebound on the main thread after isPro is set, so the binder sees
                    // the new value.
                    CoroutineScope(Dispatchers.Main).launch { FontRowBinder(binding!!, adapter!!, model!!).bind() }
                } else {
                    Toast.makeText(adapter!!.context, "Something Wrong, Please try again", Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val progress = p2 as Int
                CoroutineScope(Dispatchers.Main).launch { FontProgressUpdater(binding!!, progress, result, adapter!!, model!!).invoke(this) }
            }
        }
    }
}
