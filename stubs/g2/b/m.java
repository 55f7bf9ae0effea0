// Thin interface: RxJava 2's io.reactivex.ObservableOnSubscribe under its obfuscated name g2.b.m.
// Project classes implement a(emitter); subscribe hands on to it.
package g2.b;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface m<T> extends ObservableOnSubscribe<T> {
    void a(ObservableEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        a(emitter);
    }
}
