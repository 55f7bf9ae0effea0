/*
 * Binds BlingImageView's three views by id: the zoomable image, the expandable description and the
 * text background overlay. It throws if any of them is missing and sets each field to null on
 * unbind.
 */
package com.cydario.app.views.player.bling;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.app.widgets.ExpandableTextView;
import com.cydario.nativeapp.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class BlingImageView_ViewBinding<T extends BlingImageView> implements Unbinder {
    protected T target;

    public BlingImageView_ViewBinding(T target, View source) {
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageViewTouch.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'description'", ExpandableTextView.class);
        // The overlay is looked up as a plain View with no type check, since BlingImageView only
        // changes its visibility, click listener and animation.
        target.blingTextBackground = Utils.findRequiredView(source, R.id.blingTextBackground, "field 'blingTextBackground'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // After a first unbind, target is null, so any further call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.image = null;
        target.description = null;
        target.blingTextBackground = null;

        this.target = null;
    }
}
