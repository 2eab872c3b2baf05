/*
 * Immutable pairing of any key object with an int hash supplied by the caller.
 */
package pelroro;

public final class KeyHashPair {
    public final Object key;
    public final int hash;
    
    public KeyHashPair(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }
}
