/*
 * Gson model for the "candidates" image list, which starts empty so it isn't null when the JSON
 * omits the field.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Images {
    @SerializedName("candidates")
    ArrayList<Image> images = new ArrayList<>();

    public ArrayList<Image> getImages() {
        return images;
    }
}
