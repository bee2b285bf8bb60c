// A stand-in for com.google.firebase.analytics.FirebaseAnalytics, because firebase-analytics is
// not served from Maven Central. It keeps the events and user properties it is given, in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance per process, as getInstance gives; it holds what the app logs until the process ends.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();

    private final List<String> eventNames = new ArrayList<>();

    private final List<Bundle> eventParams = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /**
     * Returns the process-wide instance; the context is not needed to keep events in memory.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Keeps the value under its name; a null value removes the property.
     */
    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /**
     * Appends the event name and a copy of its parameters.
     */
    public synchronized void logEvent(String name, Bundle params) {
        // The public class sends events to the analytics service instead of keeping them, and has
        // no getEventNames or getUserProperty to read them back.
        eventNames.add(name);
        eventParams.add(params == null ? new Bundle() : new Bundle(params));
    }

    /**
     * The value last set for the user property, or null.
     */
    public synchronized String getUserProperty(String name) {
        return userProperties.get(name);
    }

    /**
     * The names of the events logged so far, oldest first.
     */
    public synchronized List<String> getEventNames() {
        return new ArrayList<>(eventNames);
    }
}
