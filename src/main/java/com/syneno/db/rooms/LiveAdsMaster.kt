/*
 * Room entity keyed by placement name, holding an enable flag, a count and that placement's ad
 * entries.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.ArrayList

@Keep
@Entity
class LiveAdsMaster {
    @PrimaryKey
    var placementName: String = ""
    var enable: Int = 0
    var count: Int = 0
    @TypeConverters
    var liveAdsChild: ArrayList<LiveAdsChild> = ArrayList()


}
