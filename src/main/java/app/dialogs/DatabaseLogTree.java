/*
 * Stores Timber messages as rows in the local entity database through its log item DAO, one row
 * per call. Priorities 3 to 6 map to DEBUG, INFO, WARN and ERROR; anything else, such as verbose 2
 * or assert 7, is stored as OTHER. A null tag becomes an empty string, and every row is stamped
 * with the current time in epoch milliseconds.
 */
package app.dialogs;

import android.util.Log;

import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.LogItemDao;
import com.cydario.data.database.entities.LogItem;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class DatabaseLogTree extends Timber.DebugTree {
    public final EntityDatabase database;
    public final LogItemDao logItemDao;

    public DatabaseLogTree(EntityDatabase entityDatabase) {
        Intrinsics.checkNotNullParameter(entityDatabase, "entityDatabase");
        this.database = entityDatabase;
        this.logItemDao = entityDatabase.logItemDao();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (priority != 3) {
            if (priority != 4) {
                if (priority != 5) {
                    if (priority != 6) {
                        insertLog(tag == null ? "" : tag, message, "OTHER");
                    } else {
                        // Only error rows get the stack trace appended; with no throwable
                        // Log.getStackTraceString yields an empty string, leaving just a trailing
                        // newline.
                        insertLog(tag == null ? "" : tag, message + "\n" + Log.getStackTraceString(throwable), "ERROR");
                    }
                } else {
                    insertLog(tag == null ? "" : tag, message, "WARN");
                }
            } else {
                insertLog(tag == null ? "" : tag, message, "INFO");
            }
        } else {
            insertLog(tag == null ? "" : tag, message, "DEBUG");
        }
    }

    public final void insertLog(String tag, String message, String level) {
        // Stored messages are cut to at most 10000 characters
        int length = message.length();
        // Truncation runs after the stack trace is appended, so a long trace is cut too: a
        // 12000-character message keeps characters 0 to 9999, a 40-character one is stored whole.
        String truncated = message.substring(0, 10000 <= length ? 10000 : length);
        this.logItemDao.insert(new LogItem(tag, level, truncated, new Date().getTime()));
    }
}
