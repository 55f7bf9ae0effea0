package app.player.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import d2.p.j0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no subscriptions, so there is nothing to release. hasError reaches an observer once per
 * value set. text has no such gate.
 */
public final class SharingViewModel extends d2.p.a {
  public final SingleEventLiveData<Boolean> hasError = new SingleEventLiveData<>();
  public final d2.p.t<String> text = new d2.p.t<>();

  public SharingViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  public static final class SharingViewModelFactory extends j0 {
    public final Application application;

    /**
     * Only null-checks modelClass and always builds SharingViewModel.
     */
    @Override
    public <T extends ViewModel> T a(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (T) new SharingViewModel(application);
    }

    public SharingViewModelFactory(Application application) {
      super();
      Intrinsics.checkNotNullParameter(application, "application");
      this.application = application;
    }
  }
}
