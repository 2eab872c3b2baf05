/*
 * Room entity for one sticker, keyed by id, with a title, thumbnail, images kept as a single
 * string, position, category and integer enable, free and premium flags.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity()
class Sticker {
  @PrimaryKey var id: String = ""
  var title: String = ""
  var thumbnail: String = ""
  var imagesList: String = ""
  var date: String = ""
  var position: Int = 0
  var category: String = ""
  var enable: Int = 0
  var free: Int = 0
  var premium: Int = 0
  var atHome: String = ""
}
