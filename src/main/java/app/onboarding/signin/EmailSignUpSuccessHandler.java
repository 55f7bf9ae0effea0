/*
 * Completes a successful email sign-up: stores the returned Request on the user, hides progress,
 * records the sign-in event, and navigates from the sign-up screen to the profile screen.
 */
package app.onboarding.signin;

import com.cydario.app.fragments.EmailSignUpFragment;
import com.cydario.nativeapp.R;

import analytics.events.EventTracker;

import app.player.api.Request;

import androidx.navigation.Navigation;

import java.util.Objects;
import android.view.View;
import io.reactivex.functions.Consumer;

public final class EmailSignUpSuccessHandler implements Consumer {
  public final EmailSignInPresenter owner;

  public EmailSignUpSuccessHandler(final EmailSignInPresenter owner) {
    this.owner = owner;
  }

  public final void accept(final Object object) {
    EmailSignInPresenter secondLevel = owner;
    // The Request is stored before navigating, so the next screen starts only after the user has
    // been updated.
    secondLevel.user.connectProvider((Request) object);
    ((EmailSignUpFragment) secondLevel.view).loginProgress.setVisibility(View.GONE);
    EmailSignUpFragment view = (EmailSignUpFragment) secondLevel.view;
    Objects.requireNonNull(view);
    EventTracker.getInstance().trackSignIn(false);
    Navigation.findNavController(view.activity, R.id.root_nav_host_fragment).navigate(R.id.action_emailSignUpFragment_to_profileFragment, null, null);
  }
}
