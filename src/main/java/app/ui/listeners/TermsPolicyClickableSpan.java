/*
 * ClickableSpan for the onboarding terms text that opens either the terms page or the privacy
 * page, based on the ordinal of its span type.
 */
package app.ui.listeners;

import android.app.Activity;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cydario.app.fragments.SignupFragment.SpanType;

public class TermsPolicyClickableSpan extends ClickableSpan {
    public final OnboardingWelcomeFragment fragment;
    public final SpanType type;

    public TermsPolicyClickableSpan(OnboardingWelcomeFragment onboardingWelcomeFragment, SpanType spanType) {
        fragment = onboardingWelcomeFragment;
        type = spanType;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.activity;
        // Clicks are ignored unless the activity exists, is not finishing and the fragment is
        // still added.
        if (activity != null && !activity.isFinishing() && fragment.isAdded()) {
            int ordinal = type.ordinal();
            // Ordinals 0 to 4 open the terms page and 8 to 12 the privacy page; every other
            // ordinal does nothing.
            if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 3 && ordinal != 4) {
                switch (ordinal) {
                    default: {
                        break;
                    }
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        OnboardingWelcomeFragment.openUrl(fragment, "https://www.podcastplayer.example/privacy");
                        break;
                }
            } else {
                OnboardingWelcomeFragment.openUrl(fragment, "http://www.podcastplayer.example/terms");
            }
        }
    }
}
