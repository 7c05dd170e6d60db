/*
 * OkHttp interceptor that adds each stored cookie string as its own Cookie header on every
 * outgoing request.
 */
package com.fenretro.instacleaner.model.http.interceptors;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {
    /**
     * The interceptor keeps the caller's set object, so later changes to it apply to the requests
     * that follow; a null set adds no headers.
     */
    private HashSet<String> cookies;

    public CookieInterceptor(HashSet<String> cookies) {
        this.cookies = cookies;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder builder = original.newBuilder();
        if (cookies != null) {
            for (String cookie : cookies) {
                builder.addHeader("Cookie", cookie);
            }
        }
        Request request = builder.build();
        return chain.proceed(request);
    }

}
