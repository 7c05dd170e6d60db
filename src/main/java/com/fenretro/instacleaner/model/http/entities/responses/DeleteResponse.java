/*
 * Gson target for the replies to removals and unlikes; isDeleted is true only when status is
 * exactly "ok".
 */
package com.fenretro.instacleaner.model.http.entities.responses;

import com.google.gson.annotations.SerializedName;

public class DeleteResponse {

    @SerializedName("status")
    String status;

    public boolean isDeleted() {
        return status.equals("ok");
    }
}
