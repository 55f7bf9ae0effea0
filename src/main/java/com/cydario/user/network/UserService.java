/*
 * Describes the user backend endpoints as a Retrofit interface, with paths relative to the
 * client's base URL. Most calls take the Authorization header value and return RxJava Observables.
 * refreshJWT and registerClient send only a body and get back a JWTResponse. sendRatingCall hits
 * the same ratings endpoint as sendRating but returns a Retrofit Call, which can be executed
 * directly or enqueued instead of subscribed to.
 */
package com.cydario.user.network;

import com.cydario.user.network.models.AuthorizationBody;
import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.user.network.models.FollowingBody;
import com.cydario.user.network.models.FollowingResponse;
import com.cydario.user.network.models.JWTResponse;
import com.cydario.user.network.models.ProgressBody;
import com.cydario.user.network.models.RegisterClientBody;
import com.cydario.user.network.models.ShowRatingBody;
import com.cydario.user.network.models.User;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    @POST("user/anonymiseUser")
    Observable<EmptyResponse> anonymiseUser(@Header("Authorization") String authorization);

    /**
     * Following is a POST with a FollowingBody; unfollowing is a DELETE on the same path with no
     * body.
     */
    @POST("channels/{channelId}/follow")
    Observable<Object> followChannel(@Header("Authorization") String authorization, @Path("channelId") String channelId, @Body FollowingBody request);

    /**
     * The date is sent as the startdate query parameter, and Retrofit leaves the parameter out
     * when the value is null.
     */
    @GET("userWithPurchases")
    Observable<User> getUser(@Header("Authorization") String authorization, @Query("startdate") String date);

    @GET("user/following")
    Observable<FollowingResponse> getUserFollowing(@Header("Authorization") String authorization);

    @POST("user/jwt/refresh")
    Observable<JWTResponse> refreshJWT(@Body AuthorizationBody request);

    @POST("user/create")
    Observable<JWTResponse> registerClient(@Body RegisterClientBody request);

    @POST("acasts/{cydarioId}/progress")
    Observable<Object> sendProgress(@Header("Authorization") String authorization, @Path("cydarioId") String cydarioId, @Body ProgressBody request);

    @POST("users/{userId}/ratings")
    Observable<Object> sendRating(@Header("Authorization") String authorization, @Path("userId") String userId, @Body ShowRatingBody request);

    @POST("users/{userId}/ratings")
    Call<EmptyResponse> sendRatingCall(@Header("Authorization") String authorization, @Path("userId") String userId, @Body ShowRatingBody request);

    @DELETE("channels/{channelId}/follow")
    Observable<Object> unfollowChannel(@Header("Authorization") String authorization, @Path("channelId") String channelId);
}
