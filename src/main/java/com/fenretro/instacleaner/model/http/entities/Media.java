/*
 * Gson model of a media post: its images, a numeric type code and, for carousels, the images of
 * each item.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;
import com.fenretro.instacleaner.model.http.types.MediaType;

import java.util.ArrayList;

public class Media extends BaseItem {
    @SerializedName("image_versions2")
    Images images;
    @SerializedName("media_type")
    int type;
    @SerializedName("carousel_media")
    ArrayList<CarouselMedia> collection = new ArrayList<>();

    public ArrayList<CarouselMedia> getCollection() {
        return collection;
    }

    public Images getImages() {
        return images;
    }

    public MediaType getMediaType() {
        // Code 1 gives IMAGE, 2 VIDEO and 8 COLLECTION; any other code, including 0 when the field
        // is missing, falls back to IMAGE.
        return type == 1 ? MediaType.IMAGE : type == 2 ? MediaType.VIDEO : type == 8 ? MediaType.COLLECTION : MediaType.IMAGE;
    }

}
