/*
 * Clickable text span on the sign-up screen whose link type chooses the target: the terms page,
 * the privacy page, or navigation to login.
 */
package app.ui.listeners;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cydario.app.fragments.SignupFragment;
import com.cydario.nativeapp.R;

import androidx.navigation.Navigation;
import timber.log.Timber;

public class SignupTermsSpan extends ClickableSpan {
  public final SignupFragment fragment;
  /**
   * The enum ordinal picks the action, so reordering SpanType constants changes which target a
   * span opens.
   */
  public final SignupFragment.SpanType linkType;

  public SignupTermsSpan(final SignupFragment fragment, final SignupFragment.SpanType linkType) {
    this.fragment = fragment;
    this.linkType = linkType;
  }

  public void onClick(View view) {
    Activity activity = fragment.activity;
    // The activity must exist and not be finishing, and the fragment must be attached; otherwise
    // the click does nothing beyond logging.
    if (activity != null && !activity.isFinishing() && fragment.isAdded()) {
      // ordinals 0-7 open the terms, 8-15 the privacy page, 16-23 go to login
      switch (linkType.ordinal()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7:
          SignupFragment.openCustomTab(fragment, "http://www.audiohub.example/terms");
          break;
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
        case 15:
          SignupFragment.openCustomTab(fragment, "https://www.audiohub.example/privacy");
          break;
        case 16:
        case 17:
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
          Navigation.findNavController(fragment.activity, R.id.root_nav_host_fragment)
              .navigate(R.id.action_signUpFragment_to_loginFragment, null, null);
          break;
      }
    }
    // Logged on every click, including clicks the guard ignores and ordinals above 23, which match
    // no case.
    Timber.i("clicked", new Object[0]);
  }
}
