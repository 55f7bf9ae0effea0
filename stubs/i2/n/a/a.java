// Thin interface: kotlin.jvm.functions.Function0 under its obfuscated short name i2.n.a.a (see
// NAMES.md). Implementations write a() (some declare it returning Object); the real invoke() hands
// on to it.
package i2.n.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}
