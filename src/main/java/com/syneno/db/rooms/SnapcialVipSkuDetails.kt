/*
 * Room entity for one purchasable option: an enable flag, discount text, sku, its default and
 * current value and type, a default marker, button titles, a short text and a list of Description
 * entries.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Keep
@Entity()
class SnapcialVipSkuDetails {
  @PrimaryKey var id: String = ""
  var enable: Int = 0
  var discount: String = ""
  var sku: String = ""
  var skuDefaultValue: String = ""
  var skuValue: String = ""
  var skuType: String = ""
  var default: Int = 0
  var buttonTitle: String = ""
  var buttonTitleSub: String = ""
  var desc: String = ""
  @TypeConverters() var description: ArrayList<Description> = ArrayList()
}
