/*
 * Room entity keyed by id that holds a time, a data string and a gender string; equals compares
 * id, data and gender but not time.
 */
package com.syneno.db.rooms

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class OrderTrack {
    @PrimaryKey
    private var id: String? = null
    private var time: Long = 0
    private var data: String? = null
    private var gender: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderTrack) return false
        if (id != other.id) return false
        if (data != other.data) return false
        if (gender != other.gender) return false

        return true
    }

    /**
     * Uses only id and data, a subset of what equals checks, so equal tracks still hash alike; a
     * null id or data adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderTrack(id=$id, time=$time, data=$data, gender=$gender)"
    }
}
