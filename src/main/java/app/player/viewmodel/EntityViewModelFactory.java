/*
 * Supplies EntityViewModel instances built from the application and entity given to this factory.
 * This lets a ViewModelProvider create a model whose constructor needs arguments.
 */
package app.player.viewmodel;

import android.app.Application;

import com.cydario.data.database.entities.CydarioEntity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class EntityViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public final Application application;
  public final CydarioEntity entity;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    return (T) new EntityViewModel(application, entity);
  }

  public EntityViewModelFactory(Application application, CydarioEntity entity) {
    super();
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(entity, "entity");
    this.application = application;
    this.entity = entity;
  }
}
