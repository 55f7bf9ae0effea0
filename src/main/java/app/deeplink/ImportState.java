/*
 * Abstract base for import states; its constructor accepts a Kotlin marker argument and ignores
 * it.
 */
package app.deeplink;

public abstract class ImportState {
    public ImportState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

}
