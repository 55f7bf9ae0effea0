// Thin class: a class of library statics that the obfuscator merged under one short name
// (appcompat's package). Each member hands on to the real static method of its own library.
package d2.b.a;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

public final class f0 {

    private f0() {
    }

    /** androidx.databinding.adapters.TextViewBindingAdapter.setText */
    public static void X(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /** androidx.navigation.Navigation.findNavController */
    public static NavController y(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    /** androidx.room.util.CursorUtil.getColumnIndexOrThrow */
    public static int B(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** androidx.room.Room.databaseBuilder */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> t(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
