/*
 * Holds one entity together with two bindable flags, playable and loading, for a screen that shows
 * that entity.
 */
package app.player.viewmodel;

import android.app.Application;

import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

public final class EntityViewModel extends AndroidViewModel {
  public final CydarioEntity entity;
  public final ObservableBoolean isPlayable;
  public final ObservableBoolean isLoading;

  public EntityViewModel(Application application,
      CydarioEntity entity) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(entity, "entity");
    this.entity = entity;
    // Both flags start false, and nothing in this class changes them, so whoever binds this model
    // has to set them.
    isPlayable = new ObservableBoolean();
    isLoading = new ObservableBoolean();
  }
}
