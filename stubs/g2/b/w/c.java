// Thin interface: RxJava 2's io.reactivex.functions.Consumer under its obfuscated name g2.b.w.c.
// Project classes implement it with accept(t); the library calls it as a Consumer.
package g2.b.w;

import io.reactivex.functions.Consumer;

public interface c<T> extends Consumer<T> {
}
