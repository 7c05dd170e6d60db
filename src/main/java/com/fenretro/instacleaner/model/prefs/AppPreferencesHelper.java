/*
 * Stores the session in a private SharedPreferences file: cookies, user name and id, request
 * headers as JSON, uuid and sig key, plus a separate token and a growing set of every account name
 * saved. The presence of the cookie set is what counts as logged in. Saving auth data also adds
 * the name to that set, while clearing auth data leaves the set and the token in place. Every
 * write uses apply, so changes are queued and may not be on disk when the call returns.
 */
package com.fenretro.instacleaner.model.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenretro.instacleaner.model.http.entities.AuthData;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppPreferencesHelper implements PreferencesHelper {

    private final SharedPreferences preferences;
    private final String cookiesKey = "cookies";
    private final String userNameKey = "user_name";
    private final String userIdKey = "user_id";
    private final String allUsersKey = "all_users";
    private final String headersKey = "headers";
    private final String uuidKey = "uuid";
    private final String sigKeyKey = "sig_key";
    private final String tokenKey = "token";

    /**
     * Package-private; AppPreferencesHelper_Factory builds it.
     */
    AppPreferencesHelper(Context context, String prefFileName) {
        this.preferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }

    @Override
    public void saveToken(String token) {
        preferences.edit().putString(tokenKey, token).apply();
    }

    @Override
    public void saveAuthData(String name, AuthData data) {
        preferences.edit()
                .putStringSet(cookiesKey, data.getCookies())
                .putString(userNameKey, name)
                .putString(userIdKey, data.getUserId())
                .putString(headersKey, serializeHeaders(data.getHeaders()))
                .putString(uuidKey, data.getUuid())
                .putString(sigKeyKey, data.getSigKey())
                .apply();
        addUser(name);
    }

    @Override
    public boolean isLoggedIn() {
        // Only the presence of the cookie set is checked, so a stored empty set still counts as
        // logged in.
        return preferences.getStringSet(cookiesKey, null) != null;
    }

    @Override
    public AuthData getAuthData() {
        AuthData data = new AuthData();
        // Missing cookies stay null, while missing strings come back as empty strings rather than
        // null.
        data.setCookies((HashSet<String>) preferences.getStringSet(cookiesKey, null));
        data.setUserId(preferences.getString(userIdKey, ""));
        // An empty stored string makes the JSON parse fail, and deserializeHeaders turns that into
        // an empty map.
        data.setHeaders(deserializeHeaders(preferences.getString(headersKey, "")));
        data.setUuid(preferences.getString(uuidKey, ""));
        data.setSigKey(preferences.getString(sigKeyKey, ""));
        return data;
    }

    @Override
    public String[] getAllUsers() {
        String[] users = null;
        // The array follows the set's iteration order, not login order; null, not an empty array,
        // is returned when no user was ever saved.
        HashSet<String> set = (HashSet<String>) preferences.getStringSet(allUsersKey, null);
        if (set != null) {
            users = new String[set.size()];
            int i = 0;
            for (String item : set) {
                users[i] = item;
                i++;
            }
        }
        return users;
    }

    @Override
    public void clearAuthData() {
        // all_users and token are not removed, so past accounts stay listed after logout.
        preferences.edit()
                .remove(cookiesKey)
                .remove(userIdKey)
                .remove(userNameKey)
                .remove(headersKey)
                .remove(uuidKey)
                .remove(sigKeyKey)
                .apply();
    }

    @Override
    public String getUserName() {
        return preferences.getString(userNameKey, "");
    }

    @Override
    public String getToken() {
        return preferences.getString(tokenKey, "");
    }

    private String serializeHeaders(HashMap<String, String> headers) {
        JSONArray array = new JSONArray();
        // Each header becomes a key/value object; for example, Accept: a plus Accept-Encoding:
        // gzip serializes to a one-element array holding only Accept.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            JSONObject object = new JSONObject();
            try {
                // Accept-Encoding is not persisted
                if (!header.getKey().equals("Accept-Encoding")) {
                    object.put("key", header.getKey());
                    object.put("value", header.getValue());
                    array.put(object);
                }
            } catch (JSONException e) {
                // The object is added only after both puts succeed, so a failure drops just that
                // header.
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    private boolean containsUser(String userToSave, HashSet<String> allUsers) {
        for (String user : allUsers) {
            // Linear scan with equals, giving the same answer as the set's own contains.
            if (user.equals(userToSave)) {
                return true;
            }
        }
        return false;
    }

    private void addUser(String userToSave) {
        HashSet<String> allUsers = (HashSet<String>) preferences.getStringSet(allUsersKey, null);
        if (allUsers != null) {
            if (!containsUser(userToSave, allUsers)) {
                // the set returned by SharedPreferences must not be modified in place
                HashSet<String> updatedUsers = new HashSet<>(allUsers);
                updatedUsers.add(userToSave);
                preferences.edit()
                        .putStringSet(allUsersKey, updatedUsers)
                        .apply();
            }
        } else {
            // The first save creates the set holding only this name.
            HashSet<String> users = new HashSet<>();
            users.add(userToSave);
            preferences.edit()
                    .putStringSet(allUsersKey, users)
                    .apply();
        }
    }

    private HashMap<String, String> deserializeHeaders(String values) {
        HashMap<String, String> headers = new HashMap<>();
        try {
            JSONArray array = new JSONArray(values);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // optString turns a missing key or value into an empty string instead of throwing.
                headers.put(object.optString("key"), object.optString("value"));
            }
        } catch (JSONException e) {
            // On a parse error partway through, the headers read before it are kept.
            e.printStackTrace();
        }
        return headers;
    }
}
