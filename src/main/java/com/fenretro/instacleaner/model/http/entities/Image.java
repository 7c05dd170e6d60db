/*
 * Gson model for a single image candidate, holding only its URL.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

public class Image {
    @SerializedName("url")
    String url;

    public String getUrl() {
        return url;
    }
}
