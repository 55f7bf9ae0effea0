package app.playqueue;

import d2.x.g0;
import androidx.room.RoomDatabase;

/**
 * Query that empties the whole play queue.
 */
public class ClearPlayQueueQuery extends g0 {
    public ClearPlayQueueQuery(PlayQueueDatabase database, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // Deletes every row of PlayQueueItem, because the statement has no WHERE clause.
        return "DELETE FROM PlayQueueItem";
    }
}
