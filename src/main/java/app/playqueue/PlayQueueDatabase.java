package app.playqueue;

import d2.x.g0;
import androidx.room.RoomDatabase;

public final class PlayQueueDatabase {
    public final g0 clearQuery;
    public final RoomDatabase database;

    public PlayQueueDatabase(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The clear query is built once per instance and reused for every clear.
        this.clearQuery = new ClearPlayQueueQuery(this, roomDatabase);
    }
}
