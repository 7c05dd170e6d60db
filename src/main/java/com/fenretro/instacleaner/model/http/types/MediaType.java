/*
 * Kinds of post that Media.getMediaType maps its numeric type codes onto.
 */
package com.fenretro.instacleaner.model.http.types;

public enum MediaType {
    IMAGE, VIDEO, COLLECTION
}
