/*
 * Gson model for one key/value header pair; RequestHelper.headersToMap turns a list of these into
 * a map.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

public class Header {
    @SerializedName("key")
    String key;
    @SerializedName("value")
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
