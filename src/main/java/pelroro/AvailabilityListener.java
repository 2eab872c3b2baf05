/*
 * Receives the result of an HMS availability check and records it on the adapter: b is cleared,
 * and a becomes true only when the result code is 0.
 */
package pelroro;

import com.huawei.hms.adapter.AvailableAdapter;
import com.huawei.hms.mlsdk.internal.client.adapter.HmsAdapter;

public final class AvailabilityListener implements AvailableAdapter.AvailableCallBack {
    public final HmsAdapter hmsAdapter;

    public AvailabilityListener(HmsAdapter hmsAdapter) {
        this.hmsAdapter = hmsAdapter;
    }

    @Override // com.huawei.hms.adapter.AvailableAdapter.AvailableCallBack
    public final void onComplete(int i) {
        HmsAdapter hmsAdapter = this.hmsAdapter;
        hmsAdapter.b = false;
        hmsAdapter.a = i == 0;
    }
}
