/*
 * Runs one search per call. The term is handed to StylesheetLoader on the computation scheduler,
 * and the result is delivered on the main thread to SubscriptionErrorHandler, with errors going to
 * SubscriptionErrorLogger. Each call's subscription joins the composite, and onCleared ends them
 * all. The nested Factory builds the model for ViewModelProvider.
 */
package app.deeplink;

import android.app.Application;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SearchViewModel extends AndroidViewModel {
  public MutableLiveData<String> searchResult;
  public final CompositeDisposable disposables = new CompositeDisposable();

  @Override public void onCleared() {
    disposables.clear();
  }

  public void search(String searchTerm) {
    StylesheetLoader searchTask = new StylesheetLoader(searchTerm);
    // fromCallable runs the loader only once subscribed, and runs it anew for each subscriber.
    Observable observable = new ObservableFromCallable<>(searchTask);
    observable = observable.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    // The first consumer receives the value and the second receives any error. The completion and
    // subscription hooks are empty.
    Disposable subscription = observable.subscribe(new SubscriptionErrorHandler(this),
      new SubscriptionErrorLogger(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    disposables.add(subscription);
  }

  public SearchViewModel(Application application) {
    super(application);
  }

  public static class Factory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    public Factory(Application application) {
      this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      // modelClass is ignored, so this factory always returns a SearchViewModel.
      return (T) (new SearchViewModel(application));
    }
  }

}
