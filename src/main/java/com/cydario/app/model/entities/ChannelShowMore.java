/*
 * Wraps a Parcelable module and a view title in a channel entity whose getType reports ShowMore. A
 * channel list can therefore hold it next to real channels, and code that checks the type can tell
 * it apart from them.
 */
package com.cydario.app.model.entities;

import android.os.Parcelable;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;

/**
 * ChannelShowMore is a ShowMore entity that derives from a ShowMore module
 */
public class ChannelShowMore extends ChannelEntity {

    private Parcelable module;
    private String viewTitle;

    public Parcelable getModule() {
        return module;
    }

    public String getViewTitle() {
        return viewTitle;
    }

    /**
     * Only the module and title are set here; none of the inherited channel fields are assigned.
     */
    public ChannelShowMore(Parcelable module, String viewTitle) {
        this.module = module;
        this.viewTitle = viewTitle;
    }

    @Override
    public Entity.Type getType(){
        return Entity.Type.ShowMore;
    }
}
