package com.syneno.snapcial

/**
 * The private constructor leaves no instances; only the companion object is reachable.
 */
class AllLog private constructor() {

    companion object
}
