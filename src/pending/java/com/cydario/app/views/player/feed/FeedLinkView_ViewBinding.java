/*
 * Fills a FeedLinkView's image, text and icon fields from a source view and clears them on unbind.
 * The image and text views are required, so binding fails without them. The icon is optional and
 * left null when absent, which is why setModel checks it before use.
 */
package com.cydario.app.views.player.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class FeedLinkView_ViewBinding<T extends FeedLinkView> implements Unbinder {
    protected T target;

    public FeedLinkView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.blingTextView = Utils.findRequiredViewAsType(source, R.id.blingText, "field 'blingTextView'", TextView.class);
        target.blingIcon = Utils.findOptionalViewAsType(source, R.id.blingIcon, "field 'blingIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.blingTextView = null;
        target.blingIcon = null;

        this.target = null;
    }
}
