/*
 * Binds the required text field of a FeedPlaceholderView from a source view and clears it on
 * unbind. A layout without that id fails at binding time.
 */
package com.cydario.app.views.player.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class FeedPlaceholderView_ViewBinding<T extends FeedPlaceholderView> implements Unbinder {
    protected T target;

    public FeedPlaceholderView_ViewBinding(T target, View source) {
        this.target = target;

        target.blingTextView = Utils.findRequiredViewAsType(source, R.id.blingText, "field 'blingTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.blingTextView = null;

        this.target = null;
    }
}
