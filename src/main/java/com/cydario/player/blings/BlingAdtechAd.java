/*
 * Ad item described by two VAST URLs, a placement, and optional pre- and post-ad images and audio.
 * It counts as valid only when both URLs and the placement are non-empty and the base start check
 * passes. Loading adds play-state bit 16 on top of the loaded bit.
 */
package com.cydario.player.blings;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.e.StringUtils;
import com.cydario.player.c.AdBling;

public class BlingAdtechAd extends Bling implements AdBling {
    private String minimizedVastUrl;
    private String maximizedVastUrl;
    private String placement;
    private String preAdImage;
    private String preAdAudio;
    private String postAdImage;
    private String postAdAudio;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(minimizedVastUrl) && !StringUtils.isEmpty(maximizedVastUrl)
                && !StringUtils.isEmpty(placement) && super.validates();
    }

    @Override
    public void load(final IUser user) {
        super.load(user);
        // After super.load the state holds bit 1; this adds 16, which none of isLoaded, isReady,
        // isActive, isStalled or canReportProgress tests.
        setPlaystate(16);
    }

    public String getPlacement() {
        return placement;
    }

    public String getMinimizedVastUrl() {
        return minimizedVastUrl;
    }

    public String getMaximizedVastUrl() {
        return maximizedVastUrl;
    }

    @Override
    public String getPreAdAudio() {
        return preAdAudio;
    }

    @Override
    public String getPreAdImage() {
        return preAdImage;
    }

    @Override
    public String getPostAdAudio() {
        return postAdAudio;
    }

    @Override
    public String getPostAdImage() {
        return postAdImage;
    }
}
