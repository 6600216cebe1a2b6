package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.melsaro.mobilepoker.PokerApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here).
 * Holds the defaults read from a defaults-map XML resource of the app. There is no remote config
 * server, so fetch fails as it does without a network and the app runs on its bundled defaults,
 * unless a test has set the values such a server would serve ({@link #serve}); then fetch succeeds
 * and activate makes them win over the defaults.
 */
public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> served = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();

    /**
     * Needs no FirebaseApp here; Firebase's throws when the default app is not initialized.
     */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Test side: the values the remote config server serves from now on; an empty map means none.
     */
    public synchronized void serve(Map<String, String> values) {
        served.clear();
        served.putAll(values);
    }

    public synchronized Task<Void> reset() {
        defaults.clear();
        activated.clear();
        return Tasks.forResult(null);
    }

    /**
     * Reads {@code <defaultsMap><entry><key>..</key><value>..</value></entry></defaultsMap>}.
     */
    public synchronized Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = PokerApplication.getContext().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = key == null ? parser.getText() : key + parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = value == null ? parser.getText() : value + parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName()) && key != null) {
                        defaults.put(key.trim(), value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                }
            }
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The interval is ignored and every call answers at once; Firebase's fetch is throttled,
     * reusing its last fetch within that interval.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return served.isEmpty() ? Tasks.forException(new Exception("No remote config server: using the bundled defaults"))
                : Tasks.forResult(null);
    }

    /**
     * Returns true whenever values are served, even if they are already active, unlike Firebase's,
     * which returns false when the fetched values were already activated.
     */
    public synchronized Task<Boolean> activate() {
        activated.putAll(served);
        return Tasks.forResult(!served.isEmpty());
    }

    public synchronized String getString(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }
}
