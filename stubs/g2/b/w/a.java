// Thin interface: RxJava 2's io.reactivex.functions.Action under its obfuscated name g2.b.w.a.
// Project classes implement it with run(); the library calls it as an Action.
package g2.b.w;

import io.reactivex.functions.Action;

public interface a extends Action {
}
