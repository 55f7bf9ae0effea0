/*
 * Shows a channel list with at most five visible items. At the position chosen by the inherited
 * shouldShowMoreForPosition, it returns a "show more" entry instead of a channel. That entry wraps
 * every child in a PopularChannelList together with viewTitle, and it is built on first request
 * and then reused. Parcelling writes only the children and the type, so viewTitle is not carried
 * across and is null after unparcelling.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.ChannelShowMore;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;

public class PopularChannelMoreList extends ChannelMoreList implements Parcelable {

    private String viewTitle;

    @Override
    public ChannelShowMore createShowMore() {
        return new ChannelShowMore(new PopularChannelList(children), viewTitle);
    }

    public void setViewTitle(String title) {
        viewTitle = title;
    }

    public static final Creator<PopularChannelMoreList> CREATOR
            = new Creator<PopularChannelMoreList>() {
        public PopularChannelMoreList createFromParcel(Parcel in) {
            return new PopularChannelMoreList(in);
        }

        public PopularChannelMoreList[] newArray(int size) {
            return new PopularChannelMoreList[size];
        }
    };

    @Override
    public Entity getModel(int position) {
        if (shouldShowMoreForPosition(position)) {
            // The entry is built lazily and cached in showMore, and later calls return the same
            // object. A viewTitle set after the first call therefore never reaches it.
            if (showMore == null) {
                showMore = createShowMore();
            }
            return showMore;
        }
        return children.get(position);
    }

    private PopularChannelMoreList() {
        super();
        // This cap is read by the inherited show-more logic. Setting it here also gives
        // unparcelled instances the same value, because the Parcel constructor calls this().
        visibleNumberOfItems = 5;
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

    private PopularChannelMoreList(Parcel in) {
        this();
        children = in.createTypedArrayList(ChannelEntity.CREATOR);
        type = in.readString();
    }
}
