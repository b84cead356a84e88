/*
 * Stores a list of session ids as one JSON array string under a single key in app-private
 * preferences; saveSessionId appends by reading the whole list, adding to it and writing it back,
 * and updateSessionIds replaces it outright.
 */
package com.cyvivel.logodelight.og;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the ids of the server sessions that are still to be cleared, in order, in
 * SharedPreferences.
 */
public class PreferenceManager {
    private static final String PREFERENCES_NAME = "logo_delight";
    private static final String KEY_SESSION_IDS = "session_ids";

    private SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceManager getInstance(Context context) {
        // Each call builds a new object, but all of them read the same preferences file, so they
        // share one list.
        return new PreferenceManager(context);
    }

    public void saveSessionId(String sessionId) {
        ArrayList<String> sessionIds = getSessionIds();
        sessionIds.add(sessionId);
        updateSessionIds(sessionIds);
    }

    public ArrayList<String> getSessionIds() {
        ArrayList<String> sessionIds = new ArrayList<>();
        try {
            // An unset key reads as an empty array, giving an empty list.
            JSONArray array = new JSONArray(preferences.getString(KEY_SESSION_IDS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                sessionIds.add(array.getString(i));
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the ids read before it are returned.
            e.printStackTrace();
        }
        return sessionIds;
    }

    public void updateSessionIds(ArrayList<String> sessionIds) {
        preferences.edit().putString(KEY_SESSION_IDS, new JSONArray(sessionIds).toString()).apply();
    }
}
