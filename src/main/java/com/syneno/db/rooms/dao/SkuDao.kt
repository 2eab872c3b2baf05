/*
 * Marks a Room DAO interface that declares no query or insert methods of its own.
 */
package com.syneno.db.rooms.dao

import androidx.room.Dao

@Dao
interface SkuDao
