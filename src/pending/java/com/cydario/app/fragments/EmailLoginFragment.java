/*
 * Sign-in screen for email and Facebook, with buttons that open CompleteProfileFragment or
 * ChangePasswordFragment. Button clicks and focus changes validate input locally, then pass an
 * EmailSignInBody or FacebookSignInBody to one of two presenters. The presenters report back
 * through the view callbacks implemented here: progress, errors, confirmation dialogs and success.
 * A confirmation dialog returns its choice through onActivityResult with request code 645, which
 * re-submits the returned body. Other results go to the Facebook callback manager, which calls
 * onSuccess, onCancel or onError. Success sets RESULT_OK and finishes the hosting activity.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.dialogs.SignInConfirmationDialog;
import com.cydario.app.fragments.presenter.EmailLoginPresenter;
import com.cydario.app.fragments.presenter.SignupPresenter;
import com.cydario.app.helpers.ContentActions;
import com.cydario.app.repositories.models.signin.EmailSignInBody;
import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.repositories.models.signin.NextAction;
import com.cydario.base.auth.SignInDelegate;
import com.cydario.base.network.ConnectivityChecker;
import com.cydario.base.utils.StringUtils;
import com.cydario.base.interfaces.models.EpisodeModel;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.tracking.EventTracker;
import com.cydario.playerphone2.util.ActionNotifier;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.HttpURLConnection;
import java.util.Arrays;

public class EmailLoginFragment extends BaseFragment implements EmailLoginPresenter.EmailLoginView,
    SignupPresenter.SocialSignInView, com.facebook.FacebookCallback<com.facebook.login.LoginResult> {

  /**
   * Argument key for an email to prefill. newInstance sets no arguments, so prefill happens only
   * when a caller supplies a Bundle with this key.
   */
  private static final String EMAIL_INPUT = "key_email_input";

  @BindView(R.id.input_layout_email)
  TextInputLayout inputLayoutEmail;

  @BindView(R.id.input_layout_password)
  TextInputLayout inputLayoutPassword;

  @BindView(R.id.inputEmail)
  EditText inputEmail;

  @BindView(R.id.inputPassword)
  EditText inputPassword;

  @BindView(R.id.loginProgress)
  RelativeLayout loginProgress;

  @BindView(R.id.login_fb_button)
  LoginButton loginFacebookButton;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Last no-connection snackbar shown; it is dismissed in onDestroyView so it does not outlive the
   * view.
   */
  private Snackbar errorSnackbar;

  /**
   * Both presenters are created in onCreateView with this fragment as their view, and detached in
   * onDestroyView.
   */
  private EmailLoginPresenter emailSignInPresenter;
  private SignupPresenter socialSignInPresenter;
  /**
   * Receives the Facebook login results forwarded from onActivityResult and dispatches them to the
   * callbacks registered on loginFacebookButton.
   */
  private com.facebook.CallbackManager facebookCallbackManager;

  public static EmailLoginFragment newInstance() {
    return new EmailLoginFragment();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_email_login, container, false);
    // Binding must come first, because every @BindView field used below, such as
    // loginFacebookButton and inputEmail, is null until this call.
    ButterKnife.bind(this, view);
    emailSignInPresenter =
        new EmailLoginPresenter(this, dataRepository, userSession, AndroidSchedulers.mainThread());
    socialSignInPresenter =
        new SignupPresenter(dataRepository, this, userSession, AndroidSchedulers.mainThread());

    facebookCallbackManager = new com.facebook.internal.CallbackManagerImpl();
    // Facebook permissions requested at login. The access token they produce is what onSuccess
    // turns into a FacebookSignInBody.
    loginFacebookButton.setPermissions(Arrays.asList("public_profile", "email", "user_birthday",
        "user_gender"));
    loginFacebookButton.registerCallback(facebookCallbackManager, this);
    // Routing the login through this fragment makes the Facebook result arrive in this fragment's
    // onActivityResult, which forwards it to facebookCallbackManager.
    loginFacebookButton.setFragment(this);

    // Arguments are optional; without them the email field keeps its layout default.
    Bundle arguments = getArguments();
    if (arguments != null) {
      String emailInput = arguments.getString(EMAIL_INPUT);
      inputEmail.setText(emailInput);
    }

    inputEmail.setOnFocusChangeListener(this::onEmailFocusChanged);
    inputPassword.setOnFocusChangeListener(this::onPasswordFocusChanged);
    activity.setSupportActionBar(toolbar);
    ActionBar supportActionBar = activity.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setTitle(R.string.page_sign_in_title);
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
    // The toolbar's up arrow uses goBack, so it first closes a pushed sub-screen and only then the
    // activity.
    toolbar.setNavigationOnClickListener(this::goBack);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Teardown dismisses the snackbar, detaches both presenters, and hides the keyboard while a
    // focused view may still exist.
    ActionNotifier.dismiss(errorSnackbar);
    emailSignInPresenter.detach();
    socialSignInPresenter.detach();
    hideKeyboard();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 645 is the request code both confirmation dialogs target. On RESULT_OK, the dialog's
    // "nextAction" extra selects which presenter repeats the sign-in. Any other result code
    // finishes the activity, which ends the whole sign-in.
    if (requestCode == 645) {
      if (resultCode == Activity.RESULT_OK) {
        NextAction nextAction = data.getParcelableExtra("nextAction");
        if (nextAction instanceof EmailSignInBody) {
          emailSignInPresenter.signIn(((EmailSignInBody) nextAction));
        } else if (nextAction instanceof FacebookSignInBody) {
          socialSignInPresenter.signIn(((FacebookSignInBody) nextAction));
        }
      } else {
        activity.finish();
      }
    } else if (!ConnectivityChecker.getInstance().isConnected()) {
      this.errorSnackbar = ActionNotifier.showNoConnection(getActivity(), getView());
    } else {
      facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Hides the soft keyboard for whichever view holds focus. It does nothing when the fragment is
   * detached, nothing is focused, or the input service is unavailable.
   */
  private void hideKeyboard() {
    FragmentActivity activity = this.getActivity();
    if (activity != null) {
      View currentKeyboardFocusView = activity.getCurrentFocus();
      if (currentKeyboardFocusView != null) {
        InputMethodManager imm =
            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(currentKeyboardFocusView.getWindowToken(), 0);
        }
      }
    }
  }

  /**
   * If a sub-screen added by signInWithGoogle or forgotPassword is on the back stack, it is
   * popped; otherwise the activity is finished.
   */
  private void goBack(View v) {
    if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
      activity.getSupportFragmentManager().popBackStack();
    } else {
      activity.finish();
    }
  }

  @OnClick(R.id.signInButton)
  public void signInButton() {
    if (!ConnectivityChecker.getInstance().isConnected()) {
      this.errorSnackbar = ActionNotifier.showNoConnection(getActivity(), getView());
      return;
    }
    String email = inputEmail.getText().toString();
    String password = inputPassword.getText().toString();
    boolean hasValidEntries = true;
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      inputLayoutEmail.setError(getString(R.string.invalid_email_address));
      hasValidEntries = false;
    } else if (StringUtils.isEmpty(password) || password.length() < 6) {
      inputLayoutPassword.setError(getString(R.string.invalid_password));
      hasValidEntries = false;
    }

    if (hasValidEntries) {
      inputLayoutEmail.setError(null);
      inputLayoutPassword.setError(null);
      loginProgress.setVisibility(View.VISIBLE);
      EmailSignInBody emailSignInBody =
          new EmailSignInBody(inputEmail.getText().toString(), inputPassword.getText().toString());
      emailSignInPresenter.signIn(emailSignInBody);
    }
    // The keyboard is hidden whether or not validation passed.
    hideKeyboard();
  }

  @OnClick(R.id.login_google_button)
  public void signInWithGoogle(View view) {
    if (!ConnectivityChecker.getInstance().isConnected()) {
      this.errorSnackbar = ActionNotifier.showNoConnection(getActivity(), getView());
      return;
    }
    // Pushes CompleteProfileFragment over this screen with a back stack entry, so goBack or system
    // back returns here.
    Fragment fragment = new CompleteProfileFragment();
    activity.getSupportFragmentManager().beginTransaction()
        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
        .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
            R.anim.slide_in_from_top, R.anim.slide_out_to_bottom)
        .add(R.id.container, fragment)
        .addToBackStack(getString(R.string.page_sign_in_title))
        .commit();
  }

  @OnClick(R.id.forgotPassword)
  public void forgotPassword() {
    // Uses the same slide animations as signInWithGoogle, but the back stack entry is named with
    // the reset-password title.
    Fragment fragment = new ChangePasswordFragment();
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
        R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
    transaction.add(R.id.container, fragment);
    transaction.addToBackStack(getString(R.string.page_reset_password_title));
    transaction.commit();
  }

  @Override public void showFacebookSignInDialog(SignInDelegate signInDelegate,
      FacebookSignInBody facebookSignInBody) {
    SignInConfirmationDialog signInConfirmationDialog =
        SignInConfirmationDialog.newInstance(signInDelegate, facebookSignInBody);
    // Targeting this fragment with 645 sends the dialog's result back to onActivityResult, which
    // resumes the sign-in with the returned body.
    signInConfirmationDialog.setTargetFragment(this, 645);
    signInConfirmationDialog.show(activity.getSupportFragmentManager(), "");
  }

  @Override public void showEmailSignInDialog(SignInDelegate signInDelegate,
      EmailSignInBody emailSignInBody) {
    SignInConfirmationDialog signInConfirmationDialog =
        SignInConfirmationDialog.newInstance(signInDelegate, emailSignInBody);
    signInConfirmationDialog.setTargetFragment(this, 645);
    signInConfirmationDialog.show(activity.getSupportFragmentManager(), "");
  }

  @Override
  public void onSignInError(int errorCode) {
    loginProgress.setVisibility(View.GONE);
    // A 403 status gets the email-specific failure message; every other code gets the generic one.
    if (errorCode == HttpURLConnection.HTTP_FORBIDDEN) {
      ContentActions.showMessage(activity, R.string.sign_in_failed_email_message, false);
    } else {
      ContentActions.showMessage(activity, R.string.sign_in_failed_description, false);
    }
  }

  @Override
  public void onSignInSuccess(EpisodeModel episodeModel) {
    loginProgress.setVisibility(View.GONE);
    // The provider is linked on the current session user. EventTracker is then told the user did
    // not change, unlike onSignedInUser, which compares ids.
    userSession.user.connectProvider(episodeModel);
    EventTracker.getInstance().setUserChanged(false);
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  /**
   * A login without an access token is treated as a cancellation. Otherwise the token string and
   * Facebook user id form the body sent to the social presenter.
   */
  @Override
  public void onSuccess(com.facebook.login.LoginResult loginResult) {
    com.facebook.AccessToken accessToken = ((com.facebook.login.LoginResult) loginResult).getAccessToken();
    if (accessToken != null) {
      FacebookSignInBody facebookSignInBody =
          new FacebookSignInBody(accessToken.getToken(),
              accessToken.getUserId());
      socialSignInPresenter.signIn(facebookSignInBody);
    } else {
      socialSignInPresenter.cancelSignIn();
    }
  }

  @Override
  public void onCancel() {
    socialSignInPresenter.cancelSignIn();
  }

  @Override
  public void onError(com.facebook.FacebookException error) {
    onFacebookLoginError();
  }

  /**
   * Also reached from onError. Logging out clears the Facebook SDK's current access token, so the
   * next tap on the Facebook button starts a new login.
   */
  @Override
  public void onFacebookLoginError() {
    loginProgress.setVisibility(View.GONE);
    com.facebook.login.LoginManager.getInstance().logOut();
    ContentActions.showMessage(activity, R.string.sign_in_failed_description, false);
  }

  @Override
  public void onSignedInUser(String userId) {
    // The tracker is told the user changed only when the signed-in id differs from the session's
    // current user id. For example, session "u1" and incoming "u2" gives true.
    EventTracker.getInstance().setUserChanged(!userSession.user.getUserId().equals(userId));
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public void showProgress() {
    loginProgress.setVisibility(View.VISIBLE);
  }

  /**
   * A retry request only cancels the pending social sign-in; the user starts again from one of the
   * buttons.
   */
  @Override public void retrySignIn() {
    socialSignInPresenter.cancelSignIn();
  }

  /**
   * Validates only when focus is lost. An empty password clears the error so an untouched field is
   * not flagged; "abc" (3 characters) sets the error, and "abcdef" clears it.
   */
  private void onPasswordFocusChanged(View view, boolean hasFocus) {
    if (!hasFocus) {
      Editable passwordEditable = ((EditText) view).getText();
      if (passwordEditable.length() != 0 && passwordEditable.length() < 6) {
        inputLayoutPassword.setError(getString(R.string.invalid_password));
      } else {
        inputLayoutPassword.setError(null);
      }
    }
  }

  /**
   * Same pattern for email: an empty field clears the error, and a non-empty one must match
   * Patterns.EMAIL_ADDRESS, so "name@" sets the error.
   */
  private void onEmailFocusChanged(View view, boolean hasFocus) {
    if (!hasFocus) {
      Editable emailEditable = ((EditText) view).getText();
      if (emailEditable.length() > 0
          && !Patterns.EMAIL_ADDRESS.matcher(emailEditable).matches()) {
        inputLayoutEmail.setError(getString(R.string.invalid_email_address));
      } else {
        inputLayoutEmail.setError(null);
      }
    }
  }
}
