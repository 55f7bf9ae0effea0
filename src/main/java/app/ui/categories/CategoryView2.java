/*
 * Renders a category as a name and an image loaded with Picasso, and makes the whole view one
 * click target. setModel must run before any click, because onClick reads the entity that setModel
 * stores. For selectable categories the image alpha shows the selection state: 0.2 when selected
 * and 0.5 otherwise. A click toggles that state before the event is passed to the click listener.
 */
package app.ui.categories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

import app.home.content.ContentListener;
import app.ui.view.BaseEntityView;
import com.squareup.picasso.Picasso;

/**
 * Shows a category's image with its name below.
 */
public class CategoryView2 extends BaseEntityView implements View.OnClickListener {
    public CategoryEntity entity;
    public TextView nameView;
    public ImageView imageView;

    public CategoryView2(Context context, int entityLayoutId, ContentListener dataSource) {
        super(context, dataSource);
        LayoutInflater.from(context).inflate(entityLayoutId, this);
        this.nameView = findViewById(R.id.category_name);
        this.imageView = findViewById(R.id.category_image);
        this.setOnClickListener(this);
        this.setBackgroundResource(R.drawable.transparent_grey_selector);
    }

    @Override
    public void onClick(View view) {
        if (entity.isSelectable()) {
            entity.toggleSelection();
            // The alpha is read after the toggle, so an unselected category drops from 0.5 to 0.2
            // on this click.
            imageView.setAlpha(entity.isSelected() ? 0.2f : 0.5f);
        }
        // The listener is told about every click, whether the category is selectable or not.
        entityClickListener.onEntitySelected(entity, view);
    }

    @Override
    public void setModel(Model model) {
        this.entity = (CategoryEntity) model;
        this.nameView.setText(entity.getName());
        Picasso.with(this.getContext())
                .load(entity.getImage())
                .into(imageView, null);

        // Alpha is set only for selectable categories; for other categories the image keeps
        // whatever alpha it already has.
        if (entity.isSelectable()) {
            imageView.setAlpha(entity.isSelected() ? 0.2f : 0.5f);
        }
    }
}
