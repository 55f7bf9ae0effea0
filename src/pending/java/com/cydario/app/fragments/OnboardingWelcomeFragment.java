/*
 * Runs the onboarding welcome screen: creation marks onboarding as started and shown in the
 * session, and destruction turns the session's onboarding flag back off. Building the view hides
 * the optional sign-in area for a user whose provider type is not NOT_AUTHENTICATED, then turns
 * two pieces of the terms text into links whose link types follow the device language. Each link
 * finds its text with findLinkRange and opens its page through makeLegalSpan. The start button
 * puts the category picker in place of this screen, and the optional sign-in button opens the
 * login activity for a result.
 */
package com.cydario.app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.cydario.app.LoginActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.app.fragments.SignupLoginOptionFragment.LinkType;
import com.cydario.app.managers.AppStateManager;
import com.cydario.app.managers.SessionManager;
import com.cydario.base.connectivity.ConnectivityChecker;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.nativeapp.R;
import com.crashlytics.android.Crashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Onboarding Welcome screen.
 */
public class OnboardingWelcomeFragment extends BaseFragment {

    /**
     * Nullable because the layout may omit this container; the binding then leaves it null, and
     * both its use here and the sign-in button are skipped.
     */
    @BindView(R.id.signInContainer) @Nullable RelativeLayout signInContainer;
    @BindView(R.id.onboarding_signup_terms) TextView onboardingSignupTerms;

    public static OnboardingWelcomeFragment newInstance() {
        return new OnboardingWelcomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SessionManager sessionManager = AppStateManager.getInstance().sessionManager;
        // Sets both in-memory flags and the stored preference before any view exists;
        // onboardingEnabled stays true until onDestroy clears it.
        sessionManager.startedOnboarding = true;
        sessionManager.preferences.putBoolean("has_shown_on_boarding", true);
        sessionManager.onboardingEnabled = true;
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_onboarding_welcome, container, false);

        ButterKnife.bind(this, root);

        // The null check covers layouts without the container; an authenticated user gets no
        // sign-in option.
        if (signInContainer != null
            && userManager.user.getProviders().getProviderType() != ProviderType.NOT_AUTHENTICATED) {
            signInContainer.setVisibility(View.GONE);
        }

        // The plain layout text is used both as the span text and as the input to the regex
        // searches that place the links.
        String unformattedAgreeTermsString = onboardingSignupTerms.getText().toString();

        LinkType termsType = LinkType.TERMS;
        LinkType policyType = LinkType.POLICY;

        // Only the four listed language codes switch to localized link types; any other code keeps
        // TERMS and POLICY.
        switch (ConnectivityChecker.getInstance().getLanguage()) {
            case "de": {
                termsType = LinkType.TERMS_GERMAN;
                policyType = LinkType.POLICY_GERMAN;
                break;
            }
            case "sv": {
                termsType = LinkType.TERMS_SWEDISH;
                policyType = LinkType.POLICY_SWEDISH;
                break;
            }
            case "fr": {
                termsType = LinkType.TERMS_FRENCH;
                policyType = LinkType.POLICY_FRENCH;
                break;
            }
            case "es": {
                termsType = LinkType.TERMS_SPANISH;
                policyType = LinkType.POLICY_SPANISH;
                break;
            }
            default:
                break;
        }

        // Each span runs from the match start to its end; if a pattern is not found the range is 0
        // to 0 and that link covers no text.
        SpannableString spannableString = new SpannableString(unformattedAgreeTermsString);
        spannableString.setSpan(makeLegalSpan(termsType),
            findLinkRange(termsType, unformattedAgreeTermsString)[0],
            findLinkRange(termsType, unformattedAgreeTermsString)[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(makeLegalSpan(policyType),
            findLinkRange(policyType, unformattedAgreeTermsString)[0],
            findLinkRange(policyType, unformattedAgreeTermsString)[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        onboardingSignupTerms.setText(spannableString);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan's onClick, and the
        // transparent highlight hides the tap background.
        onboardingSignupTerms.setMovementMethod(LinkMovementMethod.getInstance());
        onboardingSignupTerms.setHighlightColor(Color.TRANSPARENT);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with onCreate so the session stops reporting onboarding once this fragment is
        // destroyed.
        AppStateManager.getInstance().sessionManager.onboardingEnabled = false;
    }

    @OnClick(R.id.startButton) public void startButtonClicked() {
        PickCategoryFragment pickCategoryFragment = new PickCategoryFragment();
        // Adding the replace to the back stack keeps the welcome screen there, so Back returns
        // here.
        activity.getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, pickCategoryFragment)
            .addToBackStack(null)
            .commit();
    }

    @OnClick(R.id.signInButton) @Optional
    public void signInButtonClicked() {
        Intent intent = LoginActivity.createIntent(activity);
        // Started from the activity, so the login result with request code 1000 goes to the
        // activity rather than this fragment.
        activity.startActivityForResult(intent, 1000);
    }

    /**
     * Both case groups build the same intent and differ only in the address: every POLICY type
     * opens the privacy page and every TERMS type opens the terms page.
     */
    private ClickableSpan makeLegalSpan(LinkType linkType) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Taps after the fragment is detached or while the activity finishes do nothing,
                // since startActivity on a detached fragment would throw.
                if (activity != null && !activity.isFinishing() && isAdded()) {
                    String url;
                    switch (linkType) {
                        case POLICY:
                        case POLICY_SPANISH:
                        case POLICY_FRENCH:
                        case POLICY_GERMAN:
                        case POLICY_SWEDISH: {
                            url = "https://www.podcasts.example/privacy";

                            if (TextUtils.isEmpty(url)) {
                                return;
                            }

                            int btnBgColor = activity.getResources().getColor(R.color.bg_card);

                            // The Custom Tabs session extra with a null binder asks a browser that
                            // supports Custom Tabs to open the page as a tab tinted with the
                            // bg_card colour; other browsers just view the URL.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            Bundle b = new Bundle();
                            b.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(b);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", btnBgColor);

                            // A failure, such as no app handling the view intent, is logged to
                            // Crashlytics instead of crashing the tap.
                            try {
                                startActivity(intent);
                            } catch (Exception exception) {
                                Crashlytics.log("error: " + exception.toString());
                                Crashlytics.log("url: " + url);
                                Crashlytics.logException(new Exception(
                                        "Terms and Policy in SignupLoginOptionFragment unable to open url"
                                ));
                            }
                            break;
                        }
                        case TERMS:
                        case TERMS_SPANISH:
                        case TERMS_FRENCH:
                        case TERMS_GERMAN:
                        case TERMS_SWEDISH: {
                            url = "http://www.podcasts.example/terms";
                            if (TextUtils.isEmpty(url)) {
                                return;
                            }

                            int btnBgColor = activity.getResources().getColor(R.color.bg_card);

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            Bundle b = new Bundle();
                            b.putBinder("android.support.customtabs.extra.SESSION", null);
                            intent.putExtras(b);
                            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", btnBgColor);

                            try {
                                startActivity(intent);
                            } catch (Exception exception) {
                                Crashlytics.log("error: " + exception.toString());
                                Crashlytics.log("url: " + url);
                                Crashlytics.logException(new Exception(
                                        "Terms and Policy in SignupLoginOptionFragment unable to open url"
                                ));
                            }
                            break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Compiles the link type's span pattern and returns the start and end of its first match in
     * the text, for example {10, 22} when the match covers characters 10 to 21; with no match it
     * returns {0, 0}.
     */
    private static int[] findLinkRange(LinkType linkType, String unformattedAgreeTermsString) {
        int[] range = new int[2];

        Pattern pattern = Pattern.compile(linkType.getSpanType());
        Matcher matcher = pattern.matcher(unformattedAgreeTermsString);

        if (matcher.find()) {
            range[0] = matcher.start();
            range[1] = matcher.end();
        }

        return range;
    }
}
