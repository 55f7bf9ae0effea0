/*
 * Stateless consent result with one shared instance kept in instance.
 */
package app.deeplink;

public final class EmptyState extends ConsentResult {
        public static final EmptyState instance = new EmptyState();

        public EmptyState() {
            super(null);
        }
    }
