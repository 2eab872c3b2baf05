/*
 * Adapts an AdFunction into one of thirteen static helpers on the ad class, chosen by an integer
 * type fixed at construction. Each call passes the stored ad together with the input value.
 */
package pelroro;

import androidx.arch.core.util.Function;

import org.json.JSONArray;

public final class AdFunction implements Function {
    public final int type;
    public final com.applovin.impl.sdk.ad.b ad;

    public AdFunction(com.applovin.impl.sdk.ad.b ad, int i) {
        this.type = i;
        this.ad = ad;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Cases 0 through 11 map one to one onto helpers, and any other value, such as 12 or -1,
        // reaches the default.
        switch (this.type) {
            case 0:
                // Every branch except 10 casts its input to v4, so input of another type throws
                // ClassCastException.
                return com.applovin.impl.sdk.ad.b.g(this.ad, (com.applovin.impl.v4) obj);
            case 1:
                return com.applovin.impl.sdk.ad.b.d(this.ad, (com.applovin.impl.v4) obj);
            case 2:
                return com.applovin.impl.sdk.ad.b.e(this.ad, (com.applovin.impl.v4) obj);
            case 3:
                return com.applovin.impl.sdk.ad.b.x(this.ad, (com.applovin.impl.v4) obj);
            case 4:
                return com.applovin.impl.sdk.ad.b.f(this.ad, (com.applovin.impl.v4) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b.v(this.ad, (com.applovin.impl.v4) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b.A(this.ad, (com.applovin.impl.v4) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b.a(this.ad, (com.applovin.impl.v4) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b.E(this.ad, (com.applovin.impl.v4) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b.K(this.ad, (com.applovin.impl.v4) obj);
            case 10:
                // This branch is the only one that expects a JSONArray rather than a v4.
                return com.applovin.impl.sdk.ad.b.B(this.ad, (JSONArray) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b.w(this.ad, (com.applovin.impl.v4) obj);
            default:
                return com.applovin.impl.sdk.ad.b.h(this.ad, (com.applovin.impl.v4) obj);
        }
    }
}
