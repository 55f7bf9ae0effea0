package app.onboarding.contract;

/**
 * Declares no members, so implementing it only adds a type tag.
 */
public interface ContentMarker {}
