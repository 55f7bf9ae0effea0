/*
 * Turns accumulated search tracking state into an analytics event when a search action happens.
 * Callers fill actionState, then call sendAction, which snapshots it into sentAction. An event
 * goes to the tracker's sink only when the snapshot's request count is nonzero. A fresh builder
 * then replaces the old one.
 */
package app.ui.search;

import com.cydario.playerapi.R$string;

import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import analytics.events.SearchTrackingItem;
import analytics.events.SearchTrackingItemBuilder;
import timber.log.Timber;

public final class SearchActionSender {

    /**
     * Collects the query, entity and request count between actions and is replaced after every
     * sendAction.
     */
    public SearchTrackingItemBuilder actionState = new SearchTrackingItemBuilder();
    /**
     * Holds the last snapshot taken, even when no event was sent for it.
     */
    public SearchTrackingItem        sentAction;


    public final void sendAction(SearchTrackingItem.Action action) {
        this.actionState.action = action;
        SearchTrackingItemBuilder state = this.actionState;
        sentAction = new SearchTrackingItem(state.action, state.query, state.entity, state.requests, 0);
        // Only searches that made requests are tracked
        if (sentAction.requests != 0) {
            EventTracker tracker = EventTracker.instance;
            // The event names and every key are resolved through the tracker's string resources.
            EventBuilder event = new EventBuilder(tracker.resources, tracker.preferences);
            int eventSearch = R$string.event_search;
            event.setEventNames(eventSearch, eventSearch);
            event.putString(tracker.resources.getString(R$string.key_search_term), sentAction.query);
            event.putString(tracker.resources.getString(R$string.event_type_action), sentAction.action.name());
            event.putString(tracker.resources.getString(R$string.key_source), sentAction.entity);
            event.putInt(tracker.resources.getString(R$string.key_requests), sentAction.requests);
            event.putInt(tracker.resources.getString(R$string.key_index), sentAction.index);
            tracker.eventSink.handleEvent(event.build());
            Timber.d("Send action: " + sentAction, new Object[0]);
        }
        // The reset runs whether or not an event was sent, so the next action never reuses the old
        // query or count.
        this.actionState = new SearchTrackingItemBuilder();
    }
}
