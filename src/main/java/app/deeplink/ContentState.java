/*
 * Marks import states of the content kind and adds nothing to ImportState.
 */
package app.deeplink;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ContentState extends ImportState {
    public ContentState(DefaultConstructorMarker marker) {
        super(null);
    }
}
