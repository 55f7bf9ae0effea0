/*
 * Reacts to playback state changes for six owners, chosen by caseIndex. They are player error
 * handling, a continue screen's loading flag, an episode view model's playstate, the media
 * session, audio focus, and download cleanup. Each case casts target to its owner and either
 * returns for changes it does not handle or updates the owner's state. Cases 3 and 4 branch on the
 * ordinal of the playstate type, so reordering that enum changes which branch runs.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;

import app.cast.audio.PlayerSettings;
import app.deeplink.EpisodeViewModel;
import app.deeplink.SingleEventLiveData;
import app.download.DownloadErrorEvent;
import app.download.EpisodePlaystateChange;
import app.download3.DownloadController;
import app.home.content.EntityArgs;
import app.home.content.PlayerViewModel;
import app.identifiers.Identifiers;
import app.playback.audio.AudioFocusHandler;
import app.player.notification.PlayerMediaSession;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.EpisodePlaystate.PlaystateType;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class PlaybackStateListener<T> implements Consumer {
    public final int caseIndex;
    public final Object target;

    public PlaybackStateListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Starts true and is changed only in case 5, where it records whether bit 0x100 of the
        // revision is set.
        boolean z = true;
        switch (this.caseIndex) {
            case 0:
                if (((EpisodePlaystateChange) obj).change == PlaystateType.ERROR) {
                    // On ERROR the entity cache gets EntityArgs for the current entity with -1.
                    // When nothing is loaded it gets null, so observers receive an event either
                    // way.
                    SingleEventLiveData<EntityArgs> entityCache = ((PlayerViewModel) this.target).getEntityCache();
                    EntityArgs entityArgs = null;
                    CydarioEntity cydarioEntity = ((PlayerViewModel) this.target).playerApi.getCurrentEntity();
                    if (cydarioEntity != null) {
                        Intrinsics.checkNotNullExpressionValue(cydarioEntity, "cydarioEntity");
                        entityArgs = new EntityArgs(cydarioEntity, -1);
                    }
                    entityCache.setValue(entityArgs);
                    return;
                }
                return;
            case 1:
                if (((EpisodePlaystateChange) obj).change == PlaystateType.NOT_PLAYING) {
                    ((app.deeplink.ContinueViewModel) this.target).setLoading(true);
                    return;
                }
                return;
            case 2:
                EpisodePlaystateChange episodePlaystateChange = (EpisodePlaystateChange) obj;
                String episodeId = episodePlaystateChange.identifiers.episodeId;
                Identifiers identifiers2 = ((EpisodeViewModel) this.target).entity.getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(identifiers2, "currentEntity.identifiers");
                // The change is published only when the episode ids match. The show id is not
                // compared.
                if (Intrinsics.areEqual(episodeId, identifiers2.episodeId)) {
                    ((MutableLiveData) ((EpisodeViewModel) this.target).favorites.getValue()).setValue(episodePlaystateChange.change);
                    return;
                }
                return;
            case 3:
                // Only ordinals 1, 2, 4 and 5 do anything, and every other ordinal is ignored.
                int ordinal = ((EpisodePlaystateChange) obj).change.ordinal();
                if (ordinal == 1) {
                    ((PlayerMediaSession) this.target).updateForeground(-1, true);
                    return;
                } else if (ordinal == 2) {
                    ((PlayerMediaSession) this.target).mediaSession.setActive(false);
                    // Ordinal 2 deactivates the session before pushing playback state 1 through
                    // the helper that fills in default arguments.
                    PlayerMediaSession.updatePlaybackState$default((PlayerMediaSession) this.target, 1, false, 2);
                    return;
                } else if (ordinal == 4) {
                    ((PlayerMediaSession) this.target).mediaSession.setActive(true);
                    MediaSessionCompat mediaSessionCompat = ((PlayerMediaSession) this.target).mediaSession;
                    PlayerMediaSession playerMediaSession = (PlayerMediaSession) this.target;
                    mediaSessionCompat.setPlaybackState(playerMediaSession.buildPlaybackState(3));
                    ((PlayerMediaSession) this.target).updateForeground(3, true);
                    PlayerMediaSession playerMediaSession2 = (PlayerMediaSession) this.target;
                    playerMediaSession2.updateMetadata(playerMediaSession2.title, playerMediaSession2.subtitle, playerMediaSession2.artwork);
                    return;
                } else if (ordinal == 5) {
                    MediaSessionCompat mediaSessionCompat2 = ((PlayerMediaSession) this.target).mediaSession;
                    PlayerMediaSession playerMediaSession3 = (PlayerMediaSession) this.target;
                    mediaSessionCompat2.setPlaybackState(playerMediaSession3.buildPlaybackState(2));
                    PlayerMediaSession playerMediaSession4 = (PlayerMediaSession) this.target;
                    // Ordinal 5 re-sends the metadata without artwork, passing null in place of
                    // the stored artwork.
                    playerMediaSession4.updateMetadata(playerMediaSession4.title, playerMediaSession4.subtitle, null);
                    PlayerMediaSession.updatePlaybackState$default((PlayerMediaSession) this.target, 2, false, 2);
                    return;
                } else {
                    return;
                }
            case 4:
                EpisodePlaystateChange episodePlaystateChange2 = (EpisodePlaystateChange) obj;
                Intrinsics.checkNotNullParameter(episodePlaystateChange2, "playstate");
                int ordinal2 = episodePlaystateChange2.change.ordinal();
                if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        AudioFocusHandler audioFocusHandler = (AudioFocusHandler) this.target;
                        // Passes the handler itself as the focus listener, so it must be the same
                        // listener object that requestAudioFocus registered.
                        audioFocusHandler.audioManager.abandonAudioFocus(audioFocusHandler);
                        return;
                    } else if (ordinal2 == 4) {
                        // Focus is requested again only when the pause came from a focus loss.
                        // Resuming after a user pause does not request it.
                        if (((AudioFocusHandler) this.target).pausedByFocusLoss) {
                            ((AudioFocusHandler) this.target).requestAudioFocus();
                        }
                        ((AudioFocusHandler) this.target).pausedAtMillis = -1L;
                        ((AudioFocusHandler) this.target).pausedByFocusLoss = false;
                        return;
                    } else {
                        return;
                    }
                } else {
                    ((AudioFocusHandler) this.target).requestAudioFocus();
                    return;
                }
            case 5:
                EpisodePlaystateChange episodePlaystateChange3 = (EpisodePlaystateChange) obj;
                // Every change other than UNLOADED is ignored.
                if (episodePlaystateChange3.change == PlaystateType.UNLOADED) {
                    // For example, revision 0x101 keeps z true, while 0x001 clears it.
                    if ((episodePlaystateChange3.revision & 0x100) != 256) {
                        z = false;
                    }
                    if (z) {
                        CydarioEntity cydarioEntity = new CydarioEntity(episodePlaystateChange3.identifiers.episodeId, episodePlaystateChange3.identifiers.showId);
                        // With the bit set, a download whose status is 2 gets a new event with
                        // state 3 and no error saved.
                        if (((DownloadController) this.target).getDownloadStatus(cydarioEntity) == 2) {
                            ((DownloadController) this.target).downloadRepository.updateStatus(new DownloadErrorEvent(episodePlaystateChange3.identifiers, 3, null, 4));
                            return;
                        }
                        return;
                    } else if (PlayerSettings.INSTANCE.isPlaybackPaused) {
                        CydarioEntity cydarioEntity2 = new CydarioEntity(episodePlaystateChange3.identifiers.episodeId, episodePlaystateChange3.identifiers.showId);
                        boolean z2 = ((DownloadController) this.target).getDownloadStatus(cydarioEntity2) == 2;
                        boolean consumed = ((DownloadController) this.target).user.getConsumedCydario(cydarioEntity2.getIdentifiers(), cydarioEntity2.getPublishingDate()) != null;
                        // Removal needs both a download status of 2 and a consumed record for the
                        // entity and its publishing date.
                        if (z2 && consumed) {
                            ((DownloadController) this.target).removeDownload(cydarioEntity2);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                // Any case index above 5 throws a NullPointerException.
                throw null;
        }
    }
}
