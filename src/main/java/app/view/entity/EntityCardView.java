/*
 * A minimal card that inflates a given layout, keeps the entity bound by setModel, and on any tap
 * of the card reports that entity, together with the tapped view, to entityClickListener.
 */
package app.view.entity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cydario.data.database.entities.base.Entity;
import com.cydario.data.database.entities.base.Model;

import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;

@SuppressLint("ViewConstructor")
public class EntityCardView extends BaseEntityView implements View.OnClickListener {

    public Entity entity;

    /**
     * The layout is attached as children of this view; only the card itself gets a click listener.
     */
    public EntityCardView(Context context, int layoutID, ContentListener listener) {
        super(context, listener);
        LayoutInflater.from(context).inflate(layoutID, this);

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No listener means the tap is ignored. Before setModel, the entity passed is null.
        if (entityClickListener != null) {
            entityClickListener.onEntitySelected(entity, v);
        }
    }

    @Override
    public void setModel(Model model) {
        // The model must be an Entity; any other Model type throws ClassCastException here.
        entity = (Entity) model;
    }
}
