/*
 * Holds a BaseEntityView for binding; the plain View constructor leaves entityView null, so
 * readers of that field must allow for null.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.BaseEntityView;

public class EntityViewHolder extends RecyclerView.ViewHolder
{

    public BaseEntityView entityView;

    public EntityViewHolder(BaseEntityView entityView)
    {
        super(entityView);
        this.entityView = entityView;
    }

    public EntityViewHolder(View view)
    {
        super(view);
    }
}
