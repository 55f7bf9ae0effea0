/*
 * Defines the base binding for a single category button. It holds the material button and two
 * bindable values, a category entity and a title string. The getters read those fields directly,
 * and the setters are abstract, so a concrete subclass decides how a new value reaches the view.
 */
package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cydario.app.model.entities.CategoryEntity;
import com.google.android.material.button.MaterialButton;

public abstract class CategoryButtonBinding extends ViewDataBinding {

    @Bindable
    public CategoryEntity mCategory;
    @Bindable
    public String mCategoryTitle;
    @NonNull
    public final MaterialButton actionButton;

    public CategoryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public CategoryEntity getCategory() {
        return mCategory;
    }

    public abstract void setCategory(CategoryEntity category);

    public String getDisplayName() {
        return mCategoryTitle;
    }

    public abstract void setDisplayName(String displayName);

    // The app sets the binding's fields directly; nothing sets a variable by its id.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
