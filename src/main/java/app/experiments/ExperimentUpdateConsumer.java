/*
 * Applies one fetched experiments response to ExperimentManager. It records the experiment group,
 * wipes the cached experiment state, stores the raw JSON of each recognised experiment under its
 * key, and then reacts to a change in push experiment membership. Membership is sampled before and
 * after the update, and only a change triggers network work: joining registers the push token, and
 * leaving updates push preferences. Two of the cached strings are the ones ExperimentManager's
 * constructor reads back.
 */
package app.experiments;

import android.content.Context;

import com.cydario.base.interfaces.user.IUser;

import app.util.AppHelpers;

import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.player.api.Callback;
import app.player.api.Request;
import app.service.ServiceLocator;

import app.common.text.util.StringFormatter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ErrorConsumer;
import unnamed.PushSettingUpdater;
import timber.log.Timber;

public final class ExperimentUpdateConsumer<T> implements Consumer {
    public final Context context;
    public final ExperimentManager experimentManager;

    public ExperimentUpdateConsumer(ExperimentManager experimentManager, Context context) {
        this.experimentManager = experimentManager;
        this.context = context;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        JsonElement experimentJson = (JsonObject) o;
        ExperimentManager experimentManager = this.experimentManager;
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(experimentJson, "json");
        // Read before any state changes, so it reflects the previous pushExperiment for the later
        // comparison.
        boolean isPartOfPushExperiment = experimentManager.isPartOfPushExperiment(context);
        Request createRequest = ServiceLocator.createRequest();
        ((JsonObjectWrapper) createRequest).parse(experimentJson.toString());
        // The group is both persisted and applied to PlayerSettings.bufferSize at once, matching
        // what the constructor does at startup.
        int optInt = ((JsonObjectWrapper) createRequest).json.optInt("experimentGroup");
        ((SharedPrefsStore) experimentManager.store).putInt("experimentGroup", optInt);
        PlayerSettings instance = PlayerSettings.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(instance, "AppSettings.getInstance()");
        instance.bufferSize = optInt;
        Callback experiments = ((JsonObjectWrapper) createRequest).getArray("experiments");
        // Clearing first means an experiment missing from this response is dropped from memory and
        // from the store; a response without an "experiments" array leaves everything cleared.
        experimentManager.pushExperiment = null;
        ((SharedPrefsStore) experimentManager.store).putString("key-background-notification-enabled", null);
        ((SharedPrefsStore) experimentManager.store).putString("key-plus-call-to-action", null);
        ((SharedPrefsStore) experimentManager.store).putString("key-stitched-files", null);
        if (experiments != null) {
            for (int i = 0; i < ((JsonArrayWrapper) experiments).length(); i++) {
                Request object = ((JsonArrayWrapper) experiments).getObject(i);
                Experiment experiment = new Experiment(object);
                String str = experiment.name;
                if (str != null) {
                    // Switches on the name's hashCode and then confirms with equals. Names
                    // matching none of the three cases are parsed but not stored, and a name that
                    // appears twice has its later entry overwrite the stored JSON and
                    // pushExperiment.
                    switch (str.hashCode()) {
                        case -1044207179:
                            if (str.equals("androidStitchedFilesV3")) {
                                ((SharedPrefsStore) experimentManager.store).putString("key-stitched-files", object.toString());
                                break;
                            }
                            break;
                        case -48500754:
                            if (str.equals("pushNotifications")) {
                                experimentManager.pushExperiment = experiment;
                                ((SharedPrefsStore) experimentManager.store).putString("key-background-notification-enabled", object.toString());
                                break;
                            }
                            break;
                        case 1799734025:
                            if (str.equals("cydarioPlusCallToAction")) {
                                ((SharedPrefsStore) experimentManager.store).putString("key-plus-call-to-action", object.toString());
                                break;
                            }
                            break;
                    }
                }
            }
        }
        boolean isPartOfPushExperiment2 = experimentManager.isPartOfPushExperiment(context);
        IUser iUser = experimentManager.userManager.user;
        // A change from false to true registers the current push token, and a change from true to
        // false calls updatePreferences. No change does nothing; both subscriptions go into the
        // manager's disposables.
        if (isPartOfPushExperiment2) {
            if (!isPartOfPushExperiment) {
                String pushToken = AppHelpers.getPushToken();
                Intrinsics.checkNotNullExpressionValue(pushToken, "PushUtils.getPushToken()");
                experimentManager.disposables.add(experimentManager.pushRepository.registerPushToken(pushToken).subscribe(new PushSettingUpdater<>(0, iUser), new ErrorConsumer<>(0, iUser), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
        } else if (isPartOfPushExperiment) {
            experimentManager.disposables.add(experimentManager.pushRepository.updatePreferences().subscribe(new PushSettingUpdater<>(1, iUser), new ErrorConsumer<>(1, iUser), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        }
        // Logs the resulting push experiment and both membership values through Timber at info
        // level.
        String pushLog = StringFormatter.begin("pushExperiment= ").append(experimentManager.pushExperiment).toString();
        Object[] objArr = new Object[0];
        Timber.i(pushLog, objArr);
        Timber.i("isPartOfPushExperiment= " + isPartOfPushExperiment2 + " oldPushValue= " + isPartOfPushExperiment);
    }
}
