// Thin interface: javax.inject.Provider under its short name h2.a.a, kept because the project's own
// factories implement it (get() is Provider's get()). Fields and parameters that receive providers
// from the components are typed javax.inject.Provider.
package h2.a;

public interface a<T> extends javax.inject.Provider<T> {
}
