/*
 * Holds one signed-in session's credentials: cookies, user id, signature key, headers and a uuid.
 * Setting the cookies also derives the CSRF token from them, so the token can't be set on its own
 * and is replaced whenever the cookie set is.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.fenretro.instacleaner.model.http.security.RequestHelper;

import java.util.HashMap;
import java.util.HashSet;

public class AuthData {
    private HashSet<String> cookies;
    private String userId;
    private String csfr;
    private String sigKey;
    private HashMap<String, String> headers;
    private String uuid;

    public AuthData() {
    }

    public HashSet<String> getCookies() {
        return cookies;
    }

    public String getCsfr() {
        return csfr;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public String getSigKey() {
        return sigKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCookies(HashSet<String> cookies) {
        this.cookies = cookies;
        // The cookie set must be non-null because extractCsrfToken iterates it directly; if no
        // cookie contains csrftoken, the token becomes empty.
        csfr = RequestHelper.extractCsrfToken(cookies);
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setSigKey(String sigKey) {
        this.sigKey = sigKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
