/*
 * Empty marker interface for the view that GoogleSignInPresenter reports to.
 */
package app.onboarding.signin;

public interface SignInView2 {
}
