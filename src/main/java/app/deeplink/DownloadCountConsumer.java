/*
 * Shared consumer that reports each downloaded-shows count it receives as one analytics event. The
 * event is built from the tracker's resources and preferences and handed to the tracker's event
 * sink.
 */
package app.deeplink;

import com.cydario.playerapi.R$string;

import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCountConsumer<T> implements Consumer {
    public static final DownloadCountConsumer INSTANCE = new DownloadCountConsumer<>();

    @Override
    public void accept(Object o) {
        Integer num = (Integer) o;
        EventTracker tracker = EventTracker.instance;
        // EventTracker.instance must be initialised before a count arrives; otherwise this throws
        // an uninitialized-property exception.
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // A null count throws here rather than failing later during unboxing.
        Intrinsics.checkNotNullExpressionValue(num, "count");
        int intValue = num;
        EventBuilder event = new EventBuilder(tracker.resources, tracker.preferences);
        event.setEventNames(R$string.event_page_downloads, R$string.source_downloads);
        e2.c.b.a.Outlined.putIntUnderResourceKey(tracker.resources, R$string.key_downloaded, "res.getString(R.string.key_downloaded)", event, intValue);
        tracker.eventSink.handleEvent(event.build());
    }
}
