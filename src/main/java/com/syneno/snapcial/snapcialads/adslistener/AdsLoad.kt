package com.syneno.snapcial.snapcialads.adslistener

/**
 * Marker interface with no members, used only as a type.
 */
public interface AdsLoad
