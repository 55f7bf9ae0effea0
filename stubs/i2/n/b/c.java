// Thin class: kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated short name i2.n.b.c
// (see NAMES.md). Like the real marker it is only a parameter type, always passed as null.
package i2.n.b;

public final class c {
    private c() {
    }
}
