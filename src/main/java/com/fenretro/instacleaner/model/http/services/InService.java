/*
 * Retrofit endpoints for one account: a form-encoded login, reads of followers, following, liked
 * media and a user's posts, and form-encoded POSTs that block a user, destroy a friendship, delete
 * a post or unlike media. Every call takes caller-built headers as a HeaderMap and returns an
 * Observable, so the request is only sent once something subscribes. Path placeholders are filled
 * from the userId or mediaId argument, and paging parameters go in the QueryMap where one is
 * declared.
 */
package com.fenretro.instacleaner.model.http.services;

import io.reactivex.Observable;

import com.fenretro.instacleaner.model.http.entities.responses.DeleteResponse;
import com.fenretro.instacleaner.model.http.entities.responses.LoginResponse;
import com.fenretro.instacleaner.model.http.entities.responses.MediaResponse;
import com.fenretro.instacleaner.model.http.entities.responses.PeopleResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface InService {

    /**
     * Entries of body are sent as form-encoded fields, and the reply is parsed into LoginResponse.
     */
    @FormUrlEncoded
    @POST("accounts/login/")
    Observable<LoginResponse> login(@HeaderMap Map<String, String> headers,
                           @FieldMap Map<String, String> body);

    /**
     * userId fills the path segment, and each query map entry is appended as a URL parameter, for
     * example a next_max_id cursor taken from the previous PeopleResponse.
     */
    @GET("friendships/{userId}/followers/")
    Observable<PeopleResponse> getFollowers(@HeaderMap Map<String, String> headers,
                                  @Path("userId") String userId,
                                  @QueryMap Map<String, String> query);

    /**
     * Takes no query map, so the request carries only the headers and the user id in the path.
     */
    @GET("friendships/{userId}/following/")
    Observable<PeopleResponse> getFollowing(@HeaderMap Map<String, String> headers,
                                   @Path("userId") String userId);

    @GET("feed/liked/")
    Observable<MediaResponse> getLikes(@HeaderMap Map<String, String> headers,
                              @QueryMap Map<String, String> query);

    @GET("feed/user/{userId}/")
    Observable<MediaResponse> getPosts(@HeaderMap Map<String, String> headers,
                              @Path("userId") String userId,
                              @QueryMap Map<String, String> query);

    /**
     * Removing a follower goes through the block endpoint for that user id. Like every mutation
     * here, the reply is read as a DeleteResponse and checked with isDeleted.
     */
    @FormUrlEncoded
    @POST("friendships/block/{userId}/")
    Observable<DeleteResponse> removeFollower(@HeaderMap Map<String, String> headers,
                                        @Path("userId") String userId,
                                        @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("friendships/destroy/{userId}/")
    Observable<DeleteResponse> removeFollowing(@HeaderMap Map<String, String> headers,
                                      @Path("userId") String userId,
                                      @FieldMap Map<String, String> body);

    /**
     * mediaId fills the path, and the form fields come from body.
     */
    @FormUrlEncoded
    @POST("media/{mediaId}/delete/")
    Observable<DeleteResponse> deletePost(@HeaderMap Map<String, String> headers,
                                       @Path("mediaId") String mediaId,
            @FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("media/{mediaId}/unlike/")
    Observable<DeleteResponse> deleteLike(@HeaderMap Map<String, String> headers,
                                       @Path("mediaId") String mediaId,
                                       @FieldMap Map<String, String> body);
}
