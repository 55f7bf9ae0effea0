/*
 * Plain entity of type Other that carries only the id and name it is given, stored in fields
 * inherited from Entity.
 */
package com.cydario.app.modules.internal;

import android.os.Parcelable;

import com.cydario.data.database.entities.base.Entity;

public final class CategoryTopChannelMoreEntity extends Entity implements Parcelable {
    @Override
    public Entity.Type getType() {
        return Entity.Type.Other;
    }

    public CategoryTopChannelMoreEntity(String str, String str2) {
        this.id = str;
        this.name = str2;
    }
}
