package com.syneno.snapcial.backgroundremover.gallerypicker

import com.bramerel.collagelist.pojo.CollageThumb
import com.syneno.db.rooms.dao.RoomDatabaseGst

/**
 * The stored collage layouts as thumbs, grouped by how many photos they take: entry i holds the
 * layouts for i + 1 photos (the query orders them by image count, then position).
 */
suspend fun getImageSelections(): ArrayList<ArrayList<CollageThumb>> {
    val thumbs = RoomDatabaseGst.getCollageModelDao()?.updateModel() ?: emptyList()
    val maxCount = thumbs.maxOfOrNull { it.imageCount } ?: 0
    val groups = ArrayList<ArrayList<CollageThumb>>()
    for (count in 1..maxCount) {
        groups.add(ArrayList(thumbs.filter { it.imageCount == count }))
    }
    return groups
}
