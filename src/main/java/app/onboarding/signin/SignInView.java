/*
 * A marker interface with no methods, used as SignInPresenter's view type.
 */
package app.onboarding.signin;

public interface SignInView {}
