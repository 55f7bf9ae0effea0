package app.player.viewmodel;

import android.app.Application;

import com.cydario.data.database.entities.CydarioEntity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import analytics.events.EventTracker;
import app.download.stats.ShareRepository;
import app.identifiers.Identifiers;
import app.model2.ContentType;
import app.player.PlayerApplication;
import app.user.session.ChannelFollowManager;
import com.cydario.playerphone2.R$string;
import com.cydario.playerapi.repositories.models.share.ShareResponse;

/**
 * The entity is fixed for the model's lifetime. Both flags use the no-argument constructor, unlike
 * PlayQueueViewModel's, which pass true.
 */
public final class EntityViewModel extends d2.p.a {
  public final CydarioEntity entity;
  public final d2.l.j isPlayable;
  public final d2.l.j isLoading;

  public EntityViewModel(Application application,
      CydarioEntity entity) {
    super(application);
    i2.n.b.e.e(application, "application");
    i2.n.b.e.e(entity, "entity");
    this.entity = entity;
    isPlayable = new d2.l.j();
    isLoading = new d2.l.j();
  }

  public final g2.b.v.b disposables = new g2.b.v.b();

  /**
   * Follows the entity's show, or unfollows it when followed, and shows the new state in
   * isLoading.
   */
  public final void follow() {
    ChannelFollowManager userManager = ((PlayerApplication) getApplication()).userManager;
    userManager.toggleFollow(entity.getChannel());
    isLoading.h(userManager.isFollowingChannel(entity.getChannelId()));
  }

  /**
   * Asks for the entity's share link and offers it to the apps that share text. A failed request,
   * or an answer without a link, shows the share error.
   */
  public final void share(Activity activity) {
    ShareRepository shareRepository = ((PlayerApplication) getApplication()).appComponent.playlistRepositoryProvider.get();
    Identifiers identifiers = entity.getIdentifiers();
    EventTracker.instance.trackShare(entity, ContentType.EPISODE);
    disposables.c(shareRepository.shareEpisode(identifiers.episodeId, identifiers.showId, null).subscribe(
        response -> {
          String url = ((ShareResponse) response).getUrl();
          if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, activity.getString(R$string.share_error_message), Toast.LENGTH_SHORT).show();
            return;
          }
          String subject = String.format(activity.getString(R$string.listen_on_cydario_app_format), entity.getName());
          Intent intent = new Intent(Intent.ACTION_SEND);
          intent.setType("text/plain");
          intent.putExtra(Intent.EXTRA_SUBJECT, subject);
          intent.putExtra(Intent.EXTRA_TEXT, url);
          activity.startActivity(Intent.createChooser(intent, subject));
        },
        error -> Toast.makeText(activity, activity.getString(R$string.share_error_message), Toast.LENGTH_SHORT).show()));
  }

  @Override
  public void b() {
    disposables.dispose();
  }
}
