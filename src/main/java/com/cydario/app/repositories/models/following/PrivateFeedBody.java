/*
 * Wraps acasts in a Following and pairs it with publishingDate; neither value is checked or
 * copied.
 */
package com.cydario.app.repositories.models.following;

import java.util.ArrayList;

public class PrivateFeedBody {
    private Following following;
    private String publishingDate;

    public PrivateFeedBody(ArrayList<String> acasts, String publishingDate) {
        this.following = new Following(acasts);
        this.publishingDate = publishingDate;
    }
}
