/*
 * Sponsor item defined by one VAST URL. It validates on that URL alone, forwards banner clicks to
 * its ad model when one exists, and asks for all four containers.
 */
package com.cydario.player.blings;

import com.cydario.base.e.StringUtils;

public class BlingAdtechSponsor extends BlingSponsorBase {
    private String vastUrl;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(vastUrl);
    }

    public String getVastUrl() {
        return vastUrl;
    }

    public void notifyBannerClickThrough() {
        if (adModel != null) {
            adModel.clickThrough();
        }
    }

    @Override
    int getDesiredRepresentedIn() {
        return RepresentedIn.FEED | RepresentedIn.TIMELINE | RepresentedIn.MINIFIED | RepresentedIn.LOCKSCREEN;
    }
}
