/*
 * Callback that receives an Error entity from the http layer.
 */
package com.fenretro.instacleaner.base;

public interface ErrorListener {
    void onError(com.fenretro.instacleaner.model.http.entities.Error error);
}
