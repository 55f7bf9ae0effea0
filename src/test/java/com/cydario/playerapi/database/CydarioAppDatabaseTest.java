/*
 * Opens the app database over hand-written version-1 files to check that its upgrade steps reach
 * version 8 and keep the queued items. Each test writes the old table with raw SQLite under the
 * name createDatabase uses, stamps it as version 1 and closes it before the database is built,
 * because opening is what runs the steps. The first test also runs the play-queue DAO's prepared
 * clear statement by hand, in the order that statement needs: acquire it, run it in a transaction,
 * then release it.
 */
package com.cydario.playerapi.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.playqueue.PlayQueueDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CydarioAppDatabaseTest {

    /**
     * A queue stored by the first version of the app database is carried through every schema step
     * to version 8, where the play queue's clear query (as the queue controller runs it) empties it.
     */
    @Test
    public void aVersionOneQueueIsMigratedAndThenCleared() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("CydarioAppDatabase"), null);
        // At version 1 the key is id alone, channelId may be null, and there is no contentLength
        // column yet.
        old.execSQL("CREATE TABLE PlayQueueItem (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `nowPlaying` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `publishingDate` TEXT, `position` INTEGER NOT NULL, `duration` REAL NOT NULL, `description` TEXT, `channelName` TEXT, `channelId` TEXT, `channelImage` TEXT, PRIMARY KEY(`id`))");
        old.execSQL("INSERT INTO PlayQueueItem (id, type, nowPlaying, name, position, duration, channelId) VALUES ('e1', 0, 1, 'First', 0, 60.5, 's1')");
        old.execSQL("INSERT INTO PlayQueueItem (id, type, nowPlaying, name, position, duration, channelId) VALUES ('e2', 1, 0, 'Second', 1, 30, 's2')");
        old.setVersion(1);
        old.close();

        CydarioAppDatabase database = CydarioAppDatabase.createDatabase(app);
        // Asking for the writable database is what opens the file and runs the steps from 1 to 8.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(8, db.getVersion());
        // contentLength did not exist at version 1, so after the upgrade the old row must read 0.0
        // there.
        Cursor cursor = db.query("SELECT id, channelId, contentLength FROM PlayQueueItem ORDER BY position");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("e1", cursor.getString(0));
        assertEquals("s1", cursor.getString(1));
        assertEquals(0.0, cursor.getDouble(2), 0.0);
        cursor.close();
        // A download row in the same file shows that clearing the queue leaves other tables alone.
        db.execSQL("INSERT INTO DownloadItem (position, id, showId, status, filePath, oldEpisodeFormat, created) VALUES (0, 'e1', 's1', 1, '/f', 0, 5)");

        PlayQueueDatabase playerDao = database.getPlayerDao();
        // The statement is borrowed from the DAO's shared query. It is given back in the finally
        // block, so it returns even if the update throws.
        SupportSQLiteStatement statement = playerDao.clearQuery.acquire();
        // The update runs inside the DAO's own transaction and only counts once the transaction is
        // marked successful. endTransaction runs on every path.
        playerDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            playerDao.database.setTransactionSuccessful();
        } finally {
            playerDao.database.endTransaction();
            playerDao.clearQuery.release(statement);
        }
        // The queue is empty and the download row is still there.
        assertEquals(0, count(db, "PlayQueueItem"));
        assertEquals(1, count(db, "DownloadItem"));
        database.close();
    }

    /** A queued item stored without a show id, as the first versions allowed, still opens and stays queued. */
    @Test
    public void aQueuedItemWithoutAShowIdIsMigrated() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("CydarioAppDatabase"), null);
        old.execSQL("CREATE TABLE PlayQueueItem (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `nowPlaying` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `publishingDate` TEXT, `position` INTEGER NOT NULL, `duration` REAL NOT NULL, `description` TEXT, `channelName` TEXT, `channelId` TEXT, `channelImage` TEXT, PRIMARY KEY(`id`))");
        // No channelId is given, so the column is null in the old table.
        old.execSQL("INSERT INTO PlayQueueItem (id, type, nowPlaying, name, position, duration) VALUES ('e1', 0, 1, 'First', 0, 60.5)");
        old.setVersion(1);
        old.close();

        CydarioAppDatabase database = CydarioAppDatabase.createDatabase(app);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(8, db.getVersion());
        // The row stays in the queue through every step.
        assertEquals(1, count(db, "PlayQueueItem"));
        database.close();
    }

    /**
     * Returns count(*) for the named table. The cursor is read at its first row and closed before
     * the count is returned.
     */
    private static int count(SupportSQLiteDatabase db, String table) {
        Cursor cursor = db.query("SELECT count(*) FROM " + table);
        cursor.moveToFirst();
        int n = cursor.getInt(0);
        cursor.close();
        return n;
    }
}
