/*
 * Base for view models that show module responses page by page: a subclass supplies fetchModule,
 * and loadPage first publishes whether the device is offline, then subscribes, sending results to
 * ModuleResponseConsumer and errors to ErrorClearConsumer. refresh is loadPage(0). Every
 * subscription joins one CompositeDisposable that onCleared clears.
 */
package app.deeplink;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cydario.app.model.ModuleResponse;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseModuleViewModel extends AndroidViewModel {
    public MutableLiveData<ModuleResponse> moduleEvents;
    public CompositeDisposable disposables;
    public MutableLiveData<ModuleResponse> moduleResult;
    public SingleEventLiveData<Boolean> noConnectionEvent;
    public BehaviorSubject<String> queryRelay;
    public SingleEventLiveData<Boolean> loading = new SingleEventLiveData<>();

    public BaseModuleViewModel(Application application) {
        super(application);
        moduleResult = new MutableLiveData<>();
        moduleEvents = new MutableLiveData<>();
        noConnectionEvent = new SingleEventLiveData<>();
        // The query starts out empty
        queryRelay = BehaviorSubject.createDefault("");
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // clear disposes every held subscription, so no result reaches the live data after the
        // model is gone, and the container can still take new ones.
        this.disposables.clear();
    }

    public abstract Observable<ModuleResponse> fetchModule(int page);

    public void refresh() {
        this.loadPage(0);
    }

    public void loadPage(int page) {
        this.noConnectionEvent.setValue(!((DeviceInfo) ServiceLocator.getSettings()).isOnline());
        // Each call adds a fresh subscription that lives until onCleared; the completion and
        // on-subscribe callbacks do nothing.
        Disposable disposable = this.fetchModule(page).subscribe(new ModuleResponseConsumer(this), new ErrorClearConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        this.disposables.add(disposable);
    }

    public void setLoading(boolean loading) {
        this.loading.setValue(loading);
    }
}
