/*
 * An RxJava Consumer that, according to kind (0 to 19), casts its target to one user or view-model
 * type and writes a single fallback value into it. The value passed to accept is never read, so
 * the same fallback is written for any error or item. The fallbacks vary: a push flag set to false
 * or true, LiveData cleared to null or set to false or true, a reload from page 0, a re-bind of
 * the current entity, or a fresh empty entity. Kinds 14 to 16 share one action.
 */
package unnamed;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.entities.CydarioEntity;

import app.ui.instantplay.InstantPlaylistViewModel;
import app.deeplink.ContinueViewModel;
import app.deeplink.DiscoverViewModel;
import app.deeplink.VelneNexViewModel;
import app.deeplink.EpisodeViewModel;
import app.deeplink.FeedViewModel;
import app.deeplink.FollowingViewModel2;
import app.deeplink.NotificationSettingsViewModel;
import app.deeplink.PushViewModel;
import app.deeplink.SearchViewModel2;
import app.deeplink.SingleEventLiveData;
import app.player.viewmodel.hashed.HashedViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import androidx.databinding.ObservableField;

/**
 * An error consumer that resets the state of its target after a failure.
 */
public final class ErrorConsumer<T> implements Consumer {

    /**
     * Selects both the expected target type and the action; any value outside 0 to 19 makes accept
     * throw a NullPointerException.
     */
    public final int kind;
    /**
     * Must match the type cast for its kind, or accept throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object t) {
        switch (kind) {
            // Kinds 0 and 1 write opposite values of the per-device new-episode push flag: false
            // here, true in kind 1.
            case 0:
                ((IUser) target).setNewEpisodePushEnabledForThisDevice(false);
                break;
            case 1:
                ((IUser) target).setNewEpisodePushEnabledForThisDevice(true);
                break;
            // Binds the entity the view model already holds again, so the bound state is rebuilt
            // from it.
            case 2:
                ((EpisodeViewModel) target).bindEntity(((EpisodeViewModel) target).entity);
                break;
            case 3:
                ObservableField field = ((EpisodeViewModel) target).metadataState.description;
                String newValue = "";
                // This is a reference comparison, so set is skipped only when the field already
                // holds this very "" instance.
                if (field.get() != newValue) {
                    field.set(newValue);
                }
                break;
            case 4:
                ((EpisodeViewModel) target).getMetadata().setValue(null);
                break;
            case 5:
                ((PushViewModel) target).pushSettingResult.setValue(false);
                break;
            case 6:
                ((PushViewModel) target).pushTokenResult.setValue(false);
                break;
            // The list reloads from its first page instead of showing a cleared state.
            case 7:
                ((ContinueViewModel) target).loadPage(0);
                break;
            case 8:
                // This is the same reset as ContentUpdateConsumer with kind 0.
                DiscoverViewModel viewModel = ((DiscoverViewModel) target);
                SingleEventLiveData<Boolean> viewContentUpdatedLiveData = viewModel.viewContentUpdatedLiveData;
                Intrinsics.checkNotNullExpressionValue(viewContentUpdatedLiveData, "viewContentUpdatedLiveData");
                viewContentUpdatedLiveData.setValue(false);
                break;
            case 9:
                ((VelneNexViewModel) target).entityTitle.setValue(null);
                break;
            case 10:
                ((FeedViewModel) target).filterLiveData.setValue(null);
                break;
            // Unlike the other kinds, both loading flags are set to true here rather than cleared.
            case 11:
                ((FeedViewModel) target).initialLoadingState.setValue(true);
                ((FeedViewModel) target).loadingState.setValue(true);
                break;
            // postValue can be called off the main thread; this kind also sets the refresh flag to
            // false, which kind 13 does not.
            case 12:
                ((NotificationSettingsViewModel) target).getNotificationUpdateEvent().postValue(true);
                ((NotificationSettingsViewModel) target).getRefreshEvent().set(false);
                break;
            case 13:
                ((NotificationSettingsViewModel) target).getNotificationUpdateEvent().postValue(true);
                break;
            // Kinds 14, 15 and 16 all pass a null result to the same static handler.
            case 14:
                SearchViewModel2.handleSearchResult(((SearchViewModel2) target), null);
                break;
            case 15:
                SearchViewModel2.handleSearchResult(((SearchViewModel2) target), null);
                break;
            case 16:
                SearchViewModel2.handleSearchResult(((SearchViewModel2) target), null);
                break;
            case 17:
                ((FollowingViewModel2) target).followState.setValue(FollowingViewModel2.FollowState.IdleFollowState.INSTANCE);
                break;
            // A newly constructed CydarioEntity is published, not null.
            case 18:
                ((InstantPlaylistViewModel) target).entities.setValue(new CydarioEntity());
                break;
            case 19:
                ((HashedViewModel) target).title.setValue(null);
                break;
            // Reached for any kind outside 0 to 19.
            default:
                throw null;
        }
    }

    /**
     * Creates a new {@link ErrorConsumer}.
     */
    public ErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
