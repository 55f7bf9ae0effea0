/*
 * Merges a server-supplied episode list into the local store, applying each incoming episode only
 * when it is newer than the stored copy, and yields TRUE when finished.
 */
package app.user.repository;

import com.cydario.data.database.entities.ConsumableEpisode;

import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EpisodeMergeFunction implements Function<ArrayList<ConsumableEpisode>, Boolean> {
    public final ConsumableEpisodeRepository repository;

    public EpisodeMergeFunction(ConsumableEpisodeRepository repository) {
        this.repository = repository;
    }

    @Override // io.reactivex.functions.Function
    public final Boolean apply(ArrayList<ConsumableEpisode> episodes) {
        List<ConsumableEpisode> allSync = repository.consumableEpisodeDao.getAllSync();
        Iterator<ConsumableEpisode> it = episodes.iterator();
        while (it.hasNext()) {
            ConsumableEpisode next = it.next();
            // Matching uses ConsumableEpisode.equals against one snapshot read before the loop, so
            // rows written during this loop are not seen by later lookups.
            int indexOf = allSync.indexOf(next);
            if (indexOf != -1) {
                ConsumableEpisode consumableEpisode = allSync.get(indexOf);
                // Example: stored date 100 and incoming 200 applies the incoming row, deleting or
                // inserting it; incoming 100 or less leaves the stored row untouched.
                if (next.getLastConsumedDate() > consumableEpisode.getLastConsumedDate()) {
                    if (next.isDeleted()) {
                        repository.consumableEpisodeDao.deleteEpisode(next.getCydarioId(), next.getShowId());
                    } else {
                        repository.consumableEpisodeDao.insert(next);
                    }
                }
            } else {
                // Unmatched episodes are inserted without a date or isDeleted check.
                repository.consumableEpisodeDao.insert(next);
            }
        }
        return Boolean.TRUE;
    }
}
