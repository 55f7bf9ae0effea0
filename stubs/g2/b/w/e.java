// Thin interface: RxJava 2's io.reactivex.functions.Predicate under its obfuscated name g2.b.w.e.
// Project classes implement a(t); test hands on to it.
package g2.b.w;

import io.reactivex.functions.Predicate;

public interface e<T> extends Predicate<T> {
    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
