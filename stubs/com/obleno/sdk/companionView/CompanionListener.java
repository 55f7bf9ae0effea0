// Stand-in for the Obleno ad SDK (not served): the delegate of a companion view.
package com.obleno.sdk.companionView;

public class CompanionListener {

    /** The view has displayed an ad. */
    public void didDisplayAd(OblenoCompanionView view) {
    }
}
