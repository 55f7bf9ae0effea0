/*
 * Common abstract parent of the consent outcomes Success and ConsentFailed, under ContentState.
 */
package app.deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ConsentResult extends ContentState {
    public ConsentResult(DefaultConstructorMarker marker) {
        super(null);
    }
}
