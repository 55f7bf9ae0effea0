/*
 * Single shared content state with no data; use INSTANCE.
 */
package app.deeplink;

public final class IdleState extends ContentState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }
}
