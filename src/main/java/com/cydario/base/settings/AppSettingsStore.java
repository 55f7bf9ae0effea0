package com.cydario.base.settings;

import com.cydario.base.interfaces.storage.KeyValueStore;
import com.cydario.playerapi.util.ApiUrls;

import app.cast.audio.PlayerSettings;
import app.player.api.Settings;
import app.service.ServiceLocator;

/**
 * The app's named stores and the settings the contact form reports: the user's country and
 * language, the locale the content is served for, the build's store flavour and the API host.
 */
public final class AppSettingsStore {

    private static final AppSettingsStore INSTANCE = new AppSettingsStore();

    private AppSettingsStore() {
    }

    public static KeyValueStore getStore(String name) {
        return ServiceLocator.getHandle(name);
    }

    public static AppSettingsStore getInstance() {
        return INSTANCE;
    }

    public String getCountry() {
        return settings().getCountry();
    }

    public String getLanguage() {
        return settings().getLanguage();
    }

    public String getMarket() {
        return settings().getLocale();
    }

    public String getEnvironment() {
        return PlayerSettings.INSTANCE.storeFlavor;
    }

    public String getApiHost() {
        return ApiUrls.url("https://app-api.podcasts.example/v2/");
    }

    private static Settings settings() {
        return ServiceLocator.getSettings();
    }
}
