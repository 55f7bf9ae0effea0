/*
 * Holds a show's mean star value and the number of ratings behind it, and passes between
 * components as a Parcel. writeToParcel writes the float then the int, and the private Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.cydario.data.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A show's rating from all its listeners: the mean number of stars and how many ratings it is
 * made of.
 */
public class AggregatedRating implements Parcelable {

    private float rating;
    private int count;

    public static final Creator<AggregatedRating> CREATOR = new Creator<AggregatedRating>() {
        @Override
        public AggregatedRating createFromParcel(Parcel in) {
            return new AggregatedRating(in);
        }

        @Override
        public AggregatedRating[] newArray(int size) {
            return new AggregatedRating[size];
        }
    };

    /**
     * Leaves rating at 0 and count at 0.
     */
    public AggregatedRating() {
    }

    public AggregatedRating(float rating, int count) {
        this.rating = rating;
        this.count = count;
    }

    private AggregatedRating(Parcel in) {
        this.rating = in.readFloat();
        this.count = in.readInt();
    }

    public float getRating() {
        return rating;
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AggregatedRating && ((AggregatedRating) obj).rating == rating && ((AggregatedRating) obj).count == count;
    }

    @Override
    public int hashCode() {
        // Combines the float's bit pattern with the count, for example 31 × floatToIntBits(4.5f) +
        // 10 for a 4.5 rating from 10 listeners.
        return 31 * Float.floatToIntBits(rating) + count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(rating);
        dest.writeInt(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
