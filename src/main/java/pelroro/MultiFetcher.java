/*
 * Glide data fetcher that tries a list of fetchers in order and acts as the callback for each. e
 * starts the fetcher at currentIndex. Non-null data in f goes straight to the caller's callback,
 * while null data or an error in c moves on through startNextOrFail. A list borrowed from the pool
 * collects the failures and is returned in b, which also cleans up every fetcher.
 */
package pelroro;

import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public final Pools.Pool pool;
    public final List fetchers;
    public Priority priority;
    public boolean isCancelled;
    public int currentIndex;
    public DataFetcher.DataCallback callback;
    public List exceptions;

    public MultiFetcher(ArrayList fetchers, Pools.Pool pool) {
        this.pool = pool;
        // An empty list is rejected because a and d read only the first fetcher, so every fetcher
        // is taken to share its data class and source.
        if (fetchers.isEmpty())
            throw new IllegalArgumentException("Must not be empty.");

        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final Class a() {
        return ((DataFetcher) this.fetchers.get(0)).a();
    }

    @Override
    public final void b() {
        List list = this.exceptions;
        if (list != null)
            this.pool.a(list);

        this.exceptions = null;
        Iterator iterator = this.fetchers.iterator();
        while (iterator.hasNext()) {
            ((DataFetcher) iterator.next()).b();
        }
    }

    @Override
    public final void c(Exception exception) {
        List list = this.exceptions;
        Preconditions.c(list, "Argument must not be null");
        list.add(exception);
        startNextOrFail();
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator iterator = this.fetchers.iterator();
        while (iterator.hasNext()) {
            ((DataFetcher) iterator.next()).cancel();
        }
    }

    @Override
    public final DataSource d() {
        return ((DataFetcher) this.fetchers.get(0)).d();
    }

    @Override
    public final void e(Priority priority, DataFetcher.DataCallback dataCallback) {
        this.priority = priority;
        this.callback = dataCallback;
        // The list is borrowed once per run, so restarts from startNextOrFail keep adding to the
        // same one.
        if (this.exceptions == null)
            this.exceptions = (List) this.pool.b();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).e(priority, this);
        // This is checked after starting, so a cancel that arrives during the start still reaches
        // the fetcher just started.
        if (this.isCancelled)
            cancel();
    }

    @Override
    public final void f(Object obj) {
        if (obj != null) {
            this.callback.f(obj);
            return;
        }
        startNextOrFail();
    }

    public final void startNextOrFail() {
        if (this.isCancelled)
            return;

        // With three fetchers, failures at index 0 and 1 each move the index on. A failure at
        // index 2 reports one GlideException that holds all three errors, copied because b gives
        // the list back to the pool.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex = this.currentIndex + 1;
            e(this.priority, this.callback);
        } else {
            Preconditions.b(this.exceptions);
            this.callback.c(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }
}
