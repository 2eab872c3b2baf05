/*
 * Room entity keyed by id that links an ad id and ad name to a placement name.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class LiveAdsLoadedId {


    @PrimaryKey
    var id: String = ""
    var adsId: String = ""
    var adsName: String = ""

    var placementName: String = ""
}
