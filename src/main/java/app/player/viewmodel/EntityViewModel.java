package app.player.viewmodel;

import android.app.Application;

import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(entity, "entity");
    this.entity = entity;
    isPlayable = new d2.l.j();
    isLoading = new d2.l.j();
  }
}
