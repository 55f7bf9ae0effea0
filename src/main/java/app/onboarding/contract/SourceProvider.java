/*
 * Declares a single getter that returns a Google Sign-In client.
 */
package app.onboarding.contract;

public interface SourceProvider {

  com.google.android.gms.auth.api.signin.GoogleSignInClient getSource();
}
