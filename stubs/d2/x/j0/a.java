// Thin class: the short name of androidx.room.migration.Migration, which does the work.
// The databases declare their schema steps as anonymous subclasses.
package d2.x.j0;

import androidx.room.migration.Migration;

public abstract class a extends Migration {
    public a(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
