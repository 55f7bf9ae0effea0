/*
 * Declares the Retrofit HTTP endpoints the player uses for share links, stitched episodes,
 * streamed downloads, tracking events and ad impressions. Share and stitch calls return RxJava
 * Observables that run when subscribed. Delivery calls return Call objects that the caller runs
 * itself, as the delivery job does with execute. Most calls send the caller's key in the
 * Authorization header.
 */
package com.cydario.playerapi.repositories.network

import com.cydario.playerapi.repositories.models.EmptyResponse
import com.cydario.playerapi.repositories.models.share.ShareBody
import com.cydario.playerapi.repositories.models.share.ShareResponse
import com.cydario.playerapi.repositories.models.stats.AdImpressionBody

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import com.google.gson.JsonObject

interface PlayerNetworkService {
    /**
     * start is optional, and Retrofit leaves a null query parameter out of the URL; shorten
     * defaults to true.
     */
    @GET("shows/{showId}/episodes/{episodeId}/shareUrl")
    fun getEpisodeShareUrl(
        @Header("Authorization") authKey: String,
        @Path("showId") showId: String,
        @Path("episodeId") episodeId: String,
        @Query("start") start: Double?,
        @Query("shorten") shorten: Boolean = true
    ): Observable<ShareResponse>

    @POST("share")
    fun doShare(@Header("Authorization") authKey: String, @Body shareBody: ShareBody) :Observable<ShareResponse>

    /**
     * The response is left as a raw JsonObject rather than a typed model.
     */
    @GET("acasts/stitch/{episodeId}")
    fun loadStitchedEpisode(
        @Header("Authorization") authKey: String,
        @Path("episodeId") episodeId: String,
        @Query("showId") showId:String,
        @Query("downloaded") isDownloaded: Boolean,
        @Query("gdpr") gdpr: Boolean?
    ) : Observable<JsonObject>


    @Streaming
    @GET
    fun downloadFileByUrl(@Url fileUrl: String): Observable<Response<ResponseBody>>
    /**
     * Posts to whatever URL is passed in; the delivery job uses it to replay stored POST requests
     * with their saved body.
     */
    @POST()
    fun postRequest(@Header("Authorization") authKey:String, @Url url: String, @Body body: RequestBody) : Call<EmptyResponse>

    @POST("events/track")
    fun postTrackingEvents(@Header("Authorization") authKey: String, @Body body: RequestBody): Call<EmptyResponse>
    @POST("acasts/{episodeId}/adimpression")
    fun sendAdImpression(@Header("Authorization") authKey: String, @Path("episodeId") episodeId: String, @Body body: AdImpressionBody): Call<EmptyResponse>

    /**
     * Fetches a bare URL with no Authorization header; the delivery job replays stored GET items
     * through it.
     */
    @GET()
    fun sendPlainUrl(@Url url: String): Call<String>


}
