/*
 * Maps one page of a media feed: items holds the page's media and nextId the next_max_id cursor.
 * Having no annotation, items is matched to the JSON key "items" by field name; isSuccess checks
 * for status "ok".
 */
package com.fenretro.instacleaner.model.http.entities.responses;

import com.google.gson.annotations.SerializedName;
import com.fenretro.instacleaner.model.http.entities.Media;

import java.util.ArrayList;

public class MediaResponse {

    @SerializedName("status")
    String status;

    @SerializedName("next_max_id")
    String nextId;

    ArrayList<Media> items = new ArrayList<>();

    public ArrayList<Media> getItems() {
        return items;
    }

    public String getNextId() {
        return nextId;
    }

    public boolean isSuccess() {
        return status.equals("ok");
    }
}
