package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydario.base.errors.UserConsentError;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.model.UrlPair;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerphone2.widgets.CydarioIconText;
import com.cydario.user.User;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import app.auto.presenter.EpisodeLength;
import app.auto.presenter.MainPresenter;
import app.cast.audio.SharedPrefsStore;
import app.deeplink.ChannelRatingData;
import app.model2.ViewMode;
import app.nav.tabs.QueueEntry;
import app.preferences.DownloadRetention;
import app.service.ServiceLocator;
import app.storage.PodcastStorage;
import app.timeofday.TimeOfDay;
import app.ui.SkipController.SkipInterval;
import app.ui.view.ViewType;
import app.user.di.provider.UserModule;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.json.JSONArray;
import org.jsoup.safety.Whitelist;

import retrofit2.HttpException;

/**
 * The app's static helpers. Most hand on to the helper of the same meaning in AppUtils; the
 * library checks hand on to the library.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /**
     * Height of the display in pixels.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Fills one of the five rating stars (by its view id) from the aggregated rating.
     */
    public static void setRatingStars(ImageView view, ChannelRatingData rating) {
        AppUtils.setRatingStars(view, rating);
    }

    /**
     * A browsable media item for the car browser's root.
     */
    public static MediaBrowserCompat.MediaItem createBrowsableItem(String mediaId, String title, Uri iconUri) {
        return AppUtils.createBrowsableItem(mediaId, title, iconUri);
    }

    /**
     * The rewind icon for the skip interval; no interval leaves the image as it is.
     */
    public static void setReplayIcon(ImageView view, SkipInterval interval) {
        if (interval != null) {
            AppUtils.setReplayIcon(view, interval);
        }
    }

    /**
     * The sleep timer label for the checked radio button id.
     */
    public static void setSleepTimerText(CydarioIconText view, int checkedId) {
        AppUtils.setSleepTimerText(view, checkedId);
    }

    /**
     * The storages downloads may be kept on; never empty.
     */
    public static ArrayList<PodcastStorage> getStorageDirs(Context context) {
        return AppUtils.getStorageDirs(context);
    }

    /**
     * Shows the translated text, or nothing for no text.
     */
    public static void setTranslatedText(TextView view, TranslateObject text) {
        AppUtils.setTranslatedText(view, text);
    }

    /**
     * Creates the folder path under the download storage; null when it can't.
     */
    public static String createDestinationPath(String path) {
        return AppUtils.createDestinationPath(path);
    }

    /**
     * The adapter view type of the item at position within the module.
     */
    public static ViewType getViewType(Module module, int position, ViewMode viewMode) {
        return AppUtils.getViewType(module, position, viewMode);
    }

    /**
     * Shows the message as an alert on the head unit.
     */
    public static void showErrorAlert(MainPresenter controller, String message) {
        AppUtils.showErrorAlert(controller, message);
    }

    /**
     * Asks the head unit to present the cached choice set.
     */
    public static void sendPerformInteraction(MainPresenter controller, QueueEntry choiceSet, TriggerSource source) {
        AppUtils.sendPerformInteraction(controller, choiceSet, source);
    }

    /**
     * True for null and "".
     */
    public static boolean isNullOrEmpty(String text) {
        return AppUtils.isNullOrEmpty(text);
    }

    /**
     * The download retention for the index of the expiry choice (1, 2, 3: 30, 60, 90 days).
     */
    public static DownloadRetention retentionFromIndex(int index) {
        return AppUtils.retentionFromIndex(index);
    }

    /**
     * True when Google Play services can be used on this device.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        return AppUtils.isPlayServicesAvailable(context);
    }

    /**
     * Whether an episode of this many seconds fits the drive length.
     */
    public static boolean isValidDuration(long seconds, EpisodeLength length) {
        return AppUtils.isValidDuration(seconds, length);
    }

    /**
     * Loads the image url into the view, with the fallback image on error.
     */
    public static void loadImageWithFallback(ImageView view, String url) {
        AppUtils.loadImageWithFallback(view, url);
    }

    /**
     * Loads the image url into the view at list size, with the list fallback.
     */
    public static void loadListImage(ImageView view, String url) {
        AppUtils.loadListImage(view, url);
    }

    /**
     * Writes the channels as an OPML document to the stream and closes it; false on failure.
     */
    public static boolean writeOpmlDocument(List<ChannelEntity> channels, OutputStream outputStream) {
        return AppUtils.writeOpmlDocument(channels, outputStream);
    }

    /**
     * Loads the image url (downloaded files too) into the view, or the placeholder for none.
     */
    public static void loadImageOrPlaceholder(ImageView view, String url) {
        AppUtils.loadImageOrPlaceholder(view, url);
    }

    /**
     * The consent error carried by a 418 response, else null.
     */
    public static UserConsentError toConsentError(HttpException exception) {
        return AppUtils.toConsentError(exception);
    }

    /**
     * Follows the redirects of the url with the headers and gives the final url and length.
     */
    public static UrlPair resolveRedirects(String url, String userAgent, Map<String, String> headers) throws IOException {
        return AppUtils.resolveRedirects(url, userAgent, headers);
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteRecursively(File file) {
        AppUtils.deleteRecursively(file);
    }

    /**
     * Removes the choice set with this id from the head unit.
     */
    public static void deleteInteractionChoiceSet(MainPresenter controller, int choiceSetId) {
        AppUtils.deleteInteractionChoiceSet(controller, choiceSetId);
    }

    /**
     * Parses the module objects of the array into the list and returns it.
     */
    public static ArrayList<Module> parseModules(Gson gson, JSONArray array, ArrayList<Module> list) {
        return AppUtils.parseModules(gson, array, list);
    }

    /**
     * Dismisses the snackbar if it is showing.
     */
    public static void dismissSnackbar(Snackbar snackbar) {
        AppUtils.dismissSnackbar(snackbar);
    }

    /**
     * Tells that the episode was added to up next.
     */
    public static void showAddedToUpNext(Activity activity, View view) {
        AppUtils.showAddedToUpNext(activity, view);
    }

    /**
     * Tells that the notification state could not be changed.
     */
    public static void showNotificationError(View view) {
        AppUtils.showNotificationError(view);
    }

    /**
     * Shows the offline snackbar with a settings action and returns it (null when none shown).
     */
    public static Snackbar showNetworkErrorSnackbar(Activity activity, View view) {
        return AppUtils.showNetworkErrorSnackbar(activity, view);
    }

    /**
     * Remembers that the rate dialog was shown, so it is not asked again.
     */
    public static void markRateDialogShown(Context context) {
        AppUtils.markRateDialogShown(context);
    }

    /**
     * True when the two values differ by less than the tolerance.
     */
    public static boolean isWithinTolerance(long value, long other, long tolerance) {
        return AppUtils.isWithinTolerance(value, other, tolerance);
    }

    /**
     * The offline snackbar of showNetworkErrorSnackbar for a context.
     */
    public static Snackbar showNetworkErrorSnackbarForContext(Context context, View view) {
        return AppUtils.showNetworkErrorSnackbarForContext(context, view);
    }

    /**
     * Density-independent pixels to pixels.
     */
    public static int dpToPx(int dp, Context context) {
        return AppUtils.dpToPx(dp, context);
    }

    /**
     * Bytes to whole megabytes.
     */
    public static int bytesToMegabytes(long bytes) {
        return AppUtils.bytesToMegabytes(bytes);
    }

    /**
     * "file://" and the download folder, to put before a downloaded file's relative path.
     */
    public static String getDownloadFileUrlPrefix() {
        return AppUtils.getDownloadFileUrlPrefix();
    }

    /**
     * The download folder's path.
     */
    public static String getDownloadFolderPath() {
        return AppUtils.getInternalFolderPath();
    }

    /**
     * The storage downloads are kept on.
     */
    public static PodcastStorage getDownloadStorage() {
        return AppUtils.getDownloadStorage();
    }

    /**
     * Deletes the downloaded files of the episode in the show's folder.
     */
    public static void deleteDownloadDirectory(String episodeId, String showId) {
        AppUtils.deleteDownloadDirectory(episodeId, showId);
    }

    public static void checkMainThread(String message) {
        Preconditions.checkMainThread(message);
    }

    /**
     * Adds the episodes of each source in turn to result, at most 30.
     */
    public static ArrayList<CydarioEntity> mergeBySource(ArrayList<CydarioEntity> episodes, ArrayList<CydarioEntity> result,
            ArrayList<String> sources, int index) {
        return AppUtils.mergeBySource(episodes, result, sources, index);
    }

    /**
     * The stored drive lengths by time of day, for weekends or weekdays as today is.
     */
    public static HashMap<TimeOfDay, Long> loadSmartlinkRecords(Gson gson) {
        return AppUtils.loadSmartlinkRecords(gson);
    }

    /**
     * The user's JWT, once per subscription ("" for none).
     */
    public static Observable<String> getJwt(UserModule userModule) {
        return getJwt((Provider<User>) () -> userModule.user);
    }

    public static Observable<String> getJwt(Provider<User> userProvider) {
        Observable<String> jwt = Observable.create(emitter -> userProvider.get().getJWT(token -> {
            emitter.onNext(token == null ? "" : token);
            emitter.onComplete();
        }));
        return jwt.observeOn(Schedulers.io());
    }

    /**
     * The longest episode, in seconds, for the drive length.
     */
    public static long getMaxDurationSeconds(EpisodeLength length) {
        return AppUtils.getMaxDurationSeconds(length);
    }

    /**
     * Rounded to three decimals.
     */
    public static double roundToThreeDecimals(double value) {
        return AppUtils.roundToThreeDecimals(value);
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    /**
     * The shortest episode, in seconds, for the drive length.
     */
    public static long getMinDurationSeconds(EpisodeLength length) {
        return AppUtils.getMinDurationSeconds(length);
    }

    /**
     * Snackbar.make, or null when it can't be made.
     */
    public static Snackbar makeSnackbarSafely(View view, CharSequence text, int duration) {
        return AppUtils.makeSnackbarSafely(view, text, duration);
    }

    /**
     * The push token ("" for none).
     */
    public static String getPushToken() {
        return AppUtils.getFirebaseInstanceId();
    }

    /**
     * Stores the folder downloads go to.
     */
    public static void saveDownloadFolder(String path) {
        AppUtils.saveDownloadFolder(path);
    }

    /**
     * The icon of the followed shows' saved layout: list, small grid or large grid.
     */
    public static int getSubscriptionLayoutIcon() {
        int layoutType = ((SharedPrefsStore) ServiceLocator.getHandle("app-settings")).getInt("key_subscription_layout_type");
        if (layoutType == 1) {
            return R.drawable.ic_layout_grid_small;
        }
        if (layoutType == 2) {
            return R.drawable.ic_layout_grid_large;
        }
        return R.drawable.ic_layout_list;
    }

    /**
     * The html reduced to what the whitelist allows.
     */
    public static String cleanHtml(String html, Whitelist whitelist) {
        return AppUtils.cleanHtml(html, whitelist);
    }

    /**
     * The folder name for an id.
     */
    public static String toFolderName(String id) {
        return AppUtils.md5Hex(id);
    }

    /**
     * The skip forward icon for the skip interval; no interval leaves the image as it is.
     */
    public static void setForwardIcon(ImageView view, SkipInterval interval) {
        if (interval != null) {
            AppUtils.setForwardIcon(view, interval);
        }
    }

    /**
     * Deletes the episode folders under folder that are not among the downloaded episodes.
     */
    public static void cleanUpDownloads(List<CydarioEntity> downloaded, File folder) {
        AppUtils.cleanUpDownloads(new ArrayList<>(downloaded), folder);
    }

    /**
     * Height of the status bar in pixels.
     */
    public static int getStatusBarHeight(Context context) {
        return AppUtils.getStatusBarHeight(context);
    }

    public static void setIconDrawable(CydarioIconText view, Drawable image) {
        AppUtils.setIconDrawable(view, image);
    }

    /**
     * Loads the image url into the view, with the fallback image on error.
     */
    public static void loadImage(ImageView view, String url) {
        AppUtils.loadImage(view, url);
    }
}
