/*
 * Static helpers for building API requests. They extract the CSRF token from raw cookie strings,
 * build signed-body maps and header maps, and build JSON bodies keyed by the session's uuid, user
 * id and CSRF token. The JSON builders catch JSONException, print it and return whatever fields
 * were put before the failure.
 */
package com.fenretro.instacleaner.model.http.security;

import com.fenretro.instacleaner.model.http.entities.Header;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestHelper {

    /**
     * Prepends the site root when the host is absent, so a path "/x" gets the https root in front.
     * Any string that already contains the host is returned unchanged.
     */
    public static String toAbsoluteUrl(String url) {
        if (!url.contains("instagram.com"))
            return "https://instagram.com" + url;
        return url;
    }

    /**
     * Takes a cookie containing "csrftoken" anywhere and returns the text between its first "="
     * and the next ";", so "csrftoken=abc; Path=/" gives "abc". The matched cookie needs a ";"
     * after its value. HashSet order is unspecified, so with several matches the one picked is not
     * fixed.
     */
    public static String extractCsrfToken(HashSet<String> cookies) {
        String csfr = "";
        for (String cookie : cookies) {
            if (cookie.contains("csrftoken")) {
                int equalsIndex = cookie.indexOf("=");
                int end = cookie.indexOf(";", equalsIndex + 1);
                csfr = cookie.substring(
                        equalsIndex + 1, end);
                break;
            }
        }
        return csfr;
    }

    /**
     * Joins the signature and body with a dot, for example "ab12" and "{...}" give "ab12.{...}".
     * The key version string is sent unchanged.
     */
    public static HashMap<String, String> buildSignedParams(String signature, String payload) {
        HashMap<String, String> map = new HashMap<>();
        map.put("signed_body", signature + "." + payload);
        map.put("ig_sig_key_version", "4");
        return map;
    }

    /**
     * Copies headers into a map and drops Accept-Encoding; a later duplicate key overwrites an
     * earlier one.
     */
    public static HashMap<String, String> headersToMap(List<Header> headers) {
        HashMap<String, String> headerMap = new HashMap<>();
        for (Header header : headers) {
            if (!header.getKey().equals("Accept-Encoding"))
                headerMap.put(header.getKey(), header.getValue());
        }
        return headerMap;
    }

    /**
     * Same fields as buildUserParams plus radio_type; the id is put as a string, so 123 becomes
     * "123".
     */
    public static JSONObject buildUserInfoParams(long userId, String uuid, String uid, String csrfToken) {
        JSONObject params = new JSONObject();
        try {
            params.put("_uuid", uuid);
            params.put("_uid", uid);
            params.put("_csrftoken", csrfToken);
            params.put("user_id", String.valueOf(userId));
            params.put("radio_type", "wifi-none");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The attempt count is always 0.
     */
    public static JSONObject buildLoginParams(String user, String password, String deviceId, String uuid) {
        JSONObject params = new JSONObject();
        try {
            params.put("username", user);
            params.put("guid", uuid);
            params.put("device_id", deviceId);
            params.put("password", password);
            params.put("login_attempt_count", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * For example, "42" and "u-1" give "42_u-1".
     */
    public static String joinWithUnderscore(String userId, String uuid) {
        return userId + "_" + uuid;
    }

    /**
     * Stricter than extractCsrfToken: the cookie must start with "csrftoken=", and the value runs
     * to the first ";" after the name, so "csrftoken=abc;x" gives "abc". A null set returns "".
     */
    public static String findCsrfToken(HashSet<String> cookies) {
        String csfr = "";
        if (cookies != null)
            for (String cookie : cookies) {
                if (cookie.startsWith("csrftoken=")) {
                    csfr = cookie.substring("csrftoken=".length(), cookie.indexOf(";", "csrftoken=".length()));
                    break;
                }
            }
        return csfr;
    }

    /**
     * Same as buildUserInfoParams without radio_type.
     */
    public static JSONObject buildUserParams(long id, String uuid, String uid, String csrfToken) {
        JSONObject params = new JSONObject();
        try {
            params.put("_uuid", uuid);
            params.put("_uid", uid);
            params.put("_csrftoken", csrfToken);
            params.put("user_id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Media counterpart of buildUserInfoParams, with media_id in place of user_id.
     */
    public static JSONObject buildMediaParams(long id, String uuid, String uid, String csrfToken) {
        JSONObject params = new JSONObject();
        try {
            params.put("_uuid", uuid);
            params.put("_uid", uid);
            params.put("_csrftoken", csrfToken);
            params.put("media_id", String.valueOf(id));
            params.put("radio_type", "wifi-none");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Same as buildMediaParams without radio_type.
     */
    public static JSONObject buildMediaActionParams(long id, String uuid, String uid, String csrfToken) {
        JSONObject params = new JSONObject();
        try {
            params.put("_uuid", uuid);
            params.put("_uid", uid);
            params.put("_csrftoken", csrfToken);
            params.put("media_id", String.valueOf(id));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

}
