/*
 * Caps a channel list at visibleNumberOfItems plus one show-more slot: ten children with five
 * visible give six items, and position five is that slot.
 */
package com.cydario.app.modules;

import com.cydario.app.model.entities.ChannelShowMore;

/**
 * Module representing a {@link ChannelList} that can show more channels
 */
public abstract class ChannelMoreList extends ChannelList {

    public ChannelShowMore showMore;

    public abstract ChannelShowMore createShowMore();

    @Override
    public int getNumberOfItems() {
        return Math.min(children.size(), visibleNumberOfItems + 1);
    }

    public boolean shouldShowMoreForPosition(int position) {
        return position == visibleNumberOfItems;
    }
}
