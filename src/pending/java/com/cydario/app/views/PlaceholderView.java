/*
 * Minimal view that inflates a layout with one text view and shows "PlaceholderView: " followed by
 * the model's string form. The view is inflated and bound in the constructor, so setModel can use
 * the name field right away.
 */
package com.cydario.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.base.FollowManager;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

/**
 * The view has no constructor that takes only a Context, which Android lint flags for custom
 * views; this annotation turns that check off.
 */
@SuppressLint("ViewConstructor")
public class PlaceholderView extends BaseCydarioView {


    @BindView(R.id.name)
    TextView name;

    public PlaceholderView(Context context, FollowManager followManager) {

        super(context, followManager);
        LayoutInflater.from(context).inflate(R.layout.placeholder_view_layout, this);
        // Binding must follow inflation, or R.id.name would not be found under this view.
        ButterKnife.bind(this);
    }


    @Override
    public void setModel(Model model) {

        // String.format prints a null model as "null", so this never throws for a null model.
        name.setText(String.format("PlaceholderView: %s", model));
    }
}
