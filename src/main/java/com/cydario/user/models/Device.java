/*
 * Holds the current device's id and its new-episode push setting, filled either from a JSON
 * request wrapper or from a parsed UserResponse device; both init overloads reset state first.
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.user.IDevice;
import com.cydario.user.network.models.UserResponse;

import app.player.api.Request;
import app.cast.audio.JsonObjectWrapper;

public class Device implements IDevice {

    private String id;
    private boolean newEpisodePushEnabled;

    public void clear() {
        id = null;
        newEpisodePushEnabled = false;
    }

    @Override
    public String getId() {
        return id;
    }

    public void init(Request device) {
        // Resetting first means a null request leaves id null and push disabled, not the previous
        // values.
        clear();

        if (device != null) {
            JsonObjectWrapper json = (JsonObjectWrapper) device;
            // optString yields an empty string, not null, when the id key is missing.
            id = json.json.optString("id");
            newEpisodePushEnabled = json.json.optBoolean("newEpisodePushEnabled", false);

            // The nested settings value takes precedence over the top-level one
            JsonObjectWrapper settings = (JsonObjectWrapper) json.getObject("settings");
            // Example: a top-level true with settings present but lacking the key gives false,
            // since this lookup also defaults to false.
            if (settings != null) {
                newEpisodePushEnabled = settings.json.optBoolean("newEpisodePushEnabled", false);
            }
        }
    }

    @Override
    public boolean isNewEpisodePushEnabled() {
        return newEpisodePushEnabled;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setNewEpisodePushEnabled(boolean newEpisodePushEnabled) {
        this.newEpisodePushEnabled = newEpisodePushEnabled;
    }

    public void init(UserResponse.Device device) {
        clear();
        id = device.getId();
        newEpisodePushEnabled = device.getSettings().getNewEpisodePushEnabled();
    }
}
