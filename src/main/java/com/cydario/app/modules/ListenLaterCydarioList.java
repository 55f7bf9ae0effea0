/*
 * Tags a CydarioList of cydario entities with its own type, optionally carrying module errors, and
 * otherwise relies on CydarioList for storage and behaviour.
 */
package com.cydario.app.modules;

import android.os.Parcelable;

import com.cydario.app.modules.internal.CydarioModuleErrors;
import com.cydario.data.database.entities.CydarioEntity;

import java.util.ArrayList;

/**
 * Represents an {@link CydarioList} of {@link CydarioEntity} saved to listen to later
 */
public class ListenLaterCydarioList extends CydarioList implements Parcelable {
    @SuppressWarnings("unused")
    private ListenLaterCydarioList() {
        super();
        // Each constructor sets the tag after super returns, so it replaces any value the
        // superclass constructor assigned.
        type = "ListenLaterCydarioList";
    }

    public ListenLaterCydarioList(ArrayList<CydarioEntity> children) {
        super(children);
        type = "ListenLaterCydarioList";
    }

    public ListenLaterCydarioList(ArrayList<CydarioEntity> children, ArrayList<CydarioModuleErrors> errors) {
        super(children, errors);
        type = "ListenLaterCydarioList";
    }

}
