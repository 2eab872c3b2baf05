// Stand-in for Mixpanel's com.mixpanel.android.mpmetrics.MixpanelAPI (no analytics service here):
// one instance per token; tracked events, super properties and the distinct id are kept in memory
// and sent nowhere.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private final String token;
    private final JSONObject superProperties = new JSONObject();
    private final Map<String, Long> timedEvents = new HashMap<>();
    /** Tracked events with their merged properties, oldest first; read by code in this package. */
    final List<JSONObject> events = new ArrayList<>();
    private String distinctId = UUID.randomUUID().toString();

    private MixpanelAPI(String token) {
        this.token = token;
    }

    public static MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        if (token == null || context == null) return null;
        synchronized (instances) {
            MixpanelAPI api = instances.get(token);
            if (api == null) {
                api = new MixpanelAPI(token);
                instances.put(token, api);
            }
            return api;
        }
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /** Records the event with the super properties, then its own ones, and any timed duration. */
    public void track(String eventName, JSONObject properties) {
        try {
            JSONObject event = new JSONObject();
            JSONObject merged = new JSONObject();
            copy(superProperties, merged);
            if (properties != null) copy(properties, merged);
            merged.put("distinct_id", distinctId);
            merged.put("token", token);
            Long start;
            synchronized (timedEvents) {
                start = timedEvents.remove(eventName);
            }
            if (start != null) merged.put("$duration", (System.currentTimeMillis() - start) / 1000.0);
            event.put("event", eventName);
            event.put("properties", merged);
            synchronized (events) {
                events.add(event);
            }
        } catch (JSONException ignored) {
            // keys are strings, values come from JSON objects: nothing to do
        }
    }

    public void trackMap(String eventName, Map<String, Object> properties) {
        track(eventName, properties == null ? null : new JSONObject(properties));
    }

    public void timeEvent(String eventName) {
        synchronized (timedEvents) {
            timedEvents.put(eventName, System.currentTimeMillis());
        }
    }

    public void registerSuperProperties(JSONObject properties) {
        synchronized (superProperties) {
            copy(properties, superProperties);
        }
    }

    public void identify(String distinctId) {
        if (distinctId != null) this.distinctId = distinctId;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void flush() {
    }

    private static void copy(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException ignored) {
                // the key came from the object itself
            }
        }
    }
}
