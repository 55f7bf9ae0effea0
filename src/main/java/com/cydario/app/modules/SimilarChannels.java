/*
 * Builds a ChannelList tagged "SimilarChannels" whose children are a given number of
 * default-constructed ChannelEntity objects. A count of zero or less yields an empty list.
 */
package com.cydario.app.modules;

import com.cydario.data.database.entities.ChannelEntity;

import java.util.ArrayList;

public class SimilarChannels extends ChannelList {

    public SimilarChannels(int numberOfChildren) {
        this();
        children = new ArrayList<>();
        for(int i = 0; i < numberOfChildren; i++) {
            children.add(new ChannelEntity());
        }
    }

    public SimilarChannels() {
        super();
        type = "SimilarChannels";
    }
}
