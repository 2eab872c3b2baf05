/*
 * A Runnable that hands a stored owner and map to one of two static methods on the owner's class
 * when run. Type 0 selects a, and any other value selects b. The map is held by reference.
 */
package pelroro;

import java.util.Map;

public final class MapRunnable implements Runnable {
    public final int type;
    public final Map map;
    public final com.inmobi.media.Mc owner;

    public MapRunnable(com.inmobi.media.Mc m, Map map, int i) {
        this.type = i;
        this.owner = m;
        this.map = map;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                com.inmobi.media.Mc.a(this.owner, this.map);
                return;
            default:
                com.inmobi.media.Mc.b(this.owner, this.map);
                return;
        }
    }
}
