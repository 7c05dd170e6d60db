package com.fenretro.instacleaner.model.http.interceptors;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Hands the Set-Cookie values of each response to the callback, so the cookies of the login
 * response, failed or not, become the session's cookies.
 */
public class SessionInterceptor implements Interceptor {
    private final CookieCallback callback;

    public SessionInterceptor(CookieCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");
        if (!cookies.isEmpty()) {
            callback.accept(new HashSet<>(cookies));
        }
        return response;
    }
}
