/*
 * Builds CategoryViewModel instances for ViewModelProvider, using the category entity held by this
 * factory.
 */
package app.deeplink;

import android.app.Application;

import com.cydario.app.model.entities.CategoryEntity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the entity's id and name to CategoryViewModel. entity is mutable, so replacing it affects
 * only later calls to create().
 */
public final class CategoryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
  public final Application application;
  public CategoryEntity entity;

  public CategoryViewModelFactory(Application application, CategoryEntity entity) {
    super();
    // A null application or entity fails here, when the factory is built, not later in create().
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(entity, "entity");
    this.application = application;
    this.entity = entity;
  }

  /**
   * modelClass is only null-checked. The id and name are read fresh on each call, and if either is
   * null this throws before any model is built.
   */
  @Override public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    String id = this.entity.getId();
    Intrinsics.checkNotNullExpressionValue(id, "entity.id");
    String name = this.entity.getName();
    Intrinsics.checkNotNullExpressionValue(name, "entity.name");
    return (T)new CategoryViewModel(this.application, id, name);
  }
}
