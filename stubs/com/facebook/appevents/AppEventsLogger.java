// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger (no Facebook service
// here): events are kept in memory, in the order logged, and sent nowhere.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";
    public static final String PARAMETER_CURRENCY = "fb_currency";

    /** Every event logged, as (name, value, parameters); read by code in this package only. */
    static final List<Object[]> loggedEvents = new ArrayList<>();
    private static Application activatedApp;

    private final String applicationId;

    private AppEventsLogger(Context context, String applicationId) {
        this.applicationId = applicationId != null ? applicationId : FacebookSdk.getApplicationId();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context, null);
    }

    public static AppEventsLogger newLogger(Context context, String applicationId) {
        return new AppEventsLogger(context, applicationId);
    }

    /** Starts tracking the app's activities for app events. */
    public static void activateApp(Application application) {
        activatedApp = application;
    }

    public static void activateApp(Application application, String applicationId) {
        activatedApp = application;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void logEvent(String eventName) {
        logEvent(eventName, null);
    }

    public void logEvent(String eventName, Bundle parameters) {
        record(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        record(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
        logPurchase(purchaseAmount, currency, null);
    }

    /** Logs fb_mobile_purchase with the amount as value and the currency code as a parameter. */
    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        if (purchaseAmount == null || currency == null) return;
        Bundle params = parameters != null ? new Bundle(parameters) : new Bundle();
        params.putString(PARAMETER_CURRENCY, currency.getCurrencyCode());
        record(EVENT_NAME_PURCHASED, purchaseAmount.doubleValue(), params);
    }

    public void flush() {
    }

    private static void record(String name, Double value, Bundle parameters) {
        synchronized (loggedEvents) {
            loggedEvents.add(new Object[]{name, value, parameters});
        }
    }
}
