package com.cydario.base.util;

import app.service.ServiceLocator;

import com.cydario.base.interfaces.storage.KeyValueStore;
import com.cydario.playerapi.util.ApiUrls;

/**
 * Static access, for code that has no component at hand, to the backend environment, the named
 * stores and JSON parsing. All but getEnvironment need the ServiceLocator that the User installs
 * at start.
 */
public final class NetworkMonitor {
    private static final Environment ENVIRONMENT = new Environment();
    private static final Config CONFIG = new Config();

    private NetworkMonitor() {
    }

    public static Environment getEnvironment() {
        return ENVIRONMENT;
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static KeyValueStore getPreferences(String name) {
        return ServiceLocator.getHandle(name);
    }

    public static <T> T fromJson(Class<T> type, String json) {
        return ServiceLocator.parseJson(type, json);
    }

    /** The backend the app talks to; its URLs go through the backend setting (ApiUrls). */
    public static final class Environment {
        /** The app API (V2) base, without a trailing slash. */
        public String getBaseUrl() {
            return ApiUrls.baseUrl();
        }
    }

    public static final class Config {
        /** The API version the app asks for, the one the app's settings give. */
        public String getAcceptVersion() {
            return ServiceLocator.getSettings().getAppApiVersion();
        }
    }
}
