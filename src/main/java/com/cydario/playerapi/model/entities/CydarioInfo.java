/*
 * Wraps an episode entity as an info bling of type "CydarioInfo" with start 0 and representation
 * 3. It copies the entity's id, description, image and channel, and the image can be replaced
 * later through setImageUrl.
 */
package com.cydario.playerapi.model.entities;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.player.blings.Bling;

public class CydarioInfo extends Bling {

    private String image;
    private String description;
    private ChannelEntity channel;

    private static final String BLING_TYPE = "CydarioInfo";

    public CydarioInfo(CydarioEntity cydario) {
        this.type = BLING_TYPE;
        start = 0;
        id = cydario.getId();
        description = cydario.getDescription();
        image = cydario.getImage();
        channel = cydario.getChannel();
        representedIn = 3;
    }

    public String getImage() {
        return image;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public ChannelEntity getChannel() {
        return channel;
    }

    /**
     * Overwrites the image copied from the entity, so getImage returns the new value afterwards.
     */
    public void setImageUrl(String imageUrl) {
        image = imageUrl;
    }
}
