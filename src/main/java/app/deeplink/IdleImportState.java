/*
 * ImportState subtype with no members, used through its single shared INSTANCE.
 */
package app.deeplink;

public final class IdleImportState extends ImportState {
    public static final IdleImportState INSTANCE = new IdleImportState();

    public IdleImportState() {
        super(null);
    }
}
