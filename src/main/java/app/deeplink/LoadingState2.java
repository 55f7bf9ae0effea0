/*
 * Sign-in state for loading in which every instance equals every other, so equality carries no
 * data.
 */
package app.deeplink;

public final class LoadingState2 extends SocialSignInState {

    // This state always stands for loading=true; the flag is not stored.
    public LoadingState2(boolean loading) {
        super(null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals, which treats all instances as equal.
        return 1;
    }

    @Override
    public String toString() {
        return "Loading(loading=true)";
    }
}
