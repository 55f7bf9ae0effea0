// Stand-in for the Obleno ad SDK (not served): a VAST companion creative.
package com.obleno.sdk.core.vast.model.creative.companion;

public class CompanionAd {

    public static final class Resource {
        public String url;
    }

    /** The creative's content: markup for an HTML resource, else its address. */
    public String value;
    private final String resourceType;
    private final Resource resource = new Resource();
    private final String clickThroughUrl;

    public CompanionAd(String resourceType, String value, String clickThroughUrl) {
        this.resourceType = resourceType;
        this.value = value;
        this.resource.url = value;
        this.clickThroughUrl = clickThroughUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public Resource getResource() {
        return resource;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }
}
