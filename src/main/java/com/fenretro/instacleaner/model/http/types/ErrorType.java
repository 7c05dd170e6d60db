/*
 * Categories that ApiException assigns to failures; DEFAULT_ERROR is the fallback for anything it
 * does not recognise.
 */
package com.fenretro.instacleaner.model.http.types;

public enum ErrorType {
    CONNECTION_ERROR, CHECKPOINT_ERROR, INVALID_PASSWORD, INVALID_USERNAME, DEFAULT_ERROR
}
