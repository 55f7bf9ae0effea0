/*
 * Minimal entity holding only an id and a name and reporting type Other; CategoryEntity can be
 * built from it.
 */
package com.cydario.app.model.entities;

import android.os.Parcelable;

import com.cydario.data.database.entities.base.Entity;

public class SubCategoryEntity extends Entity implements Parcelable {

    @Override
    public Type getType(){
        return Type.Other;
    }

    public SubCategoryEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
