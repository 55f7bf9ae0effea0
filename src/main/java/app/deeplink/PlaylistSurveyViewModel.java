/*
 * Decides whether a playlist survey is shown and records it as answered. saveSurvey checks the
 * answer lists stored in PlayerSettings and appends the survey id to the list for its type. It
 * then publishes the survey on a lazily created single-event live data.
 */
package app.deeplink;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.cydario.app.modules.PlaylistCydarioList;
import com.cydario.playerapi.model.PlaylistSurveyInfo;

import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.user.session.ChannelFollowManager;
import kotlin.Lazy;
import unnamed.EntityLiveDataFactory;
import kotlin.LazyKt;

public final class PlaylistSurveyViewModel extends AndroidViewModel {
    public PlaylistCydarioList playlist;
    public final Lazy surveyState;
    public final Lazy surveyLiveData;
    public final PlaybackManager playerApi;
    public final ChannelFollowManager userManager;
    public final PrivacyPolicyRepository remoteConfigManager;

    public PlaylistSurveyViewModel(Application application, PlaybackManager playerApi, ChannelFollowManager userManager, PrivacyPolicyRepository remoteConfigManager) {
        super(application);
        this.playerApi = playerApi;
        this.userManager = userManager;
        this.remoteConfigManager = remoteConfigManager;
        this.surveyState = LazyKt.lazy(EntityLiveDataFactory.ENTITY_STORE_3);
        this.surveyLiveData = LazyKt.lazy(PlaylistSurveyLiveDataProvider.INSTANCE);
    }

    public final void saveSurvey(PlaylistSurveyInfo.PlaylistSurvey survey) {
        PlayerSettings playerSettings = PlayerSettings.INSTANCE;
        PlaylistSurveyInfo.PlaylistSurveyType[] types = PlaylistSurveyInfo.PlaylistSurveyType.values();
        // The first survey type with stored answers decides; with none stored the survey is shown
        boolean shouldShow = true;
        // Only the first two survey types are checked, so the type enum must have at least two
        // values. Example: with answers stored only for the first type, a survey of the second
        // type is not shown.
        for (int index = 0; index < 2; index++) {
            PlaylistSurveyInfo.PlaylistSurveyType type = types[index];
            if (((SharedPrefsStore) playerSettings.store).getString(type.getTypeString()) != null) {
                shouldShow = survey.getType().equals(type) && !playerSettings.hasAnsweredSurvey(survey);
                break;
            }
        }
        if (shouldShow) {
            PlayerSettings settings = PlayerSettings.INSTANCE;
            // An answered survey skips the write but is still published below.
            if (!settings.hasAnsweredSurvey(survey)) {
                // Answered survey ids are stored per type as a comma-separated list
                String answeredIds;
                // A missing entry is treated as an empty list.
                if (((SharedPrefsStore) settings.store).getString(survey.getType().getTypeString()) == null) {
                    answeredIds = "";
                } else {
                    answeredIds = ((SharedPrefsStore) settings.store).getString(survey.getType().getTypeString());
                }
                // Example: stored s1 and survey id s2 give s1,s2; an empty or missing entry gives
                // just s2.
                String updatedIds = answeredIds.length() == 0 ? survey.getId() : new StringBuilder().append(answeredIds).append(",").append(survey.getId()).toString();
                ((SharedPrefsStore) settings.store).putString(survey.getType().getTypeString(), updatedIds);
            }
            ((SingleEventLiveData) this.surveyLiveData.getValue()).setValue(survey);
        }
    }
}
