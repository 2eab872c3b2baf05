package com.syneno.snapcial.backgroundremover.effects

/**
 * run() reads the clock, discards the result, then always throws NullPointerException, so it never
 * returns normally.
 */
class CollageViewRunnable : Runnable {
    override fun run() {
        System.nanoTime()
        throw NullPointerException()
    }
}
