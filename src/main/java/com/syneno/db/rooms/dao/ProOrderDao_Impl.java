/*
 * Implements ProOrderDao and declares no members of its own.
 */
package com.syneno.db.rooms.dao;

public final class ProOrderDao_Impl implements ProOrderDao {}
