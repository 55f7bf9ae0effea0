/*
 * Binds a category's display name and color to one MaterialButton. Each setter stores its value,
 * marks a dirty bit and requests a rebind; executeBindings later takes the bits under the lock and
 * applies only the parts they cover. Bit 1 is the title, bit 2 the category and bit 4 a full
 * refresh.
 */
package app.ui.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cydario.app.model.entities.CategoryEntity;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public class CategoryItemBinding extends CategoryButtonBinding {

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 4 straight
     * away.
     */
    public long dirtyFlags = -1;

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (MaterialButton) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCategory(CategoryEntity category) {
        this.mCategory = category;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        requestRebind();
    }

    @Override
    public void setDisplayName(String displayName) {
        this.mCategoryTitle = displayName;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String strObj = this.mCategoryTitle;
        CategoryEntity category = this.mCategory;

        String color = null;
        // Mask 5 covers the title bit and the full-refresh bit, and mask 6 covers the category bit
        // and the full-refresh bit. For example, after setDisplayName alone the flags are 1: 1 & 5
        // sets the text, and 1 & 6 is 0, so the tint is left as it was.
        long dirtyFlags2 = dirtyFlags & 5;
        long flagsCategory = dirtyFlags & 6;

        if (flagsCategory != 0L) {
            if (category != null) {
                color = category.getColor();
            }
        }

        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, strObj);
        }

        if (flagsCategory != 0L && color != null) {
            MaterialButton button = this.actionButton;
            Intrinsics.checkNotNullParameter(button, "button");
            Intrinsics.checkNotNullParameter(color, "hex");
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A null
            // category or null color never reaches this line, so the current tint stays unchanged.
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

}
