/*
 * Holds the pick-up category list that CategoryList builds for the given context with the flag
 * false. It is built once in the constructor and kept in a public, non-final field.
 */
package app.auto.presenter.sdl;

import android.content.Context;

import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.app.modules.CategoryList;

import java.util.ArrayList;

public class PickUpCategories {
    public ArrayList<CategoryEntity> categories;

    public PickUpCategories(Context context) {
        this.categories = CategoryList.createPickUpCategoryList(context, false);
    }
}
