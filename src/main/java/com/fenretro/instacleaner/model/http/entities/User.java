/*
 * Gson model of an account in a list, adding picture URL, username and full name to BaseItem's id
 * and selection flag.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.google.gson.annotations.SerializedName;

public class User extends BaseItem {
    @SerializedName("profile_pic_url")
    String image;
    @SerializedName("username")
    String userName;
    @SerializedName("full_name")
    String fullName;

    public String getFullName() {
        return fullName;
    }

    public String getImage() {
        return image;
    }

    public String getUserName() {
        return userName;
    }

}
