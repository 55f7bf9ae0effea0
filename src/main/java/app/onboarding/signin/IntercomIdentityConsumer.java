/*
 * Runs when the support-chat hash arrives: registers the current user with that hash, logs the
 * given event with its metadata, opens the message composer with the prepared text, records a
 * support event, and clears the view model's loading flag.
 */
package app.onboarding.signin;

import com.cydario.app.base.CydarioApplication;
import com.cydario.base.interfaces.user.IUser;

import analytics.events.EventTracker;

import app.intercom.IntercomRegistrar;

import kotlin.jvm.internal.Intrinsics;

import io.intercom.android.sdk.Intercom;

import java.util.Map;
import io.reactivex.functions.Consumer;

public final class IntercomIdentityConsumer<T> implements Consumer {
  public final CydarioApplication application;
  public final String composerMessage;
  public final String eventName;
  public final Map eventMetadata;
  public final UserProfileViewModel viewModel;

  public IntercomIdentityConsumer(final UserProfileViewModel viewModel, final CydarioApplication application, final String eventName, final Map eventMetadata, final String composerMessage) {
    this.viewModel = viewModel;
    this.application = application;
    this.eventName = eventName;
    this.eventMetadata = eventMetadata;
    this.composerMessage = composerMessage;
  }

  public void accept(final Object item) {
    // The emitted item is used as the registration hash, and a null item fails the check below.
    String hash = (String) item;
    IUser user = this.application.userManager.user;
    Intrinsics.checkNotNullExpressionValue(hash, "hash");
    IntercomRegistrar.registerUser(user, hash, this.application);
    Intercom.client().logEvent(eventName, eventMetadata);
    Intercom.client().displayMessageComposer(composerMessage);
    // The Intercom calls run before this check. If the tracker is uninitialised, the composer is
    // already open when the exception is thrown, and loading stays true.
    EventTracker tracker = EventTracker.instance;
    if (tracker != null) {
      tracker.trackSupport();
      this.viewModel.loading.setValue(false);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("instance");
      throw null;
    }
  }
}
