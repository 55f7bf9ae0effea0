/*
 * Abstract SocialSignInState subtype that ConsentFailed3, ConsentNotRequired and MergeSuccess
 * extend; it adds no state of its own.
 */
package app.deeplink;

public abstract class ConsentResult2 extends SocialSignInState {
    public ConsentResult2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(null);
    }

}
