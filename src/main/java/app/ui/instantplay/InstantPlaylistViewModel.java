/*
 * Holds the state of the instant playlist screen. It keeps the repository, a CompositeDisposable
 * for its RxJava subscriptions, a single-event LiveData that receives the picked entity
 * (RandomChildSelector posts to it), and a loading flag. The fields are public and final, so
 * collaborators reach them directly. onCleared releases the subscriptions when the ViewModel is
 * cleared.
 */
package app.ui.instantplay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.cydario.data.database.entities.CydarioEntity;

import androidx.lifecycle.MutableLiveData;

import app.deeplink.SingleEventLiveData;
import app.velnenex.InstantPlayRepository;
import io.reactivex.disposables.CompositeDisposable;

public final class InstantPlaylistViewModel extends AndroidViewModel {
    public final CompositeDisposable disposables;
    public final SingleEventLiveData<CydarioEntity> entities;
    public final MutableLiveData<Boolean> loading;
    public final InstantPlayRepository repository;

    public InstantPlaylistViewModel(Application application, InstantPlayRepository instantPlayRepository) {
        super(application);
        this.repository = instantPlayRepository;
        this.disposables = new CompositeDisposable();
        this.entities = new SingleEventLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    @Override
    public void onCleared() {
        // Disposing cancels every subscription added so far; RxJava also disposes anything added
        // to a disposed CompositeDisposable right away.
        this.disposables.dispose();
    }
}
