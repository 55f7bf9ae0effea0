/*
 * Represents a video bling that is valid only with both a video id and a thumbnail. It sets
 * representation 15 before loading and playstate 2 once loaded.
 */
package com.cydario.player.blings;

import com.cydario.base.e.StringUtils;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.c.BlingMutations;

public class BlingYoutube extends Bling {

    private String videoId;
    private String videoUrl;
    private String thumbnail;

    @Override
    public boolean validates() {
        // videoUrl is not checked, so a bling without a URL can still validate.
        return !StringUtils.isEmpty(videoId) && !StringUtils.isEmpty(thumbnail) && super.validates();
    }

    @Override
    public void initBeforeLoad(BlingMutations mutations, String cydarioId) {
        super.initBeforeLoad(mutations, cydarioId);
        setRepresentedIn(15);
    }

    @Override
    public void load(IUser user) {
        super.load(user);
        setPlaystate(2);
    }

    public String getImage() {
        return this.thumbnail;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
