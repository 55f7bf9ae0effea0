/*
 * Forwards an emitted CydarioEntity to one of three receivers chosen by caseId. Case 0 pushes it
 * into a PlayerViewModel's state, and case 1 stores and binds it on an EpisodeViewModel. Case 2
 * refreshes a PlayerMediaSession's foreground state, metadata and cover art, but only for a valid
 * entity that is the episode the player currently holds. The target is held as Object and cast
 * inside accept, so the caseId given to the constructor must match its type. Any other caseId
 * throws NullPointerException.
 */
package unnamed;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;

import app.playback.PlaybackManager;
import app.storage.ImageUrls;
import app.identifiers.Identifiers;
import app.home.content.PlayerViewModel;
import app.player.notification.PlayerMediaSession;
import app.deeplink.EpisodeViewModel;
import app.deeplink.SingleEventLiveData;

import java.util.Objects;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ChannelEntityConsumer<T> implements Consumer {
    /**
     * Selects the branch of accept and with it the type target is cast to: 0 is PlayerViewModel, 1
     * is EpisodeViewModel and 2 is PlayerMediaSession.
     */
    public final int caseId;

    public ChannelEntityConsumer(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * Receives the entity; a type that does not match caseId fails only when accept runs, with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            // The entity goes into the SingleEventLiveData held as stateLiveData's current value;
            // if stateLiveData has no value yet, setValue is called on null and throws
            // NullPointerException.
            CydarioEntity it = (CydarioEntity) obj;
            ((SingleEventLiveData) ((PlayerViewModel) this.target).stateLiveData.getValue()).setValue(it);
        } else if (i == 1) {
            CydarioEntity entity = (CydarioEntity) obj;
            // A null emission fails here, before the view model is changed.
            Intrinsics.checkNotNullParameter(entity, "entity");
            EpisodeViewModel episodeViewModel = (EpisodeViewModel) this.target;
            episodeViewModel.entity = entity;
            episodeViewModel.bindEntity(entity);
        } else if (i == 2) {
            CydarioEntity entity = (CydarioEntity) obj;
            PlayerMediaSession playerMediaSession = (PlayerMediaSession) this.target;
            // str stays null only if playerApi is unset, and that case throws in the else branch
            // instead of reaching the comparison.
            String str = null;
            // All four cached fields are cleared before any check, so an invalid entity or one
            // that is not the current episode leaves title, subtitle, imageUrl and artwork null.
            playerMediaSession.title = null;
            playerMediaSession.subtitle = null;
            playerMediaSession.imageUrl = null;
            playerMediaSession.artwork = null;
            Intrinsics.checkNotNullExpressionValue(entity, "entity");
            if (entity.isValid()) {
                Identifiers identifiers = entity.getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(identifiers, "entity.identifiers");
                String episodeId = identifiers.episodeId;
                PlaybackManager playerApi = ((PlayerMediaSession) this.target).playerApi;
                if (playerApi != null) {
                    str = playerApi.currentEpisodeId;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                }
                // For example, an entity for episode B that arrives while episode A is current is
                // dropped here after the clearing above.
                if (Intrinsics.areEqual(episodeId, str)) {
                    ((PlayerMediaSession) this.target).updateForeground(-1, true);
                    ((PlayerMediaSession) this.target).updateMetadata(entity.getName(), entity.getChannelName(), null);
                    PlayerMediaSession session = (PlayerMediaSession) this.target;
                    String image = entity.getImage();
                    Objects.requireNonNull(session);
                    // Only reload the cover when a new, non-empty image URL arrives.
                    if (image != null && image.length() != 0 && !Intrinsics.areEqual(image, session.imageUrl)) {
                        session.imageUrl = image;
                        String formattedUrl = ImageUrls.formatUrl(image, 300, 300);
                        String logMessage = " loadCoverBitmap formattedUrl= " + formattedUrl;
                        Object[] logArgs = new Object[0];
                        Timber.i(logMessage, logArgs);
                        // Picasso shows the fallback_list drawable until the cover arrives and
                        // then delivers the bitmap to metadataCoverImageTarget, which must already
                        // be assigned or the check below throws.
                        RequestCreator request = Picasso.with(session.application).load(formattedUrl);
                        request.placeholder(R.drawable.fallback_list);
                        Target coverTarget = session.metadataCoverImageTarget;
                        if (coverTarget == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("metadataCoverImageTarget");
                            throw null;
                        }
                        request.into(coverTarget);
                    }
                    ((PlayerMediaSession) this.target).entity = entity;
                }
            }
        } else {
            // Any other caseId throws NullPointerException.
            throw null;
        }
    }
}
