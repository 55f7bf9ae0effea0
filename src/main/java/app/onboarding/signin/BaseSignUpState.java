/*
 * An empty abstract base type with no members of its own.
 */
package app.onboarding.signin;

public abstract class BaseSignUpState {}
