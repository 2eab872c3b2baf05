/*
 * Implements HomeMaterialDao with no members of its own.
 */
package com.syneno.db.rooms.dao;

public final class HomeMaterialDao_Impl implements HomeMaterialDao {}
