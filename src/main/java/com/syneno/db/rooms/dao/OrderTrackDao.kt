/*
 * Room DAO interface with no methods, so it exposes no queries.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao

@Dao
interface OrderTrackDao {

}
