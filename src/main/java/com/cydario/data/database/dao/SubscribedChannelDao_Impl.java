/*
 * Keeps the set of subscribed channel ids in the SubscribedChannel table of a Room database. It
 * also joins that set with the episode and channel tables to build a newest-first feed, a
 * searchable list of followed shows and a count of them. Writes go through insertion, deletion and
 * shared statement objects built once in the constructor, and each write runs in its own
 * transaction. Blocking reads bind a pooled query, copy cursor rows onto new entities by column
 * name, and release the cursor and query in finally. Observable reads bind their arguments once
 * and let RxRoom run the same mapping again whenever the tables they name change.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.SubscribedChannel;

import app.json.EntityConverter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works on the one database passed to the constructor. None keeps results between
 * calls, so each call reads the current contents of the tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscribedChannelDao_Impl implements SubscribedChannelDao {
    // Database that all statements here are compiled against and on which all transactions are
    // opened. It must stay open for as long as this object is used.
    private final RoomDatabase __db;

    // Writes one SubscribedChannel row per insert call. It reuses one compiled statement and binds
    // the three columns in the order its SQL lists them.
    private final EntityInsertionAdapter<SubscribedChannel> __insertionAdapterOfSubscribedChannel;

    // Removes rows by channelId only. The flag and timestamp of the object passed in have no
    // effect on which row is deleted.
    private final EntityDeletionOrUpdateAdapter<SubscribedChannel> __deletionAdapterOfSubscribedChannel;

    // Turns stored text columns back into image, channel, string-list, rating and contact objects
    // on the read paths. No write in this class uses it, because the three SubscribedChannel
    // columns are bound directly as string and long values.
    private final EntityConverter __converters = new EntityConverter();

    // Used only by deleteChannel. acquire hands out the shared compiled statement, and release
    // must give it back, which deleteChannel does in its finally block.
    private final SharedSQLiteStatement __preparedStmtOfDeleteChannel;

    // Used only by deleteAll. The SQL has no placeholders, so nothing is bound between acquire and
    // execute.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only builds the statement holders. The SQL that each createQuery returns is compiled when
    // that statement is first acquired, so constructing this object does no database work.
    public SubscribedChannelDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubscribedChannel = new EntityInsertionAdapter<SubscribedChannel>(__db) {
            // The three placeholders take channelId, the notification flag and lastModified, in
            // that order. The bind method below must keep that order.
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a key or unique
                // constraint replaces that row instead of failing. If channelId is the key,
                // inserting a channel that is already stored updates its flag and lastModified and
                // throws no error.
                return "INSERT OR REPLACE INTO `SubscribedChannel` (`channelId`,`newEpisodeNotificationEnabled`,`lastModified`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubscribedChannel value) {
                // Placeholder 1 is channelId. A null id is bound as SQL NULL, because Android's
                // bindString does not accept null.
                if (value.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getChannelId());
                }
                // Booleans are stored as integers: true becomes 1 and false becomes 0. The read
                // paths turn them back with a not-zero test.
                final int _tmp = value.isNewEpisodeNotificationEnabled() ? 1 : 0;
                statement.bindLong(2, _tmp);
                // lastModified is a primitive long here, so it is bound directly and needs no null
                // branch.
                statement.bindLong(3, value.getLastModified());
            }
        };
        this.__deletionAdapterOfSubscribedChannel = new EntityDeletionOrUpdateAdapter<SubscribedChannel>(__db) {
            @Override
            public String createQuery() {
                // handle and handleMultiple run this once for each entity. channelId is the only
                // placeholder, so the rows removed depend only on how many rows carry that id.
                return "DELETE FROM `SubscribedChannel` WHERE `channelId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SubscribedChannel value) {
                // In SQL, channelId = NULL is never true, so an entity with a null id deletes
                // nothing and raises no error.
                if (value.getChannelId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getChannelId());
                }
            }
        };
        this.__preparedStmtOfDeleteChannel = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite treats == the same as =. This removes the same rows as the entity
                // deletion adapter, but it takes the id directly instead of an object.
                final String _query = "DELETE FROM SubscribedChannel WHERE channelId == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every subscription row is removed. Episode and
                // channel rows stay, so the feed and show queries return nothing until a channel
                // is subscribed again.
                final String _query = "DELETE FROM SubscribedChannel";
                return _query;
            }
        };
    }

    // Writes one subscription in its own transaction. Other readers see the row only after
    // endTransaction commits it.
    @Override
    public void insert(SubscribedChannel channel) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        // It runs before beginTransaction, so if it throws, no transaction is left open.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds the entity, executes and releases
            // the statement. Its return value is the new rowid, and this method discards it.
            __insertionAdapterOfSubscribedChannel.insert(channel);
            // Marks the transaction for commit. If insert throws, this line is skipped and
            // endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure, so the transaction opened above is always closed.
            // Without it the transaction would stay open on this connection and later writers
            // would wait for it.
            __db.endTransaction();
        }
    }

    // Removes the row whose channelId matches the given object. A row that is not there is no
    // error; nothing is deleted.
    @Override
    public void delete(SubscribedChannel channel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the object's id and runs the DELETE once. The count it returns is not
            // passed on, so callers cannot tell whether a row existed.
            __deletionAdapterOfSubscribedChannel.handle(channel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes several subscriptions as one unit. Either all the rows go, or, if any deletion
    // throws, none of them do.
    @Override
    public void delete(List<? extends SubscribedChannel> listShows) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and runs the DELETE once for each element, in list order. An
            // empty list runs nothing, and an empty transaction is still committed.
            __deletionAdapterOfSubscribedChannel.handleMultiple(listShows);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes by a bare id, so no SubscribedChannel object is needed. It uses the shared statement
    // rather than the entity adapter.
    @Override
    public void deleteChannel(String channelId) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins. It is released only
        // after endTransaction, so the next call can reuse the same compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChannel.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and channelId == NULL never matches, so deleteChannel(null)
        // removes no rows.
        if (channelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelId);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, and this method drops it.
            // Deleting an id that is not subscribed fails silently.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Gives the statement back to its holder. If this were skipped, the holder would still
            // count it as in use, and every later call would compile a new statement.
            __preparedStmtOfDeleteChannel.release(_stmt);
        }
    }

    // Clears the whole SubscribedChannel table with one statement, inside a transaction.
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // A single DELETE is atomic in SQLite, so a failure leaves the table unchanged and
            // never half cleared.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Looks up one subscription by id. It returns null when no row matches, and also when the id
    // is null, because NULL never compares equal.
    @Override
    public SubscribedChannel findChannelWithId(String channelId) {
        final String _sql = "SELECT * FROM SubscribedChannel WHERE channelId == ?";
        // The 1 is the number of placeholders the query needs. The query object comes from Room's
        // pool and is returned to it in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Null is bound as SQL NULL because bindString does not accept null. The WHERE clause then
        // matches no row, and the method returns null.
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        // Checked after binding but before the cursor opens, so a call from a suspending
        // transaction fails before the database is touched.
        __db.assertNotSuspendingTransaction();
        // false keeps the cursor as SQLite returns it instead of copying it into memory. null
        // means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read. If a column is
            // missing from the table, getColumnIndexOrThrow throws here, and the finally block
            // still cleans up.
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfNewEpisodeNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "newEpisodeNotificationEnabled");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final SubscribedChannel _result;
            // Only the first row is read. If several rows shared an id, the rest would be ignored.
            // An empty result takes the null branch below.
            if (_cursor.moveToFirst()) {
                _result = new SubscribedChannel();
                final String _tmpChannelId;
                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                _result.setChannelId(_tmpChannelId);
                final boolean _tmpNewEpisodeNotificationEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNewEpisodeNotificationEnabled);
                // Any stored integer other than zero reads as true, so 1 and 2 both mean enabled,
                // and only 0 means disabled.
                _tmpNewEpisodeNotificationEnabled = _tmp != 0;
                _result.setNewEpisodeNotificationEnabled(_tmpNewEpisodeNotificationEnabled);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _result.setLastModified(_tmpLastModified);
            } else {
                // Null, not an exception, means the channel is not subscribed. Callers must check
                // for it before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released on every path, including when a column
            // lookup throws. A released query must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every subscription row in the order SQLite produces them, since the query has no
    // ORDER BY. An empty table gives an empty list, never null.
    @Override
    public List<SubscribedChannel> getAllSync() {
        final String _sql = "SELECT * FROM SubscribedChannel";
        // The query has no placeholders, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfNewEpisodeNotificationEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "newEpisodeNotificationEnabled");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            // The capacity is set to the row count first, so the list never grows while rows are
            // added. For 12 rows, the backing array is sized 12 once.
            final List<SubscribedChannel> _result = new ArrayList<SubscribedChannel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once,
            // and the loop body never runs on an empty cursor.
            while (_cursor.moveToNext()) {
                final SubscribedChannel _item;
                _item = new SubscribedChannel();
                final String _tmpChannelId;
                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                _item.setChannelId(_tmpChannelId);
                final boolean _tmpNewEpisodeNotificationEnabled;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfNewEpisodeNotificationEnabled);
                _tmpNewEpisodeNotificationEnabled = _tmp != 0;
                _item.setNewEpisodeNotificationEnabled(_tmpNewEpisodeNotificationEnabled);
                final long _tmpLastModified;
                _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                _item.setLastModified(_tmpLastModified);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an Observable of the newest episodes from subscribed channels. Each emission is a
    // complete new list, not a list of changes.
    @Override
    public Observable<List<CydarioEntity>> observeFeed(int limit) {
        // INNER JOIN keeps only episodes whose channelId appears in SubscribedChannel. With three
        // subscribed channels of ten episodes each and limit 20, the 20 rows with the highest
        // publishingDate across all three come back, highest first.
        final String _sql = "SELECT * FROM CydarioEntity entity INNER JOIN SubscribedChannel channel WHERE entity.channelId == channel.channelId ORDER BY entity.publishingDate DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit is bound once, when this method is called, so every emission of the returned
        // Observable uses the same value; a different size needs a new call. In SQLite, LIMIT 0
        // returns no rows and a negative limit returns all rows.
        _statement.bindLong(_argIndex, limit);
        // Room re-runs the callable whenever CydarioEntity or SubscribedChannel is written, so
        // subscribing to or dropping a channel also refreshes the feed. A table read by the query
        // but left out of this array would not trigger a refresh.
        return RxRoom.createObservable(__db, false, new String[]{"CydarioEntity","SubscribedChannel"}, new Callable<List<CydarioEntity>>() {
            // Builds the whole feed again on each run and returns a new list. The statement bound
            // outside this callable stays bound between runs.
            @Override
            public List<CydarioEntity> call() throws Exception {
                // Each run opens a new cursor on the one shared statement. There is no
                // suspending-transaction check here, unlike the blocking variant.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // SELECT * over the join returns the episode columns and then the
                    // SubscribedChannel columns. Only the names this entity maps are looked up, so
                    // newEpisodeNotificationEnabled and lastModified are read but never used.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    // Both tables have a channelId column. The join condition makes the two values
                    // equal on every row, so either column the name lookup finds holds the same
                    // id.
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
                    final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
                    final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
                    final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    final int _cursorIndexOfEncodedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedContent");
                    final int _cursorIndexOfCleanTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTitle");
                    // Uses the same name as the lookup above, so it gets the same index. The later
                    // setChannelId writes the value that is already set.
                    final int _cursorIndexOfChannelId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    // An empty join gives an empty list, and the Observable still emits it.
                    final List<CydarioEntity> _result = new ArrayList<CydarioEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CydarioEntity _item;
                        _item = new CydarioEntity();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        // images is stored as one text value, and the converter rebuilds the
                        // object on each read, so every emission carries new image objects.
                        _item.setImages(__converters.toImages(_tmp));
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
                        // The episode's channel comes from its own text column, decoded by
                        // toChannelEntity. It is not joined from ChannelEntity, so it shows the
                        // channel as it was stored with the episode.
                        _item.setChannel(__converters.toChannelEntity(_tmp_1));
                        final double _tmpDuration;
                        _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                        _item.setDuration(_tmpDuration);
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        _item.setSubtitle(_tmpSubtitle);
                        final String _tmpChannelId;
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        _item.setChannelId(_tmpChannelId);
                        final String _tmpEpisodeType;
                        _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
                        _item.setEpisodeType(_tmpEpisodeType);
                        final String _tmpPublishingDate;
                        // publishingDate is read back as text. The ORDER BY above compares the
                        // values as SQLite stores them, not as parsed dates.
                        _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
                        _item.setPublishingDate(_tmpPublishingDate);
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final String _tmpMediaUrl;
                        _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                        _item.setMediaUrl(_tmpMediaUrl);
                        final String _tmpSource;
                        _tmpSource = _cursor.getString(_cursorIndexOfSource);
                        _item.setSource(_tmpSource);
                        final double _tmpContentLength;
                        _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
                        _item.setContentLength(_tmpContentLength);
                        final boolean _tmpExplicit;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
                        // explicit follows the same not-zero rule as the other boolean columns:
                        // any non-zero integer reads as true.
                        _tmpExplicit = _tmp_2 != 0;
                        _item.setExplicit(_tmpExplicit);
                        final int _tmpSeason;
                        _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                        _item.setSeason(_tmpSeason);
                        final int _tmpEpisode;
                        _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                        _item.setEpisode(_tmpEpisode);
                        final String _tmpEncodedContent;
                        _tmpEncodedContent = _cursor.getString(_cursorIndexOfEncodedContent);
                        _item.setEncodedContent(_tmpEncodedContent);
                        final String _tmpCleanTitle;
                        _tmpCleanTitle = _cursor.getString(_cursorIndexOfCleanTitle);
                        _item.setCleanTitle(_tmpCleanTitle);
                        final String _tmpChannelId_1;
                        _tmpChannelId_1 = _cursor.getString(_cursorIndexOfChannelId_1);
                        _item.setChannelId(_tmpChannelId_1);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The bound statement must survive
                    // for the next run.
                    _cursor.close();
                }
            }

            // The query is released only once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // The blocking, one-shot form of observeFeed, with the same SQL and the same mapping. The
    // query is released as soon as the list is built.
    @Override
    public List<CydarioEntity> getFeed(int limit) {
        final String _sql = "SELECT * FROM CydarioEntity entity INNER JOIN SubscribedChannel channel WHERE entity.channelId == channel.channelId ORDER BY entity.publishingDate DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        // Only the blocking variant makes this check. The observable variant runs its query later,
        // inside the callable, and does not make it.
        __db.assertNotSuspendingTransaction();
        // Opens the cursor on the caller's thread, so this method must not run on a thread where
        // blocking is not allowed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
            final int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
            final int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
            final int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            final int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            final int _cursorIndexOfEncodedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedContent");
            final int _cursorIndexOfCleanTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTitle");
            // The same name as the earlier channelId lookup, so the same column index. The second
            // setChannelId below repeats the first with an equal value.
            final int _cursorIndexOfChannelId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final List<CydarioEntity> _result = new ArrayList<CydarioEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CydarioEntity _item;
                _item = new CydarioEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                // Converted for each row. If the converter throws, the exception passes through
                // the finally block, which still closes the cursor and releases the query.
                _item.setImages(__converters.toImages(_tmp));
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfChannel);
                _item.setChannel(__converters.toChannelEntity(_tmp_1));
                final double _tmpDuration;
                _tmpDuration = _cursor.getDouble(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpChannelId;
                _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                _item.setChannelId(_tmpChannelId);
                final String _tmpEpisodeType;
                _tmpEpisodeType = _cursor.getString(_cursorIndexOfEpisodeType);
                _item.setEpisodeType(_tmpEpisodeType);
                final String _tmpPublishingDate;
                _tmpPublishingDate = _cursor.getString(_cursorIndexOfPublishingDate);
                _item.setPublishingDate(_tmpPublishingDate);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final String _tmpMediaUrl;
                _tmpMediaUrl = _cursor.getString(_cursorIndexOfMediaUrl);
                _item.setMediaUrl(_tmpMediaUrl);
                final String _tmpSource;
                _tmpSource = _cursor.getString(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final double _tmpContentLength;
                _tmpContentLength = _cursor.getDouble(_cursorIndexOfContentLength);
                _item.setContentLength(_tmpContentLength);
                final boolean _tmpExplicit;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfExplicit);
                _tmpExplicit = _tmp_2 != 0;
                _item.setExplicit(_tmpExplicit);
                final int _tmpSeason;
                _tmpSeason = _cursor.getInt(_cursorIndexOfSeason);
                _item.setSeason(_tmpSeason);
                final int _tmpEpisode;
                _tmpEpisode = _cursor.getInt(_cursorIndexOfEpisode);
                _item.setEpisode(_tmpEpisode);
                final String _tmpEncodedContent;
                _tmpEncodedContent = _cursor.getString(_cursorIndexOfEncodedContent);
                _item.setEncodedContent(_tmpEncodedContent);
                final String _tmpCleanTitle;
                _tmpCleanTitle = _cursor.getString(_cursorIndexOfCleanTitle);
                _item.setCleanTitle(_tmpCleanTitle);
                final String _tmpChannelId_1;
                _tmpChannelId_1 = _cursor.getString(_cursorIndexOfChannelId_1);
                _item.setChannelId(_tmpChannelId_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released here, unlike in the observable variant, because no later run needs the
            // bound statement.
            _statement.release();
        }
    }

    // Emits the subscribed channels whose name contains searchText, sorted by name, and emits
    // again when either table changes.
    @Override
    public Observable<List<ChannelEntity>> observeMyShows(String searchText) {
        // '%' || ? || '%' wraps the search text so it can match anywhere in the name: "cast"
        // matches a channel named "Podcast Weekly". SQLite's LIKE ignores ASCII case by default,
        // and a % or _ inside the text acts as a wildcard.
        final String _sql = "SELECT * FROM ChannelEntity entity INNER JOIN SubscribedChannel show WHERE entity.id == show.channelId AND entity.name LIKE '%' || ?  || '%' ORDER BY entity.name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null search text makes the whole concatenation NULL. LIKE NULL matches nothing, so the
        // Observable emits empty lists rather than every show.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // ChannelEntity is in the list, so renaming or updating a channel also triggers a new
        // emission, not only subscribing or unsubscribing.
        return RxRoom.createObservable(__db, false, new String[]{"ChannelEntity","SubscribedChannel"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                // Every run opens a new cursor on the same bound statement, so all emissions use
                // the search text bound above.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up again on every run, since each run has a new
                    // cursor.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCydarioCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioCount");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
                    final int _cursorIndexOfRssUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "rssUrls");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
                    final int _cursorIndexOfAggregate = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregate");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfLatestEpisodePublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePublishDate");
                    final int _cursorIndexOfLatestEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodeId");
                    final int _cursorIndexOfHosted = CursorUtil.getColumnIndexOrThrow(_cursor, "hosted");
                    final int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
                    final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
                    final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
                    final int _cursorIndexOfAggregatedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedRating");
                    final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts");
                    // The SubscribedChannel columns come back in the join, but none are mapped. A
                    // ChannelEntity built here holds no notification flag or timestamp.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        _item = new ChannelEntity();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        _item.setImages(__converters.toImages(_tmp));
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final int _tmpCydarioCount;
                        _tmpCydarioCount = _cursor.getInt(_cursorIndexOfCydarioCount);
                        _item.setCydarioCount(_tmpCydarioCount);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                        // categories, rssUrls and aggregate are each stored as one text value and
                        // expanded into a string list by the same converter method.
                        _item.setCategories(__converters.toStringList(_tmp_1));
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        _item.setSubtitle(_tmpSubtitle);
                        final String _tmpShortDesc;
                        _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                        _item.setShortDesc(_tmpShortDesc);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfRssUrls);
                        _item.setRssUrls(__converters.toStringList(_tmp_2));
                        final String _tmpOwnerName;
                        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        _item.setOwnerName(_tmpOwnerName);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfAggregate);
                        _item.setAggregate(__converters.toStringList(_tmp_3));
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final boolean _tmpHidden;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
                        // hidden, hosted and privateFeed follow the not-zero rule. hidden is only
                        // copied; this query does not leave out hidden channels.
                        _tmpHidden = _tmp_4 != 0;
                        _item.setHidden(_tmpHidden);
                        final String _tmpLatestEpisodePublishDate;
                        _tmpLatestEpisodePublishDate = _cursor.getString(_cursorIndexOfLatestEpisodePublishDate);
                        _item.setLatestEpisodePublishDate(_tmpLatestEpisodePublishDate);
                        final String _tmpLatestEpisodeId;
                        _tmpLatestEpisodeId = _cursor.getString(_cursorIndexOfLatestEpisodeId);
                        _item.setLatestEpisodeId(_tmpLatestEpisodeId);
                        final boolean _tmpHosted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHosted);
                        _tmpHosted = _tmp_5 != 0;
                        _item.setHosted(_tmpHosted);
                        final boolean _tmpPrivateFeed;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfPrivateFeed);
                        _tmpPrivateFeed = _tmp_6 != 0;
                        _item.setPrivateFeed(_tmpPrivateFeed);
                        final String _tmpPaymentUrl;
                        _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
                        _item.setPaymentUrl(_tmpPaymentUrl);
                        final String _tmpHomepage;
                        _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
                        _item.setHomepage(_tmpHomepage);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfAggregatedRating);
                        // The rating and the contacts are decoded from text like the images. If a
                        // converter throws, this run ends and the subscriber receives the
                        // exception as an error.
                        _item.setAggregatedRating(__converters.toAggregatedRating(_tmp_7));
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContacts);
                        _item.setContacts(__converters.toContacts(_tmp_8));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed after each run, while the statement stays bound for the next change
                    // notification.
                    _cursor.close();
                }
            }

            // The query is released only once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // The blocking form of observeMyShows, with the same SQL and mapping. It reads once and
    // returns a list that never updates.
    @Override
    public List<ChannelEntity> getMyShows(String searchText) {
        // Same filter and name order as observeMyShows. Unless the column declares another
        // collation, SQLite sorts by BINARY, so every uppercase name comes before every lowercase
        // one: "Zeta" sorts before "alpha".
        final String _sql = "SELECT * FROM ChannelEntity entity INNER JOIN SubscribedChannel show WHERE entity.id == show.channelId AND entity.name LIKE '%' || ?  || '%' ORDER BY entity.name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null search text gives an empty list, as in the observable variant, because LIKE NULL
        // matches no row.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // Checked after binding and before the cursor opens, so a call from a suspending
        // transaction fails before the database is touched.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCydarioCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioCount");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
            final int _cursorIndexOfRssUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "rssUrls");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
            final int _cursorIndexOfAggregate = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregate");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfLatestEpisodePublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePublishDate");
            final int _cursorIndexOfLatestEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodeId");
            final int _cursorIndexOfHosted = CursorUtil.getColumnIndexOrThrow(_cursor, "hosted");
            final int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
            final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
            final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
            final int _cursorIndexOfAggregatedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedRating");
            final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts");
            // Sized to the row count that the name filter leaves, so a search that matches nothing
            // gives an empty, non-null list.
            final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChannelEntity _item;
                _item = new ChannelEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                _item.setImages(__converters.toImages(_tmp));
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpCydarioCount;
                _tmpCydarioCount = _cursor.getInt(_cursorIndexOfCydarioCount);
                _item.setCydarioCount(_tmpCydarioCount);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                _item.setCategories(__converters.toStringList(_tmp_1));
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpShortDesc;
                _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                _item.setShortDesc(_tmpShortDesc);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRssUrls);
                _item.setRssUrls(__converters.toStringList(_tmp_2));
                final String _tmpOwnerName;
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                _item.setOwnerName(_tmpOwnerName);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfAggregate);
                _item.setAggregate(__converters.toStringList(_tmp_3));
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final boolean _tmpHidden;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_4 != 0;
                _item.setHidden(_tmpHidden);
                final String _tmpLatestEpisodePublishDate;
                _tmpLatestEpisodePublishDate = _cursor.getString(_cursorIndexOfLatestEpisodePublishDate);
                _item.setLatestEpisodePublishDate(_tmpLatestEpisodePublishDate);
                final String _tmpLatestEpisodeId;
                _tmpLatestEpisodeId = _cursor.getString(_cursorIndexOfLatestEpisodeId);
                _item.setLatestEpisodeId(_tmpLatestEpisodeId);
                final boolean _tmpHosted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHosted);
                _tmpHosted = _tmp_5 != 0;
                _item.setHosted(_tmpHosted);
                final boolean _tmpPrivateFeed;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfPrivateFeed);
                _tmpPrivateFeed = _tmp_6 != 0;
                _item.setPrivateFeed(_tmpPrivateFeed);
                final String _tmpPaymentUrl;
                _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
                _item.setPaymentUrl(_tmpPaymentUrl);
                final String _tmpHomepage;
                _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
                _item.setHomepage(_tmpHomepage);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfAggregatedRating);
                _item.setAggregatedRating(__converters.toAggregatedRating(_tmp_7));
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfContacts);
                _item.setContacts(__converters.toContacts(_tmp_8));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released on every path, including when a converter throws while rows are being read.
            _statement.release();
        }
    }

    // Returns every subscribed channel that has a ChannelEntity row, newest
    // latestEpisodePublishDate first, with no name filter.
    @Override
    public List<ChannelEntity> getMyShowsByDate() {
        // No LIKE clause and no placeholders. Rows whose latestEpisodePublishDate is NULL come
        // last, because SQLite treats NULL as smaller than any value and the order is descending.
        final String _sql = "SELECT * FROM ChannelEntity entity INNER JOIN SubscribedChannel show WHERE entity.id == show.channelId ORDER BY entity.latestEpisodePublishDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCydarioCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioCount");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
            final int _cursorIndexOfRssUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "rssUrls");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
            final int _cursorIndexOfAggregate = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregate");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
            final int _cursorIndexOfLatestEpisodePublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePublishDate");
            final int _cursorIndexOfLatestEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodeId");
            final int _cursorIndexOfHosted = CursorUtil.getColumnIndexOrThrow(_cursor, "hosted");
            final int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
            final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
            final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
            final int _cursorIndexOfAggregatedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedRating");
            final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts");
            // A subscription with no matching ChannelEntity row is left out by the inner join, so
            // this list can be shorter than getAllSync.
            final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ChannelEntity _item;
                _item = new ChannelEntity();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpImage;
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmpImage);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                _item.setImages(__converters.toImages(_tmp));
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                _item.setPosition(_tmpPosition);
                final int _tmpCydarioCount;
                _tmpCydarioCount = _cursor.getInt(_cursorIndexOfCydarioCount);
                _item.setCydarioCount(_tmpCydarioCount);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                _item.setCategories(__converters.toStringList(_tmp_1));
                final String _tmpSubtitle;
                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                _item.setSubtitle(_tmpSubtitle);
                final String _tmpShortDesc;
                _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                _item.setShortDesc(_tmpShortDesc);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRssUrls);
                _item.setRssUrls(__converters.toStringList(_tmp_2));
                final String _tmpOwnerName;
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                _item.setOwnerName(_tmpOwnerName);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfAggregate);
                _item.setAggregate(__converters.toStringList(_tmp_3));
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                _item.setUrl(_tmpUrl);
                final boolean _tmpHidden;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_4 != 0;
                _item.setHidden(_tmpHidden);
                final String _tmpLatestEpisodePublishDate;
                _tmpLatestEpisodePublishDate = _cursor.getString(_cursorIndexOfLatestEpisodePublishDate);
                _item.setLatestEpisodePublishDate(_tmpLatestEpisodePublishDate);
                final String _tmpLatestEpisodeId;
                _tmpLatestEpisodeId = _cursor.getString(_cursorIndexOfLatestEpisodeId);
                _item.setLatestEpisodeId(_tmpLatestEpisodeId);
                final boolean _tmpHosted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHosted);
                _tmpHosted = _tmp_5 != 0;
                _item.setHosted(_tmpHosted);
                final boolean _tmpPrivateFeed;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfPrivateFeed);
                _tmpPrivateFeed = _tmp_6 != 0;
                _item.setPrivateFeed(_tmpPrivateFeed);
                final String _tmpPaymentUrl;
                _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
                _item.setPaymentUrl(_tmpPaymentUrl);
                final String _tmpHomepage;
                _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
                _item.setHomepage(_tmpHomepage);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfAggregatedRating);
                _item.setAggregatedRating(__converters.toAggregatedRating(_tmp_7));
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfContacts);
                _item.setContacts(__converters.toContacts(_tmp_8));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor closes, and only after every row has been copied into the
            // list.
            _statement.release();
        }
    }

    // The Observable form of getMyShowsByDate, which also applies the contains-text name filter of
    // observeMyShows.
    @Override
    public Observable<List<ChannelEntity>> observeMyShowsByDate(String searchText) {
        // The filter matches observeMyShows and the order matches getMyShowsByDate. Rows with
        // equal dates come in no defined order, since there is no second sort key.
        final String _sql = "SELECT * FROM ChannelEntity entity INNER JOIN SubscribedChannel show WHERE entity.id == show.channelId AND entity.name LIKE '%' || ?  || '%' ORDER BY entity.latestEpisodePublishDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null search text binds NULL, so no name matches and each emission is an empty list.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // searchText is fixed when this method is called. To search for new text, call the method
        // again and drop the old Observable.
        return RxRoom.createObservable(__db, false, new String[]{"ChannelEntity","SubscribedChannel"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                // Each change to ChannelEntity or SubscribedChannel runs this again, sorting by
                // the latest episode dates stored at that moment.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCydarioCount = CursorUtil.getColumnIndexOrThrow(_cursor, "cydarioCount");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
                    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    final int _cursorIndexOfShortDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDesc");
                    final int _cursorIndexOfRssUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "rssUrls");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerName");
                    final int _cursorIndexOfAggregate = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregate");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfLatestEpisodePublishDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodePublishDate");
                    final int _cursorIndexOfLatestEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "latestEpisodeId");
                    final int _cursorIndexOfHosted = CursorUtil.getColumnIndexOrThrow(_cursor, "hosted");
                    final int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
                    final int _cursorIndexOfPaymentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentUrl");
                    final int _cursorIndexOfHomepage = CursorUtil.getColumnIndexOrThrow(_cursor, "homepage");
                    final int _cursorIndexOfAggregatedRating = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregatedRating");
                    final int _cursorIndexOfContacts = CursorUtil.getColumnIndexOrThrow(_cursor, "contacts");
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        _item = new ChannelEntity();
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        _item.setImage(_tmpImage);
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfImages);
                        _item.setImages(__converters.toImages(_tmp));
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final int _tmpCydarioCount;
                        _tmpCydarioCount = _cursor.getInt(_cursorIndexOfCydarioCount);
                        _item.setCydarioCount(_tmpCydarioCount);
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
                        _item.setCategories(__converters.toStringList(_tmp_1));
                        final String _tmpSubtitle;
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                        _item.setSubtitle(_tmpSubtitle);
                        final String _tmpShortDesc;
                        _tmpShortDesc = _cursor.getString(_cursorIndexOfShortDesc);
                        _item.setShortDesc(_tmpShortDesc);
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfRssUrls);
                        _item.setRssUrls(__converters.toStringList(_tmp_2));
                        final String _tmpOwnerName;
                        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        _item.setOwnerName(_tmpOwnerName);
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfAggregate);
                        _item.setAggregate(__converters.toStringList(_tmp_3));
                        final String _tmpUrl;
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        _item.setUrl(_tmpUrl);
                        final boolean _tmpHidden;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpHidden = _tmp_4 != 0;
                        _item.setHidden(_tmpHidden);
                        final String _tmpLatestEpisodePublishDate;
                        _tmpLatestEpisodePublishDate = _cursor.getString(_cursorIndexOfLatestEpisodePublishDate);
                        _item.setLatestEpisodePublishDate(_tmpLatestEpisodePublishDate);
                        final String _tmpLatestEpisodeId;
                        _tmpLatestEpisodeId = _cursor.getString(_cursorIndexOfLatestEpisodeId);
                        _item.setLatestEpisodeId(_tmpLatestEpisodeId);
                        final boolean _tmpHosted;
                        final int _tmp_5;
                        _tmp_5 = _cursor.getInt(_cursorIndexOfHosted);
                        _tmpHosted = _tmp_5 != 0;
                        _item.setHosted(_tmpHosted);
                        final boolean _tmpPrivateFeed;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfPrivateFeed);
                        _tmpPrivateFeed = _tmp_6 != 0;
                        _item.setPrivateFeed(_tmpPrivateFeed);
                        final String _tmpPaymentUrl;
                        _tmpPaymentUrl = _cursor.getString(_cursorIndexOfPaymentUrl);
                        _item.setPaymentUrl(_tmpPaymentUrl);
                        final String _tmpHomepage;
                        _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
                        _item.setHomepage(_tmpHomepage);
                        final String _tmp_7;
                        _tmp_7 = _cursor.getString(_cursorIndexOfAggregatedRating);
                        _item.setAggregatedRating(__converters.toAggregatedRating(_tmp_7));
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfContacts);
                        _item.setContacts(__converters.toContacts(_tmp_8));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing the cursor does not release the statement, which later runs still
                    // need.
                    _cursor.close();
                }
            }

            // The query is released only once this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Emits how many subscriptions have a matching ChannelEntity row, and counts again after any
    // change to either table.
    @Override
    public Observable<Integer> observeMyShowsCount() {
        // COUNT(*) over the inner join counts only matching rows. With 3 subscriptions, one of
        // which has no ChannelEntity row, the result is 2.
        final String _sql = "SELECT COUNT(*) FROM ChannelEntity entity INNER JOIN SubscribedChannel show WHERE entity.id == show.channelId";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Both tables are listed, so adding a ChannelEntity row for a channel already subscribed
        // also changes the count and triggers an emission.
        return RxRoom.createObservable(__db, false, new String[]{"ChannelEntity","SubscribedChannel"}, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // An aggregate query without GROUP BY returns one row, so moveToFirst
                    // succeeds, and column 0 holds the count, which is 0 when the join is empty.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // Column 0 is read by position because the query gives the count no name.
                        // getInt's result is then boxed into an Integer.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, so the next change notification can run the
                    // same count query again.
                    _cursor.close();
                }
            }

            // The query is released only once this callable is collected.
            @Override
            public void finalize() {
                // Released here rather than after each run, because every run of the count reuses
                // this one query object.
                _statement.release();
            }
        });
    }
}
