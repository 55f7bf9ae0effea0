/*
 * Treats a Tracker screen callback as a metadata reply for the held player. A positive "duration"
 * in the JSON is cached on the player, which is then notified as prepared and then as playable.
 * Every other outcome, and any trackEvent call, reports error -1 with no detail.
 */
package metadata;

import app.player.api.Tracker;
import app.cast.audio.PlayerHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class MetadataCallback implements Tracker {
    public final PlayerHolder listener;

    public MetadataCallback(MetadataRequest request, PlayerHolder listener) {
        this.listener = listener;
    }

    @Override
    public void trackEvent(int code, String parametersString) {
        listener.player.notifyError(-1, null);
    }

    @Override
    public void trackScreen(String screenViewJson) {
        try {
            // optDouble returns 0 when "duration" is missing or not numeric, so those cases fall
            // into the error branch; unparsable JSON reaches the catch instead.
            double duration = new JSONObject(screenViewJson).optDouble("duration", 0);
            if (duration > 0) {
                listener.player.cachedDuration = duration;
                listener.player.notifyPrepared();
                listener.player.notifyCanPlay();
            } else {
                trackEvent(-1, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            trackEvent(-1, null);
        }
    }
}
