/*
 * Handles a selection in the home tag list. It first swaps every cache entry and redraws the list.
 * If a category table is given, it saves the chosen asset and opens that data. Otherwise it opens
 * the template, if one is given. Either opening happens after the "Inter_Select" interstitial, and
 * only when the host is a HomeActivity.
 */
package pelroro

import com.syneno.db.rooms.CategoryDataTable
import com.syneno.db.rooms.SaveMaterial
import com.syneno.db.rooms.TageHomeResTable
import com.syneno.db.rooms.dao.RoomDatabaseGst
import com.syneno.snapcial.HomeActivity
import com.syneno.snapcial.instance
import com.syneno.snapcial.adapter.cache
import com.syneno.snapcial.databinding.FragmentHomeTagBinding
import com.syneno.snapcial.fragment.HomeTagFragment
import com.syneno.snapcial.fragment.adapter.HomeTagResAdapter
import com.syneno.snapcial.template.pojo.TemplateData

class HomeTagSelectAction(
    private val binding: FragmentHomeTagBinding,
    private val table:  CategoryDataTable?,
    private val resTable:  TageHomeResTable,
    private val tag: String,
    private val fragment: HomeTagFragment,
    private val templateData: TemplateData?
) {

    fun run() {

        val adapter = binding.recyclerView.adapter as HomeTagResAdapter
        // replaceAll swaps every element through the given operator, and notifyDataSetChanged
        // redraws all rows because no changed positions are tracked.
        cache.replaceAll(
            PredicateAdapter(ArgLambdaDispatcher(25), 20)
        )
        adapter.notifyDataSetChanged()








        // table wins; templateData is only looked at when table is null.
        if (  table != null  ) {
            var saveMaterial = SaveMaterial()
            saveMaterial.id = resTable.assetsId
            saveMaterial.date = System.currentTimeMillis()
            // For example, tag "spiral" stores "spiral", and any other tag, such as "neon", stores
            // "BG".
            saveMaterial.type = if (tag == "spiral") {"spiral"} else { "BG" }

            // The insert happens before the host check, so the material is saved even when nothing
            // opens. If the DAO is null, the insert is skipped.
            RoomDatabaseGst.getSaveMaterialDao()?.insert(saveMaterial)

            val activity = fragment.activity
            if (activity is HomeActivity) {
                // If instance is null, nothing opens.
                instance?.run {
                    runWithInterstitialAds(
                        activity,
                        "Inter_Select",
                        true
                    ) {
                                // Opening happens only from the callback, after the
                                // placement finishes.
                                fragment.openData(table, tag


                                )
                    }
                }
            }



        } else {

            if (templateData  != null) {

                val activity = fragment.activity
                if (activity is HomeActivity) {
                    instance?.run {
                        runWithInterstitialAds(
                            activity,
                            "Inter_Select",
                            true
                        ) {
                                    fragment.openTemplateData(templateData)
                        }
                    }
                }

            }

        }
    }
}
