/*
 * Declares AiOrderDao as a Room DAO interface with no query methods.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao

@Dao
interface AiOrderDao
