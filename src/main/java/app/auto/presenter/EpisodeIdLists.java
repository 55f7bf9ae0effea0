/*
 * Holds two lists of Long ids, ids and altIds, storing the references passed in.
 */
package app.auto.presenter;

import java.util.List;

public class EpisodeIdLists {
    public List<Long> altIds;
    public List<Long> ids;

    public EpisodeIdLists(List<Long> ids, List<Long> altIds) {
        this.ids = ids;
        this.altIds = altIds;
    }
}
