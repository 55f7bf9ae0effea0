/*
 * Zero-argument Kotlin function, usable as a lazy initializer, that returns a new
 * SingleEventLiveData for a playlist survey on each invoke; INSTANCE is a shared stateless
 * instance.
 */
package app.deeplink;

import com.cydario.playerapi.model.PlaylistSurveyInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistSurveyLiveDataProvider extends Lambda<SingleEventLiveData<PlaylistSurveyInfo.PlaylistSurvey>> implements Function0<SingleEventLiveData<PlaylistSurveyInfo.PlaylistSurvey>> {
    public static final PlaylistSurveyLiveDataProvider INSTANCE = new PlaylistSurveyLiveDataProvider();

    public PlaylistSurveyLiveDataProvider() {
        super(0);
    }

    @Override
    public SingleEventLiveData<PlaylistSurveyInfo.PlaylistSurvey> invoke() {
        return new SingleEventLiveData<>();
    }
}
