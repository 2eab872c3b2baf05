package com.syneno.snapcial.backgroundremover.adapter

/**
 * Marker interface with no members.
 */
interface ColorListenerPager
