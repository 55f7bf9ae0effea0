// Thin class: the short name of androidx.room.EntityDeletionOrUpdateAdapter, which does the work.
// The generated DAOs create these as anonymous subclasses.
package d2.x;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public abstract class b<T> extends EntityDeletionOrUpdateAdapter<T> {
    public b(RoomDatabase database) {
        super(database);
    }
}
