package com.cydario.data.database.entities.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

/**
 * Base of everything a list module shows: entities, module children and the modules themselves.
 * A plain Model is an empty row (a loading placeholder). Java callers use it raw; Kotlin writes it
 * as {@code Model<*>}.
 */
public class Model<T> implements Parcelable {

    protected String id;

    /**
     * Tells apart the objects of one screen, also those that share an id (the same episode in two
     * modules). Made anew for each object and never serialized.
     */
    private final transient String localId = UUID.randomUUID().toString();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    /**
     * Whether the model holds what it needs to be shown. Modules drop children that fail.
     */
    public boolean validate() {
        return true;
    }

    /**
     * Writes nothing: each subclass writes and reads its own fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
