/*
 * Fills a FeedBannerView's three view fields from a source view and clears them on unbind. All
 * three ids are looked up as required, so a layout lacking any one of them fails at binding time
 * instead of leaving a null field.
 */
package com.cydario.app.views.player.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class FeedBannerView_ViewBinding<T extends FeedBannerView> implements Unbinder {
    protected T target;

    public FeedBannerView_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.blingTextView = Utils.findRequiredViewAsType(source, R.id.blingText, "field 'blingTextView'", TextView.class);
        target.blingIcon = Utils.findRequiredViewAsType(source, R.id.blingIcon, "field 'blingIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imageView = null;
        target.blingTextView = null;
        target.blingIcon = null;

        this.target = null;
    }
}
