/*
 * Failure consumer for a rating submission. It logs the error through Timber, then, if the follow
 * manager's rating source has an emitter, emits a ShowEvent for the same show and rating with the
 * flag false. RatingSubmitAction emits the same event with true.
 */
package app.user.session;

import app.user.observers.ShowEvent;
import app.user.observers.UserStateSource;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class RatingErrorHandler<T extends Throwable> implements Consumer<T> {
  public final ChannelFollowManager followManager;

  public final String showId;

  public final int rating;

  public RatingErrorHandler(ChannelFollowManager followManager, String showId, int rating) {

    this.followManager = followManager;
    this.showId = showId;
    this.rating = rating;
  }

  @Override
  public void accept(T error) {

    T failure = error;
    // The empty array is the varargs list, because the message has no format arguments.
    Timber.e(failure, "Could not submit rating", new Object[0]);
    UserStateSource source = followManager.ratingsSource;
    String submittedShowId = showId;
    int submittedRating = rating;
    Objects.requireNonNull(source);
    // Throws if showId is null, before anything is emitted.
    Intrinsics.checkNotNullParameter(submittedShowId, "showId");
    ObservableEmitter<ShowEvent> emitter = source.emitter;
    // With no emitter set, the failure is only logged; the event is not queued.
    if (emitter != null) {
      ShowEvent event = new ShowEvent(submittedShowId, submittedRating, false);
      emitter.onNext(event);
    }
  }
}
