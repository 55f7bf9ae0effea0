/*
 * Implements SubscribedChannelDao on a RoomDatabase, mapping SubscribedChannel objects to rows
 * keyed by channelId. The constructor prepares four write helpers bound to that one database. Each
 * write method runs its helper between beginTransaction and endTransaction, so an exception skips
 * setTransactionSuccessful and the change is rolled back. Reads copy each cursor row into a new
 * SubscribedChannel, then close the cursor and release the query in a finally block. The
 * notification flag is stored as 1 or 0.
 */
package com.cydario.user.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SubscribedChannelDao_Impl implements SubscribedChannelDao {
    private final RoomDatabase db;

    /**
     * Builds INSERT OR REPLACE statements, so inserting a channel whose id already exists
     * overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter insertionAdapterOfSubscribedChannel;

    private final EntityDeletionOrUpdateAdapter deletionAdapterOfSubscribedChannel;

    /**
     * Shared statements compile their SQL once and are lent out by acquire and taken back by
     * release, so every caller must release in a finally block.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteChannel;

    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public SubscribedChannelDao_Impl(RoomDatabase database) {
        this.db = database;
        this.insertionAdapterOfSubscribedChannel = new EntityInsertionAdapter<SubscribedChannel>(database) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `SubscribedChannel`(`channelId`,`newEpisodeNotificationEnabled`,`lastModified`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, SubscribedChannel channel) {
                // A null id is bound as SQL NULL; the table declares channelId NOT NULL with no
                // default, so SQLite rejects that row and the insert throws.
                if (channel.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channel.getChannelId());
                }

                // Example: true binds 1 and false binds 0; the read methods turn any non-zero
                // value back into true.
                statement.bindLong(2, (long) (channel.isNewEpisodeNotificationEnabled() ? 1 : 0));
                statement.bindLong(3, channel.getLastModified());
            }
        };
        // Deletes by primary key only, so the other fields of the passed channel do not affect
        // which row is removed.
        this.deletionAdapterOfSubscribedChannel = new EntityDeletionOrUpdateAdapter<SubscribedChannel>(database) {
            public String createQuery() {
                return "DELETE FROM `SubscribedChannel` WHERE `channelId` = ?";
            }

            public void bind(SupportSQLiteStatement statement, SubscribedChannel channel) {
                if (channel.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, channel.getChannelId());
                }

            }
        };
        this.preparedStmtOfDeleteChannel = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM SubscribedChannel WHERE channelId == ?";
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            public String createQuery() {
                return "DELETE FROM SubscribedChannel";
            }
        };
    }

    public void insert(SubscribedChannel channel) {
        this.db.beginTransaction();

        try {
            this.insertionAdapterOfSubscribedChannel.insert(channel);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    public void delete(SubscribedChannel channel) {
        this.db.beginTransaction();

        try {
            // The affected-row count from handle is dropped, so a channel whose id has no row is a
            // silent no-op.
            this.deletionAdapterOfSubscribedChannel.handle(channel);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    public void delete(List<SubscribedChannel> channels) {
        this.db.beginTransaction();

        try {
            // Every listed channel is deleted in one transaction, so if one delete throws, none
            // are removed; an empty list deletes nothing and still commits.
            this.deletionAdapterOfSubscribedChannel.handleMultiple(channels);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }

    }

    public void deleteChannel(String channelId) {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so no other caller gets it while it is in use.
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteChannel.acquire();
        this.db.beginTransaction();

        try {
            // In SQL, a comparison with NULL is never true, so a null id deletes nothing.
            if (channelId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, channelId);
            }

            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteChannel.release(statement);
        }

    }

    public void deleteAll() {
        SupportSQLiteStatement statement = this.preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAll.release(statement);
        }

    }

    public List<SubscribedChannel> getAllSync() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SubscribedChannel", 0);
        Cursor cursor = this.db.query(query);

        List<SubscribedChannel> result;
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws if a column is missing instead of reading a wrong position.
            int channelIdIndex = cursor.getColumnIndexOrThrow("channelId");
            int notificationEnabledIndex = cursor.getColumnIndexOrThrow("newEpisodeNotificationEnabled");
            int lastModifiedIndex = cursor.getColumnIndexOrThrow("lastModified");
            // Sized from the row count so the list does not need to grow; an empty table gives an
            // empty list, not null.
            ArrayList<SubscribedChannel> channels = new ArrayList<>(cursor.getCount());

            while (cursor.moveToNext()) {
                SubscribedChannel channel = new SubscribedChannel();
                channel.setChannelId(cursor.getString(channelIdIndex));
                channel.setNewEpisodeNotificationEnabled(cursor.getInt(notificationEnabledIndex) != 0);
                channel.setLastModified(cursor.getLong(lastModifiedIndex));
                channels.add(channel);
            }

            result = channels;
        } finally {
            // Runs even if mapping throws, so the cursor is closed and the query returned to
            // RoomSQLiteQuery in every case.
            cursor.close();
            query.release();
        }

        return result;
    }

    public SubscribedChannel findChannelWithId(String channelId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SubscribedChannel WHERE channelId == ?", 1);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }

        Cursor cursor = this.db.query(query);

        SubscribedChannel result;
        try {
            int channelIdIndex = cursor.getColumnIndexOrThrow("channelId");
            int notificationEnabledIndex = cursor.getColumnIndexOrThrow("newEpisodeNotificationEnabled");
            int lastModifiedIndex = cursor.getColumnIndexOrThrow("lastModified");
            SubscribedChannel found = null;
            // channelId is the primary key, so at most one row matches and only the first is read;
            // with no match, found stays null and null is returned.
            if (cursor.moveToFirst()) {
                SubscribedChannel channel = new SubscribedChannel();
                channel.setChannelId(cursor.getString(channelIdIndex));
                channel.setNewEpisodeNotificationEnabled(cursor.getInt(notificationEnabledIndex) != 0);
                channel.setLastModified(cursor.getLong(lastModifiedIndex));
                found = channel;
            }

            result = found;
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }
}
