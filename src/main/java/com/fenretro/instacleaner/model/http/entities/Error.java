/*
 * Result produced by ApiException.toError: an error category plus a message, which holds the
 * checkpoint URL for checkpoint errors and is often empty otherwise.
 */
package com.fenretro.instacleaner.model.http.entities;

import com.fenretro.instacleaner.model.http.types.ErrorType;

import java.util.HashSet;

public class Error {

    private ErrorType type;
    private String message;
    private HashSet<String> cookies;

    public Error(ErrorType type, String message) {
        this.type = type;
        this.message = message;
    }

    public HashSet<String> getCookies() {
        return cookies;
    }

    public String getMessage() {
        return message;
    }

    public ErrorType getType() {
        return type;
    }

    /**
     * Returns this so cookies can be attached inline, as in new Error(...).setCookies(c); cookies
     * stay null unless set.
     */
    public Error setCookies(HashSet<String> cookies) {
        this.cookies = cookies;
        return this;
    }
}
