/*
 * Binds the single required image field of a FeedCydarioInfoView and clears it on unbind. Binding
 * fails if the layout lacks that id.
 */
package com.cydario.app.views.player.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydario.nativeapp.R;

public class FeedCydarioInfoView_ViewBinding<T extends FeedCydarioInfoView> implements Unbinder {
    protected T target;

    public FeedCydarioInfoView_ViewBinding(T target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.image = null;

        this.target = null;
    }
}
