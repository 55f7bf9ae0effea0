/*
 * Enumerates six onboarding steps; NOTHING is declared first, so its ordinal is zero.
 */
package app.onboarding.spotlight;

public enum OnboardingStep {
	NOTHING,
	ONBOARDING,
	SIGN_UP_VIEW,
	PUSH_NOTIFICATION_BANNER,
	RSS_IMPORT_ONBOARDING_BANNER,
	NEW_PRIVACY_POLICY_BANNER
}
