// Thin class: kotlin.jvm.internal.Lambda under its obfuscated short name i2.n.b.f (see NAMES.md).
// Subclasses extend it raw and implement a parameterized Function0; Java forbids that combination
// with the generic Lambda, so this base holds the arity itself, as Lambda does.
package i2.n.b;

import java.io.Serializable;

public abstract class f implements Serializable {
    private final int arity;

    public f(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
