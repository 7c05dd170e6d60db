/*
 * True for null or the empty string; a whitespace-only string counts as non-empty.
 */
package com.fenretro.instacleaner.model.http.security;

public class TextUtils {

    public static boolean isNullOrEmpty(String argument) {
        return argument == null || argument.equals("");
    }

}
