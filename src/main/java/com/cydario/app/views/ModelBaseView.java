package com.cydario.app.views;

import android.content.Context;

import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;

/**
 * A list item view that shows one Model, as the Kotlin item views name their base: it is a
 * BaseEntityView.
 */
public abstract class ModelBaseView extends BaseEntityView {

    public ModelBaseView(Context context, ContentListener viewController) {
        super(context, viewController);
    }
}
