/*
 * Pairs a string-resource name with fallback text, resolves it at run time against the app's own
 * package, and carries both strings across Android parcels.
 */
package com.cydario.playerapi.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

public class TranslateObject implements Parcelable {


    private String key;
    private String fallback;


    public TranslateObject(String key, String fallback) {
        this.key = key;
        this.fallback = fallback;
    }

    public String getFallback() {
        return fallback;
    }

    public String getKey() {
        return key;
    }

    /**
     * Looks up a string resource whose name equals key in the calling app's package. getIdentifier
     * returns 0 when no such resource exists, so any nonzero id means translate will read the
     * resource instead of the fallback.
     */
    public boolean hasLocalizedTranslation(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        int resourceId = resources.getIdentifier(key, "string", packageName);
        if (resourceId != 0) {
            return true;
        }
        return false;
    }

    public String translate(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        // Uses the same lookup as hasLocalizedTranslation. When the id is 0, the fallback is
        // returned exactly as it was stored.
        int resourceId = resources.getIdentifier(key, "string", packageName);
        if (resourceId == 0) {
            return fallback;
        }
        return resources.getString(resourceId);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The Parcel constructor reads key and then fallback, so the write order here and that
        // read order must change together.
        out.writeString(key);
        out.writeString(fallback);
    }

    public static final Creator<TranslateObject> CREATOR = new Creator<TranslateObject>() {
        @Override
        public TranslateObject createFromParcel(Parcel in) {
            return new TranslateObject(in);
        }

        @Override
        public TranslateObject[] newArray(int size) {
            return new TranslateObject[size];
        }
    };

    public TranslateObject(Parcel in) {
        this.key = in.readString();
        this.fallback = in.readString();
    }
}
