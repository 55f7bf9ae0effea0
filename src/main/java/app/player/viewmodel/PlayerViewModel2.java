/*
 * Turns the playback manager's state streams into LiveData for a player screen: timeline markers,
 * chapters, the current chapter, ad-free status and an interactive-media index. The constructor
 * subscribes to six streams of the shared EpisodeStateHub, and every subscription goes into one
 * CompositeDisposable that onCleared releases. An added entity resets the timeline and empties the
 * chapter list. A loaded episode appends its feed markers. A chapters emission starts at chapter
 * 0, which the progress stream then advances. Every handler calls setValue, so the streams must
 * deliver on the main thread.
 */
package app.player.viewmodel;

import android.app.Application;

import app.player.api.Request;
import app.service.ServiceLocator;
import app.playback.PlaybackManager;
import app.cast.audio.Chapter;
import app.cast.audio.JsonObjectWrapper;
import app.download.EpisodePlaystateChange;
import app.download.EpisodeProgress;
import app.download.EpisodeStateHub;
import app.download.InteractiveMedia;
import app.player.PlayerApplication;
import app.ui.callback.ItemListener;
import app.di.component.AppComponent;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.playerapi.player.EpisodePlaystate;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerapi.player.timeline.RepresentedInType;
import com.cydario.playerapi.player.timeline.TimelineMarker;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class PlayerViewModel2 extends AndroidViewModel implements ItemListener {
  public final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * getMarkers returns this same list to callers, and the entity and loading handlers change it in
   * place.
   */
  public final ArrayList<BaseMarker> timelineMarkers = new ArrayList<>();

  public PlaybackManager playerApi;

  /**
   * Each holder is created on first getter call by a shared Init instance. getBoolLiveData is set
   * true after each entity or episode update, and getIndexLiveData carries the interactive-media
   * marker index.
   */
  public final kotlin.Lazy boolLiveDataLazy = LazyKt.lazy(BoolLiveDataInit.INSTANCE);
  public final kotlin.Lazy indexLiveDataLazy = LazyKt.lazy(IntLiveDataInit.INSTANCE);

  public final MutableLiveData<ArrayList<Chapter>> markersLiveData = new MutableLiveData<>();
  public final MutableLiveData<Chapter> currentMarkerLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> adFreeLiveData = new MutableLiveData<>();
  public final MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();
  public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
  public final SingleEventLiveData<BaseMarker> markerEvent = new SingleEventLiveData<>();
  public final MutableLiveData<Float> volumeLiveData = new MutableLiveData<>();
  public final SingleEventLiveData<ArrayList<Chapter>> markersEvent = new SingleEventLiveData<>();

  /**
   * Holds the last loaded episode, set by the loadingSuccess handler, and is null until then.
   */
  public StitchedEpisode episode;
  public double progressFraction;

  public PlayerViewModel2(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    // Starts as ad-free. Only the loading and playstate handlers turn it false, and only the
    // playstate handler turns it back to true.
    adFreeLiveData.setValue(true);

    PlayerApplication application2 = (PlayerApplication) application;
    AppComponent component = application2.appComponent;

    playerApi = component.playerApiProvider.get();
    if (playerApi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("playerApi");
      throw null;
    }

    EpisodeStateHub state = playerApi.state;
    // These defaults are shared by all six subscriptions. Stream errors go to
    // RxJavaPlugins.onError, and completion and subscription are ignored.
    Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
    Action onComplete = Functions.EMPTY_ACTION;
    Consumer<Object> onSubscribe = Functions.emptyConsumer();

    // Reset the timeline to a single info marker built from the added entity's image
    disposables.add(state.entityAdded.subscribe(new Consumer<CydarioEntity>() {
      @Override public void accept(CydarioEntity it) {
        // Feed markers from an earlier load are dropped here, so they do not carry over into the
        // new entity's timeline.
        timelineMarkers.clear();
        ArrayList<BaseMarker> markers = timelineMarkers;
        Intrinsics.checkNotNullExpressionValue(it, "it");

        Request json = ServiceLocator.createRequest();
        JsonObjectWrapper jsonWrapper = (JsonObjectWrapper) json;
        // The marker JSON is an object whose type is info and whose payload object holds the
        // entity's image. type is written through the wrapper and payload through the raw JSON
        // object.
        jsonWrapper.put("type", "info");

        Request data = ServiceLocator.createRequest();
        String imageUrl = it.getImage();
        ((JsonObjectWrapper) data).put("image", imageUrl);

        // If attaching the payload throws JSONException, the stack trace is printed and the marker
        // is parsed from JSON that has no payload.
        try {
          JsonObjectWrapper dataWrapper = (JsonObjectWrapper) data;
          jsonWrapper.json.put("payload", dataWrapper.json);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        // parseJson turns the JSON text into a TimelineMarker, and a null result fails the check
        // below.
        Object marker = ServiceLocator.parseJson(TimelineMarker.class, json.toString());
        Intrinsics.checkNotNullExpressionValue(marker, "Services.createObjectFro\u2026ss.java, json.toString())");
        markers.add((TimelineMarker) marker);

        getBoolLiveData().setValue(true);
        // An empty chapter list gives the progress handler nothing to match until the chapters
        // stream sends new chapters. Volume drops to 0.
        markersLiveData.setValue(new ArrayList<>());
        volumeLiveData.setValue(0f);
      }
    }, onError, onComplete, onSubscribe));

    disposables.add(state.loadingSuccess.subscribe(new Consumer<StitchedEpisode>() {
      @Override public void accept(StitchedEpisode e) {
        episode = e;
        // Collect the timeline markers that are shown in the feed
        Iterator iterator = e.getMetadata().getTimeline().iterator();

        while (iterator.hasNext()) {
          BaseMarker m = (BaseMarker) iterator.next();
          // contains uses equals, so a marker that is already present, as when the same episode is
          // loaded twice, is not added again. Markers not shown in the feed are skipped.
          if (m.isRepresentedIn(RepresentedInType.Feed) && !timelineMarkers.contains(m)) {
            timelineMarkers.add(m);
          }
        }

        getBoolLiveData().setValue(true);

        // This handler only turns ad-free off; turning it back on is left to the playstate
        // handler.
        if (e.isShowingSponsor() || e.isShowingAd()) {
          adFreeLiveData.setValue(false);
        }
      }
    }, onError, onComplete, onSubscribe));

    disposables.add(state.playstate.subscribe(new Consumer<EpisodePlaystateChange>() {
      @Override public void accept(EpisodePlaystateChange episodePlaystateChange) {
        EpisodePlaystate.PlaystateType change = episodePlaystateChange.change;
        // SHOWING_AD or SHOWING_SPONSOR sets false. NOT_SHOWING_AD, NOT_SHOWING_SPONSOR or
        // UNLOADED sets true. Any other playstate leaves the value as it was.
        if (change != EpisodePlaystate.PlaystateType.SHOWING_AD
            && change != EpisodePlaystate.PlaystateType.SHOWING_SPONSOR) {
          if (change == EpisodePlaystate.PlaystateType.NOT_SHOWING_AD
              || change == EpisodePlaystate.PlaystateType.NOT_SHOWING_SPONSOR
              || change == EpisodePlaystate.PlaystateType.UNLOADED) {
            adFreeLiveData.setValue(true);
          }
        } else {
          adFreeLiveData.setValue(false);
        }
      }
    }, onError, onComplete, onSubscribe));

    disposables.add(state.progress.subscribe(new Consumer<EpisodeProgress>() {
      @Override public void accept(EpisodeProgress progress) {
        double position = progress.progress;
        ArrayList<Chapter> list = markersLiveData.getValue();
        // The list is null before the first chapters emission, and then progress is ignored.
        if (list != null) {
          Intrinsics.checkNotNullExpressionValue(list, "it");
          int index = 0;

          // There is no break, so every chapter starting at or before the position is set in turn
          // and the last match wins. With starts 0, 30 and 90 and position 45, index 0 and then 1
          // is set, and 1 remains; observers see each step. A position before every start changes
          // nothing.
          for (int size = list.size(); index < size; ++index) {
            boolean isCurrent = position >= list.get(index).startTime;
            if (isCurrent) {
              positionLiveData.setValue(index);
              currentMarkerLiveData.setValue(list.get(index));
            }
          }
        }

      }
    }, onError, onComplete, onSubscribe));

    disposables.add(state.chapters.subscribe(new Consumer<ArrayList<Chapter>>() {
      @Override public void accept(ArrayList<Chapter> it) {
        ArrayList<Chapter> list = it;
        Intrinsics.checkNotNullExpressionValue(it, "it");

        markersLiveData.setValue(list);
        // get(0) needs a non-empty list; an empty one throws IndexOutOfBoundsException.
        currentMarkerLiveData.setValue(list.get(0));
        positionLiveData.setValue(0);
        countLiveData.setValue(list.size());
        // A new chapter list restarts at its first chapter with position 0, and both
        // progressFraction and volume are set to 0.4.
        PlayerViewModel2.this.progressFraction = 0.4;
        volumeLiveData.setValue(0.4f);
      }
    }, onError, onComplete, onSubscribe));

    disposables.add(state.interactiveMedia.subscribe(new Consumer<InteractiveMedia>() {
      @Override public void accept(InteractiveMedia medialstate) {
        PlayerViewModel2 viewmodel = PlayerViewModel2.this;
        // indexOf compares with equals. A marker not in the timeline still maps to index 0 if it
        // starts at 0.0 in the episode; otherwise the index is left unchanged.
        int index = viewmodel.timelineMarkers.indexOf(medialstate.marker);
        if (index != -1) {
          getIndexLiveData().setValue(index);
        } else if (medialstate.marker.getStartInEpisode() == (double) 0.0F) {
          getIndexLiveData().setValue(0);
        }

      }
    }, onError, onComplete, onSubscribe));

  }

  @Override
  public void onCleared() {
    // Disposing stops every handler above, so none of them writes LiveData after the model is
    // cleared.
    this.disposables.dispose();
  }

  public final ArrayList<BaseMarker> getMarkers() {
    return this.timelineMarkers;
  }

  public final SingleEventLiveData<BaseMarker> getMarkerEvent() {
    return this.markerEvent;
  }

  public final MutableLiveData<Integer> getIndexLiveData() {
    return (MutableLiveData) this.indexLiveDataLazy.getValue();
  }

  public final MutableLiveData<Boolean> getBoolLiveData() {
    return (MutableLiveData) this.boolLiveDataLazy.getValue();
  }

  /**
   * Creates a new PlayerViewModel2 from the stored application on each call, whatever modelClass
   * is asked for.
   */
  public static final class Factory extends ViewModelProvider.NewInstanceFactory {
    public final Application application;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (T) new PlayerViewModel2(this.application);
    }

    public Factory(Application application) {
      super();
      Intrinsics.checkNotNullParameter(application, "application");
      this.application = application;
    }
  }
}
