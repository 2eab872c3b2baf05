/*
 * Forwards a clicked asset's image_url to the adapter; any action but 0 first makes that URL the
 * only selected one and refreshes the list.
 */
package pelroro

import android.view.View
import com.syneno.snapcial.template.adapter.TemplateAssetAdapter
import com.syneno.snapcial.template.adapter.selectedItems

// Click listener for asset items
class TemplateAssetClickListener(
    private val adapter: TemplateAssetAdapter,
    private val position: Int,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                adapter.onItemClick(adapter.items[position].image_url)
            }
            else -> {
                // Clearing every flag first leaves only this URL marked selected.
                selectedItems.replaceAll { _, _ -> false }
                selectedItems[adapter.items[position].image_url] = true
                adapter.notifyDataSetChanged()
                adapter.onItemClick(adapter.items[position].image_url)
            }
        }
    }
}
