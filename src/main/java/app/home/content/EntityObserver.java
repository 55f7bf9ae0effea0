package app.home.content;

import com.cydario.data.database.entities.CydarioEntity;

import androidx.lifecycle.Observer;

import app.player.notification.MinimizedPlayerView;

public final class EntityObserver implements Observer<CydarioEntity> {

  public final BaseActivity activity;

  public EntityObserver(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(CydarioEntity cydarioEntity) {
    // Activities without a mini player container skip this; otherwise the first emitted entity builds,
    // wires and adds the player view.
    if (activity.miniPlayerContainer != null && activity.miniPlayer == null) {
      activity.miniPlayer = new MinimizedPlayerView(activity, activity.getApplication());
      activity.miniPlayer.bindPlayerState();
      activity.miniPlayer.setOnClickListener(activity);
      activity.miniPlayerContainer.addView(activity.miniPlayer);
    }
  }
}
