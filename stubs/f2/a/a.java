// Thin class: dagger.internal.DoubleCheck under its short name f2.a.a, kept because the project's
// hand-written components create it (`new a(provider)`) and test for it (`instanceof a`); the real
// DoubleCheck's constructor is private. get() hands on to DoubleCheck.provider(delegate).
package f2.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class a<T> implements h2.a.a<T> {
    // DoubleCheck's UNINITIALIZED marker.
    public static final Object c = new Object();

    private final Provider<T> provider;

    public a(Provider<T> delegate) {
        this.provider = DoubleCheck.provider(delegate);
    }

    @Override
    public T get() {
        return provider.get();
    }
}
