/*
 * Presents Cydario search results as a header at position 0, followed by at most six further
 * positions, with a "show more" entry at the position picked by the inherited
 * shouldShowMoreForPosition. Child positions are shifted by one for the header, so position p maps
 * to children index p-1. The show-more entry wraps every child in a SearchCydarioList and is
 * cached after its first request.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.CydarioShowMore;
import com.cydario.app.modules.internal.SearchCydarioListHeader;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;

public class SearchCydarioMoreList extends CydarioMoreList implements Parcelable {

    private String viewTitle;

    @Override
    public CydarioShowMore createShowMore() {
        return new CydarioShowMore(new SearchCydarioList(children), viewTitle);
    }

    @Override
    public int getNumberOfItems() {
        // An empty list shows nothing, not even the header. Otherwise the count adds one for the
        // header: for example, 10 children with six visible gives min(11, 7) = 7, and 2 children
        // gives 3.
        if(children.size() > 0) {
            return Math.min(children.size() + 1, visibleNumberOfItems + 1);
        } else {
            return 0;
        }
    }

    public void setViewTitle(String title) {
        viewTitle = title;
    }

    public static final Creator<SearchCydarioMoreList> CREATOR
            = new Creator<SearchCydarioMoreList>() {
        public SearchCydarioMoreList createFromParcel(Parcel in) {
            return new SearchCydarioMoreList(in);
        }

        public SearchCydarioMoreList[] newArray(int size) {
            return new SearchCydarioMoreList[size];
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
            return new SearchCydarioListHeader();
        }
        return children.get(position-1);
    }

    private boolean shouldShowListHeaderForPosition(int position) {
        return position == 0;
    }

    private SearchCydarioMoreList() {
        super();
        visibleNumberOfItems = 6;
    }

    private SearchCydarioMoreList(Parcel in) {
        this();
        children = in.createTypedArrayList(CydarioEntity.CREATOR);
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
