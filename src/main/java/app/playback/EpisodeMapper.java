/*
 * RxJava function that turns the autoplay signal into the repository fetch of the stitched episode
 * for one captured entity. PlaybackManager builds it per play request and flat-maps its result
 * into the playback pipeline.
 */
package app.playback;

import com.cydario.data.database.entities.CydarioEntity;

import app.download.stats.StitchedEpisodeRepository;
import io.reactivex.functions.Function;

// Fetches the stitched episode for the entity once playback may start.
public final class EpisodeMapper implements Function {
  public final PlaybackManager manager;
  public final CydarioEntity entity;
  public final boolean forceRemote;
  public final boolean deepLink;

  public EpisodeMapper(PlaybackManager manager, CydarioEntity entity, boolean forceRemote, boolean deepLink) {
    this.manager = manager;
    this.entity = entity;
    this.forceRemote = forceRemote;
    this.deepLink = deepLink;
  }

  @Override
  public final Object apply(Object obj) {
    PlaybackManager playbackManager = this.manager;
    CydarioEntity cydarioEntity = this.entity;
    boolean forceRemote = this.forceRemote;
    StitchedEpisodeRepository stitchedEpisodeRepository = playbackManager.repository;
    // The incoming value is ignored. The repository gets the inverse of forceRemote, which
    // PlaybackManager fills with whether a Cast session is connected, so a connected Cast passes
    // false here.
    return stitchedEpisodeRepository.fetchEpisode(cydarioEntity, !forceRemote, false);
  }
}
