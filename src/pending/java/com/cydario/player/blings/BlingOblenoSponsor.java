/*
 * Sponsor item addressed by zone identifiers; it validates on a non-empty zoneId plus its base
 * checks. It sets bit 256 on becoming active only when allowed. On leaving the active state it
 * clears that bit and marks the ad model suppressed, so later activations stay hidden while the
 * flag holds. It asks for no containers.
 */
package com.cydario.player.blings;

import com.cydario.base.e.StringUtils;

public class BlingOblenoSponsor extends BlingSponsorBase {
    private String zoneId;
    private String zoneAlias;
    private String companionZones;
    private String customParameters;
    private String staticParameters;
    private String fallbackZoneId;

    @Override
    public boolean validates() {
        return !StringUtils.isEmpty(zoneId) && super.validates();
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneAlias() {
        return zoneAlias;
    }

    public String getCompanionZones() {
        return companionZones;
    }

    public String getCustomParameters() {
        return customParameters;
    }

    public String getStaticParameters() {
        return staticParameters;
    }

    public String getFallbackZoneId() {
        return fallbackZoneId;
    }

    @Override
    protected void setActive(boolean active) {
        // Read before super.setActive changes the bit, so only real transitions reach the block
        // below.
        final boolean hasChanged = active != isActive();

        super.setActive(active);

        if (hasChanged) {
            if (active) {
                if (canShowSponsorBling()) {
                    setPlaystate(256);
                } else {
                    // A blocked activation also marks the model, so the sponsor is not shown later
                    // either.
                    adModel.sponsorSuppressed = true;
                }
            } else {
                // -257 clears only bit 256.
                setPlaystate(-257);
                adModel.sponsorSuppressed = true;
            }
        }
    }

    private boolean canShowSponsorBling() {
        // Allows showing only when not suppressed, at position 0, and at speed 1.
        return !adModel.sponsorSuppressed && relativeProgress == 0 && playbackSpeed == 1;
    }

    @Override
    int getDesiredRepresentedIn() {
        return 0;
    }
}
