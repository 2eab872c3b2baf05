/*
 * Forwards key and value reads to the wrapped Map.Entry on every call, so later changes to that
 * entry are visible through this one.
 */
package pelroro;

import java.util.Map;

public final class MapEntryWrapper extends AbstractMapEntry {
    public final Map.Entry entry;

    public MapEntryWrapper(Map.Entry entry) {
        this.entry = entry;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.entry.getValue();
    }
}
