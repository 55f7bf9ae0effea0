/*
 * Finishes a successful email login started by SignInPresenter. It hides the login progress,
 * stores the returned Request on the user and records the sign-in. It then either navigates to the
 * profile screen or, when hosted by LoginActivity, sets RESULT_OK and finishes that activity.
 */
package app.onboarding.signin;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.view.View;

import analytics.events.EventTracker;

import app.player.api.Request;
import app.ui.databinding.LoginFormBinding;

import com.cydario.app.LoginActivity;
import com.cydario.app.fragments.LoginFragment;
import com.cydario.nativeapp.R;

import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class LoginSuccessConsumer<T> implements Consumer {
  public final SignInPresenter host;

  public LoginSuccessConsumer(final SignInPresenter host) {
    this.host = host;
  }

  public void accept(final Object item) {
    Request user = (Request) item;
    LoginFragment view = (LoginFragment) this.host.view;
    LoginFormBinding binding = view.fragmentLoginBinding;
    // A null binding throws before anything changes, so the user is not updated and no navigation
    // happens.
    if (binding != null) {
      RelativeLayout loginProgress = binding.loginProgress;
      Intrinsics.checkNotNullExpressionValue(loginProgress, "fragmentLoginBinding.loginProgress");
      loginProgress.setVisibility(View.GONE);
      view.userManager.user.connectProvider(user);

      EventTracker tracker = EventTracker.instance;
      // If the tracker is uninitialised, the user is already connected when the exception is
      // thrown, but no navigation or result follows.
      if (tracker != null) {
        tracker.trackSignIn(false);
        Activity activity = view.activity;
        // Inside LoginActivity the result goes back to whoever started the activity instead of
        // navigating within the graph.
        if (!(activity instanceof LoginActivity)) {
          Navigation.findNavController(activity, R.id.root_nav_host_fragment)
            .navigate(R.id.action_loginFragment_to_profileFragment, null, null);
        } else {
          activity.setResult(Activity.RESULT_OK);
          view.activity.finish();
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("fragmentLoginBinding");
      throw null;
    }
  }
}
