/*
 * Import state for loading in progress. All instances are equal, hash to 1 and print as
 * Loading(loading=true).
 */
package app.deeplink;

public final class LoadingState extends ImportState {
    public LoadingState(boolean loading) {
        super(null);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof LoadingState) && true);
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Loading(loading=true)";
    }
}
