/*
 * Shows or hides the queue footer from each Boolean that an observed LiveData emits. True makes
 * the footer VISIBLE; false makes it GONE, so it takes up no layout space.
 */
package app.player.view;

import app.player.PlayerFragment;

import androidx.lifecycle.Observer;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class FooterVisibilityObserver<T> implements Observer {

    public final QueueFooterView footer;

    public FooterVisibilityObserver(QueueFooterView footer, PlayerFragment fragment) {
        this.footer = footer;
    }

    @Override
    public final void onChanged(Object it) {
        Boolean visible = (Boolean)it;
        // A null emission fails this check and throws before the value is unboxed in the if.
        Intrinsics.checkNotNullExpressionValue(visible, "visible");
        if (visible) {
            this.footer.setVisibility(View.VISIBLE);
        } else {
            this.footer.setVisibility(View.GONE);
        }

    }
}
