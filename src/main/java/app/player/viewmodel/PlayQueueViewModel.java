/*
 * Backs a play-queue screen. On construction it takes the playback manager, download controller
 * and share repository from the application's DI component. If an entity is current, it subscribes
 * to both queues' items and to the manager's state streams, then starts playing that entity. Each
 * subscription hands its values to a small consumer class that writes into this model's LiveData
 * fields, and the screen reads results only through those fields. All subscriptions live in one
 * CompositeDisposable that onCleared disposes. With no current entity nothing is subscribed, and
 * emptyLiveData is set to true.
 */
package app.player.viewmodel;

import android.app.Application;

import app.playback.PlaybackManager;
import app.player.queue.QueueController;
import app.download.stats.ShareRepository;
import app.download.DownloadEntityRecord;
import app.player.PlayerApplication;
import app.ui.callback.ListenerMarker;
import app.di.component.AppComponent;
import app.download3.DownloadController;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.playerapi.repositories.models.share.ShareResponse;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import unnamed.ErrorIgnoringConsumer;
import unnamed.IndexedItemConsumer;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PlayQueueViewModel extends AndroidViewModel implements ListenerMarker {
   /**
    * Owns every subscription made in the constructor and is disposed once, in onCleared.
    */
   public final CompositeDisposable disposables = new CompositeDisposable();
   public ArrayList<PlayQueueItem> playQueue = new ArrayList<>();
   public ArrayList<PlayQueueItem> queueItems = new ArrayList<>();
   /**
    * These four holders are created only on first access through their getters, each by a shared
    * Init instance that makes a new LiveData. Kotlin's lazy then returns the same holder on every
    * later call.
    */
   public final kotlin.Lazy loadingLiveData$delegate = LazyKt.lazy(BoolLiveDataInit2.INSTANCE);
   public final kotlin.Lazy interactionListener = LazyKt.lazy(QueueItemEventInit.INSTANCE);
   public final kotlin.Lazy emptyLiveData$delegate = LazyKt.lazy(RemovedEventInit.INSTANCE);
   public final kotlin.Lazy emptyLiveData2$delegate = LazyKt.lazy(BoolEventInit.INSTANCE);
   /**
    * Both visibility flags start true, and title and subtitle start empty, so a bound layout shows
    * the loading and play controls before any data arrives.
    */
   public final ObservableBoolean loadingVisible = new ObservableBoolean(true);
   public final ObservableBoolean playVisible = new ObservableBoolean(true);
   public final ObservableField<String> title = new ObservableField<>("");
   public final ObservableField<String> subtitle = new ObservableField<>("");
   public final kotlin.Lazy entityLiveData = LazyKt.lazy(EntityLiveDataInit.INSTANCE);
   public final SingleEventLiveData<ShareResponse> shareResponse = new SingleEventLiveData<>();
   public final SingleEventLiveData<DownloadEntityRecord> removeResult = new SingleEventLiveData<>();
   /**
    * This is plain LiveData, so its last value is redelivered to each new observer. It is true
    * when nothing is current or when the added entity is invalid.
    */
   public final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
   public final SingleEventLiveData<Boolean> loadedLiveData = new SingleEventLiveData<>();
   public final MutableLiveData<String> imageLiveData = new MutableLiveData<>();
   /**
    * The null checks below throw UninitializedPropertyAccessException if this is null when read.
    */
   public PlaybackManager playerApi;
   public DownloadController settings;
   public ShareRepository queueStore;

   public final SingleEventLiveData<Boolean> getDismissEvent() {
      return (SingleEventLiveData) this.emptyLiveData2$delegate.getValue();
   }

   public final MutableLiveData<Boolean> getLoadingLiveData() {
      return (MutableLiveData) this.loadingLiveData$delegate.getValue();
   }

   public final SingleEventLiveData<RemovedItem> getRemovedEvent() {
      return (SingleEventLiveData) this.emptyLiveData$delegate.getValue();
   }

   public final MutableLiveData<CydarioEntity> getEntityLiveData() {
      return (MutableLiveData) this.entityLiveData.getValue();
   }

   @Override
   public void onCleared() {
      // Stops every stream subscription, so the consumers no longer write into this model after it
      // is cleared.
      this.disposables.dispose();
   }

   public PlayQueueViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      // The application must be a PlayerApplication, otherwise this cast throws
      // ClassCastException.
      AppComponent component = ((PlayerApplication) application).appComponent;
      this.playerApi = component.playerApiProvider.get();
      this.settings = component.playerManagerProvider.get();
      this.queueStore = component.playlistRepositoryProvider.get();
      // A null manager from the provider fails construction here.
      if (this.playerApi == null) {
         Intrinsics.throwUninitializedPropertyAccessException("playerApi");
         throw null;
      }
      CydarioEntity queueItem = this.playerApi.getCurrentEntity();

      if (queueItem != null) {
         if (this.playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
         }
         QueueController queueController = this.playerApi.queueController;
         // Queues 0 and 1 are subscribed separately. Each IndexedItemConsumer gets the same index
         // as the queue it reads, and its errors go to the matching ErrorIgnoringConsumer case.
         this.disposables.add(queueController.queueAt(0).getAllItems().subscribe(new IndexedItemConsumer<>(0, this), ErrorIgnoringConsumer.CASE_ZERO));
         this.disposables.add(queueController.queueAt(1).getAllItems().subscribe(new IndexedItemConsumer<>(1, this), ErrorIgnoringConsumer.CASE_ONE));
         if (this.playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
         }
         Observable nowPlaying = this.playerApi.state.nowPlaying;
         ShareResultConsumer<Object> resultConsumer = new ShareResultConsumer<>(this);
         // These defaults are shared by the following subscriptions. Errors go to
         // RxJavaPlugins.onError rather than to a handler here, and completion and subscription
         // are ignored.
         Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
         Action onComplete = Functions.EMPTY_ACTION;
         Consumer<Object> onSubscribe = Functions.emptyConsumer();
         // ShareResultConsumer passes each value from nowPlaying on to removeResult.
         this.disposables.add(nowPlaying.subscribe(resultConsumer, onError, onComplete, onSubscribe));
         if (this.playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
         }
         // An ERROR playstate becomes a removeResult event for the current entity.
         this.disposables.add(this.playerApi.state.playstate.subscribe(new PlaystateErrorConsumer<>(this), onError, onComplete, onSubscribe));
         if (this.playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
         }
         // Only this stream gets its own error handler. Success emits loadedLiveData true and an
         // error emits false, so the screen learns the outcome of the load either way.
         this.disposables.add(this.playerApi.state.loadingSuccess.subscribe(new EpisodeLoadedConsumer<>(this), new ErrorConsumer<>(this), onComplete, onSubscribe));
         if (this.playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
         }
         // Each added entity sets emptyLiveData from its validity and, when the entity is valid,
         // sets imageLiveData from its image.
         this.disposables.add(this.playerApi.state.entityAdded.subscribe(new EntityValidityConsumer<>(this), onError, onComplete, onSubscribe));
         if (this.playerApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
         }
         // Playback starts only after every subscription is in place, so any value emitted while
         // play runs is already observed.
         this.playerApi.play(queueItem);
      } else {
         // setValue must run on the main thread, so the constructor has to be called there.
         this.emptyLiveData.setValue(Boolean.TRUE);
      }

   }

   /**
    * Builds a PlayQueueViewModel from the stored application whatever modelClass is requested;
    * modelClass is only null-checked.
    */
   public static final class Factory extends ViewModelProvider.NewInstanceFactory {
      public final Application application;

      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
         Intrinsics.checkNotNullParameter(modelClass, "modelClass");
         return (T) new PlayQueueViewModel(this.application);
      }

      public Factory(Application application) {
         super();
         Intrinsics.checkNotNullParameter(application, "application");
         this.application = application;
      }
   }

   /**
    * queueIndex and position are stored without range checks. removedEntity must be non-null.
    */
   public static final class RemovedItem {
      public final int queueIndex;
      public final CydarioEntity removedEntity;
      public final int position;

      public RemovedItem(int queueIndex, CydarioEntity removedEntity, int position) {
         Intrinsics.checkNotNullParameter(removedEntity, "removedEntity");
         this.queueIndex = queueIndex;
         this.removedEntity = removedEntity;
         this.position = position;
      }
   }
}
