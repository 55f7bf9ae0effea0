/*
 * Holds one finished analytics event as a JSONObject and renders it as that JSON text.
 */
package analytics.events;

import org.json.JSONObject;

public final class Event {
    public final JSONObject json;

    public Event(JSONObject event) {
        this.json = event;
    }

    public String toString() {
        String eventText = this.json.toString();
        return eventText;
    }
}
