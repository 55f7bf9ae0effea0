/*
 * Declares the Retrofit endpoints for discovery, instant playlists, the continue, listen-later and
 * following lists, and malformed-data reports. Every method is a POST. Its path is resolved
 * against the Retrofit instance's base URL, and it takes the caller's Authorization header value
 * and a request body object. Callers must build the full header string, since nothing here adds a
 * prefix to it. Each call returns an RxJava Observable that emits the converted response.
 */
package com.cydario.app.repositories.network;

import com.cydario.app.modules.ContinueCydarioList;
import com.cydario.app.modules.FollowingChannelList;
import com.cydario.app.modules.InstantPlaylist;
import com.cydario.app.modules.ListenLaterCydarioList;
import com.cydario.app.repositories.models.ApiGenericResponse;
import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.app.repositories.models.discover.DiscoverBody;
import com.cydario.app.repositories.models.discover.InstantPlayBody;
import com.cydario.app.repositories.models.favorites.FavoritesBody;
import com.cydario.app.repositories.models.following.FollowingBodyV3;
import com.cydario.app.repositories.models.inprogress.ContinueBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit generates the implementation from these annotations, so changing a path or header name
 * changes the request that is sent.
 */
public interface AppApiNetworkServiceV3 {
    /* --- Discovery --- */
    @POST("user/discovery")
    Observable<ApiGenericResponse> getDiscover(@Header("Authorization") final String authHeader, @Body final DiscoverBody requestBody);

    /**
     * Unlike getDiscover, which returns the untyped ApiGenericResponse, the playlist and list
     * calls wrap their payload type in ApiResponse.
     */
    @POST("user/instantPlaylist")
    Observable<ApiResponse<InstantPlaylist>> getInstantPlaylist(@Header("Authorization") final String authHeader, @Body final InstantPlayBody requestBody);

    /* --- Lists --- */
    @POST("boxes/continue")
    Observable<ApiResponse<ContinueCydarioList>> getContinue(@Header("Authorization") final String authHeader, @Body final ContinueBody requestBody);

    /**
     * The method name says favorites, but the server path is boxes/listenLater and the payload is
     * a ListenLaterCydarioList.
     */
    @POST("boxes/listenLater")
    Observable<ApiResponse<ListenLaterCydarioList>> getFavorites(@Header("Authorization") final String authHeader, @Body final FavoritesBody requestBody);

    @POST("boxes/following")
    Observable<ApiResponse<FollowingChannelList>> getFollowingChannels(@Header("Authorization") final String authHeader,
                                                              @Body final FollowingBodyV3 requestBody);

    /* --- Reports --- */
    @POST("reports")
    Observable<EmptyResponse> reportMalformedData(@Header("Authorization") final String authHeader, @Body ApiResponse data);
}
