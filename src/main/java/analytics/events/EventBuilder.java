/*
 * Assembles an analytics event as a JSONObject and hands it to Event. setEventNames must run
 * first: it fills the standard fields (schema, id, timestamp, name, type, view path, device and
 * app details). After that the put methods add custom fields, and build checks that name and type
 * are non-empty. Every standard JSON key is read from string resources, and JSONException is
 * rethrown unchecked.
 */
package analytics.events;

import android.content.res.Resources;

import app.player.api.Settings;
import app.service.ServiceLocator;
import app.mediasession.PathBuilder;
import app.cast.audio.DeviceInfo;
import app.cast.audio.PlayerSettings;

import com.cydario.nativeapp.R;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBuilder {
    /**
     * build passes this same object to the Event, so puts made after build also change that event.
     */
    public final JSONObject params = new JSONObject();
    public final PathBuilder pathManager;
    public final Resources resources;

    public EventBuilder(Resources resources, PathBuilder pathManager) {
        this.resources = resources;
        this.pathManager = pathManager;
    }

    public final EventBuilder setEventNames(int eventNameRes, int eventTypeRes) {
        try {
            String viewPath = this.pathManager.getPath();
            Settings core = ServiceLocator.getSettings();
            PlayerSettings playerSettings = PlayerSettings.INSTANCE;
            // Casts the settings object to DeviceInfo, so any other settings type throws
            // ClassCastException; the connection is "offline" when not online, otherwise the
            // reported network type.
            String networkType = ((DeviceInfo) core).isOnline() ? ((DeviceInfo) core).getNetworkType() : "offline";
            // Writes schema version 3 and a fresh random UUID, so each call yields a distinct
            // event id.
            this.params.put(this.resources.getString(R.string.key_schema_version), 3);
            this.params.put(this.resources.getString(R.string.key_id), UUID.randomUUID().toString());
            this.params.put(this.resources.getString(R.string.key_type), this.resources.getString(R.string.value_event));
            JSONObject json = this.params;
            String timestampKey = this.resources.getString(R.string.key_timestamp);
            Date date = new Date();
            date.setTime(System.currentTimeMillis());
            json.put(timestampKey, DeviceInfo.DATE_FORMAT.format(date));
            // Both arguments are resource ids, stored as their resolved strings.
            this.params.put(this.resources.getString(R.string.key_event_name), this.resources.getString(eventNameRes));
            this.params.put(this.resources.getString(R.string.key_event_type), this.resources.getString(eventTypeRes));
            this.params.put(this.resources.getString(R.string.key_view_path), viewPath);
            JSONObject deviceJson = this.params;
            String deviceTypeKey = this.resources.getString(R.string.key_device_type);
            deviceJson.put(deviceTypeKey, playerSettings.platformType.getValue());
            this.params.put(this.resources.getString(R.string.key_device_connection), networkType);
            this.params.put(this.resources.getString(R.string.key_app_version), PlayerSettings.INSTANCE.versionName);
            this.params.put(this.resources.getString(R.string.key_app_build_type), playerSettings.storeFlavor);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Adds or replaces one custom field, so a repeated key keeps the last value; a null key makes
     * put throw JSONException, rethrown unchecked.
     */
    public final EventBuilder putInt(String key, int value) {
        try {
            this.params.put(key, value);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A null value removes the key rather than storing it, as org.json put does.
     */
    public final EventBuilder putString(String key, String value) {
        try {
            this.params.put(key, value);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final EventBuilder putBoolean(String key, boolean value) {
        try {
            this.params.put(key, value);
            return this;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final Event build() {
        try {
            boolean missingName = false;
            // getString throws JSONException when the key is absent, so calling build before
            // setEventNames fails through sneakyThrow, not with IllegalArgumentException.
            String value = this.params.getString(this.resources.getString(R.string.key_event_name));
            if (value == null || value.length() == 0) {
                missingName = true;
            }
            if (!missingName) {
                value = this.params.getString(this.resources.getString(R.string.key_event_type));
                if (!(value == null || value.length() == 0)) {
                    return new Event(this.params);
                }
            }
            // Reached when either resolved string has length 0.
            throw new IllegalArgumentException("Event name and event type must be set!");
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unwrapped; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
