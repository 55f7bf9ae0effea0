package app.delivery;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The requests that are to be delivered again later, kept in the assure_delivery table.
 */
public class DeliveryStore {
    public final String[] columns = {"type", "url", "body", "retry"};
    public final SQLiteOpenHelper dbHelper;

    public DeliveryStore(Context context) {
        this.dbHelper = new SQLiteOpenHelper(context, "assure_delivery.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE assure_delivery (type TEXT, url TEXT, body TEXT, retry INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Reads the record at the cursor's position; the cursor holds the columns in the order of
     * columns.
     */
    public DeliveryRecord readRecord(Cursor cursor) {
        return new DeliveryRecord(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3));
    }

    public void insert(String type, String url, String body, int retry) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("url", url);
        values.put("body", body);
        values.put("retry", retry);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.insert("assure_delivery", null, values);
        dbHelper.close();
    }
}
