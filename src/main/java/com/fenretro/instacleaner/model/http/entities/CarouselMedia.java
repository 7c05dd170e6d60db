/*
 * Gson model for one carousel entry, exposing only its image candidates from "image_versions2".
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

public class CarouselMedia {
    @SerializedName("image_versions2")
    Images images;

    public Images getImages() {
        return images;
    }
}
