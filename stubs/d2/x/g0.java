// Thin class: the short name of androidx.room.SharedSQLiteStatement, which does the work.
// The generated DAOs and the play-queue clear query create these as subclasses.
package d2.x;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public abstract class g0 extends SharedSQLiteStatement {
    public g0(RoomDatabase database) {
        super(database);
    }
}
