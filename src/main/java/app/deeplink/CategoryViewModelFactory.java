package app.deeplink;

import android.app.Application;

import com.cydario.app.model.entities.CategoryEntity;
import androidx.lifecycle.ViewModel;

/**
 * Passes the entity's id and name to CategoryViewModel. entity is mutable, so replacing it affects
 * only later calls to a().
 */
public final class CategoryViewModelFactory extends d2.p.j0 {
  public final Application application;
  public CategoryEntity entity;

  public CategoryViewModelFactory(Application application, CategoryEntity entity) {
    super();
    i2.n.b.e.e(application, "application");
    i2.n.b.e.e(entity, "entity");
    this.application = application;
    this.entity = entity;
  }

  /**
   * modelClass is not consulted. A CategoryViewModel is always built and cast to T.
   */
  @Override public <T extends ViewModel> T a(Class<T> modelClass) {
    i2.n.b.e.e(modelClass, "modelClass");
    String id = this.entity.getId();
    i2.n.b.e.d(id, "entity.id");
    String name = this.entity.getName();
    i2.n.b.e.d(name, "entity.name");
    return (T)new CategoryViewModel(this.application, id, name);
  }
}
