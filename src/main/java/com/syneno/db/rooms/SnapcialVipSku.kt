/*
 * Room entity grouping an image, title and description with a list of SnapcialVipSkuDetails
 * options held in the same row.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Keep
@Entity()
class SnapcialVipSku {
  @PrimaryKey var id: String = ""
  var image: String = ""
  var title: String = ""
  var description: String = ""
  @TypeConverters() var details: ArrayList<SnapcialVipSkuDetails> = ArrayList()
}
