/*
 * Shows one subcategory's name and forwards clicks to the view controller, which must implement
 * ItemActionListener. The name comes from a localized string resource when the app has one for the
 * entity's id.
 */
package app.ui.subcategory;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.home.content.ContentListener;
import app.ui.callback.ItemActionListener;
import app.ui.view.BaseEntityView;

import com.cydario.app.model.entities.SubCategoryEntity;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;

/**
 * Represents a specific subcategory with its name.
 */
public final class SubCategoryView extends BaseEntityView {
    public SubCategoryEntity entity;

    public SubCategoryView(final Context context, final ContentListener viewController) {
        super(context, viewController);
        LayoutInflater.from(context).inflate(R.layout.entity_sub_category, this);
        // The lambda reads this.entity at click time, so it reports the most recently bound model.
        // The cast throws if the controller is not an ItemActionListener.
        setOnClickListener((view) -> ((ItemActionListener) viewController).onEntitySelected(this.entity, view));
    }

    @Override
    public void setModel(final Model model) {
        entity = (SubCategoryEntity) model;

        // Set the name
        final TextView headerContent = findViewById(com.cydario.app.R.id.name);
        // Prefer a localized subcategory or category name, else the entity's own name
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        // getIdentifier returns 0 when no such resource exists. The lookup order is
        // "subcategory_<id>", then "category_<id>", then the entity's own name. For id 12, a
        // missing "subcategory_12" but an existing "category_12" shows that category string.
        int id = res.getIdentifier("subcategory_" + entity.getId(), "string",
                packageName);
        if (id == 0) {
            id = res.getIdentifier("category_" + entity.getId(), "string",
                    packageName);
        }
        String name = (id != 0) ? res.getString(id) : entity.getName();
        headerContent.setText(name);
    }
}
