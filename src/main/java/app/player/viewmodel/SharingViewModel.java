/*
 * Holds the state of a sharing screen: a one-shot error flag and the share text. Nothing in this
 * class writes either value. The nested factory lets a ViewModelProvider build the model from the
 * application.
 */
package app.player.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class SharingViewModel extends AndroidViewModel {
  /**
   * This is one-shot, so an error already shown is not shown again when an observer subscribes
   * again.
   */
  public final SingleEventLiveData<Boolean> hasError = new SingleEventLiveData<>();
  public final MutableLiveData<String> text = new MutableLiveData<>();

  public SharingViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
  }

  public static final class SharingViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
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
