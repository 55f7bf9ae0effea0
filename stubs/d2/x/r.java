// Thin class: the short name of androidx.room.RoomOpenHelper, with its Delegate (a) and
// ValidationResult (b); the real classes do the work. The generated databases create all three.
package d2.x;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

public class r extends RoomOpenHelper {
    public r(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate, String identityHash, String legacyHash) {
        super(configuration, delegate, identityHash, legacyHash);
    }

    public abstract static class a extends RoomOpenHelper.Delegate {
        public a(int version) {
            super(version);
        }
    }

    public static class b extends RoomOpenHelper.ValidationResult {
        public b(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
