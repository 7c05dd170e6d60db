/*
 * Wraps a failure from a network call and turns it into an Error through toError. HTTP errors have
 * their body read and parsed as JSON into a category and message, and I/O failures become
 * CONNECTION_ERROR. Any other cause, a missing body, an unreadable body or unparseable JSON gives
 * DEFAULT_ERROR with an empty message.
 */
package com.fenretro.instacleaner.model.http.exceptions;

import android.util.Log;

import com.fenretro.instacleaner.model.http.entities.Error;
import com.fenretro.instacleaner.model.http.security.TextUtils;
import com.fenretro.instacleaner.model.http.types.ErrorType;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ApiException extends Throwable {

    private final Throwable cause;
    private final String message = "";

    public ApiException(Throwable cause) {
        this.cause = cause;
    }

    /**
     * Checks "message" first: "checkpoint_required" takes its URL from checkpoint.url, then from
     * top-level checkpoint_url. Otherwise "error_type" picks the category. optString returns ""
     * for missing keys, so absent fields reach the default branches instead of throwing.
     */
    private Error parseError(String errorBody) {
        Error error;
        try {
            JSONObject json = new JSONObject(errorBody);
            String msg = json.optString("message");

            if (msg.equals("checkpoint_required")) {
                //prefer the url inside the "checkpoint" object
                JSONObject checkPointObject = json.optJSONObject("checkpoint");
                if (checkPointObject != null) {
                    String url = checkPointObject.optString("url");
                    if (!TextUtils.isNullOrEmpty(url)) {
                        return new Error(ErrorType.CHECKPOINT_ERROR, url);
                    }
                }

                String checkpointUrl = json.optString("checkpoint_url");
                if (!TextUtils.isNullOrEmpty(checkpointUrl)) {
                    error = new Error(ErrorType.CHECKPOINT_ERROR, checkpointUrl);
                } else {
                    error = new Error(ErrorType.DEFAULT_ERROR, "");
                }

            } else {
                String type = json.optString("error_type");
                if (type.equals("invalid_user")) {
                    error = new Error(ErrorType.INVALID_USERNAME, msg);
                } else if (type.equals("bad_password")) {
                    error = new Error(ErrorType.INVALID_PASSWORD, msg);
                } else if (type.equals("checkpoint_challenge_required")) {
                    // Unlike the checkpoint_required branch, this uses checkpoint_url as the
                    // message even when it is empty.
                    error = new Error(ErrorType.CHECKPOINT_ERROR, json.optString("checkpoint_url"));
                } else {
                    error = new Error(ErrorType.DEFAULT_ERROR, "");
                }

            }
        } catch (JSONException e) {
            Log.e("insta_logs", e.getMessage());
            error = new Error(ErrorType.DEFAULT_ERROR, "");
        }
        return error;
    }

    public Error toError() {
        Error error;
        if (cause instanceof HttpException) {
            HttpException ex = (HttpException) cause;
            ResponseBody responseBody = ex.response().errorBody();
            if (responseBody != null) {
                try {
                    // string() reads the whole error body into memory and closes it.
                    String body = responseBody.string();
                    error = parseError(body);
                } catch (IOException e) {
                    Log.e("insta_logs", e.getMessage());
                    error = new Error(ErrorType.DEFAULT_ERROR, "");
                }
            } else {
                error = new Error(ErrorType.DEFAULT_ERROR, "");
            }
        } else if (cause instanceof IOException) {
            // Reached only when the cause is not an HttpException, so this covers transport
            // failures such as no network or a timeout.
            error = new Error(ErrorType.CONNECTION_ERROR, "");
        } else {
            error = new Error(ErrorType.DEFAULT_ERROR, "");
        }
        return error;

    }


}
