/*
 * Banner item built from an AdModel. It copies the model's id, start and duration at construction,
 * while the banner URL, click target and click reporting keep reading that model. It is placed in
 * the feed, minified and lock-screen containers but not the timeline, and is ready as soon as it
 * loads.
 */
package com.cydario.player.blings;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.a.AdModel;
import com.cydario.player.c.BlingMutations;

public class BlingBanner extends Bling {
    private AdModel adModel;

    public BlingBanner(final AdModel adModel) {
        super();
        this.type = "BlingBanner";
        this.id = adModel.id;
        this.start = adModel.start;
        this.duration = adModel.duration;
        this.adModel = adModel;
    }

    @Override
    public void initBeforeLoad(BlingMutations blingMutations, String cydarioId) {
        super.initBeforeLoad(blingMutations, cydarioId);
        // TIMELINE is left out, so isRepresentedIn(TIMELINE) is false for this bling.
        setRepresentedIn(RepresentedIn.FEED | RepresentedIn.MINIFIED | RepresentedIn.LOCKSCREEN);
    }

    @Override
    public void load(final IUser user) {
        super.load(user);
        setPlaystate(2);
    }

    public String getBannerUrl() {
        return adModel.bannerUrl;
    }

    public String getBannerClickThrough() {
        return adModel.bannerClickThrough;
    }

    public void notifyBannerClickThrough() {
        adModel.clickThrough();
    }
}
