/*
 * Concrete subclass of UserDatabase that creates, drops and checks the two tables and hands out
 * one DAO instance per table. createOpenHelper wires a RoomOpenHelper delegate into the SQLite
 * open helper, so table creation, open callbacks and schema checks run when the database file is
 * opened. onOpen stores the open database and starts the invalidation tracker, which watches the
 * two tables listed in createInvalidationTracker. The DAO getters build their objects lazily under
 * a lock and reuse them afterwards.
 */
package com.cydario.user.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Volatile, so a DAO assigned under the lock is seen fully built by threads that read it
     * without locking.
     */
    private volatile ConsumableEpisodeDao _consumableEpisodeDao;

    private volatile SubscribedChannelDao _subscribedChannelDao;

    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 1 matches the @Database version, and the first hash string passed
        // after the delegate equals the one createAllTables writes into room_master_table.
        RoomOpenHelper helper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `ConsumableEpisode` (`cydarioId` TEXT NOT NULL, `progress` REAL NOT NULL, `progressInPercent` REAL NOT NULL, `lastConsumedDate` INTEGER NOT NULL, `progressSynced` INTEGER NOT NULL, PRIMARY KEY(`cydarioId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `SubscribedChannel` (`channelId` TEXT NOT NULL, `newEpisodeNotificationEnabled` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
                // room_master_table keeps one row with id 42 that holds the schema hash, which
                // Room reads back on later opens.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"61d4e64c6419fcb3cf9f3ac83c0e32f5\")");
            }

            // Drops only the two entity tables; room_master_table is left in place.
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `ConsumableEpisode`");
                database.execSQL("DROP TABLE IF EXISTS `SubscribedChannel`");
            }

            protected void onCreate(SupportSQLiteDatabase database) {
                // Callbacks registered on the builder run in list order; a null list means none
                // were added.
                if(UserDatabase_Impl.this.mCallbacks != null) {
                    for(int i = 0; i < UserDatabase_Impl.this.mCallbacks.size(); ++i) {
                        ((RoomDatabase.Callback)UserDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }

            }

            public void onOpen(SupportSQLiteDatabase database) {
                // The database is stored and the tracker initialised before the user callbacks
                // run, so callbacks that query or observe find both ready.
                UserDatabase_Impl.this.mDatabase = database;
                UserDatabase_Impl.this.internalInitInvalidationTracker(database);
                if(UserDatabase_Impl.this.mCallbacks != null) {
                    for(int i = 0; i < UserDatabase_Impl.this.mCallbacks.size(); ++i) {
                        ((RoomDatabase.Callback)UserDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }

            }

            // Builds the expected TableInfo for each table and compares it with what
            // TableInfo.read finds in the file. The first mismatch throws IllegalStateException,
            // so SubscribedChannel is checked only after ConsumableEpisode has passed.
            protected void validateMigration(SupportSQLiteDatabase database) {
                HashMap episodeColumns = new HashMap(5);
                // The Column arguments are name, SQL type, NOT NULL flag and position in the
                // primary key, where 1 marks the sole key column and 0 a non-key column.
                episodeColumns.put("cydarioId", new TableInfo.Column("cydarioId", "TEXT", true, 1));
                episodeColumns.put("progress", new TableInfo.Column("progress", "REAL", true, 0));
                episodeColumns.put("progressInPercent", new TableInfo.Column("progressInPercent", "REAL", true, 0));
                episodeColumns.put("lastConsumedDate", new TableInfo.Column("lastConsumedDate", "INTEGER", true, 0));
                episodeColumns.put("progressSynced", new TableInfo.Column("progressSynced", "INTEGER", true, 0));
                HashSet episodeForeignKeys = new HashSet(0);
                HashSet episodeIndices = new HashSet(0);
                TableInfo expectedEpisodeInfo = new TableInfo("ConsumableEpisode", episodeColumns, episodeForeignKeys, episodeIndices);
                TableInfo existingEpisodeInfo = TableInfo.read(database, "ConsumableEpisode");
                if(!expectedEpisodeInfo.equals(existingEpisodeInfo)) {
                    throw new IllegalStateException("Migration didn't properly handle ConsumableEpisode(com.cydario.user.database.ConsumableEpisode).\n Expected:\n" + expectedEpisodeInfo + "\n Found:\n" + existingEpisodeInfo);
                } else {
                    HashMap channelColumns = new HashMap(3);
                    channelColumns.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1));
                    channelColumns.put("newEpisodeNotificationEnabled", new TableInfo.Column("newEpisodeNotificationEnabled", "INTEGER", true, 0));
                    channelColumns.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0));
                    HashSet channelForeignKeys = new HashSet(0);
                    HashSet channelIndices = new HashSet(0);
                    TableInfo expectedChannelInfo = new TableInfo("SubscribedChannel", channelColumns, channelForeignKeys, channelIndices);
                    TableInfo existingChannelInfo = TableInfo.read(database, "SubscribedChannel");
                    if(!expectedChannelInfo.equals(existingChannelInfo)) {
                        throw new IllegalStateException("Migration didn't properly handle SubscribedChannel(com.cydario.user.database.SubscribedChannel).\n Expected:\n" + expectedChannelInfo + "\n Found:\n" + existingChannelInfo);
                    }
                }
            }
        }, "61d4e64c6419fcb3cf9f3ac83c0e32f5", "152d6eae9160e5011f30c2eb16f1796a");
        // The RoomOpenHelper is set as the SQLite callback, so open, create and upgrade events
        // reach the delegate above.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(helper).build();
        SupportSQLiteOpenHelper openHelper = configuration.sqliteOpenHelperFactory.create(helperConfiguration);
        return openHelper;
    }

    protected InvalidationTracker createInvalidationTracker() {
        // Observers are notified only about changes to these two tables.
        return new InvalidationTracker(this, new String[]{"ConsumableEpisode", "SubscribedChannel"});
    }

    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `ConsumableEpisode`");
            writableDatabase.execSQL("DELETE FROM `SubscribedChannel`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the deletes commit, a full WAL checkpoint writes them into the main database
            // file; the cursor it returns is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open.
            if(!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }

        }

    }

    public ConsumableEpisodeDao getEpisodeProgressDao() {
        // Double-checked locking: the first test skips the lock once the DAO exists, and the
        // second test, under the lock, stops two threads from each building one.
        if(_consumableEpisodeDao != null) {
            return _consumableEpisodeDao;
        } else {
            synchronized(this) {
                if(_consumableEpisodeDao == null) {
                    _consumableEpisodeDao = new ConsumableEpisodeDao_Impl(this);
                }
                return _consumableEpisodeDao;
            }
        }
    }

    public SubscribedChannelDao getSubscribedChannelDao() {
        // Uses the same lazy, locked creation as the episode DAO getter.
        if(_subscribedChannelDao != null) {
            return _subscribedChannelDao;
        } else {
            synchronized(this) {
                if(_subscribedChannelDao == null) {
                    _subscribedChannelDao = new SubscribedChannelDao_Impl(this);
                }
                return _subscribedChannelDao;
            }
        }
    }
}
