/*
 * Receives measurement SDK events and passes on only those whose name is in connector.a. Each one
 * goes to connector.b.a with code 2, as a bundle that holds the event name under the key "events".
 */
package pelroro;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjy;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zze;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final zze connector;

    public AnalyticsEventForwarder(zze connector) {
        this.connector = connector;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestamp) {
        zze connector = this.connector;
        // The check runs on the raw name, before the zzjy.zza mapping, so the set must hold the
        // unmapped names.
        if (!connector.a.contains(name))
            return;

        Bundle eventBundle = new Bundle();
        ImmutableSet immutableSet = zzc.a;

        String mappedName = zzjy.zza(name);
        if (mappedName != null)
            name = mappedName;

        eventBundle.putString("events", name);
        connector.b.a(2, eventBundle);
    }
}
