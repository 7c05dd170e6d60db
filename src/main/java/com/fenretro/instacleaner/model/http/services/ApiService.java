/*
 * Retrofit interface with one call, a GET on the relative path "keys", which emits the parsed
 * KeysResponse.
 */
package com.fenretro.instacleaner.model.http.services;

import io.reactivex.Observable;

import com.fenretro.instacleaner.model.http.entities.responses.KeysResponse;

import retrofit2.http.GET;

public interface ApiService {

    @GET("keys")
    Observable<KeysResponse> getKeys();

}
