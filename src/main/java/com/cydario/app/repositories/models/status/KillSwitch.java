/*
 * Picks the kill-switch entry for an app version: an exact blacklist match wins, otherwise the
 * minimum entry if the version compares below it.
 */
package com.cydario.app.repositories.models.status;

import app.util.AppUtils;

import java.util.ArrayList;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class KillSwitch {
    private ArrayList<KillSwitchItem> blacklist;
    private KillSwitchItem minimum;

    public ArrayList<KillSwitchItem> getBlacklist() {
        return blacklist;
    }

    // With duplicate versions in the blacklist the first listed wins. Only a compare result of
    // exactly -1 selects minimum; an equal or newer version, or null lists and entries, give null.
    public KillSwitchItem getKillSwitchItem(String version) {
        if (blacklist != null) {
            for (KillSwitchItem killSwitchItem : blacklist) {
                if (AppUtils.compareVersions(version, killSwitchItem.getVersion()) == 0) {
                    return killSwitchItem;
                }
            }
        }
        if (minimum != null && AppUtils.compareVersions(version, minimum.getVersion()) == -1) {
            return minimum;
        }
        return null;
    }

    public KillSwitchItem getMinimum() {
        return minimum;
    }
}
