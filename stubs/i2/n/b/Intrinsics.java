// Thin class: kotlin.jvm.internal.Intrinsics under the short name i2.n.b.Intrinsics (see NAMES.md).
// Its short members are those of i2.n.b.e, which hand on to the real Intrinsics.
package i2.n.b;

public final class Intrinsics extends e {
    private Intrinsics() {
    }
}
