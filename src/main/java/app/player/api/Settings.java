package app.player.api;

/**
 * The device and app details that ServiceLocator.getSettings returns from the container (a
 * DeviceInfo), as the request bodies and screens read them.
 */
public interface Settings {
    String getAppVersion();

    String getAppApiVersion();

    String getPlatform();

    String getModel();

    String getLocale();

    String getLanguage();

    String getCountry();

    String getConnection();

    boolean isOnline();
}
