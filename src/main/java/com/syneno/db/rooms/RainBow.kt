/*
 * Room entity and Gson-mapped record for a set of three colour codes (inner, middle, outer), keyed
 * by the JSON field "_id". It carries integer enable, free, premium and position values and is
 * Serializable. Constructing it with no arguments yields a fixed default set, and the hand-written
 * equals, hashCode and toString cover all eight properties.
 */
package com.syneno.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Entity()
data class RainBow(
  @SerializedName("_id") @PrimaryKey val id: String,
  @SerializedName("innerCode") val innerCode: String,
  @SerializedName("middleCode") val middleCode: String,
  @SerializedName("outerCode") val outerCode: String,
  @SerializedName("enable") val enable: Int,
  @SerializedName("is_free") val free: Int,
  @SerializedName("is_premium") val premium: Int,
  @SerializedName("position") val position: Int
): Serializable {

  /**
   * Delegates to the Int constructor with 0, so every no-argument RainBow gets id "1", the same
   * three colours and zeros for all flags, and any two such instances are equal.
   */
  constructor(): this(0)

  // The argument is ignored; builds the default colour set.
  constructor(id: Int): this("1", "#f1f7ed", "#243e36", "#7ca982", 0, 0, 0, 0)

  /**
   * Two sets with the same id but one differing colour code or flag compare unequal, because every
   * property is checked in turn.
   */
  override operator fun equals(other: Any?): kotlin.Boolean {
    if (this === other) { 
      return true
    
}
    if (javaClass != other?.javaClass) { 
      return false
    
}

    other as RainBow

    if (id != other.id) { 
      return false
    
}
    if (innerCode != other.innerCode) { 
      return false
    
}
    if (middleCode != other.middleCode) { 
      return false
    
}
    if (outerCode != other.outerCode) { 
      return false
    
}
    if (enable != other.enable) { 
      return false
    
}
    if (free != other.free) { 
      return false
    
}
    if (premium != other.premium) { 
      return false
    
}
    if (position != other.position) { 
      return false
    
}

    return true
  
}

  /**
   * Uses the same field order as equals; the four Int fields go in directly, for example enable 1
   * adds 1 after the previous result is multiplied by 31.
   */
  override fun hashCode(): kotlin.Int {
    var result = id.hashCode()
    result = 31 * result + innerCode.hashCode()
    result = 31 * result + middleCode.hashCode()
    result = 31 * result + outerCode.hashCode()
    result = 31 * result + enable
    result = 31 * result + free
    result = 31 * result + premium
    result = 31 * result + position
    return result
  
}

  /**
   * Labels free and premium by their JSON keys is_free and is_premium, not by their property
   * names.
   */
  override fun toString(): kotlin.String {
    return "RainBow(id=$id, innerCode=$innerCode, middleCode=$middleCode, outerCode=$outerCode, " +
        "enable=$enable, is_free=$free, is_premium=$premium, position=$position)"
  
}

}
