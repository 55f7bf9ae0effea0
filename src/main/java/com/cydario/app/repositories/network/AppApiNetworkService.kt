/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, covering sign-in and account
 * changes, playlists and categories, channels and episodes, feeds, push settings, logs and share
 * links. Retrofit builds the implementation at runtime from the annotations, and each method
 * describes exactly one request. Most methods return an RxJava Observable, so the Retrofit
 * instance needs an RxJava call adapter, and the request is made only when that Observable is
 * subscribed. One method returns a Call instead, and another is a suspend function. The paths have
 * no leading slash, so they resolve against the base URL of the Retrofit instance.
 */
package com.cydario.app.repositories.network

import com.cydario.app.modules.CategoryPlaylist
import com.cydario.app.modules.ChannelList
import com.cydario.app.modules.FeedCydarioList
import com.cydario.app.modules.FollowingChannelList
import com.cydario.app.modules.ListenLaterCydarioList
import com.cydario.app.modules.RecommendedChannels
import com.cydario.app.modules.SimilarChannels
import com.cydario.app.modules.SimpleCydarioList
import com.cydario.app.modules.SimpleChannelList
import com.cydario.app.modules.SuggestedChannelMoreList
import com.cydario.app.modules.TimeRangePlaylist
import com.cydario.app.repositories.models.ApiGenericResponse
import com.cydario.app.repositories.models.ApiResponse
import com.cydario.app.repositories.models.AutoPlaylistResponse
import com.cydario.app.repositories.models.EmptyResponse
import com.cydario.app.repositories.models.PlaylistRequestBody
import com.cydario.app.repositories.models.categories.CategoryPlaylistBody
import com.cydario.app.repositories.models.favorites.FavoritesBody
import com.cydario.app.repositories.models.following.FollowingBody
import com.cydario.app.repositories.models.gdpr.RequestUserProfileBody
import com.cydario.app.repositories.models.gdpr.UserConsentBody
import com.cydario.app.repositories.models.intercom.IntercomVerificationResponse
import com.cydario.app.repositories.models.onboarding.SuggestedShowsBody
import com.cydario.app.repositories.models.onboarding.UserInterestsBody
import com.cydario.app.repositories.models.opml.OpmlBody
import com.cydario.app.repositories.models.progress.ProgressBody
import com.cydario.app.repositories.models.push.PushTokenBody
import com.cydario.app.repositories.models.push.ShowNotificationBody
import com.cydario.app.repositories.models.signin.EmailSignInBody
import com.cydario.app.repositories.models.signin.FacebookSignInBody
import com.cydario.app.repositories.models.signin.GoogleSignInBody
import com.cydario.app.repositories.models.signin.UpdateEmailBody
import com.cydario.app.repositories.models.signin.UpdatePasswordBody
import com.cydario.app.repositories.models.signin.UpdateProfileBody
import com.cydario.app.repositories.models.timerange.TimeRangeBody
import com.cydario.data.database.entities.CydarioEntity
import com.cydario.data.database.entities.ChannelEntity
import com.cydario.playerapi.model.notifications.Show
import com.cydario.playerapi.repositories.models.share.DeepLinkResponse
import com.cydario.playerapi.repositories.models.share.ShareResponse

import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Most methods take the Authorization header value from the caller. Retrofit leaves out a header
 * whose value is null, so those requests go out without credentials. Path values are URL-encoded
 * before they are put into the relative URL.
 */
interface AppApiNetworkService {

    /**
     * The login and connect calls return a raw Gson JsonObject rather than a typed model, so
     * callers read the fields by hand. The same EmailSignInBody is reused by connectEmailProvider
     * below.
     */
    @POST("user/login/email")
    fun emailLogin(@Header("Authorization") authorization: String?, @Body body: EmailSignInBody): Observable<JsonObject>

    @POST("user/login/facebook")
    fun loginWithFacebook(@Header("Authorization") authorization: String?, @Body body: FacebookSignInBody): Observable<JsonObject>

    @POST("user/login/google")
    fun loginWithGoogle(@Header("Authorization") authorization: String?, @Body body: GoogleSignInBody): Observable<JsonObject>

    @GET("user/experiments")
    fun getExperiments(@Header("Authorization") authorization: String?): Observable<JsonObject>

    @POST("user/connect/email")
    fun connectEmailProvider(@Header("Authorization") authorization: String?, @Body body: EmailSignInBody): Observable<JsonObject>

    @POST("user/connect/facebook")
    fun connectFacebookProvider(@Header("Authorization") authorization: String?, @Body body: FacebookSignInBody): Observable<JsonObject>

    @POST("user/connect/google")
    fun connectGoogleProvider(@Header("Authorization") authorization: String?, @Body body: GoogleSignInBody): Observable<JsonObject>

    @POST("user/resetEmailPassword")
    fun resetEmailPassword(@Header("Authorization") authorization: String?, @Body body: UpdatePasswordBody): Observable<EmptyResponse>

    @POST("user/updateEmail")
    fun updateEmail(@Header("Authorization") authorization: String?, @Body body: UpdateEmailBody): Observable<EmptyResponse>

    @POST("user/updateProfile")
    fun updateProfile(@Header("Authorization") authorization: String?, @Body body: UpdateProfileBody): Observable<EmptyResponse>

    /**
     * This posts to the same user/updateProfile path as updateProfile. Only the body type differs,
     * so the server tells the two calls apart by the fields that are serialized.
     */
    @POST("user/updateProfile")
    fun saveUserInterests(@Header("Authorization") authorization: String?, @Body body: UserInterestsBody): Observable<EmptyResponse>

    @POST("user/categoryPlaylist")
    fun getCategoryPlaylist(@Header("Authorization") authorization: String?, @Body body: CategoryPlaylistBody): Observable<ApiResponse<CategoryPlaylist>>

    /**
     * The trailing slash is part of the relative path, so the request URL ends with a slash.
     */
    @GET("channels/{channelId}/recommendations/")
    fun getSimilarChannels(@Path("channelId") channelId: String): Observable<ApiResponse<SimilarChannels>>

    @GET("boxes/popular")
    fun getPopularShowsAndEpisodes(): Observable<ApiGenericResponse>

    @POST("user/timerangePlaylist")
    fun getTimeRangePlaylist(@Header("Authorization") authorization: String?, @Body body: TimeRangeBody): Observable<ApiResponse<TimeRangePlaylist>>

    /**
     * getFirstCategoryPage and getCategoryForPage hit the same URL. The first sends no page query
     * and is parsed as ChannelList. The second adds page and is parsed as SimpleChannelList, so
     * the first page and later pages are deserialized into different models.
     */
    @GET("categories/{categoryId}")
    fun getFirstCategoryPage(@Path("categoryId") categoryId: String): Observable<ApiResponse<ChannelList>>

    @GET("categories/{categoryId}")
    fun getCategoryForPage(@Path("categoryId") categoryId: String, @Query("page") page: Int): Observable<ApiResponse<SimpleChannelList>>

    @GET("categoriesDiscovery/{categoryId}")
    fun loadCategoryDiscoverPage(@Path("categoryId") categoryId: String): Observable<ApiGenericResponse>

    /**
     * The url query is encoded by Retrofit, so callers pass the feed address unencoded. For
     * example, "subscribe=true" is sent when subscribe is true.
     */
    @GET("channels/rss/import")
    fun getShowByRssUrl(@Header("Authorization") authorization: String?, @Query("url") rssUrl: String, @Query("subscribe") subscribe: Boolean): Observable<ChannelEntity>

    /**
     * A single channel id still yields a list of ChannelEntity, so callers must handle an empty or
     * multi-element result.
     */
    @GET("channels/{channelId}")
    fun getChannel(@Path("channelId") channelId: String): Observable<java.util.ArrayList<ChannelEntity>>

    @GET("channels/{channelId}/latest")
    fun getLatestEpisodes(@Path("channelId") channelId: String): Observable<Show>

    /**
     * When showId is null, Retrofit drops the query parameter entirely rather than sending an
     * empty value.
     */
    @GET("acasts/{id}/meta")
    fun getCydarioMeta(@Header("Authorization") authorization: String?, @Path("id") cydarioId: String, @Query("showId") showId: String?): Observable<CydarioEntity>

    @POST("boxes/listenLater")
    fun getFavorites(@Header("Authorization") authorization: String?, @Body body: FavoritesBody): Observable<ApiResponse<ListenLaterCydarioList>>

    /**
     * The Kotlin defaults apply only when the caller omits the arguments. For example,
     * getFeed(auth, body = b) requests page 0 with pageSize 100.
     */
    @POST("boxes/feed")
    fun getFeed(
        @Header("Authorization") authorization: String?,
        @Query("page") page: Int = 0,
        @Query("pageSize") pageSize: Int = 100,
        @Body body: FollowingBody
    ): Observable<ApiResponse<FeedCydarioList>>

    /**
     * This is the blocking or callback variant of the feed request. The caller must execute or
     * enqueue the returned Call, and it has no pageSize parameter, so no pageSize query is sent.
     */
    @POST("boxes/feed")
    fun getFeedSync(
        @Header("Authorization") authorization: String?,
        @Query("page") page: Int,
        @Body body: FollowingBody
    ): Call<ApiResponse<FeedCydarioList>>

    @GET("channels/{channelId}/acasts")
    fun getEpisodes(@Header("Authorization") authorization: String?, @Path("channelId") channelId: String, @Query("page") page: Int, @Query("order") order: String): Observable<ApiResponse<SimpleCydarioList>>

    @POST("boxes/following")
    fun getFollowingChannels(@Header("Authorization") authorization: String?, @Body body: FollowingBody): Observable<ApiResponse<FollowingChannelList>>

    @POST("categories/suggestedShows")
    fun getSuggestedShows(@Body body: SuggestedShowsBody): Observable<ApiResponse<SuggestedChannelMoreList>>

    @GET("search")
    fun doSearch(@Header("Authorization") authorization: String?, @Query("q") query: String): Observable<ApiGenericResponse>

    @POST("notifications/pushToken")
    fun registerPushToken(@Header("Authorization") authorization: String?, @Body body: PushTokenBody): Observable<EmptyResponse>

    /**
     * No body is sent here, so the server has to identify which token to remove from the
     * Authorization header alone.
     */
    @DELETE("notifications/pushToken")
    fun unregisterPushToken(@Header("Authorization") authorization: String?): Observable<EmptyResponse>

    @POST("notifications/newEpisode")
    fun activateEpisodePush(@Header("Authorization") authorization: String?, @Body body: ShowNotificationBody): Observable<EmptyResponse>

    @POST("import/opml")
    fun importOpml(@Header("Authorization") authorization: String?, @Body body: OpmlBody): Observable<JsonObject>

    @HTTP(path = "notifications/newEpisode", method = "DELETE", hasBody = true)
    fun deactivateEpisodePush(@Header("Authorization") authorization: String?, @Body body: ShowNotificationBody): Observable<EmptyResponse>

    @GET("resolveDeeplink")
    fun resolveDeeplink(@Header("Authorization") authorization: String?, @Query("shareUrl") shareUrl: String): Observable<DeepLinkResponse>

    /**
     * setProgress and setProgressAsync post to the same progress endpoint. This one wraps the
     * server's reply as ApiResponse<String> in an Observable.
     */
    @POST("acasts/{cydarioId}/progress")
    fun setProgress(@Header("Authorization") authorization: String?, @Path("cydarioId") cydarioId: String, @Body body: ProgressBody): Observable<ApiResponse<String>>

    /**
     * This is the coroutine form. It must be called from a coroutine, and it returns Unit, so the
     * response body is discarded. A non-2xx reply surfaces as an exception thrown from the call.
     */
    @POST("acasts/{cydarioId}/progress")
    suspend fun setProgressAsync(@Header("Authorization") authorization: String?, @Path("cydarioId") cydarioId: String, @Body body: ProgressBody): Unit

    /**
     * The RequestBody is sent as given, without the JSON converter, and the ResponseBody comes
     * back unparsed. Callers that read it are expected to close the ResponseBody. The platform
     * query defaults to "android" unless the caller overrides it.
     */
    @PUT("logs")
    fun putLogs(@Header("Authorization") authorization: String?, @Query("userId") userId: String, @Query("platform") platform: String = "android", @Body body: RequestBody): Observable<ResponseBody>

    /**
     * The platform query is fixed inside the relative URL, so every call sends platform=android.
     */
    @GET("intercom/verification?platform=android")
    fun getIntercomUserHash(@Header("Authorization") authorization: String?): Observable<IntercomVerificationResponse>

    @POST("user/requestUserProfile")
    fun requestUserProfile(@Header("Authorization") authorization: String?, @Body emailBody: RequestUserProfileBody): Observable<EmptyResponse>

    @PATCH("user/updateConsent")
    fun updateConsent(@Header("Authorization") authorization: String?, @Body body: UserConsentBody): Observable<EmptyResponse>

    /**
     * The account erasure calls use PATCH and GET with no body, so the account they act on is
     * taken from the Authorization header alone.
     */
    @PATCH("user/eraseUser")
    fun deleteAccount(@Header("Authorization") authorization: String?): Observable<EmptyResponse>

    @GET("user/eraseUser/verify")
    fun verifyDeleteAccount(@Header("Authorization") authorization: String?): Observable<EmptyResponse>

    @PATCH("user/anonymiseUser")
    fun anonymiseUser(@Header("Authorization") authorization: String?): Observable<EmptyResponse>

    /**
     * Unlike the user/ endpoints above, the user id is placed in the path here, next to the
     * Authorization header.
     */
    @POST("users/{userId}/playlists")
    fun getPlaylist(@Header("Authorization") authorization: String?, @Path("userId") userId: String, @Body body: PlaylistRequestBody): Observable<AutoPlaylistResponse>

    @GET("user/recommendations")
    fun getUserRecommendations(@Header("Authorization") authorization: String?, @Query("limit") limit: Int): Observable<ApiResponse<RecommendedChannels>>

    /**
     * The shorten default of true means callers get the shortened form unless they pass false
     * explicitly.
     */
    @GET("shows/{channelId}/shareUrl")
    fun getChannelShareUrl(
        @Header("Authorization") authorization: String?,
        @Path("channelId") channelId: String,
        @Query("shorten") shorten: Boolean = true
    ): Observable<ShareResponse>

    /**
     * A null startTime omits the start query. A value such as 42.5 is sent as "start=42.5", since
     * Retrofit converts query values to strings.
     */
    @GET("shows/{channelId}/episodes/{episodeId}/shareUrl")
    fun getEpisodeShareUrl(
        @Header("Authorization") authorization: String?,
        @Path("channelId") channelId: String,
        @Path("episodeId") episodeId: String,
        @Query("start") startTime: Double?,
        @Query("shorten") shorten: Boolean = true
    ): Observable<ShareResponse>

    @GET("episode-collections/{collectionId}/shareUrl")
    fun getEpisodeCollectionShareUrl(
        @Header("Authorization") authorization: String?,
        @Path("collectionId") collectionId: String
    ): Observable<ShareResponse>

    @GET("show-collections/{collectionId}/shareUrl")
    fun getShowCollectionShareUrl(
        @Header("Authorization") authorization: String?,
        @Path("collectionId") collectionId: String
    ): Observable<ShareResponse>
}
