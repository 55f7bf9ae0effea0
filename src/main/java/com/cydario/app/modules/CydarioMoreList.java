/*
 * Caps the item count at visibleNumberOfItems plus one. With 5 visible and 10 children, 6 items
 * show and position 5 is the show-more slot.
 */
package com.cydario.app.modules;

import com.cydario.app.model.entities.CydarioShowMore;

public abstract class CydarioMoreList extends CydarioList {
    public abstract CydarioShowMore createShowMore();

    public CydarioShowMore showMore;

    public int getNumberOfItems() {
        return Math.min(this.children.size(), this.visibleNumberOfItems + 1);
    }

    public boolean shouldShowMoreForPosition(int position) {
        return position == this.visibleNumberOfItems;
    }
}
