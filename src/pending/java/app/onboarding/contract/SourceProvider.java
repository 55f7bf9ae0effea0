package app.onboarding.contract;

/**
 * Implemented by types that hand out their source object.
 */
public interface SourceProvider {

  e2.f.b.e.b.a.f.b getSource();
}
