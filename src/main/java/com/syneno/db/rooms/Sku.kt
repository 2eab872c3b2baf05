/*
 * Room entity for one offer's display content: title, three content lines, colours, button text,
 * image and banner, plus a sku identifier and a default value. All fields are mutable with empty
 * or zero defaults, so it can be built without arguments and filled field by field.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity()
class Sku {
  @PrimaryKey var id: String = ""
  var title: String = ""
  var titleColor: String = ""
  var content1: String = ""
  var content2: String = ""
  var content3: String = ""
  var contentColor: String = ""
  var btnText: String = ""
  var btnColor: String = ""
  var btnTextColor: String = ""
  var image: String = ""
  var banner: String = ""
  var bannerEnable: Int = 0
  var enable: Int = 0
  var sku: String = ""
  var defaultValue: String = ""
  /**
   * Validity and date are kept as text here, unlike the Long validity in ProOrder.
   */
  var validity: String = ""
  var date: String = ""
}
