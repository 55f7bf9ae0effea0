package com.cydario.app.views;

import android.content.Context;

import app.home.content.ContentListener;
import app.ui.callback.ItemActionListener;
import app.ui.view.BaseEntityView;

/**
 * A list item view that shows one Model, as the Kotlin item views name their base: a
 * BaseEntityView whose click listener they read as entityClickedListener.
 */
public abstract class ModelBaseView extends BaseEntityView {

    public ModelBaseView(Context context, ContentListener viewController) {
        super(context, viewController);
    }

    /**
     * The listener the item's clicks go to, as set with setOnEntityClickListener.
     */
    public ItemActionListener getEntityClickedListener() {
        return entityClickListener;
    }
}
