/*
 * Sends ad statistics and tracking events over the network; when a call throws, it stores the
 * request in an assure-delivery table so it can be sent later. Each send is launched as a
 * coroutine in this object's own scope, whose context is a single Job created in the constructor.
 * executeCall is the shared path: a coroutine builds a Retrofit call, executeCall runs it
 * synchronously, and on an exception hands the request to queueRequest, which turns it into an
 * AssureDeliveryItem.
 */
package app.download.stats;

import com.cydario.data.database.dao.AssureDeliveryItemDao;
import com.cydario.data.database.entities.AssureDeliveryItem;
import com.cydario.data.database.entities.AssureDeliveryRequestType;
import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import analytics.events.Event;
import app.user.session.ChannelFollowManager;
import app.util.AppHelpers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import io.reactivex.Scheduler;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Call;

import java.io.IOException;

public final class StatsRepository implements CoroutineScope {
   public final MediaType jsonMediaType;
   /**
    * Parent Job for every coroutine launched here. It carries no dispatcher, so launch falls back
    * to Dispatchers.Default.
    */
   public final Job coroutineContext;
   public final PlayerNetworkService networkService;
   public final AssureDeliveryItemDao assureDeliveryDao;
   public final ChannelFollowManager userManager;

   // Stores the request in the assure-delivery table.
   public final void queueRequest(Request request, boolean isTracking) {
      String url = request.url().url().toString();
      Intrinsics.checkNotNullExpressionValue(url, "request.url().url().toString()");
      String method = request.method();
      Intrinsics.checkNotNullParameter(request, "$this$requestBodyAsString");
      String bodyText;
      try {
         // A request without a body leaves the buffer empty, so bodyText becomes an empty string.
         Request copy = request.newBuilder().build();
         Buffer buffer = new Buffer();
         RequestBody copyBody = copy.body();
         if (copyBody != null) {
            copyBody.writeTo(buffer);
         }

         bodyText = buffer.readUtf8();
         Intrinsics.checkNotNullExpressionValue(bodyText, "buffer.readUtf8()");
      } catch (IOException e) {
         bodyText = "";
      }

      RequestBody requestBody = request.body();
      MediaType contentType;
      String contentTypeText;
      // Falls back to JSON when the request has no body or its body reports no content type.
      if (requestBody == null || (contentType = requestBody.contentType()) == null || (contentTypeText = contentType.toString()) == null) {
         contentTypeText = "application/json; charset=UTF-8";
      }
      Intrinsics.checkNotNullExpressionValue(contentTypeText, "request.body()?.contentT\u2026tion/json; charset=UTF-8\"");
      // Tracking items always require auth. Stats items depend on the Authorization header through
      // AppHelpers.isNullOrEmpty.
      boolean requiresAuth = isTracking || !AppHelpers.isNullOrEmpty(request.header("Authorization"));
      Intrinsics.checkNotNullExpressionValue(method, "method");
      AssureDeliveryRequestType type = isTracking ? AssureDeliveryRequestType.TRACKING : AssureDeliveryRequestType.STATS;
      AssureDeliveryItem item = new AssureDeliveryItem(url, method, contentTypeText, requiresAuth, type, bodyText);
      // Example: a failed POST with a JSON body and no Authorization header, queued with
      // isTracking false, becomes a STATS item with requiresAuth false and the JSON text as its
      // body.
      this.assureDeliveryDao.insert(item);
   }

   public final void handleEvent(Event event) {
      Intrinsics.checkNotNullParameter(event, "event");
      // Returns at once; the event is processed by TrackingEventsCoroutine in this scope.
      BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingEventsCoroutine(this, event, null));
   }

   // Calls an ad's tracking URL; a failing call is queued for later delivery.
   public final void sendAdStatisticUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendAdStatisticUrlCoroutine(this, url, null));
   }

   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }

   public StatsRepository(PlayerNetworkService networkService, AssureDeliveryItemDao assureDeliveryDao, ChannelFollowManager userManager, Scheduler mainThread) {
      super();
      Intrinsics.checkNotNullParameter(networkService, "networkService");
      Intrinsics.checkNotNullParameter(assureDeliveryDao, "assureDeliveryDao");
      Intrinsics.checkNotNullParameter(userManager, "userManager");
      Intrinsics.checkNotNullParameter(mainThread, "mainThread");
      this.networkService = networkService;
      this.assureDeliveryDao = assureDeliveryDao;
      this.userManager = userManager;
      this.jsonMediaType = MediaType.parse("application/json; charset=utf-8");
      this.coroutineContext = JobKt.Job(null);
   }

   // Executes the call; a failing call is queued as a stats request.
   public static final void executeCall(StatsRepository repository, Call<?> call) {
      try {
         // The response's success flag is not used, so any call that returns a response, whatever
         // its status, counts as delivered. Only a thrown exception leads to queueing.
         call.execute().isSuccessful();
      } catch (Throwable e) {
         // The failed call's request is stored with isTracking false, so every item from this path
         // has type STATS.
         Request request = call.request();
         Intrinsics.checkNotNullExpressionValue(request, "call.request()");
         repository.queueRequest(request, false);
      }

   }
}
