/*
 * Implements MusicDataDao without adding any fields or methods.
 */
package com.syneno.db.rooms.dao;

public final class MusicDataDao_Impl implements MusicDataDao {}
