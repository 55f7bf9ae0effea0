/*
 * Abstract root for social sign-in states; it carries no data.
 */
package app.deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SocialSignInState {

    public SocialSignInState(DefaultConstructorMarker marker) {
    }
}
