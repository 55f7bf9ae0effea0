/*
 * Holds recommended channel entities as a HorizontalChannelList tagged "RecommendedChannels".
 * getModel returns the module itself for every position, so the whole list acts as a single model.
 */
package com.cydario.app.modules;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Model;

import java.util.ArrayList;

public class RecommendedChannels extends HorizontalChannelList {

    public RecommendedChannels(ArrayList<ChannelEntity> children) {
        this();
        this.children = children;
    }

    @Override
    public Model getModel(int position) {
        return this;
    }

    public RecommendedChannels() {
        super();
        type = "RecommendedChannels";
    }
}
