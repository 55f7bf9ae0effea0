/*
 * A sign-up screen offering Google, Facebook and email sign-up, which sends a successful Google or
 * Facebook login to a profile-completion destination carrying that provider's token and user id.
 * onCreateView sets up the button listeners, the Facebook callback manager and the presenter. It
 * also turns per-locale phrases in the terms and "already signed in" texts into link spans by
 * matching the phrase chosen from the locale string resource. onActivityResult treats request code
 * 99 as a Google result and passes every other result to the Facebook callback manager, but only
 * while online; offline it shows a snackbar that onDestroyView later dismisses. onDestroyView also
 * cancels a still-running presenter subscription and logs out of Facebook.
 */
package com.cydario.app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.cydario.app.LoginActivity;
import com.cydario.app.repositories.models.signin.FacebookSignInBody;
import com.cydario.base.errors.UserConsentError;
import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.facebook.FacebookException;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.Navigation;
import app.util.AppHelpers;

import app.home.content.ContentFragment;
import app.onboarding.signin.FacebookSignInPresenter;
import app.deeplink.SignInViewModel;
import app.ui.listeners.SignupCloseListener;
import app.ui.listeners.SignupNavigateListener;
import app.ui.listeners.SignupLoginListener;
import app.ui.listeners.SignupTermsSpan;
import app.dialogs.DialogUtils;
import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import analytics.events.EventTracker;
import com.facebook.AccessToken;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SignupFragment extends ContentFragment implements FacebookCallback<LoginResult>, FacebookSignInPresenter.FacebookSignInView {

    /**
     * Each constant holds the exact phrase searched for in the displayed texts; findSpanRange
     * compiles it as a case-sensitive regex, so it must match the string resource text letter for
     * letter, accents included, or no link appears.
     */
    public enum SpanType {
        TERMS("Terms"),
        TERMS_SWEDISH("villkor"),
        TERMS_SPANISH("Términos"),
        TERMS_FRENCH("conditions générales"),
        TERMS_GERMAN("Nutzungsbedingungen"),
        TERMS_NORWEGIAN("Vilkår"),
        TERMS_DUTCH("algemene voorwaarden"),
        TERMS_PORTUGUESE("Termos"),
        POLICY("Privacy Policy"),
        POLICY_SWEDISH("sekretesspolicy"),
        POLICY_SPANISH("Política de privacidad"),
        POLICY_FRENCH("politique de confidentialité"),
        POLICY_GERMAN("Datenschutzerklärung"),
        POLICY_NORWEGIAN("Personvernregler"),
        POLICY_DUTCH("privacybeleid"),
        POLICY_PORTUGUESE("Política de Privacidade"),
        SIGNIN("Sign In"),
        SIGNIN_SWEDISH("Logga in"),
        SIGNIN_SPANISH("Inicia sesión"),
        SIGNIN_FRENCH("Authentifiez-vous"),
        SIGNIN_GERMAN ("Melde dich an"),
        SIGNIN_NORWEGIAN ("Vennligst logg inn"),
        SIGNIN_DUTCH("Inloggen"),
        SIGNIN_PORTUGUESE("Iniciar Sessão");

        private final String spanType;

        SpanType(String value) {
            spanType = value;
        }

        public String getSpanType() {
            return this.spanType;
        }
    }

    public Toolbar toolbar;
    public CydarioTextView skipButton;
    public static final int RESULT_NONE = 0;

    /**
     * Created in onCreateView; onActivityResult casts it to CallbackManagerImpl, so it must stay
     * that implementation and exist before any non-Google result arrives.
     */
    public CallbackManager callbackManager;
    public LoginButton facebookLoginButton;
    public FacebookSignInPresenter presenter;
    public TextView termsText, alreadySignInText, titleText, subtitleText;
    public FrameLayout progressContainer;
    /**
     * Set only by the offline branch of onActivityResult and stays null otherwise; kept so
     * onDestroyView can dismiss it.
     */
    public Snackbar snackbar;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Google login result
        if (requestCode == 99) {

            final Bundle googleSigninData = new Bundle();
            final GoogleSignInResult signInResult = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            final GoogleSignInAccount acct = signInResult.getSignInAccount();

            // Both a successful status and a non-null account are needed; if either is missing the
            // failure dialog is shown and no navigation happens.
            if (signInResult.getStatus().isSuccess() && acct != null) {
                SignInViewModel.GoogleSignInResultData logInData = new SignInViewModel.GoogleSignInResultData(acct.getIdToken(), acct.getId());
                // The id token and account id travel to the profile-completion destination under
                // this key, while the Facebook path uses FACEBOOK_SIGN_IN_DATA.
                googleSigninData.putParcelable("GOOGLE_SIGN_IN_DATA", logInData);
                Navigation.findNavController(activity, R.id.root_nav_host_fragment)
                        .navigate(R.id.action_signUpFragment_to_completeProfileFragment, googleSigninData, null);
            } else {
                DialogUtils.showAlertDialog(activity, R.string.sign_in_failed_description, false);
            }

            //Facebook login result
        } else if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()){
            snackbar = AppHelpers.showNetworkErrorSnackbar(activity, getView());
        } else {
            ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled from creation; because it is added with this fragment as lifecycle owner, it
        // only intercepts back presses while the fragment is started.
        OnBackPressedCallback callback = new OnBackPressedCallback(true ) {
            @Override
            public void handleOnBackPressed() {
                // Inside LoginActivity back closes the whole activity; in any other host it moves
                // up the navigation graph.
                if (activity instanceof LoginActivity) {
                    activity.finish();
                } else {
                    Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
                }
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only called after setHasOptionsMenu(true), which onCreateView sets just in the
        // onboarding flow, so the skip menu item appears only there.
        inflater.inflate(R.menu.fragment_onboarding_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Runs on every view creation, including recreation after rotation, and records the
        // current orientation.
        EventTracker.getInstance().trackPageView(R.string.event_page_sign_up, getResources().getConfiguration().orientation);

        View contentView = inflater.inflate(R.layout.fragment_signup, container, false);

        facebookLoginButton = contentView.findViewById(R.id.loginFacebookButton);
        progressContainer = contentView.findViewById(R.id.loginProgress);
        termsText = contentView.findViewById(R.id.onboarding_signup_terms);
        titleText = contentView.findViewById(R.id.onboarding_signup_title);
        subtitleText = contentView.findViewById(R.id.onboarding_signup_subtitle);
        alreadySignInText = contentView.findViewById(R.id.onboarding_signup_already_sign_in);
        toolbar = contentView.findViewById(R.id.toolbar);
        skipButton = contentView.findViewById(R.id.skipButton);

        // Requires the arguments bundle to be set; an absent key reads as false, leaving the
        // options menu off.
        final boolean isOnboardingFlow = getArguments().getBoolean("on_boarding_flow");

        toolbar.setVisibility(View.GONE);
        if(isOnboardingFlow){
            setHasOptionsMenu(true);
        }

        skipButton.setOnClickListener((new SignupCloseListener(this)));

        contentView.findViewById(R.id.loginGoogleButton).setOnClickListener(new SignupLoginListener(this));

        contentView.findViewById(R.id.signupButton).setOnClickListener(new SignupNavigateListener(this));

        // Must exist before registerCallback below and before any Facebook result reaches
        // onActivityResult.
        callbackManager = new CallbackManagerImpl();

        final List<String> permissionNeeds = Arrays.asList("public_profile", "email", "user_gender");

        facebookLoginButton.setPermissions(permissionNeeds);
        facebookLoginButton.registerCallback(callbackManager, this);
        // Makes the login button start the Facebook login from this fragment, so the result comes
        // back to this fragment's onActivityResult.
        facebookLoginButton.setFragment(this);
        // The presenter is given this fragment as its FacebookSignInView; onSuccess and onError
        // later call back through presenter.view.
        presenter = new FacebookSignInPresenter(apiService, this, downloadService, AndroidSchedulers.mainThread());

        final String spanRegex = termsText.getText().toString();
        // English phrases are the defaults, kept for any locale not listed below, for example
        // "en-US".
        SpanType regexLanguage = SpanType.SIGNIN, regexTerms = SpanType.TERMS, regexPolicy = SpanType.POLICY;
        // The locale comes from a string resource, so it follows the resource set actually loaded
        // rather than the device setting.
        final String language = activity.getString(R.string.locale);
        switch (language) {
            case "sv-SE":
                regexLanguage = SpanType.SIGNIN_SWEDISH;
                regexTerms = SpanType.TERMS_SWEDISH;
                regexPolicy = SpanType.POLICY_SWEDISH;
                break;
            case "es-MX":
            case "es-ES":
                regexLanguage = SpanType.SIGNIN_SPANISH;
                regexTerms = SpanType.TERMS_SPANISH;
                regexPolicy = SpanType.POLICY_SPANISH;
                break;
            case "fr-FR":
                regexLanguage = SpanType.SIGNIN_FRENCH;
                regexTerms = SpanType.TERMS_FRENCH;
                regexPolicy = SpanType.POLICY_FRENCH;
                break;
            case "de-DE":
                regexLanguage = SpanType.SIGNIN_GERMAN;
                regexTerms = SpanType.TERMS_GERMAN;
                regexPolicy = SpanType.POLICY_GERMAN;
                break;
            case "no-NO":
                regexLanguage = SpanType.SIGNIN_NORWEGIAN;
                regexTerms = SpanType.TERMS_NORWEGIAN;
                regexPolicy = SpanType.POLICY_NORWEGIAN;
                break;
            case "nl-NL":
                regexLanguage = SpanType.SIGNIN_DUTCH;
                regexTerms = SpanType.TERMS_DUTCH;
                regexPolicy = SpanType.POLICY_DUTCH;
                break;
            case "pt-BR":
                regexLanguage = SpanType.SIGNIN_PORTUGUESE;
                regexTerms = SpanType.TERMS_PORTUGUESE;
                regexPolicy = SpanType.POLICY_PORTUGUESE;
                break;
            default:
                break;
        }

        final String alreadySignInCheckRegex = alreadySignInText.getText().toString();
        SpannableString alreadySignInCheck = new SpannableString(alreadySignInCheckRegex);
        // findSpanRange runs twice here, once per end. If the text were "Already have an account?
        // Sign In", the English phrase matches at 25 and ends at 32, so only "Sign In" becomes the
        // span.
        alreadySignInCheck.setSpan(new SignupTermsSpan(this, regexLanguage), findSpanRange(regexLanguage, alreadySignInCheckRegex)[0], findSpanRange(regexLanguage, alreadySignInCheckRegex)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        alreadySignInText.setText(alreadySignInCheck);
        // LinkMovementMethod passes taps on to the clickable spans in the text; the transparent
        // highlight hides the pressed-state colour.
        alreadySignInText.setMovementMethod(LinkMovementMethod.getInstance());
        alreadySignInText.setHighlightColor(Color.TRANSPARENT);

        SpannableString linkText = new SpannableString(spanRegex);
        // The terms and policy phrases are each located independently in the same text, and only
        // their first occurrence is linked.
        linkText.setSpan(new SignupTermsSpan(this, regexTerms), findSpanRange(regexTerms, spanRegex)[0], findSpanRange(regexTerms, spanRegex)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText.setSpan(new SignupTermsSpan(this, regexPolicy), findSpanRange(regexPolicy, spanRegex)[0], findSpanRange(regexPolicy, spanRegex)[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(linkText);
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setHighlightColor(Color.TRANSPARENT);

        // The subscription wording is applied only when both views were found in the inflated
        // layout.
        if (titleText != null && subtitleText != null) {
            titleText.setText(R.string.onboarding_title_subscription);
            subtitleText.setText(R.string.onboarding_subtitle_subscription);
        }

        return contentView;
    }

    @Override
    public void onSignInProgress(int visiblity) {
        // The visibility constant is passed straight through, for example View.VISIBLE or
        // View.GONE.
        progressContainer.setVisibility(visiblity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppHelpers.dismissSnackbar(snackbar);

        final FacebookSignInPresenter presenter = this.presenter;
        // The presenter is created in onCreateView, so it is non-null here; its subscription may
        // still be null if no sign-in request was started.
        final Disposable presenterDisposable = presenter.disposable;
        // Only a subscription still in flight is disposed, and only then is the Facebook session
        // logged out, so leaving mid-request both cancels it and clears the Facebook login.
        if (presenterDisposable != null && !presenterDisposable.isDisposed()) {
            presenter.disposable.dispose();
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.menuSkipItem) {
            // The launching activity receives result code 999 when this activity finishes.
            activity.setResult(999);
            activity.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /* Facebook */
    @Override
    public void onSuccess(LoginResult facebookResult) {
        final AccessToken accessToken = facebookResult.getAccessToken();

        // A null token does not navigate; it reports through presenter.view.onSignInFailed
        // instead.
        if (accessToken != null) {
            final SignInViewModel.FacebookSignInResultData facebookSignInData = new SignInViewModel.FacebookSignInResultData(
                accessToken.getToken(), accessToken.getUserId());
            final Bundle bundle = new Bundle();
            bundle.putParcelable("FACEBOOK_SIGN_IN_DATA", facebookSignInData);
            Navigation.findNavController(activity, R.id.root_nav_host_fragment)
                .navigate(R.id.action_signUpFragment_to_completeProfileFragment, bundle, null);
        } else {
            presenter.view.onSignInFailed();
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException e) {
        // Facebook SDK errors are routed through the same presenter.view.onSignInFailed path as a
        // missing access token.
        presenter.view.onSignInFailed();
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSuccess(String oldUserId) {
    }

    @Override
    public void onConsentFailed(UserConsentError error, FacebookSignInBody body) {
    }

    /**
     * Returns the start and exclusive end of the first match of the phrase. With no match both
     * stay 0. Example: TERMS in "By signing up you agree to the Terms and Privacy Policy" gives
     * {31, 36}.
     */
    public final int[] findSpanRange(final SpanType spanType, final String spanRegex) {

        // The phrase is used as a regex, so metacharacters in a phrase would change matching; the
        // current phrases contain only letters, accents and spaces.
        final Pattern pattern = Pattern.compile(spanType.getSpanType());
        final int[] rangeIndex = new int[2];
        final Matcher matcher = pattern.matcher(spanRegex);

        if (matcher.find()) {

            rangeIndex[0] = matcher.start();
            rangeIndex[1] = matcher.end();
        }

        return rangeIndex;
    }

    /**
     * Does nothing for a null or empty URL; otherwise it opens the URL with a plain VIEW intent
     * that carries the Custom Tabs extras.
     */
    public static void openCustomTab(final SignupFragment fragment, final String url) {

        if (!TextUtils.isEmpty(url)) {

            final int clickColor = fragment.activity.getResources().getColor(R.color.bg_card);

            final Intent customIntent = new Intent(Intent.ACTION_VIEW);
            customIntent.setData(Uri.parse(url));

            final Bundle bundle = new Bundle();
            // The Custom Tabs protocol needs the session key to be present, even with a null
            // binder, for a supporting browser to open the URL as a tab; other handlers treat it
            // as an ordinary view intent.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);

            customIntent.putExtras(bundle);
            customIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", clickColor);

            try {
                fragment.startActivity(customIntent);
            } catch (Exception ex) {

                final FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                firebaseCrashlytics.log("error: " + ex.toString());
                firebaseCrashlytics.log("url: " + url);
                firebaseCrashlytics.recordException(
                    new Exception("Terms and Policy in SignupFragment unable to open url"));
            }
        }
    }
}
