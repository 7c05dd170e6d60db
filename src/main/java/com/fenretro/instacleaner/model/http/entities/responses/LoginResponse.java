/*
 * Maps the login reply (status, message and the logged-in user). Authentication is judged by
 * status alone, since isUserAuthenticated just returns isStatusOk, which checks for "ok".
 */
package com.fenretro.instacleaner.model.http.entities.responses;

import com.google.gson.annotations.SerializedName;
import com.fenretro.instacleaner.model.http.entities.LoggedUser;

public class LoginResponse {

    @SerializedName("status")
    String status;

    @SerializedName("message")
    String message;

    @SerializedName("logged_in_user")
    LoggedUser user;

    public LoggedUser getUser() {
        return user;
    }

    public boolean isStatusOk() {
        return status.equals("ok");
    }

    public boolean isUserAuthenticated() {
        return isStatusOk();
    }
}
