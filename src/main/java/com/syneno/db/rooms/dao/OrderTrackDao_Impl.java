/*
 * Implements OrderTrackDao with an empty body and nothing else.
 */
package com.syneno.db.rooms.dao;

public final class OrderTrackDao_Impl implements OrderTrackDao {}
