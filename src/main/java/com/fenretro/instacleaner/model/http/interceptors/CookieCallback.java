/*
 * Callback that receives a set of cookie strings.
 */
package com.fenretro.instacleaner.model.http.interceptors;

import java.util.HashSet;

public interface CookieCallback {
    void accept(HashSet<String> cookies);
}
