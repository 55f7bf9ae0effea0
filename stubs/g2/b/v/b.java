// Thin class: RxJava 2's io.reactivex.disposables.CompositeDisposable (a final class) under its
// obfuscated name g2.b.v.b. The project creates every instance itself; each member hands on to
// the CompositeDisposable it holds (callers use both the short and the real member names).
package g2.b.v;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class b implements Disposable {
    private final CompositeDisposable composite = new CompositeDisposable();

    /** add */
    public boolean c(Disposable disposable) {
        return composite.add(disposable);
    }

    /** clear */
    public void d() {
        composite.clear();
    }

    /** size */
    public int f() {
        return composite.size();
    }

    public boolean add(Disposable disposable) {
        return composite.add(disposable);
    }

    public void clear() {
        composite.clear();
    }

    public int size() {
        return composite.size();
    }

    @Override
    public void dispose() {
        composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return composite.isDisposed();
    }
}
