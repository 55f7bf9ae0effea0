/*
 * Shows a list of Cydario entities with at most five visible items. At the position chosen by the
 * inherited shouldShowMoreForPosition, it returns a "show more" entry instead of an entity. That
 * entry wraps every child in a PopularCydarioList with viewTitle, and it is built on first request
 * and then reused. Parcelling writes only the children and the type, so viewTitle is null after
 * unparcelling.
 */
package com.cydario.app.modules;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydario.app.model.entities.CydarioShowMore;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;

public class PopularCydarioMoreList extends CydarioMoreList implements Parcelable {

    private String viewTitle;

    @Override
    public CydarioShowMore createShowMore() {
        return new CydarioShowMore(new PopularCydarioList(children), viewTitle);
    }

    public void setViewTitle(String title) {
        viewTitle = title;
    }

    public static final Creator<PopularCydarioMoreList> CREATOR
            = new Creator<PopularCydarioMoreList>() {
        public PopularCydarioMoreList createFromParcel(Parcel in) {
            return new PopularCydarioMoreList(in);
        }

        public PopularCydarioMoreList[] newArray(int size) {
            return new PopularCydarioMoreList[size];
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

    private PopularCydarioMoreList() {
        super();
        // This cap is read by the inherited show-more logic. The Parcel constructor calls this(),
        // so rebuilt instances get the same value.
        visibleNumberOfItems = 5;
    }

    private PopularCydarioMoreList(Parcel in) {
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
