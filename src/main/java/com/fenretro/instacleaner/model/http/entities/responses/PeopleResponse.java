/*
 * Maps one page of a user list: users holds the page and nextId the next_max_id cursor. Having no
 * annotation, users is matched to the JSON key "users" by field name; isSuccess checks for status
 * "ok".
 */
package com.fenretro.instacleaner.model.http.entities.responses;

import com.google.gson.annotations.SerializedName;
import com.fenretro.instacleaner.model.http.entities.User;

import java.util.ArrayList;

public class PeopleResponse {

    @SerializedName("status")
    String status;

    @SerializedName("next_max_id")
    String nextId;

    ArrayList<User> users = new ArrayList<>();

    public String getNextId() {
        return nextId;
    }

    public ArrayList<User> getUsers() {
        return users;
    }

    public boolean isSuccess() {
        return status.equals("ok");
    }

}
