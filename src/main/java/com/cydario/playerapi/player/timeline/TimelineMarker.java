/*
 * Timeline marker whose description, image and url are read from a Payload that must be set before
 * any of them is used. isRepresentedIn decides whether the marker appears in the feed from its
 * interactivity and the urls it carries.
 */
package com.cydario.playerapi.player.timeline;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public class TimelineMarker extends BaseMarker {
    /**
     * Null until setPayload runs; while it is unset, getPayload and the three overridden getters
     * throw UninitializedPropertyAccessException.
     */
    public Payload payload;

    public final Payload getPayload() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload;
        }
    }

    public final void setPayload(Payload payload) {
        Intrinsics.checkNotNullParameter(payload, "<set-?>");
        this.payload = payload;
    }

    @Override
    public boolean isRepresentedIn(RepresentedInType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Feed is the only case handled; any other RepresentedInType value would reach the default
        // branch and throw NoWhenBranchMatchedException.
        switch (type) {
            case Feed:
                // Interactivity is tested first, so hasValidUrls, and through it the payload, is
                // read only for interactive markers.
                return this.isInteractiveMedia() && this.hasValidUrls();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // An image is required; link and video markers also need a url.
    private boolean hasValidUrls() {
        CharSequence image = this.getImage();
        // Null and empty count alike. Example: a Link marker with image "a.png" and an empty url
        // fails, while a marker of any other type passes with just the image.
        if (image == null || image.length() == 0) {
            return false;
        }
        MarkerType markerType = this.getMarkerType();
        if (markerType == MarkerType.Link || markerType == MarkerType.Video) {
            CharSequence url = this.getUrl();
            return url != null && url.length() != 0;
        }
        return true;
    }

    @Override
    public String getDescription() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getDescription();
        }
    }

    @Override
    public String getImage() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getImage();
        }
    }

    @Override
    public String getUrl() {
        Payload payload = this.payload;
        if (payload == null) {
            Intrinsics.throwUninitializedPropertyAccessException("payload");
            throw null;
        } else {
            return payload.getUrl();
        }
    }

    /**
     * Every field is nullable and unchecked, so a payload can be attached before any of its values
     * are filled.
     */
    public final class Payload {
        private String description;

        private String image;

        private String url;

        public final String getImage() {
            return this.image;
        }

        public final void setImage(String image) {
            this.image = image;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final String getDescription() {
            return this.description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }
    }
}
