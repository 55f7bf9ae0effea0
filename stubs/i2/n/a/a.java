// Thin interface: kotlin.jvm.functions.Function0 under its obfuscated short name i2.n.a.a (see
// NAMES.md). Implementations write a(); the real invoke() hands on to it.
package i2.n.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    R a();

    @Override
    default R invoke() {
        return a();
    }
}
