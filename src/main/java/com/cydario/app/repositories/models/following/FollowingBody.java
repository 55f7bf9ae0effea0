/*
 * Wraps the given channel strings in a Following, nesting them one level under a following field.
 */
package com.cydario.app.repositories.models.following;

import java.util.ArrayList;

public class FollowingBody {
    private Following following;

    public FollowingBody(ArrayList<String> channels) {
        this.following = new Following(channels);
    }
}
