/*
 * Room entity for a saved item, keyed by id, with a type string.
 */
package com.syneno.db.rooms

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity()
class SaveMaterial {
  @PrimaryKey var id: String = ""
  var type: String = ""
  /**
   * Set from the clock, in epoch milliseconds, each time an instance is constructed.
   */
  var date: Long = System.currentTimeMillis()
}
