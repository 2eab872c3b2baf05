// Stand-in for com.android.billingclient.api.SkuDetails (Google Play Billing Library): a product's
// details as the Play Store's JSON gives them. No billing service runs here, so nothing hands any
// out; only code that holds a list (possibly empty or null) reads it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject parsedJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        this.parsedJson = new JSONObject(jsonSkuDetails);
    }

    public String getPrice() {
        return parsedJson.optString("price");
    }
}
