/*
 * Gson model of the signed-in account: its "pk" id, kept as a String unlike BaseItem's long, and
 * its username.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

public class LoggedUser {

    @SerializedName("pk")
    String id;
    @SerializedName("username")
    String userName;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
