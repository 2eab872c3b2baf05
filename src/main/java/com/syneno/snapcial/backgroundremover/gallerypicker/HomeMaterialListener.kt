package com.syneno.snapcial.backgroundremover.gallerypicker

/**
 * Declares no members, so implementing it adds no methods.
 */
interface HomeMaterialListener
