package com.syneno.db.rooms.dao;

/**
 * An empty body compiles only while StoryMenuDao declares no abstract methods.
 */
public final class StoryMenuDao_Impl implements StoryMenuDao {
}
