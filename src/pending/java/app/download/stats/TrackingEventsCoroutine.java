package app.download.stats;

import com.cydario.playerapi.repositories.network.PlayerNetworkService;

import app.service.ServiceLocator;
import analytics.events.Event;
import j2.a.y;
import okhttp3.Request;
import okhttp3.RequestBody;

@i2.k.q.a.e(c = "com.cydario.playerapi.repositories.StatsRepository$addTrackingEvents$1", f = "StatsRepository.kt", l = {}, m = "invokeSuspend")
public final class TrackingEventsCoroutine extends i2.k.q.a.i implements i2.n.a.c<y, i2.k.g<? super i2.i>, Object> {
    public final Event event;
    public final StatsRepository statsRepository;

    public TrackingEventsCoroutine(StatsRepository statsRepository2, Event event2, i2.k.g gVar) {
        super(2, gVar);
        this.statsRepository = statsRepository2;
        this.event = event2;
    }

    @Override
    public final i2.k.g<i2.i> create(Object obj, i2.k.g<?> gVar) {
        i2.n.b.e.e(gVar, "completion");
        return (i2.k.g<i2.i>) (i2.k.g) new TrackingEventsCoroutine(this.statsRepository, this.event, gVar);
    }

    @Override // i2.n.a.c
    public final Object b(Object obj, Object obj2) {
        i2.k.g gVar = (i2.k.g) obj2;
        i2.n.b.e.e(gVar, "completion");
        TrackingEventsCoroutine trackingEventsCoroutine = new TrackingEventsCoroutine(this.statsRepository, this.event, gVar);
        i2.i unit = i2.i.a;
        trackingEventsCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            e2.f.d.z.i.r0(obj);
            StringBuilder sb = new StringBuilder();
            sb.append("Add tracking event ");
            // getString throws when event_name or event_type is missing, so such an event is never
            // queued.
            sb.append(this.event.json.getString("event_name"));
            sb.append(" type: ");
            sb.append(this.event.json.getString("event_type"));
            Object[] objArr = new Object[0];
            o2.a.b.d.g(sb.toString(), objArr);
            String serialize = ServiceLocator.serialize(this.event);
            StatsRepository statsRepository2 = this.statsRepository;
            PlayerNetworkService playerNetworkService = statsRepository2.networkService;
            RequestBody c = RequestBody.create(statsRepository2.jsonMediaType, serialize);
            i2.n.b.e.d(c, "RequestBody.create(mediaTypeJson, body)");
            // The call is used only for its request object and is not executed here.
            Request request = playerNetworkService.postTrackingEvents("", c).request();
            i2.n.b.e.d(request, "request");
            this.statsRepository.queueRequest(request, true);
            return i2.i.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
