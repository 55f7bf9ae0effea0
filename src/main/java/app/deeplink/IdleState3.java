/*
 * Stateless sign-in state offered as one shared instance in instance.
 */
package app.deeplink;

public final class IdleState3 extends SocialSignInState {
    public static final IdleState3 instance = new IdleState3();

    public IdleState3() {
        super(null);
    }
}
