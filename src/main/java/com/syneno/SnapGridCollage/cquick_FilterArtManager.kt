package com.syneno.SnapGridCollage

import android.content.Context
import com.syneno.SnapGridCollage.snapGrid_lib.sglib_filter.sglib_gpu.GPUFilterType
import com.syneno.db.rooms.dao.RoomDatabaseGst

/**
 * The filter list of the filter screens: row 0 opens the store, row 1 is "no filter", then one
 * row per filter downloaded from the store (name = its id, type ONLINE), in store order.
 */
class cquick_FilterArtManager private constructor(context: Context) {
    val resList = ArrayList<instaF_GPUFilterRes>()

    init {
        reload(context)
    }

    private fun reload(context: Context) {
        resList.clear()
        resList.add(row(context, "store", "Store", GPUFilterType.NOFILTER))
        resList.add(row(context, "ori", "Original", GPUFilterType.NOFILTER))
        RoomDatabaseGst.getFilterDao()?.getData()?.forEach { filter ->
            filter.filters.sortedBy { it.position }.forEach {
                resList.add(row(context, it.cId, it.title, GPUFilterType.ONLINE))
            }
        }
    }

    private fun row(context: Context, name: String, title: String, type: GPUFilterType) =
        instaF_GPUFilterRes().apply {
            this.context = context
            this.name = name
            this.title = title
            filterType = type
        }

    fun getCount(): Int = resList.size

    fun getRes(position: Int): instaF_GPUFilterRes = resList[position]

    companion object {
        private var manager: cquick_FilterArtManager? = null

        /** The list is built once; [create] rebuilds it in place after the store added filters, so adapters holding it see them. */
        @JvmStatic
        fun getInstance(context: Context): cquick_FilterArtManager =
            manager ?: create(context)

        @JvmStatic
        fun create(context: Context): cquick_FilterArtManager =
            manager?.also { it.reload(context.applicationContext) }
                ?: cquick_FilterArtManager(context.applicationContext).also { manager = it }
    }
}
