package com.fenretro.instacleaner.model.http;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.AuthData;
import com.fenretro.instacleaner.model.http.entities.Error;
import com.fenretro.instacleaner.model.http.entities.responses.DeleteResponse;
import com.fenretro.instacleaner.model.http.entities.responses.KeysResponse;
import com.fenretro.instacleaner.model.http.entities.responses.LoginResponse;
import com.fenretro.instacleaner.model.http.entities.responses.MediaResponse;
import com.fenretro.instacleaner.model.http.entities.responses.PeopleResponse;
import com.fenretro.instacleaner.model.http.types.ErrorType;
import com.fenretro.instacleaner.model.http.exceptions.ApiException;
import com.fenretro.instacleaner.model.http.interceptors.CookieCallback;
import com.fenretro.instacleaner.model.http.interceptors.CookieInterceptor;
import com.fenretro.instacleaner.model.http.interceptors.SessionInterceptor;
import com.fenretro.instacleaner.model.http.security.RequestHelper;
import com.fenretro.instacleaner.model.http.security.RequestSigner;
import com.fenretro.instacleaner.model.http.security.TextUtils;
import com.fenretro.instacleaner.model.http.services.ApiService;
import com.fenretro.instacleaner.model.http.services.InService;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one session's AuthData. Every call except login reads it, so setAuthData,
 * setAuthDataIfAbsent or a successful login must come first. The instance is also the cookie sink
 * for SessionInterceptor during login.
 */
public class InstagramApiImpl implements InstagramApi, CookieCallback {

    private AuthData authData;

    InstagramApiImpl() {
    }

    /**
     * Builds a new OkHttp client and Retrofit for each call. Interceptors are added in argument
     * order. A null or empty array gives a client without interceptors. Bodies are parsed with
     * Gson and calls return RxJava 2 types.
     */
    private Retrofit createRetrofit(String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                httpClientBuilder.addInterceptor(interceptor);
            }
        }

        OkHttpClient client = httpClientBuilder.build();

        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The server setting, the system property instacleaner.server (e.g. http://127.0.0.1:8080),
     * moves both base URLs to that server with their paths kept; unset, they stay as written.
     */
    private static String serverUrl(String baseUrl) {
        String server = System.getProperty("instacleaner.server");
        return server == null ? baseUrl : server + HttpUrl.get(baseUrl).encodedPath();
    }

    /**
     * Replaces authData with a new object, so the user id, cookies and csrf of any earlier session
     * are dropped. Login sets the user id again only after the server accepts the credentials.
     */
    private void applyKeys(KeysResponse keys) {
        authData = new AuthData();
        authData.setHeaders(RequestHelper.headersToMap(keys.getHeaders()));
        authData.setUuid(keys.getGuid());
        authData.setSigKey(keys.getIgSigKey());
    }

    @Override
    public void unfollow(long userId, final DataManager.CompletionCallback callback) {
        // The interceptor gets the cookie set held in authData at the moment this request is set
        // up.
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        // The payload is signed as text. The signature and that same text are sent together, so
        // the payload must not change between signing and sending.
        String payload = RequestHelper.buildUserInfoParams(
                userId,
                authData.getUuid(),
                authData.getUserId(),
                authData.getCsfr()
        ).toString();
        String signature = RequestSigner.sign(payload, authData.getSigKey());
        service.removeFollowing(authData.getHeaders(), String.valueOf(userId), RequestHelper.buildSignedParams(signature, payload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteResponse>() {
                    @Override
                    public void accept(DeleteResponse deleteResponse) throws Exception {
                        if (deleteResponse.isDeleted()) {
                            callback.onComplete();
                        } else {
                            callback.onError(new Error(ErrorType.DEFAULT_ERROR, ""));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        // Failures carry the cookies held at failure time, so the caller can keep
                        // the session state.
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void loadFollowing(final DataManager.UserListCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        service.getFollowing(authData.getHeaders(), authData.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PeopleResponse>() {
                    @Override
                    public void accept(PeopleResponse response) throws Exception {
                        callback.onUsersLoaded(response.getUsers());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void setAuthData(AuthData authData) {
        this.authData = authData;
    }

    @Override
    public void loadFollowers(String nextId, final DataManager.UserListWithCursorCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        // A LinkedHashMap keeps the query parameters in insertion order. max_id is added only for
        // a non-empty nextId, so null or empty requests the first page.
        Map<String, String> query = new LinkedHashMap<>();
        if (!TextUtils.isNullOrEmpty(nextId)) {
            query.put("max_id", nextId);
        }

        service.getFollowers(authData.getHeaders(), authData.getUserId(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PeopleResponse>() {
                    @Override
                    public void accept(PeopleResponse response) throws Exception {
                        // The returned cursor is handed back to the caller for its next
                        // loadFollowers call.
                        callback.onUsersLoaded(response.getUsers(), response.getNextId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void loadLikes(String nextId, final DataManager.MediaCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        // max_id is added only for a non-empty nextId. Null or empty requests the first page.
        Map<String, String> query = new LinkedHashMap<>();
        if (!TextUtils.isNullOrEmpty(nextId)) {
            query.put("max_id", nextId);
        }

        service.getLikes(authData.getHeaders(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MediaResponse>() {
                    @Override
                    public void accept(MediaResponse value) throws Exception {
                        if (value.isSuccess()) {
                            callback.onMediaLoaded(value.getItems(), value.getNextId());
                        } else {
                            callback.onError(new Error(ErrorType.DEFAULT_ERROR, ""));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void loadPosts(String nextId, final DataManager.HashtagMediaCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        Map<String, String> query = new LinkedHashMap<>();
        // rank_token is derived from the user id and uuid, so both must already be set in
        // authData.
        query.put("rank_token", RequestHelper.joinWithUnderscore(authData.getUserId(), authData.getUuid()));
        query.put("ranked_content", "true");
        if (!TextUtils.isNullOrEmpty(nextId)) {
            query.put("max_id", nextId);
        }
        service.getPosts(authData.getHeaders(), authData.getUserId(), query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MediaResponse>() {
                    @Override
                    public void accept(MediaResponse value) throws Exception {
                        callback.onMediaLoaded(value.getItems(), value.getNextId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void login(final String username, final String password, final String deviceId, final LoginCallback callback) {
        // The signing keys are fetched first; the login request is signed with them.
        Retrofit retrofit = createRetrofit("https://keyserver.example/");
        ApiService service = retrofit.create(ApiService.class);
        // The key server client has no interceptors, so no cookies are sent or recorded for this
        // request.
        service.getKeys().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<KeysResponse>() {
                    @Override
                    public void accept(KeysResponse response) throws Exception {
                        // SessionInterceptor receives this instance as its CookieCallback. Cookies
                        // it reports reach authData through accept().
                        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new SessionInterceptor(InstagramApiImpl.this));
                        InService loginService = retrofit.create(InService.class);
                        // The payload uses the guid from the keys response. applyKeys stores that
                        // same guid as uuid, so later signed requests carry the device id used at
                        // login.
                        String payload = RequestHelper.buildLoginParams(username, password, deviceId, response.getGuid()).toString();
                        String signature = RequestSigner.sign(payload, response.getIgSigKey());
                        // This must run before the login call. The login headers are read from
                        // authData, and accept() writes the session cookies into it while that
                        // request runs.
                        applyKeys(response);
                        loginService.login(authData.getHeaders(), RequestHelper.buildSignedParams(signature, payload))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<LoginResponse>() {
                                    @Override
                                    public void accept(LoginResponse loginResponse) throws Exception {
                                        if (loginResponse.isUserAuthenticated()) {
                                            // The user id is only known after login. Every later
                                            // call that uses authData.getUserId() depends on it.
                                            authData.setUserId(loginResponse.getUser().getId());
                                            callback.onAuthenticated(authData);
                                        } else {
                                            // A response without authentication and without an
                                            // exception is reported as a default error with an
                                            // empty message.
                                            callback.onError(new Error(ErrorType.DEFAULT_ERROR, ""));
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable value) throws Exception {
                                        callback.onError(new ApiException(value)
                                                .toError()
                                                .setCookies(authData.getCookies())
                                        );
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        // A key fetch failure is reported without cookies, since the login request
                        // was never sent.
                        callback.onError(new ApiException(value).toError());
                    }
                });
    }

    @Override
    public void accept(HashSet<String> cookies) {
        // Precondition: authData is non-null. The whole stored cookie set is replaced.
        authData.setCookies(cookies);
    }

    @Override
    public void removeFollower(long userId, final DataManager.CompletionCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        // Signed the same way as unfollow: the payload text and its signature are sent together
        // unchanged.
        String payload = RequestHelper.buildUserParams(
                userId,
                authData.getUuid(),
                authData.getUserId(),
                authData.getCsfr()
        ).toString();
        String signature = RequestSigner.sign(payload, authData.getSigKey());
        service.removeFollower(authData.getHeaders(), String.valueOf(userId), RequestHelper.buildSignedParams(signature, payload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteResponse>() {
                    @Override
                    public void accept(DeleteResponse deleteResponse) throws Exception {
                        if (deleteResponse.isDeleted()) {
                            callback.onComplete();
                        } else {
                            callback.onError(new Error(ErrorType.DEFAULT_ERROR, ""));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void setAuthDataIfAbsent(AuthData authData) {
        // Existing auth data is kept. This only fills in auth data when none is set.
        if (this.authData == null) {
            this.authData = authData;
        }
    }

    @Override
    public void unlike(long mediaId, final DataManager.CompletionCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        String payload = RequestHelper.buildMediaParams(
                mediaId,
                authData.getUuid(),
                authData.getUserId(),
                authData.getCsfr()
        ).toString();
        String signature = RequestSigner.sign(payload, authData.getSigKey());
        service.deleteLike(authData.getHeaders(), String.valueOf(mediaId), RequestHelper.buildSignedParams(signature, payload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteResponse>() {
                    @Override
                    public void accept(DeleteResponse deleteResponse) throws Exception {
                        if (deleteResponse.isDeleted()) {
                            callback.onComplete();
                        } else {
                            callback.onError(new Error(ErrorType.DEFAULT_ERROR, ""));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }

    @Override
    public void deletePost(long mediaId, final DataManager.CompletionCallback callback) {
        Retrofit retrofit = createRetrofit("https://i.instagram.com/api/v1/", new CookieInterceptor(authData.getCookies()));
        InService service = retrofit.create(InService.class);
        String payload = RequestHelper.buildMediaActionParams(
                mediaId,
                authData.getUuid(),
                authData.getUserId(),
                authData.getCsfr()
        ).toString();
        String signature = RequestSigner.sign(payload, authData.getSigKey());
        service.deletePost(authData.getHeaders(), String.valueOf(mediaId), RequestHelper.buildSignedParams(signature, payload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DeleteResponse>() {
                    @Override
                    public void accept(DeleteResponse deleteResponse) throws Exception {
                        if (deleteResponse.isDeleted()) {
                            callback.onComplete();
                        } else {
                            callback.onError(new Error(ErrorType.DEFAULT_ERROR, ""));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) throws Exception {
                        callback.onError(new ApiException(value).toError().setCookies(authData.getCookies()));
                    }
                });
    }
}
