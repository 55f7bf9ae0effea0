/*
 * Presents the sign-up choices and turns each one into either a sign-in attempt or a navigation
 * step. A Facebook login result reaches onSuccess, onCancel or onError through the CallbackManager
 * created in onCreateView, which onActivityResult feeds. onSuccess builds a FacebookSignInBody
 * from the access token and hands it to SignupPresenter. The presenter answers through the
 * SocialSignInView methods: it shows progress, reports success or failure, or asks for
 * confirmation through a dialog whose result comes back under request code 645 and is sent to the
 * presenter again. The email sign-up, email login and Google buttons add fragments onto the
 * activity's back stack, and the terms text gets clickable spans matched to the device language.
 */
package com.cydario.app.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cydario.app.base.BaseFragment;
import com.cydario.app.dialogs.SignInConfirmationDialog;
import com.cydario.app.fragments.presenter.SignupPresenter;
import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.app.util.AlertHelper;
import com.cydario.app.util.Logger;
import com.cydario.base.auth.SignInDelegate;
import com.cydario.base.device.DeviceInfo;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.analytics.EventTracker;
import com.cydario.playerphone2.util.ActionNotifier;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.snackbar.Snackbar;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Onboarding screen offering Facebook, optional Google, and email sign-up. The Facebook button's
 * callbacks land in onSuccess and onFacebookLoginCancelled, and SignupPresenter reports back
 * through the SocialSignInView methods.
 */
public class SignupLoginOptionFragment extends BaseFragment implements SignupPresenter.SocialSignInView,
        com.facebook.FacebookCallback<com.facebook.login.LoginResult>,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Registered with facebookCallbackManager in onCreateView, so its login results arrive in this
     * fragment's FacebookCallback methods.
     */
    @BindView(R.id.login_fb_button)
    LoginButton loginFacebookButton;
    @BindView(R.id.loginProgress)
    FrameLayout loginProgress;
    @BindView(R.id.onboarding_signup_terms)
    TextView onboardingSignupTerms;

    /**
     * Optional binding that stays null when the inflated layout has no such view, so
     * setExperimentText checks it before use.
     */
    @BindView(R.id.onboarding_signup_subtitle)
    @Nullable
    TextView onboardingSignupSubtitle;

    /**
     * Optional binding, read by applyLinkSpans only when that method's flag is true.
     */
    @BindView(R.id.onboarding_signup_already_sign_in)
    @Nullable
    TextView onboardingSignUpAlreadyLogin;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Hidden by setupToolbar when the on_boarding_flow argument is false; a click runs skipToApp.
     */
    @BindView(R.id.skipButton)
    CydarioTextView skipButton;

    private static final String TAG = "SignupLoginOptionFragment";
    /**
     * Created in onCreateView and fed by onActivityResult; it routes Facebook activity results to
     * the callbacks registered on loginFacebookButton.
     */
    protected CallbackManager facebookCallbackManager;
    /**
     * Built in onCreateView after the views are bound, and released through onDestroy in
     * onDestroyView.
     */
    protected SignupPresenter presenter;
    /**
     * The offline message shown most recently, kept so that onDestroyView can dismiss it.
     */
    private Snackbar snackbar;

    /**
     * onCreateView calls getArguments().getBoolean("on_boarding_flow"), so the fragment needs the
     * arguments this factory sets; true keeps the skip button visible.
     */
    public static SignupLoginOptionFragment newInstance(boolean shouldSkipToApp) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("on_boarding_flow", shouldSkipToApp);
        SignupLoginOptionFragment signupLoginOptionFragment = new SignupLoginOptionFragment();
        signupLoginOptionFragment.setArguments(bundle);
        return signupLoginOptionFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Reports the page view with the current orientation before anything is inflated.
        EventTracker.getInstance().trackPage(R.string.event_page_sign_up, getResources().getConfiguration().orientation);


        View view = inflater.inflate(R.layout.fragment_onboarding_signup_login_option, container, false);
        ButterKnife.bind(this, view);

        // A new manager is made for each view; the button registration below and onActivityResult
        // both use this same instance.
        facebookCallbackManager = new CallbackManagerImpl();

        // Permissions requested at Facebook login; the callback registered next receives the
        // result.
        loginFacebookButton.setPermissions(Arrays.asList("public_profile", "email", "user_birthday", "user_gender"));
        loginFacebookButton.registerCallback(facebookCallbackManager, this);
        // Makes the button start login from this fragment, so the result returns to this
        // fragment's onActivityResult.
        loginFacebookButton.setFragment(this);

        // Built after ButterKnife.bind because its view callbacks, such as showProgress, touch the
        // bound views; it is given the main-thread scheduler.
        presenter = new SignupPresenter(
                repository,
                this,
                userSession,
                AndroidSchedulers.mainThread()
        );
        // Runs before setExperimentText and setupToolbar; true also links the sign-in words in the
        // already-signed-in line.
        applyLinkSpans(true);

        setExperimentText();
        setupToolbar(getArguments().getBoolean("on_boarding_flow"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any offline snackbar before the view goes away, then lets the presenter
        // release its work.
        ActionNotifier.dismiss(snackbar);
        presenter.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 645 is the request code set on SignInConfirmationDialog in showSignInDialog; any other
        // request code is treated as a Facebook login result.
        if (requestCode == 645) {
            if (resultCode == Activity.RESULT_OK) {
                // On confirmation the dialog returns the sign-in body under nextAction, and that
                // body is sent to the presenter again.
                final FacebookSignInBody facebookSignInBody = data.getParcelableExtra("nextAction");
                presenter.signIn(facebookSignInBody);
            } else {
                // Declining the dialog logs out of Facebook and closes the whole activity, not
                // only this screen.
                com.facebook.login.LoginManager.getInstance().logOut();
                activity.finish();
            }
        } else {
            // When offline the result is not forwarded, so no FacebookCallback method runs and
            // only the offline snackbar appears.
            if (!DeviceInfo.getInstance().isConnected()) {
                snackbar = ActionNotifier.showOfflineMessage(activity, getView());
            } else {
                facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R.id.skipButton)
    public void skipToApp(View view) {
        // Result code 999 differs from RESULT_OK, so the caller can tell a skip from a finished
        // sign-in; SuggestedShowsFragment returns the same value when skipping.
        activity.setResult(999);
        activity.finish();
    }

    private void setExperimentText() {
        String experimentValue = experimentManager.getVariant(getString(R.string.signup_experiment));
        if (onboardingSignupSubtitle != null) {
            // Variants A, B and C select subtitle texts 1, 2 and 3; any other variant leaves
            // experimentInt at -1, so the second switch sets nothing and the layout's own subtitle
            // stays.
            int experimentInt = -1;
            switch (experimentValue) {
                case "A":
                    experimentInt = 0;
                    break;
                case "B":
                    experimentInt = 1;
                    break;
                case "C":
                    experimentInt = 2;
                    break;
            }

            switch (experimentInt) {
                case 0:
                    onboardingSignupSubtitle.setText(R.string.onboarding_signup_login_option_subtitle_variant_1);
                    break;
                case 1:
                    onboardingSignupSubtitle.setText(R.string.onboarding_signup_login_option_subtitle_variant_2);
                    break;
                case 2:
                    onboardingSignupSubtitle.setText(R.string.onboarding_signup_login_option_subtitle_variant_3);
                    break;
            }
        }
    }

    /**
     * showSkip comes from on_boarding_flow, and false removes the skip button from the layout; the
     * toolbar becomes the activity's action bar with an up arrow.
     */
    protected final void setupToolbar(boolean showSkip) {
        if (!showSkip) {
            skipButton.setVisibility(View.GONE);
        }
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // The title is only shown in landscape
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                actionBar.setTitle(R.string.page_sign_up_title);
            } else {
                actionBar.setTitle("");
            }
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        final SignupLoginOptionFragment signupLoginOptionFragment = this;
        // Up pops the activity's back stack or finishes the activity, as decided in
        // onNavigateBack.
        toolbar.setNavigationOnClickListener(view -> {
            signupLoginOptionFragment.onNavigateBack(view);
        });
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @OnClick(R.id.login_google_button)
    @Optional
    public void signInWithGoogle(View view) {
        // When offline only the snackbar is shown; otherwise CompleteProfileFragment is added over
        // this screen in R.id.container, and its back stack entry lets back remove it.
        if (!DeviceInfo.getInstance().isConnected()) {
            snackbar = ActionNotifier.showOfflineMessage(activity, getView());
        } else {
            CompleteProfileFragment completeProfileFragment = new CompleteProfileFragment();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
                            R.anim.slide_in_from_top, R.anim.slide_out_to_bottom)
                    .add(R.id.container, completeProfileFragment)
                    .addToBackStack(activity.getString(R.string.page_sign_in_title))
                    .commit();
        }
    }

    @OnClick(R.id.signupButton)
    public void signUpWithEmail() {
        EmailSignUpFragment emailSignUpFragment =
                EmailSignUpFragment.newInstance();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // add, not replace, keeps this fragment underneath, and the back stack entry named with
        // the sign-up title lets back or up pop the email form.
        ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
                R.anim.slide_in_from_top, R.anim.slide_out_to_bottom)
                .add(R.id.container, emailSignUpFragment)
                .addToBackStack(activity.getString(R.string.page_sign_up_title));
        ft.commit();
    }

    @Override
    public final void onLoginSuccess(String userId) {
        // isNewUser is true when the id reported by the presenter differs from the session's
        // current user id; for example, session id 42 and reported id 57 give true.
        final boolean isNewUser = !userSession.currentUser.getUserId().equals(userId);
        EventTracker.getInstance().trackSignIn(isNewUser);
        // RESULT_OK tells the caller that sign-in finished.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public final void onSignInFailed() {
        // Besides hiding progress, a failure also clears the Facebook login before the alert is
        // shown.
        loginProgress.setVisibility(View.GONE);
        com.facebook.login.LoginManager.getInstance().logOut();
        AlertHelper.showAlert(
                activity,
                R.string.sign_in_failed_description,
                false
        );
    }

    @Override
    public final void showSignInDialog(SignInDelegate delegate, FacebookSignInBody signInBody) {
        SignInConfirmationDialog signInConfirmationDialog =
                SignInConfirmationDialog.newInstance(
                        delegate,
                        signInBody
                );
        // Request code 645 sends the dialog's result through onActivityResult, which either signs
        // in with the returned body or logs out and finishes.
        signInConfirmationDialog.setTargetFragment(this, 645);
        signInConfirmationDialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public final void showProgress() {
        loginProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFacebookLoginCancelled() {
        // Both the view interface and onCancel end here, and both just tell the presenter to
        // cancel the sign-in.
        presenter.cancelSignIn();
    }

    @Override
    public final void onSuccess(com.facebook.login.LoginResult loginResult) {
        // A success without an access token is handled like a cancel; with a token, its string and
        // user id form the body sent to the presenter.
        final com.facebook.AccessToken accessToken = ((com.facebook.login.LoginResult) loginResult).getAccessToken();
        if (accessToken != null) {
            FacebookSignInBody signInBody = new FacebookSignInBody(
                    accessToken.getToken(),
                    accessToken.getUserId()
            );
            presenter.signIn(signInBody);
        } else {
            presenter.cancelSignIn();
        }
    }

    @Override
    public final void onCancel() {
        onFacebookLoginCancelled();
    }

    @Override
    public final void onError(com.facebook.FacebookException error) {
        // Facebook errors take the same path as a failed sign-in: progress hidden, logout, then
        // the alert.
        onSignInFailed();
    }

    private void onNavigateBack(View view) {
        // When fragments such as the email form sit on the back stack, up removes the top one;
        // with an empty stack it closes the activity.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    protected final void applyLinkSpans(boolean isOnboardingFlow) {
        // Link words are found by searching the view's current text, so they must appear in the
        // layout string exactly as the LinkType holds them, case included.
        final String termsText = onboardingSignupTerms.getText().toString();
        // The English words are the default; the switch below swaps them only for es, sv, fr and
        // de, and any other language code keeps English.
        LinkType signingLinkSpan = LinkType.SIGNIN;
        LinkType termsLinkSpan = LinkType.TERMS;
        LinkType policyLinkSpan = LinkType.POLICY;

        // Link texts depend on the device language
        switch (DeviceInfo.getInstance().getLanguageCode()) {
            case "es":
                signingLinkSpan = LinkType.SIGNIN_SPANISH;
                termsLinkSpan = LinkType.TERMS_SPANISH;
                policyLinkSpan = LinkType.POLICY_SPANISH;
                break;
            case "sv":
                signingLinkSpan = LinkType.SIGNIN_SWEDISH;
                termsLinkSpan = LinkType.TERMS_SWEDISH;
                policyLinkSpan = LinkType.POLICY_SWEDISH;
                break;
            case "fr":
                signingLinkSpan = LinkType.SIGNIN_FRENCH;
                termsLinkSpan = LinkType.TERMS_FRENCH;
                policyLinkSpan = LinkType.POLICY_FRENCH;
                break;
            case "de":
                signingLinkSpan = LinkType.SIGNIN_GERMAN;
                termsLinkSpan = LinkType.TERMS_GERMAN;
                policyLinkSpan = LinkType.POLICY_GERMAN;
                break;
        }

        if (isOnboardingFlow) {
            final String alreadyLoginText = onboardingSignUpAlreadyLogin.getText().toString();
            SpannableString alreadyLoginSpannable = new SpannableString(alreadyLoginText);
            // Each findSpanRange call runs the search again; a word missing from the text gives
            // the range 0 to 0, an empty span with nothing to tap.
            alreadyLoginSpannable.setSpan(
                    createLinkSpan(signingLinkSpan),
                    findSpanRange(signingLinkSpan, alreadyLoginText)[0],
                    findSpanRange(signingLinkSpan, alreadyLoginText)[1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            onboardingSignUpAlreadyLogin.setText(alreadyLoginSpannable);
            // LinkMovementMethod lets the ClickableSpan react to taps, and the transparent
            // highlight hides the tap color.
            onboardingSignUpAlreadyLogin.setMovementMethod(LinkMovementMethod.getInstance());
            onboardingSignUpAlreadyLogin.setHighlightColor(Color.TRANSPARENT);
        }

        // The terms and policy spans go on the same string, so in English both Terms and Privacy
        // Policy become links, each to its own page.
        SpannableString spannable = new SpannableString(termsText);
        spannable.setSpan(
                createLinkSpan(termsLinkSpan), findSpanRange(termsLinkSpan, termsText)[0],
                findSpanRange(termsLinkSpan, termsText)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                createLinkSpan(policyLinkSpan), findSpanRange(policyLinkSpan, termsText)[0],
                findSpanRange(policyLinkSpan, termsText)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        onboardingSignupTerms.setText(spannable);
        onboardingSignupTerms.setMovementMethod(LinkMovementMethod.getInstance());
        onboardingSignupTerms.setHighlightColor(Color.TRANSPARENT);
    }

    private ClickableSpan createLinkSpan(final LinkType type) {
        return new ClickableSpan() {
            @Override
            public final void onClick(View widget) {
                // Taps act only while the activity exists and is not finishing and the fragment is
                // attached, because each branch uses activity; the log line runs either way.
                if (null != activity &&
                        !activity.isFinishing() &&
                        isAdded()) {
                    // Every language form of a kind leads to the same target: the sign-in words
                    // open email login, and the terms and policy words open their web pages.
                    switch (type) {
                        case SIGNIN:
                        case SIGNIN_SWEDISH:
                        case SIGNIN_FRENCH:
                        case SIGNIN_GERMAN:
                        case SIGNIN_SPANISH:
                            openEmailLogin();
                            break;
                        case TERMS:
                        case TERMS_SWEDISH:
                        case TERMS_FRENCH:
                        case TERMS_GERMAN:
                        case TERMS_SPANISH:
                            openUrl("http://www.podcastapp.example/terms");
                            break;
                        case POLICY:
                        case POLICY_SWEDISH:
                        case POLICY_FRENCH:
                        case POLICY_GERMAN:
                        case POLICY_SPANISH:
                            openUrl("https://www.podcastapp.example/privacy");
                    }
                }
                Logger.log(TAG, "clicked");
            }
        };
    }

    private static int[] findSpanRange(LinkType type, String text) {
        // Returns the start and end of the first match, or 0 and 0 without one; the link word is
        // compiled as a regular expression, so its characters keep their regex meaning.
        int[] cut = new int[2];
        Pattern pattern = Pattern.compile(type.getSpanType());
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            cut[0] = matcher.start();
            cut[1] = matcher.end();
        }
        return cut;
    }

    private void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The toolbar color extra uses the card background color.
            int color = activity.getResources().getColor(R.color.bg_card);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Custom tab extras, so the page opens with a colored toolbar where supported
            Bundle b = new Bundle();
            b.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(b);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            // If starting the activity throws, the error text, the URL and a marker exception are
            // logged to Crashlytics and the screen stays as it is.
            try {
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.log("error: " + e.toString());
                Crashlytics.log("url: " + url);
                Crashlytics.logException(new Exception("Terms and Policy in SignupLoginOptionFragment unable to open url"));
            }
        }
    }

    private void openEmailLogin() {
        // Same pattern as the Google and email buttons: the login fragment is added on top in
        // R.id.container with a back stack entry, so back returns here.
        EmailLoginFragment f = new EmailLoginFragment();
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
        ft.setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top,
                R.anim.slide_in_from_top, R.anim.slide_out_to_bottom);
        ft.add(R.id.container, f);
        ft.addToBackStack(activity.getString(R.string.page_sign_in_title));
        ft.commit();
    }

    /**
     * Each constant holds the exact word or phrase searched for in the screen text; constants of
     * one kind differ only by language.
     */
    public enum LinkType {
        TERMS("Terms"),
        TERMS_SWEDISH("villkor"),
        TERMS_SPANISH("términos"),
        TERMS_FRENCH("conditions générales"),
        TERMS_GERMAN("Nutzungsbedingungen"),
        POLICY("Privacy Policy"),
        POLICY_SWEDISH("sekretesspolicy"),
        POLICY_SPANISH("política de privacidad"),
        POLICY_FRENCH("politique de confidentialité"),
        POLICY_GERMAN("Datenschutzerklärung"),
        SIGNIN("Sign In"),
        SIGNIN_SWEDISH("Logga in"),
        SIGNIN_SPANISH("Iniciar sesión"),
        SIGNIN_FRENCH("Authentifiez-vous"),
        SIGNIN_GERMAN("Melde dich an");

        private final String spanType;

        LinkType(String spannable) {
            this.spanType = spannable;
        }

        public final String getSpanType() {
            return spanType;
        }
    }

}
