package com.syneno.jobs

object Priority {
    /**
     * A shared priority value of 100 kept in one place.
     */
    const val DEFAULT_PRIORITY = 100
}
