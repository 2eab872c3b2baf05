/*
 * A billing purchases listener that forwards the stored owner and callback function, together with
 * the BillingResult and purchase list, to one of two static handlers on the owner's class. The
 * type fixed at construction picks the handler.
 */
package pelroro;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PurchasesListener implements PurchasesResponseListener {
    public final int type;
    public final Function1 callback;
    public final com.inmobi.media.wa owner;

    public PurchasesListener(int i, com.inmobi.media.wa owner, Function1 callback) {
        this.type = i;
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * The billing library delivers the result and list here.
     */
    @Override // com.android.billingclient.api.PurchasesResponseListener
    public final void a(BillingResult br, List purchases) {
        // Type 0 goes to a, and any other value goes to b.
        switch (this.type) {
            case 0:
                com.inmobi.media.wa.a(this.owner, this.callback, br, purchases);
                return;
            default:
                com.inmobi.media.wa.b(this.owner, this.callback, br, purchases);
                return;
        }
    }
}
