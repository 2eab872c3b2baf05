/*
 * Immutable LogResponse that holds the wait time in milliseconds returned by b, with equality
 * based on that value.
 */
package pelroro;

import com.google.android.datatransport.cct.internal.LogResponse;

public final class NextRequestWaitResponse extends LogResponse {
    public final long nextRequestWaitMillis;

    public NextRequestWaitResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long b() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Any LogResponse with the same b value is equal to this one, not only instances of this
        // class.
        if (obj instanceof LogResponse) {
            if (this.nextRequestWaitMillis != ((LogResponse) obj).b())
                z = false;
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The 64-bit value is folded by xoring its high and low halves, then xored with 1000003,
        // so a wait of 0 hashes to 1000003.
        long j = this.nextRequestWaitMillis;
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return UrlBuilder.p(new StringBuilder("LogResponse{nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
    }
}
