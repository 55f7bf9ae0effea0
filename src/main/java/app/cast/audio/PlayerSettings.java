/*
 * Holds app-wide player and app settings in one static instance, an AppSettings, with most values
 * kept as plain fields. Setters that persist write to the SharedPrefsStore behind the store field
 * and then update the matching field, and several getters read that store directly, so store must
 * be set before any of them is called. Setting the platform also updates the platform name on the
 * DeviceInfo returned by ServiceLocator.getSettings.
 */
package app.cast.audio;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.playerapi.model.PlaylistSurveyInfo;

import app.auto.presenter.SortOrder;
import app.model2.ViewMode;
import app.core.player.media.PlatformType;
import app.player.api.Handle;
import app.player.api.Settings;
import app.preferences.DownloadRetention;
import app.service.ServiceLocator;

import app.util.AppHelpers;

import java.util.Date;
import java.util.Locale;

public class PlayerSettings {
    public static PlayerSettings INSTANCE = new AppSettings();
    public String buildType;
    public DownloadRetention downloadValidity;
    public Handle store;
    public String storeFlavor;
    public boolean cleanDownloads;
    public int bufferSize;
    public long lastSyncTime;
    public PlatformType initialPlatformType;
    /**
     * The chained assignment gives both platform fields PHONE when the object is built.
     */
    public PlatformType platformType = initialPlatformType = PlatformType.PHONE;
    public boolean isLoading;
    public boolean isBuffering;
    public boolean isSpeedEnabled;
    public boolean isLive;
    public boolean isMuted;
    public boolean isPlaybackPaused;
    public boolean isAutoPlay;
    public boolean isRefreshing;
    public boolean isDownloading;
    public boolean isWifiOnly;
    public boolean isCellularAllowed;
    public boolean isBgDownloadEnabled;
    public boolean isSurveyEnabled;
    public float playbackSpeed;
    public boolean isPlayQueueEnabled = true;
    public boolean isOfflineAllowed;
    public String userAgent;
    public ViewMode playerSettings;
    public int retryCount;
    public String defaultLanguage;
    public long lastCacheClearDate;
    public SortOrder pickerSettings;
    public boolean playQueueChecked;
    // Build facts that CydarioApplication fills, and the stored settings that PlayerApplication
    // loads from the "app-settings" store at start.
    public String versionName;
    public String applicationId;
    public boolean debug;
    public boolean databaseLogging;
    public boolean exoPlayerLogging;
    public int startViewIndex;
    public boolean firstAppStart;
    public boolean autoDeletePlayedEpisodes;
    public boolean appLinkEnabled;
    public boolean lockscreenCoverImage;
    public long appStartTime;
    public boolean shouldRefreshChannels;
    public boolean discoverPreview;
    public boolean appApiV2Enabled;
    public boolean importRssHighlightBanner;

    /**
     * Reads the stored comma-separated id list for the survey's type and checks for an exact id
     * match; for a stored "12,34" the id "34" returns true and "3" returns false. No stored value
     * means no ids, so the result is false.
     */
    public boolean hasAnsweredSurvey(PlaylistSurveyInfo.PlaylistSurvey playlistSurvey) {
        String[] split;
        Handle handle = this.store;
        String typeString = playlistSurvey.getType().getTypeString();
        if (((SharedPrefsStore) handle).getString(typeString) == null) {
            split = new String[0];
        } else {
            split = ((SharedPrefsStore) this.store).getString(playlistSurvey.getType().getTypeString()).split(",");
        }
        int length = split.length;
        for (int i = 0; i < length; i++) {
            if (split[i].equals(playlistSurvey.getId())) {
                return true;
            }
        }
        return false;
    }

    public String getLanguageCode() {
        String languageCode = ((SharedPrefsStore) this.store).getString("key_language_code");
        // When AppHelpers.isNullOrEmpty holds for the stored code, which is null if never set, the device locale's
        // language is used.
        if (AppHelpers.isNullOrEmpty(languageCode)) {
            return Locale.getDefault().getLanguage();
        }
        return languageCode;
    }

    public int getPlaybackSettings() {
        // Returns 2 when the key was never written.
        return ((SharedPrefsStore) this.store).getIntWithDefault("key_playback_settings", 2);
    }

    /**
     * Yields 1.0 when the speed option is off, whatever playbackSpeed holds.
     */
    public float getPlaybackRate() {
        if (this.isSpeedEnabled) {
            return this.playbackSpeed;
        }
        return 1.0f;
    }

    public boolean isNewEpisodePushEnabled(IUser iUser) {
        // True only when background download is enabled and the user reports new-episode push
        // enabled on this device.
        if (!this.isBgDownloadEnabled || !iUser.isNewEpisodePushEnableForThisDevice()) {
            return false;
        }
        return true;
    }

    public boolean isDebugBuild() {
        // Exact, case-sensitive match against the build type; a null build type gives false.
        return "debug".equals(this.buildType);
    }

    public boolean isGooglePlay() {
        return "googleplay".equals(this.storeFlavor);
    }

    public boolean isCydarioTests() {
        return "acasttests".equals(this.storeFlavor);
    }

    public void setBgDownloadEnabled(boolean enabled) {
        ((SharedPrefsStore) this.store).putBoolean("bg-download-enabled", enabled);
        // The preference write uses apply, so the field here changes at once while the disk write
        // finishes later.
        this.isBgDownloadEnabled = enabled;
    }

    public void setPlatform(PlatformType platformType) {
        this.platformType = platformType;
        Settings settings = ServiceLocator.getSettings();
        ((DeviceInfo) settings).platformName = platformType.name().toLowerCase(Locale.ROOT);
    }

    public void setDownloadValidity(DownloadRetention downloadRetention) {
        Handle handle = this.store;
        int ordinal = downloadRetention.ordinal();
        // Stores the ordinal itself for ordinals 0 to 3 and 0 for any higher ordinal; for example
        // ordinal 2 stores 2 and ordinal 5 stores 0.
        int i = 3;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    i = 0;
                }
            } else {
                i = 2;
            }
        } else {
            i = 1;
        }
        ((SharedPrefsStore) handle).putInt("download_validity", i);
        this.downloadValidity = downloadRetention;
    }

    public void setLastCacheClearDate(Date date) {
        ((SharedPrefsStore) this.store).putLong("key_last_cache_clear_date", date.getTime());
        this.lastCacheClearDate = date.getTime();
    }

    public void setPlayQueueChecked(boolean checked) {
        // Unlike the other setters, this one updates the field before writing the preference.
        this.playQueueChecked = checked;
        ((SharedPrefsStore) this.store).putBoolean("key_play_queue_checked", checked);
    }

    public void setCleanDownloads(boolean enabled) {
        ((SharedPrefsStore) this.store).putBoolean("key_clean_downloads", enabled);
        this.cleanDownloads = enabled;
    }
}
