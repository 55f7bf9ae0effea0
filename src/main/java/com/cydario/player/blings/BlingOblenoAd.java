/*
 * Ad item addressed by zone identifiers and a placement, carrying optional companion and fallback
 * zones, parameter strings, and pre- and post-ad images and audio. Only zoneId and placement are
 * required for validation, alongside the base start check. Loading adds play-state bit 16 after
 * the loaded bit, like the other ad item, and no container flags are set.
 */
package com.cydario.player.blings;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.e.StringUtils;
import com.cydario.player.c.AdBling;

public class BlingOblenoAd extends Bling implements AdBling {
    private String zoneId;
    private String zoneAlias;
    private String companionZones;
    private String fallbackZoneId;
    private String placement;
    private String preAdImage;
    private String preAdAudio;
    private String postAdImage;
    private String postAdAudio;
    private String customParameters;
    private String staticParameters;

    @Override
    public boolean validates() {
        // An empty zoneAlias, fallbackZoneId or parameter string does not fail validation.
        return !StringUtils.isEmpty(zoneId) && !StringUtils.isEmpty(placement) && super.validates();
    }

    @Override
    public void load(final IUser user) {
        super.load(user);
        // Sets bit 16 without the ready bit, so isReady stays false unless bit 2 is set by another
        // call.
        setPlaystate(16);
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneAlias() {
        return zoneAlias;
    }

    public String getCompanionZones() {
        return companionZones;
    }

    public String getFallbackZoneId() {
        return fallbackZoneId;
    }

    public String getPlacement() {
        return placement;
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

    public String getCustomParameters() {
        return customParameters;
    }

    public String getStaticParameters() {
        return staticParameters;
    }
}
