/*
 * First onboarding screen. onCreate records in OnboardingState, both in memory and in its store,
 * that onboarding was shown and sets dirty; onDestroy clears dirty. onCreateView sends the start
 * button to the category picker through ReplaceFragmentClickListener and the sign-in button to
 * LoginActivity through SignInClickListener. It hides sign-in for authenticated users and turns
 * the terms and privacy phrases of the terms text into clickable spans chosen by device language.
 * openUrl opens those pages as a view intent with Custom Tabs extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cast.audio.DeviceInfo;
import app.cast.audio.SharedPrefsStore;
import app.home.content.ContentFragment;
import app.onboarding.spotlight.OnboardingState;
import app.service.ServiceLocator;
import com.cydario.app.fragments.SignupFragment.SpanType;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.nativeapp.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnboardingWelcomeFragment extends ContentFragment {
    public RelativeLayout signInContainer;
    public TextView termsText;

    /**
     * Compiles the span type's pattern as a regex and returns the start and end of its first
     * match; if the pattern matched characters 5 to 10, it returns {5, 10}; with no match it
     * returns {0, 0}, which gives a zero-length span that cannot be tapped.
     */
    public final int[] findSpanRange(SpanType spanType, String text) {
        int[] range = new int[]{0, 0};
        Matcher matcher = Pattern.compile(spanType.getSpanType()).matcher(text);
        if (matcher.find()) {
            range[0] = matcher.start();
            range[1] = matcher.end();
        }
        return range;
    }

    public static void openUrl(OnboardingWelcomeFragment fragment, String url) {
        Objects.requireNonNull(fragment);
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            int toolbarColor = fragment.activity.getResources().getColor(R.color.bg_card);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            Bundle extras = new Bundle();
            // Putting the session key, even with a null binder, marks the intent as a Custom Tabs
            // request.
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(extras);
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
            try {
                fragment.startActivity(intent);
            }
            catch (Exception exception) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.log("error: " + exception.toString());
                crashlytics.log("url: " + url);
                crashlytics.recordException(new Exception("Terms and Policy in SignupFragment unable to open url"));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OnboardingState onboardingState = OnboardingState.getInstance();
        // Set again on every create, including recreation, both in memory and persisted under
        // "has_shown_on_boarding".
        onboardingState.hasShownOnboarding = true;
        ((SharedPrefsStore) onboardingState.store).putBoolean("has_shown_on_boarding", true);
        onboardingState.dirty = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.fragment_onboarding_welcome, viewGroup, false);
        this.signInContainer = (RelativeLayout) view.findViewById(R.id.signInContainer);
        this.termsText = (TextView) view.findViewById(R.id.onboarding_signup_terms);
        view.findViewById(R.id.startButton).setOnClickListener(new ReplaceFragmentClickListener(this));
        view.findViewById(R.id.signInButton).setOnClickListener(new SignInClickListener(this));
        // Any provider type other than NOT_AUTHENTICATED counts as signed in, so the sign-in row
        // is hidden.
        if (this.downloadService.user.getProviders().getProviderType() != ProviderType.NOT_AUTHENTICATED) {
            this.signInContainer.setVisibility(View.GONE);
        }
        String text = this.termsText.getText().toString();
        SpanType termsType = SpanType.TERMS;
        SpanType policyType = SpanType.POLICY;
        // Swedish, French, Spanish and German get localized span types; every other language keeps
        // TERMS and POLICY.
        switch (((DeviceInfo) ServiceLocator.getSettings()).getLanguage2()) {
            case "sv": {
                termsType = SpanType.TERMS_SWEDISH;
                policyType = SpanType.POLICY_SWEDISH;
                break;
            }
            case "fr": {
                termsType = SpanType.TERMS_FRENCH;
                policyType = SpanType.POLICY_FRENCH;
                break;
            }
            case "es": {
                termsType = SpanType.TERMS_SPANISH;
                policyType = SpanType.POLICY_SPANISH;
                break;
            }
            case "de": {
                termsType = SpanType.TERMS_GERMAN;
                policyType = SpanType.POLICY_GERMAN;
                break;
            }
            default:
                break;
        }
        SpannableString spannable = new SpannableString(text);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not added to the
        // span.
        spannable.setSpan(new TermsPolicyClickableSpan(this, termsType), this.findSpanRange(termsType, text)[0], this.findSpanRange(termsType, text)[1], 33);
        spannable.setSpan(new TermsPolicyClickableSpan(this, policyType), this.findSpanRange(policyType, text)[0], this.findSpanRange(policyType, text)[1], 33);
        this.termsText.setText(spannable);
        // LinkMovementMethod routes taps to the ClickableSpans, and a highlight color of 0 is
        // transparent, so tapped links are not tinted.
        this.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        this.termsText.setHighlightColor(0);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only dirty is reset here; the shown flag stays set.
        OnboardingState.getInstance().dirty = false;
    }
}
