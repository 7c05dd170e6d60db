/*
 * Shared base for parsed list items: an id read by Gson from the JSON "pk" field plus a local
 * selection flag that starts false.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

public abstract class BaseItem {
    @SerializedName("pk")
    long id;
    private boolean isSelected = false;

    public long getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
