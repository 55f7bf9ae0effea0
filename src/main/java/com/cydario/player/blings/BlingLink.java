/*
 * Link item with a thumbnail and a target URL, both of which must be non-empty for it to validate.
 * It is placed in all four containers before loading, and load marks it ready at once.
 */
package com.cydario.player.blings;

import com.cydario.base.e.StringUtils;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.player.c.BlingMutations;

public class BlingLink extends Bling {
    private String thumbnail;
    private String url;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(thumbnail) && !StringUtils.isEmpty(url) && super.validates();
    }

    @Override
    public void initBeforeLoad(BlingMutations blingMutations, String cydarioId) {
        super.initBeforeLoad(blingMutations, cydarioId);
        setRepresentedIn(RepresentedIn.FEED | RepresentedIn.TIMELINE | RepresentedIn.MINIFIED | RepresentedIn.LOCKSCREEN);
    }

    @Override
    public void load(final IUser user) {
        super.load(user);
        setPlaystate(2);
    }

    /**
     * Returns the thumbnail, under the same getter name BlingImage uses for its picture.
     */
    public String getImage() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
