// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config). Its
// server can't be had: fetch() reads a JSON object of key -> value (either flat or under "entries")
// from the URL in the system property "firebase.remoteconfig.url" (a run points it at the content
// server stand-in); with no URL set a fetch succeeds with no values, so every getter answers its
// static default ("", false, 0). No realtime updates arrive.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String URL_PROPERTY = "firebase.remoteconfig.url";
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Object lock = new Object();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private long lastFetchMillis;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        synchronized (lock) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Fetches unless the last fetch is younger than the minimum fetch interval. */
    public Task<Void> fetch() {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (lock) {
            long now = System.currentTimeMillis();
            if (lastFetchMillis != 0 && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000L) {
                source.setResult(null);
                return source.getTask();
            }
        }
        final String url = System.getProperty(URL_PROPERTY);
        new Thread(() -> {
            try {
                Map<String, String> values = url == null || url.isEmpty() ? new HashMap<>() : download(url);
                synchronized (lock) {
                    fetched = values;
                    lastFetchMillis = System.currentTimeMillis();
                }
                source.setResult(null);
            } catch (Exception e) {
                source.setException(new FirebaseRemoteConfigException("Fetch failed: " + e.getMessage(), e));
            }
        }, "remote-config-fetch").start();
        return source.getTask();
    }

    /** Makes the last fetched values active; true when there were fetched values not yet active. */
    public Task<Boolean> activate() {
        synchronized (lock) {
            if (fetched == null) return Tasks.forResult(false);
            active = fetched;
            fetched = null;
        }
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        fetch().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                source.setException(task.getException());
                return;
            }
            activate().addOnCompleteListener(activated -> source.setResult(activated.getResult()));
        });
        return source.getTask();
    }

    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        return () -> {
        };
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (lock) {
            String value = active.get(key);
            // A key missing from the active values always counts as static here. The Firebase SDK
            // first looks in defaults set with setDefaultsAsync, which this stub does not have.
            return value == null ? new Value("", VALUE_SOURCE_STATIC) : new Value(value, VALUE_SOURCE_REMOTE);
        }
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (lock) {
            for (Map.Entry<String, String> e : active.entrySet()) {
                all.put(e.getKey(), new Value(e.getValue(), VALUE_SOURCE_REMOTE));
            }
        }
        return all;
    }

    private static Map<String, String> download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new FirebaseRemoteConfigException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            JSONObject entries = json.optJSONObject("entries");
            if (entries == null) entries = json;
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> it = entries.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, String.valueOf(entries.get(key)));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** A value as the real SDK reads it: booleans from "1/true/t/yes/y/on", numbers parsed or 0. */
    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            if (source == VALUE_SOURCE_STATIC) return false;
            String v = value.trim().toLowerCase();
            if (v.matches("1|true|t|yes|y|on")) return true;
            if (v.matches("0|false|f|no|n|off|")) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }

        @Override
        public long asLong() {
            if (source == VALUE_SOURCE_STATIC) return 0L;
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
            }
        }

        @Override
        public double asDouble() {
            if (source == VALUE_SOURCE_STATIC) return 0.0;
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a double.");
            }
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
