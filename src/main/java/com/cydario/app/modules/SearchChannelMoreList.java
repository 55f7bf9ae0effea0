/*
 * Presents channel search results as a header at position 0, followed by at most six further
 * positions, with a "show more" entry at the position picked by the inherited
 * shouldShowMoreForPosition. Child positions are shifted by one to make room for the header, so
 * position p maps to children index p-1. The show-more entry wraps every child in a
 * SearchChannelList and is cached after its first request.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.app.modules.internal.SearchChannelListHeader;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;

public class SearchChannelMoreList extends ChannelMoreList implements Parcelable {

    private String viewTitle;

    @Override
    public ChannelShowMore createShowMore() {
        return new ChannelShowMore(new SearchChannelList(children), viewTitle);
    }

    @Override
    public int getNumberOfItems() {
        // An empty list shows nothing, not even the header. Otherwise the count adds one for the
        // header: for example, 10 children with six visible gives min(11, 7) = 7, and 3 children
        // gives 4.
        if(children.size() > 0) {
            return Math.min(children.size() + 1, visibleNumberOfItems + 1);
        } else {
            return 0;
        }
    }

    public void setViewTitle(String title) {
        viewTitle = title;
    }

    public static final Creator<SearchChannelMoreList> CREATOR
            = new Creator<SearchChannelMoreList>() {
        public SearchChannelMoreList createFromParcel(Parcel in) {
            return new SearchChannelMoreList(in);
        }

        public SearchChannelMoreList[] newArray(int size) {
            return new SearchChannelMoreList[size];
        }
    };

    @Override
    public Entity getModel(int position) {
        // The show-more check runs before the header check, so it wins if both match the same
        // position.
        if (shouldShowMoreForPosition(position)) {
            if (showMore == null) {
                showMore = createShowMore();
            }
            return showMore;
        }else if(shouldShowListHeaderForPosition(position)) {
            // A new header object is created on each call.
            return new SearchChannelListHeader();
        }
        return children.get(position-1);
    }

    private boolean shouldShowListHeaderForPosition(int position) {
        return position == 0;
    }

    private SearchChannelMoreList() {
        super();
        visibleNumberOfItems = 6;
    }

    private SearchChannelMoreList(Parcel in) {
        this();
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(children);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
