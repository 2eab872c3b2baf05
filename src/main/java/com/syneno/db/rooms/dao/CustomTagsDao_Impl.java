package com.syneno.db.rooms.dao;

/**
 * Declares no methods, so CustomTagsDao must have no abstract methods for this to compile.
 */
public final class CustomTagsDao_Impl implements CustomTagsDao {}
