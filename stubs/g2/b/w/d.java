// Thin interface: RxJava 2's io.reactivex.functions.Function under its obfuscated name g2.b.w.d.
// Project classes implement it with apply(t); the library calls it as a Function.
package g2.b.w;

import io.reactivex.functions.Function;

public interface d<T, R> extends Function<T, R> {
}
