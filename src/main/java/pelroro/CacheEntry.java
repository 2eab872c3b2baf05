/*
 * A cache-chain node with a fixed key, its hash and a link to the next node in the chain, plus a
 * value reference that can be swapped.
 */
package pelroro;

public class CacheEntry extends AbstractCacheEntry {

    /**
     * Volatile, so a reference set by one thread is seen by readers on other threads without
     * locking; every new entry starts from the shared d.x.
     */
    public volatile CacheValueReference valueReference = com.google.common.cache.d.x;

    public final Object key;
    public final int hash;
    /**
     * next is final, so the chain behind this node never changes; only the value reference is
     * mutable.
     */
    public final CacheEntry2 next;

    public CacheEntry(Object key, int hash, CacheEntry2 next) {
        this.key = key;
        this.hash = hash;
        this.next = next;
    }

    @Override
    public final CacheValueReference getValueReference() {
        return valueReference;
    }

    @Override
    public final int getHash() {
        return hash;
    }

    @Override
    public final CacheEntry2 getNext() {
        return next;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final void setValueReference(CacheValueReference valueReference) {
        this.valueReference = valueReference;
    }
}
