/*
 * Carries a Parcelable module and a view title inside a CydarioEntity whose getType reports
 * ShowMore, so it can sit among ordinary entries yet be told apart by type.
 */
package com.cydario.app.model.entities;

import android.os.Parcelable;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;

public class CydarioShowMore extends CydarioEntity {

    private Parcelable module;
    private String viewTitle;

    public Parcelable getModule() {
        return module;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    public CydarioShowMore(Parcelable module, String viewTitle) {
        this.module = module;
        this.viewTitle = viewTitle;
    }

    @Override
    public Entity.Type getType(){
        return Entity.Type.ShowMore;
    }

}
