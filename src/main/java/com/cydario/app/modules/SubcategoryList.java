/*
 * Lists subcategories beneath a header. Position 0 yields a SubCategoryHeader built from
 * categoryName and contentType, and position i yields children[i-1]. A null or empty child list
 * reports zero items, so no header appears; otherwise the count is the size plus one, so 4
 * subcategories give 5 positions.
 */
package com.cydario.app.modules;

import com.cydario.app.model.entities.SubCategoryEntity;
import com.cydario.app.modules.internal.SubCategoryHeader;
import com.cydario.data.database.entities.base.Model;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;

public final class SubcategoryList extends Module<SubCategoryEntity> {

    private ArrayList<SubCategoryEntity> children;
    /**
     * The default is empty so the header gets a non-null name if setCategoryName is never called.
     */
    private String categoryName = "";

    @Override
    public int getNumberOfItems() {
        if(children == null || children.size() <= 0) {
            return 0;
        } else {
            return children.size() + 1;
        }
    }

    @Override
    public Model getModel(int i) {
        if(i == 0) {
            return new SubCategoryHeader(getCategoryName(), contentType);
        }
        SubCategoryEntity subCategoryEntity = children.get(i - 1);
        return subCategoryEntity;
    }

    @Override
    public ArrayList<SubCategoryEntity> getModuleChildren() {
        return children;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final void setCategoryName(String str) {
        this.categoryName = str;
    }
}
