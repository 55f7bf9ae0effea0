/*
 * Builds a body holding one Show per subscribed channel. The static create forwards to the
 * Companion's create, which walks the list, reads each channel id, wraps it in a Show and hands
 * the new list to the constructor. The layout mirrors a Kotlin companion object, and the
 * Intrinsics checks throw on a null list or a null id.
 */
package com.cydario.app.repositories.models.following;

import com.cydario.base.interfaces.user.ISubscribedChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Body listing the shows to follow; build it with {@link #create(List)}.
 */
public final class FollowingBodyV3 {
    private final List<Show> shows;

    /**
     * Sole Companion instance, built through the marker constructor, which only delegates to the
     * private no-arg one.
     */
    public static final Companion Companion = new Companion(null);

    public FollowingBodyV3(List<Show> shows) {
        // Throws on a null list, so shows is never null after construction.
        Intrinsics.checkNotNullParameter(shows, "shows");
        this.shows = shows;
    }

    public final List<Show> getShows() {
        return shows;
    }

    public static final FollowingBodyV3 create(List<? extends ISubscribedChannel> list) {
        return Companion.create(list);
    }

    public static final class Companion {
        /**
         * Creates a body with one show per channel id of the given subscriptions.
         */
        public final FollowingBodyV3 create(List<? extends ISubscribedChannel> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            // Shows keep the iteration order of list; an empty list gives a body with no shows.
            ArrayList<Show> channels = new ArrayList<Show>();
            Iterator<? extends ISubscribedChannel> iter = list.iterator();

            while(iter.hasNext()) {
                ISubscribedChannel it = iter.next();
                String channelId = it.getChannelId();
                // A null channel id throws here, so a single bad subscription aborts the whole
                // build.
                Intrinsics.checkNotNullExpressionValue(channelId, "it.channelId");

                Show show = new Show(channelId);
                channels.add(show);
            }

            return new FollowingBodyV3(channels);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
