/*
 * Image item that is valid only with a non-empty image and a non-negative start. It is placed in
 * all four containers before loading and is marked ready as soon as it loads.
 */
package com.cydario.player.blings;

import com.cydario.base.e.StringUtils;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.c.BlingMutations;

public class BlingImage extends Bling {
    private String image;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(image) && super.validates();
    }

    @Override
    public void initBeforeLoad(BlingMutations blingMutations, String cydarioId) {
        super.initBeforeLoad(blingMutations, cydarioId);
        setRepresentedIn(RepresentedIn.FEED | RepresentedIn.TIMELINE | RepresentedIn.MINIFIED | RepresentedIn.LOCKSCREEN);
    }

    @Override
    public void load(final IUser user) {
        super.load(user);
        // Bit 2 makes isReady true as long as bit 0x20 is unset.
        setPlaystate(2);
    }

    public String getImage() {
        return image;
    }
}
