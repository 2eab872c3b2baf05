/*
 * One ad entry, held as an element of the LiveAdsMaster list.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.PrimaryKey

@Keep
class LiveAdsChild {
    var enable: Int = 0
    @PrimaryKey
    var id: String = ""
    var adsName: String = ""
    var adsId: String = ""
}
