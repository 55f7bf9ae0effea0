/*
 * Fills a FeedSponsorView's image and text fields from a source view and clears them on unbind.
 * Both ids are required, so binding fails if either is missing.
 */
package com.cydario.app.views.player.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class FeedSponsorView_ViewBinding<T extends FeedSponsorView> implements Unbinder {
    protected T target;

    public FeedSponsorView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.blingTextView = Utils.findRequiredViewAsType(source, R.id.blingText, "field 'blingTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.blingTextView = null;

        this.target = null;
    }
}
