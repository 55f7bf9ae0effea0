/*
 * Presents a list of channel entities under a category name as one horizontal row item, with a
 * visible count of three.
 */
package com.cydario.app.modules;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTopChannelList extends HorizontalChannelList {
    private String categoryName = "";

    public CategoryTopChannelList(ArrayList<ChannelEntity> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "children");
        this.visibleNumberOfItems = 3;
        this.type = "CategoryTopChannelList";
        this.children = arrayList;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public Model getModel(int i) {
        return this;
    }

    public ArrayList<ChannelEntity> getModuleChildren() {
        ArrayList<ChannelEntity> arrayList = this.children;
        Intrinsics.checkNotNullExpressionValue(arrayList, "children");
        return arrayList;
    }

    /**
     * Counts the whole row as one item while a children list exists and as zero when it is null,
     * so an absent list hides the row. getModel returns the module itself for that single
     * position.
     */
    public int getNumberOfItems() {
        return this.children != null ? 1 : 0;
    }

    public final void setCategoryName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.categoryName = str;
    }
}
