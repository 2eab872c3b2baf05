/*
 * Room entity for a frame group, keyed by the string id, that holds its images as a list of
 * FramesLatestImages and implements Java Serializable.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Keep
@Entity
data class FramesLatest(
    @PrimaryKey
    var id: String = "",
    var title: String = "",
    var thumbnail: String = "",
    var position: Int = 0,
    var enable: Int =0,
    var frameImages: ArrayList<FramesLatestImages> = arrayListOf()
) : Serializable
