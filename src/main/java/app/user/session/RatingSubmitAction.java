/*
 * Completion action for a rating submission: it reports success by emitting a ShowEvent with the
 * show id, the rating and true on the manager's rating source.
 */
package app.user.session;

import app.user.observers.ShowEvent;
import app.user.observers.UserStateSource;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Action;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class RatingSubmitAction implements Action {
  public final ChannelFollowManager followManager;

  public final String showId;

  public final int rating;

  public RatingSubmitAction(ChannelFollowManager followManager, String showId, int rating) {

    this.followManager = followManager;
    this.showId = showId;
    this.rating = rating;
  }

  @Override
  public final void run() {

    UserStateSource source = followManager.ratingsSource;
    String submittedShowId = showId;
    int submittedRating = rating;
    Objects.requireNonNull(source);
    // A null showId throws here instead of producing an event.
    Intrinsics.checkNotNullParameter(submittedShowId, "showId");
    ObservableEmitter<ShowEvent> emitter = source.emitter;
    // When the emitter is null, the success event is dropped; nothing here buffers it.
    if (emitter != null) {
      ShowEvent event = new ShowEvent(submittedShowId, submittedRating, true);
      emitter.onNext(event);
    }
  }
}
