/*
 * Abstract SocialSignInState subtype that adds no fields or behaviour.
 */
package app.deeplink;

public abstract class ContentState2 extends SocialSignInState {
    public ContentState2(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        super(null);
    }

}
