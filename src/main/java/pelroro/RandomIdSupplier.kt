/*
 * Supplies random Int values through one shared instance; the constructor is private.
 */
package pelroro

import kotlin.random.Random

class RandomIdSupplier private constructor() : () -> Int {
    // Random value from 65536 up to Int.MAX_VALUE.
    override fun invoke(): Int {
        // nextInt gives 0 to 2147418111, plus 65536 tops out at 2147483647, so the sum never
        // overflows.
        return Random.nextInt(2147418112) + 65536
    }
    companion object {
         val instance: RandomIdSupplier = RandomIdSupplier()
    }
}
