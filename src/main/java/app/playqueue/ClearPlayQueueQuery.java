/*
 * Room shared statement that deletes every row of the PlayQueueItem table; Room compiles the SQL
 * once and reuses it.
 */
package app.playqueue;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public class ClearPlayQueueQuery extends SharedSQLiteStatement {
    public ClearPlayQueueQuery(PlayQueueDatabase database, RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM PlayQueueItem";
    }
}
