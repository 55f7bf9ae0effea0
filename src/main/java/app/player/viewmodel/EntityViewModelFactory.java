package app.player.viewmodel;

import android.app.Application;

import com.cydario.data.database.entities.CydarioEntity;

import androidx.lifecycle.ViewModel;
import d2.p.j0;

/**
 * Holds one non-null entity for every model it builds. modelClass is only null-checked, so
 * requesting another class fails with ClassCastException where used.
 */
public final class EntityViewModelFactory extends j0 {
  public final Application application;
  public final CydarioEntity entity;

  @Override
  public <T extends ViewModel> T a(Class<T> modelClass) {
    i2.n.b.e.e(modelClass, "modelClass");
    return (T) new EntityViewModel(application, entity);
  }

  public EntityViewModelFactory(Application application, CydarioEntity entity) {
    super();
    i2.n.b.e.e(application, "application");
    i2.n.b.e.e(entity, "entity");
    this.application = application;
    this.entity = entity;
  }
}
