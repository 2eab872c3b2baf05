/*
 * Greatest common divisor by repeated remainders; for example, gcd(12, 18) returns 6.
 */
package pelroro

public suspend fun gcd(first: Int, second: Int): Int {
    var j = first;
    var s = second
    while (s != 0) {
        val previous = j;
            j = s;
            s = previous % s;

    }
    return j;
}
