/*
 * Finishes marking one entity as unplayed once the server response arrives. If the player's
 * current episode is this entity, it is rewound to 0 and paused. The entity is then removed from
 * the user's consuming list, a DeleteProgress is posted to continueState, and a mark-as-unplayed
 * event with the continue source is tracked. The entity and its list position are bound at
 * construction.
 */
package app.deeplink;

import com.cydario.app.repositories.models.ApiResponse;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;

import app.identifiers.Identifiers;
import app.ui.search.DeleteProgress;
import app.model.Episode;
import analytics.events.EventTracker;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ContinueUnplayedConsumer<T> implements Consumer<ApiResponse> {
    public final /* synthetic */ CydarioEntity $entity;
    public final /* synthetic */ int $position;
    public final /* synthetic */ ContinueViewModel this$0;

    public ContinueUnplayedConsumer(ContinueViewModel continueViewModel, CydarioEntity cydarioEntity, int position) {
        this.this$0 = continueViewModel;
        this.$entity = cydarioEntity;
        this.$position = position;
    }

    @Override
    public void accept(ApiResponse apiResponse) {
        ContinueViewModel continueViewModel = this.this$0;
        // The current episode counts only when its id equals the entity's cydarioId and its channel
        // id equals the showId. One match alone is not enough.
        boolean matches = false;
        // Null when the player holds no episode; then no seek or pause happens.
        Episode episode = continueViewModel.playerApi.state.episode;
        if (episode != null) {
            String id = episode.getId();
            Identifiers identifiers = this.$entity.getIdentifiers();
            Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
            if (Intrinsics.areEqual(id, identifiers.cydarioId)) {
                String channelId = episode.getChannelId();
                Identifiers channelIdentifiers = this.$entity.getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(channelIdentifiers, "entity.identifiers");
                if (Intrinsics.areEqual(channelId, channelIdentifiers.showId)) {
                    matches = true;
                }
            }
            // Only the episode of this entity is rewound and paused
            if (!matches) {
                episode = null;
            }
            if (episode != null) {
                episode.seek(0.0d);
                episode.pause();
            }
        }
        // Runs whether or not the playing episode matched, so the entity leaves the consuming list
        // on every successful response.
        continueViewModel.user.removeConsumingCydario(this.$entity.getIdentifiers());
        SingleEventLiveData<DeleteProgress> continueState = this.this$0.continueState;
        Identifiers progressIdentifiers = this.$entity.getIdentifiers();
        Intrinsics.checkNotNullExpressionValue(progressIdentifiers, "entity.identifiers");
        String cydarioId = progressIdentifiers.cydarioId;
        Intrinsics.checkNotNullExpressionValue(cydarioId, "entity.identifiers.cydarioId");
        continueState.setValue(new DeleteProgress(cydarioId, this.$position, false, 4));
        EventTracker eventTracker = EventTracker.instance;
        // An unset EventTracker.instance throws here, after the consuming list and continueState
        // have already been updated.
        if (eventTracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        } else {
            Identifiers eventIdentifiers = this.$entity.getIdentifiers();
            Intrinsics.checkNotNullExpressionValue(eventIdentifiers, "entity.identifiers");
            // Tracks a new entity built from the id alone, not the original entity.
            eventTracker.trackPlay(new CydarioEntity(eventIdentifiers.cydarioId), com.cydario.playerapi.R$string.event_type_mark_as_unplayed, R.string.source_continue, null);
        }
    }
}
