/*
 * Coroutine body that logs one analytics event and queues it on the StatsRepository as an HTTP
 * request. It serializes the event and wraps it in a request body using the repository's JSON
 * media type. The retrofit call for postTrackingEvents is built only to take its okhttp Request,
 * which goes to queueRequest with true. Any failure in the body, including one while reading
 * event_name or event_type, is rethrown unchanged through sneakyThrow.
 */
package app.download.stats;

import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.service.ServiceLocator;
import analytics.events.Event;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import timber.log.Timber;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.cydario.playerapi.repositories.StatsRepository$addTrackingEvents$1", f = "StatsRepository.kt", l = {}, m = "invokeSuspend")
public final class TrackingEventsCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final Event event;
    public final StatsRepository statsRepository;

    public TrackingEventsCoroutine(StatsRepository statsRepository2, Event event2, kotlin.coroutines.Continuation gVar) {
        super(2, gVar);
        this.statsRepository = statsRepository2;
        this.event = event2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> gVar) {
        Intrinsics.checkNotNullParameter(gVar, "completion");
        // Each call gives a new instance that shares the repository and event but starts from
        // fresh coroutine state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new TrackingEventsCoroutine(this.statsRepository, this.event, gVar);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope obj, kotlin.coroutines.Continuation<? super kotlin.Unit> obj2) {
        kotlin.coroutines.Continuation gVar = (kotlin.coroutines.Continuation) obj2;
        Intrinsics.checkNotNullParameter(gVar, "completion");
        TrackingEventsCoroutine trackingEventsCoroutine = new TrackingEventsCoroutine(this.statsRepository, this.event, gVar);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body directly on the current thread; nothing in it suspends, so it finishes
        // before invoke returns Unit.
        trackingEventsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure, so nothing is logged or queued
            // in that case.
            ResultKt.throwOnFailure(obj);
            StringBuilder sb = new StringBuilder();
            sb.append("Add tracking event ");
            sb.append(this.event.json.getString("event_name"));
            sb.append(" type: ");
            sb.append(this.event.json.getString("event_type"));
            Object[] objArr = new Object[0];
            Timber.i(sb.toString(), objArr);
            String serialize = ServiceLocator.serialize(this.event);
            StatsRepository statsRepository2 = this.statsRepository;
            PlayerNetworkService playerNetworkService = statsRepository2.networkService;
            RequestBody c = RequestBody.create(statsRepository2.jsonMediaType, serialize);
            Intrinsics.checkNotNullExpressionValue(c, "RequestBody.create(mediaTypeJson, body)");
            // request() only reads the okhttp Request the retrofit call would send; the call
            // itself is never executed here.
            Request request = playerNetworkService.postTrackingEvents("", c).request();
            Intrinsics.checkNotNullExpressionValue(request, "request");
            this.statsRepository.queueRequest(request, true);
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
