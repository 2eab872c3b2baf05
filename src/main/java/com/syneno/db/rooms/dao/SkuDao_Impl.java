/*
 * Declares no members of its own and holds no database reference.
 */
package com.syneno.db.rooms.dao;

public final class SkuDao_Impl implements SkuDao {
}
