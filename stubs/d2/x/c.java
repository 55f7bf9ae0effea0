// Thin class: the short name of androidx.room.EntityInsertionAdapter, which does the work.
// The generated DAOs create these as anonymous subclasses.
package d2.x;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public abstract class c<T> extends EntityInsertionAdapter<T> {
    public c(RoomDatabase database) {
        super(database);
    }
}
