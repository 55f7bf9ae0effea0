/*
 * Serves a media browse tree to car clients and owns the media session whose transport controls
 * they drive. onCreate builds the session, its callback, the content helper and the caller
 * registry, and registers a car status receiver; onDestroy tears these down. onGetRoot checks each
 * connecting package's signing certificate and hands rejected callers an empty root.
 * onLoadChildren answers the root, empty-root and category-list ids before returning, and detaches
 * every other id to load asynchronously through MediaBrowserHelper. Those subscriptions go into
 * the helper's disposables so onDestroy can cancel them.
 */
package com.cydario.app.auto;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Base64;

import androidx.media.MediaBrowserServiceCompat;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.modules.CategoryList;
import com.cydario.nativeapp.R;

import app.auto.browse.AllowedCaller;
import app.auto.browse.AllowedCallersRegistry;
import app.auto.browse.CarConnectionReceiver;
import app.auto.browse.CydarioFeedRepository;
import app.auto.browse.CarFeedResultHandler;
import app.auto.browse.CarFollowingResultHandler;
import app.auto.browse.CarShowFeedResultHandler;
import app.auto.browse.BrowseErrorCallbackConsumer;
import app.auto.browse.BrowseResultForwarder;
import app.auto.browse.BrowseResultRelay;
import app.auto.browse.ListLoadConsumer;
import app.auto.browse.ModulesExtractor;
import app.auto.browse.ChannelErrorConsumer;
import app.auto.browse.ChannelResultConsumer;
import app.auto.browse.FeedCydarioConsumer;
import app.auto.browse.RefreshOnError;
import app.auto.browse.FollowingChannelsMapper;
import app.auto.browse.MediaBrowserHelper;
import app.auto.browse.MediaSessionCallback;
import app.playback.PlaybackManager;
import app.core.player.media.PlatformType;
import app.cast.audio.PlayerSettings;
import app.user.session.ChannelFollowManager;

import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class CarMediaBrowserService extends MediaBrowserServiceCompat {

    public static final int ROOT_ERROR_CODE = 0;

    /**
     * Built in onCreate and read by onGetRoot; its allowedCallers map is keyed by the Base64 text
     * of a signing certificate.
     */
    public AllowedCallersRegistry certificateValidator;

    public MediaSessionCompat mediaSession;
    public MediaSessionCallback mediaSessionCallback;

    /**
     * Holds the application's ChannelFollowManager; onLoadChildren asks it whether any channels
     * are followed to decide the root menu order.
     */
    public ChannelFollowManager playbackController;
    public BroadcastReceiver statusReceiver;

    public MediaBrowserHelper contentManager;

    /**
     * Accepts the system UID, this app's own UID, a package whose first signature equals the
     * platform package's first signature, or a package with exactly one certificate listed in the
     * registry under its own package name. Any other caller falls through to isValid false.
     */
    @Override
    public BrowserRoot onGetRoot(String callingPackage, int clientUid, Bundle rootHints) {
        AllowedCallersRegistry validator = certificateValidator;
        Context applicationContext = getApplicationContext();
        boolean isValid = true;
        validation:
        {
            // The system and this app's own process are always trusted
            if (1000 != clientUid && android.os.Process.myUid() != clientUid) {
                PackageInfo platformInfo = validator.getPackageInfo(applicationContext, "android");
                Signature[] platformSignatures;
                PackageInfo callerInfo;
                Signature[] callerSignatures;
                boolean isPlatformSigned;
                // A missing package info or an empty signature array on either side counts as not
                // platform-signed and moves on to the registry check.
                if (platformInfo != null && (platformSignatures = platformInfo.signatures) != null && platformSignatures.length != 0
                        && (callerInfo = validator.getPackageInfo(applicationContext, callingPackage)) != null
                        && (callerSignatures = callerInfo.signatures) != null
                        && callerSignatures.length > 0 && platformInfo.signatures[0].equals(callerSignatures[0])) {
                    isPlatformSigned = true;
                } else {
                    isPlatformSigned = false;
                }
                if (!isPlatformSigned) {
                    PackageInfo packageInfo = validator.getPackageInfo(applicationContext, callingPackage);
                    if (packageInfo != null) {
                        Signature[] signatures = packageInfo.signatures;
                        // Zero or several certificates are logged and the caller is rejected
                        // without consulting the registry.
                        if (signatures.length != 1) {
                            Timber.i("Caller does not have exactly one signature certificate!", new Object[0]);
                        } else {
                            // The Base64 text of the single certificate is the lookup key into
                            // allowedCallers.
                            String certificate = Base64.encodeToString(signatures[0].toByteArray(), Base64.NO_WRAP);
                            ArrayList<AllowedCaller> allowedCallers = validator.allowedCallers.get(certificate);
                            if (allowedCallers != null) {
                                StringBuilder expectedPackages = new StringBuilder();
                                for (AllowedCaller allowedCaller : allowedCallers) {
                                    if (callingPackage.equals(allowedCaller.packageName)) {
                                        // The labelled break skips the isValid = false below,
                                        // which is the only way a registry match is accepted.
                                        break validation;
                                    }
                                    expectedPackages.append(allowedCaller.packageName);
                                    expectedPackages.append(' ');
                                }
                                String message = "Caller has a valid certificate, but its package doesn't match any expected package for the given certificate. Caller's package is "
                                        + callingPackage
                                        + ". Expected packages as defined in res/xml/allowed_media_browser_callers.xml are ("
                                        + expectedPackages + "). This caller's certificate is: \n" + certificate;
                                Timber.i(message, new Object[0]);
                            } else {
                                String message = "Signature for caller " + callingPackage + " is not valid: \n" + certificate;
                                Timber.i(message, new Object[0]);
                                // An empty map means no certificate can match, so every caller
                                // that is not the system, this app or platform-signed is refused.
                                if (validator.allowedCallers.isEmpty()) {
                                    Timber.i("The list of valid certificates is empty. Either your file res/xml/allowed_media_browser_callers.xml is empty or there was an error while reading it. Check previous log messages.");
                                }
                            }
                        }
                    }
                    // Reached by every path in this branch that did not break out, including a
                    // package whose info cannot be found.
                    isValid = false;
                }
            }
        }
        // A rejected caller still connects but gets the __EMPTY_ROOT__ id, which onLoadChildren
        // answers with an empty list.
        if (!isValid)
            return new BrowserRoot("__EMPTY_ROOT__", null);
        return new BrowserRoot("root", null);
    }

    /**
     * Fixed ids are answered before returning. Every asynchronous case calls result.detach()
     * first, because MediaBrowserServiceCompat throws if this method returns without sending or
     * detaching.
     */
    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        switch (parentId) {
            case "root": {
                ArrayList<MediaBrowserCompat.MediaItem> rootChildren = new ArrayList<>();
                // Example: with followed channels the root reads downloads, feed, following,
                // categories. With none, categories is inserted at index 0, giving categories,
                // downloads, feed, following.
                if (playbackController.hasFollowingChannels()) {
                    addMenuItems(rootChildren);
                    Uri uri = Uri.parse("android.resource://com.cydario.nativeapp/drawable/" + "ic_list_yellow_48_px");
                    rootChildren.add(app.util.AppHelpers.createBrowsableItem("car-categories", getString(R.string.page_categories_title), uri));
                } else {
                    addMenuItems(rootChildren);
                    Uri uri = Uri.parse("android.resource://com.cydario.nativeapp/drawable/" + "ic_list_yellow_48_px");
                    rootChildren.add(0, app.util.AppHelpers.createBrowsableItem("car-categories", getString(R.string.page_categories_title), uri));
                }
                result.sendResult(rootChildren);
            }
            break;
            case "__EMPTY_ROOT__":
                result.sendResult(new ArrayList<>());
                break;
            case "car-categories":
                ArrayList<MediaBrowserCompat.MediaItem> categories = new ArrayList<>();
                // Each category becomes a browsable node; browsing it calls back here with its id
                // as parentId, and an id not listed among the cases below falls to the default
                // case.
                for (CategoryEntity categoryEntity : CategoryList.createPickUpCategoryList(getApplicationContext(), false)) {
                    String id = categoryEntity.getId();
                    String name = categoryEntity.getName();
                    MediaDescriptionCompat description = new MediaDescriptionCompat.Builder()
                            .setMediaId(id)
                            .setTitle(name)
                            .build();

                    MediaBrowserCompat.MediaItem item = new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_BROWSABLE);
                    categories.add(item);
                }
                result.sendResult(categories);
                break;


            case "car-feed":
                result.detach();
                // Loading runs asynchronously, and the detached result travels with the handler
                // built from this service.
                contentManager.loadSubscribedFeed(new CarShowFeedResultHandler(this, result));
                break;
            case "car-download":
                result.detach();
                contentManager.loadDownloads(getApplicationContext(), new CarFeedResultHandler(this, result));
                break;
            case "car-following": {
                result.detach();
                MediaBrowserHelper helper = contentManager;
                BrowseResultRelay handler = new BrowseResultRelay(result);
                Observable following = helper.feedRepository.followingRepository.searchMyShows("").map(FollowingChannelsMapper.INSTANCE);
                // Adding the subscription to helper.disposables lets onDestroy cancel it if the
                // service goes away before loading ends.
                helper.disposables.add(following.subscribe(new ChannelResultConsumer(helper, handler), new ChannelErrorConsumer(helper, handler), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
            break;
            case "societyandculture":
            case "sportsandrecreation":
            case "technology":
            case "comedy":
            case "govorg":
            case "health":
            case "business":
            case "tvandfilm":
            case "religion":
            case "scienceandmedicine":
            case "education":
            case "arts":
            case "music":
            case "kidsandfamilies":
            case "gamesandhobbies":
            case "newsandpolitics": {
                result.detach();
                MediaBrowserHelper helper = contentManager;
                BrowseResultForwarder handler = new BrowseResultForwarder(result);
                CydarioFeedRepository repository = helper.feedRepository;
                // The first category page is fetched on the io scheduler and delivered on the
                // repository's main-thread scheduler before ListLoadConsumer receives it.
                Observable categoryPage = repository.networkService.getFirstCategoryPage(parentId).map(ModulesExtractor.INSTANCE).subscribeOn(Schedulers.io()).observeOn(repository.mainThread);
                helper.disposables.add(categoryPage.subscribe(new ListLoadConsumer(helper, handler), new BrowseErrorCallbackConsumer(helper, handler), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
            break;
            // Any other id is passed to getShowEpisodes, so an unrecognised id costs a load
            // attempt rather than an immediate empty list; failures go to RefreshOnError.
            default: {
                result.detach();
                MediaBrowserHelper helper = contentManager;
                CarFollowingResultHandler handler = new CarFollowingResultHandler(this, result);
                helper.disposables.add(helper.feedRepository.getShowEpisodes(parentId).subscribe(new FeedCydarioConsumer(helper, handler), new RefreshOnError(helper, handler), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
        }
    }

    /**
     * Appends downloads, feed and following in that order and returns the same list, which lets
     * onLoadChildren then place the categories entry before or after them.
     */
    public final ArrayList<MediaBrowserCompat.MediaItem> addMenuItems(ArrayList<MediaBrowserCompat.MediaItem> rootChildren) {
        Uri uri = Uri.parse("android.resource://com.cydario.nativeapp/drawable/" + "ic_download_yellow_48_px");
        rootChildren.add(app.util.AppHelpers.createBrowsableItem("car-download", getString(R.string.page_download_title), uri));

        uri = Uri.parse("android.resource://com.cydario.nativeapp/drawable/" + "ic_play_arrow_yellow_48_px");
        rootChildren.add(app.util.AppHelpers.createBrowsableItem("car-feed", getString(R.string.page_feed_title), uri));

        uri = Uri.parse("android.resource://com.cydario.nativeapp/drawable/" + "ic_check_circle_yellow_48_px");
        rootChildren.add(app.util.AppHelpers.createBrowsableItem("car-following", getString(R.string.page_following_title), uri));
        return rootChildren;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(this, "player session tag", null, null);
        mediaSession = mediaSessionCompat;
        // The token is set here so the browser service can hand it to clients when they connect.
        setSessionToken(mediaSessionCompat.getSessionToken());

        CydarioApplication app = (CydarioApplication) getApplication();
        PlaybackManager playbackManager = app.playerApi;
        this.playbackController = app.userManager;
        contentManager = new MediaBrowserHelper(app);
        // The callback gets the same contentManager and follow manager that onLoadChildren uses.
        mediaSessionCallback = new MediaSessionCallback(getApplicationContext(), mediaSession, playbackManager, contentManager, this.playbackController);
        mediaSession.setCallback(mediaSessionCallback, null);
        // These flags let the session receive media buttons and transport controls, which are
        // routed to mediaSessionCallback.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        certificateValidator = new AllowedCallersRegistry(getApplicationContext());

        IntentFilter filter = new IntentFilter("com.google.android.gms.car.media.STATUS");
        statusReceiver = new CarConnectionReceiver(this);
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws.
        registerReceiver(statusReceiver, filter);

        UiModeManager uiModeManager = (UiModeManager) getApplicationContext().getSystemService(Context.UI_MODE_SERVICE);
        // A missing UiModeManager only skips the platform choice; the session, callback and
        // receiver are already set up.
        if (uiModeManager == null) return;
        // Only the car UI mode changes PlayerSettings; other modes leave whatever platform it
        // already holds.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
            PlayerSettings.INSTANCE.setPlatform(PlatformType.CAR);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the session first stops further callbacks into mediaSessionCallback before its
        // subscriptions are disposed.
        mediaSession.release();
        // dispose() also makes any later addition to that container be disposed immediately, while
        // clear() below cancels current work but leaves contentManager's container usable.
        mediaSessionCallback.disposables.dispose();
        unregisterReceiver(statusReceiver);
        contentManager.disposables.clear();
    }

}
