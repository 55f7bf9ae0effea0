package app.deeplink;

/**
 * Base of the import states. The constructor argument is ignored, so subclasses pass null.
 */
public abstract class ImportState {
    public ImportState(i2.n.b.c marker) {
    }

}
