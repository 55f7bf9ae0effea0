/*
 * Holds a Room database together with one reusable statement that clears the PlayQueueItem table
 * in it.
 */
package app.playqueue;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class PlayQueueDatabase {
    public final SharedSQLiteStatement clearQuery;
    public final RoomDatabase database;

    public PlayQueueDatabase(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.clearQuery = new ClearPlayQueueQuery(this, roomDatabase);
    }
}
