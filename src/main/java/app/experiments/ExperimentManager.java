/*
 * Keeps the app's current experiment state. On construction it restores the experiment group and
 * cached experiment JSON from the "app_experiments" store, and refreshExperiments fetches fresh
 * data in the background. ExperimentUpdateConsumer handles the fetched result by rewriting the
 * store and pushExperiment, so those are shared state between the two classes. Both push queries
 * read pushExperiment, so their answers can change once a refresh completes.
 */
package app.experiments;

import android.content.Context;
import android.text.TextUtils;

import com.cydario.app.repositories.network.AppApiNetworkService;

import app.util.AppHelpers;

import app.cast.audio.JsonObjectWrapper;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.velnenex.ExperimentsRepository;
import app.velnenex.ExperimentsFetcher;
import app.velnenex.SharedRepository;
import app.player.api.Handle;
import app.player.api.Request;
import app.playback.PlaybackManager;
import app.service.ServiceLocator;
import app.user.session.ChannelFollowManager;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ErrorHandler;
import io.reactivex.Observable;

public final class ExperimentManager {
    /**
     * Collects the refresh subscription and the push subscriptions that ExperimentUpdateConsumer
     * adds.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ExperimentsRepository experimentsRepository;
    public final AppApiNetworkService networkService;
    /**
     * Set only to a parsed experiment named "pushNotifications"; both the constructor and
     * ExperimentUpdateConsumer assign it.
     */
    public Experiment pushExperiment;
    public final SharedRepository pushRepository;
    public final Handle store;
    public final ChannelFollowManager userManager;

    public ExperimentManager(AppApiNetworkService networkService, ChannelFollowManager userManager, Scheduler mainThread, PlaybackManager playerApi, SharedRepository pushRepository, ExperimentsRepository experimentsRepository) {
        Intrinsics.checkNotNullParameter(networkService, "networkService");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(mainThread, "mainThread");
        Intrinsics.checkNotNullParameter(playerApi, "playerApi");
        Intrinsics.checkNotNullParameter(pushRepository, "pushRepository");
        Intrinsics.checkNotNullParameter(experimentsRepository, "experimentsRepository");
        this.networkService = networkService;
        this.userManager = userManager;
        this.pushRepository = pushRepository;
        this.experimentsRepository = experimentsRepository;
        Handle handle = ServiceLocator.getHandle("app_experiments");
        Intrinsics.checkNotNullExpressionValue(handle, "Services.getStore(STORE_EXPERIMENTS)");
        this.store = handle;
        PlayerSettings instance = PlayerSettings.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(instance, "AppSettings.getInstance()");
        // The group saved by the last refresh is copied into PlayerSettings.bufferSize at startup,
        // so that field holds a value before any network response; the consumer sets the same
        // field after each fetch.
        instance.bufferSize = ((SharedPrefsStore) handle).getInt("experimentGroup");
        // The push experiment is restored from its cached raw JSON only if its name reads
        // "pushNotifications"; an empty or absent entry leaves pushExperiment null.
        Experiment parseExperiment = parseExperiment(((SharedPrefsStore) handle).getString("key-background-notification-enabled"));
        if (parseExperiment != null && Intrinsics.areEqual("pushNotifications", parseExperiment.name)) {
            this.pushExperiment = parseExperiment;
        }
        Experiment parseExperiment2 = parseExperiment(((SharedPrefsStore) handle).getString("key-plus-call-to-action"));
        if (parseExperiment2 != null) {
            Intrinsics.areEqual("cydarioPlusCallToAction", parseExperiment2.name);
        }
    }

    public final Experiment parseExperiment(String experimentValue) {
        // TextUtils.isEmpty is true for both null and "", so either input returns null without
        // touching the parser.
        if (!TextUtils.isEmpty(experimentValue)) {
            // A fresh Request from the locator is filled by parsing the string, then handed whole
            // to Experiment, which extracts the fields.
            Request createRequest = ServiceLocator.createRequest();
            ((JsonObjectWrapper) createRequest).parse(experimentValue);
            return new Experiment(createRequest);
        }
        return null;
    }

    public final boolean isPartOfPushExperiment(Context context) {
        // Needs AppHelpers.isPlayServicesAvailable(context) to hold and a push experiment to be loaded.
        return AppHelpers.isPlayServicesAvailable(context) && this.pushExperiment != null;
    }

    public final boolean isPushEnabledForUser(Context context) {
        // When isGooglePlay() is false, push is on whenever AppHelpers.isPlayServicesAvailable holds. Otherwise it also
        // requires a loaded push experiment with detailedTrackingEnabled.
        if (AppHelpers.isPlayServicesAvailable(context)) {
            PlayerSettings instance = PlayerSettings.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(instance, "AppSettings.getInstance()");
            if (!instance.isGooglePlay()) {
                return true;
            }
            Experiment experiment = this.pushExperiment;
            if (experiment != null && experiment.detailedTrackingEnabled) {
                return true;
            }
        }
        return false;
    }

    public final void refreshExperiments(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ExperimentsRepository contentCache = this.experimentsRepository;
        // Takes the user JWT and flatMaps it through ExperimentsFetcher. The work runs on the io
        // scheduler and results are delivered on the repository's mainThread scheduler, so the
        // consumer runs there.
        Observable t = contentCache.getUserJwt().flatMap(new ExperimentsFetcher(contentCache)).subscribeOn(Schedulers.io()).observeOn(contentCache.mainThread);
        Intrinsics.checkNotNullExpressionValue(t, "userJwt\n                …   .observeOn(mainThread)");
        // Success goes to ExperimentUpdateConsumer with this manager and the context, and errors
        // go to ErrorHandler.NO_OP_0.
        this.disposables.add(t.subscribe(new ExperimentUpdateConsumer(this, context), ErrorHandler.NO_OP_0, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }
}
