/*
 * Holds a channel's playback and rating UI state as LiveData. Loading is driven through a
 * main-looper Handler whose messages LoadingMessageCallback turns into isLoading changes.
 * submitRating schedules message 1, and ConnectionStateConsumer later cancels it and schedules
 * message 2. onCleared disposes the subscriptions and drops any pending messages.
 */
package app.deeplink;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.user.session.ChannelFollowManager;
import app.user.session.RatingErrorHandler;
import app.user.session.RatingSubmitAction;
import com.cydario.data.database.entities.ChannelEntity;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class ChannelPlaybackViewModel extends AndroidViewModel {

  /**
   * Must be set before submitRating runs, because that method reads its id.
   */
  public ChannelEntity channelEntity;
  public final ChannelFollowManager userManager;
  public final CompositeDisposable disposables = new CompositeDisposable();
  public final MutableLiveData<Integer> currentPosition = new MutableLiveData<>();
  public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Boolean> isStopped = new MutableLiveData<>();
  public final MutableLiveData<Boolean> isBuffering = new MutableLiveData<>(Boolean.FALSE);
  public final SingleEventLiveData<Boolean> isFavorite = new SingleEventLiveData<>();
  /**
   * The handler is bound to the main looper, so messages 1 and 2 are handled on the main thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper(), new LoadingMessageCallback(this));

  @Override public void onCleared() {
    this.disposables.dispose();
      // Passing null removes every pending callback and message, so a delayed loading change
      // cannot fire after the model is cleared.
      this.handler.removeCallbacksAndMessages(null);
  }

  public final void resetState() {
    this.isStopped.setValue(true);
    this.isLoading.setValue(false);
  }

  public final void setProgress(int progress) {
    // Any nonzero progress marks the player as buffering. For example, 0 gives false and 1200
    // gives true.
    this.isBuffering.setValue((progress != 0));
    this.currentPosition.setValue(progress);
  }

  /**
   * Sends the chosen stars for the dialog's show to the user's ratings. The progress shows
   * only if no result arrives within half a second; the result reaches ConnectionStateConsumer
   * through the manager's ratingsSource.
   */
  public final void submitRating(int rating) {
    String showId = this.channelEntity.getId();
    // Message 1 turns isLoading on, but only if it has not been removed within 500 ms.
    this.handler.sendEmptyMessageDelayed(1, 500L);
    // Success goes to RatingSubmitAction and failure to RatingErrorHandler, both given the
    // manager, the show id and the stars. The subscription is held in disposables so onCleared
    // ends it.
    this.disposables.add(this.userManager.ratingsRepository.insertRatingForShow(this.userManager.user.getUserId(), showId, rating)
        .subscribe(new RatingSubmitAction(this.userManager, showId, rating), new RatingErrorHandler<>(this.userManager, showId, rating)));
  }

  public ChannelPlaybackViewModel(Application application, ChannelFollowManager userManager) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    this.userManager = userManager;
  }
}
