/*
 * Stores favorite entries keyed by episodeId plus channelId, each with a privateFeed flag and a
 * position, and lists or counts the CydarioEntity rows they point to. Writes go through insert and
 * update adapters and shared DELETE statements built once in the constructor, and each write is
 * wrapped in a transaction on the shared RoomDatabase. Blocking reads acquire a RoomSQLiteQuery
 * per call, map cursor rows by column name, then close the cursor and release the query. The
 * Flowable and LiveData reads keep one query alive and re-run it whenever CydarioEntity or
 * FavoriteItems changes. The insertOrUpdate overloads hand the work to the superclass inside a
 * transaction.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.json.EntityConverter;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.FavoriteItems;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the FavoriteItems table and its join with CydarioEntity. Each write runs in its own
 * transaction, and each read closes its cursor and releases its query.
 */
public final class FavoritesDao_Impl extends FavoritesDao {
    /**
     * Shared database handle; every adapter, shared statement and query below runs against it, and
     * its beginTransaction and endTransaction pairs give each write its all-or-nothing behaviour.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR IGNORE statement and binds a FavoriteItems into it; both insert
     * overloads go through it.
     */
    private final EntityInsertionAdapter<FavoriteItems> __insertionAdapterOfFavoriteItems;
    /**
     * Reusable statement that clears the table; acquire and release around each use let it be
     * prepared once and shared between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveAllFavoriteItems;
    /**
     * Reusable delete-by-key statement; its two placeholders are rebound on every removeFromCache
     * call before it runs.
     */
    private final SharedSQLiteStatement __preparedStmtOfRemoveFromCache;
    /**
     * Binds a FavoriteItems into the UPDATE statement; both update overloads go through it.
     */
    private final EntityDeletionOrUpdateAdapter<FavoriteItems> __updateAdapterOfFavoriteItems;

    /**
     * Decodes the text-stored images and channel columns of CydarioEntity; one instance serves the
     * blocking reads and the Flowable callable alike.
     */
    private final EntityConverter __converters = new EntityConverter();

    public FavoritesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteItems = new EntityInsertionAdapter<FavoriteItems>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a table constraint instead of raising an
                // error, and the row id reported for a skipped row is -1.
                return "INSERT OR IGNORE INTO `FavoriteItems` (`episodeId`,`channelId`,`privateFeed`,`position`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItems value) {
                // Placeholders 1 to 4 follow the column list above; a null id binds SQL NULL
                // instead of throwing.
                if (value.getEpisodeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEpisodeId());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannelId());
                }
                // privateFeed is stored as 1 or 0 and read back elsewhere as getInt != 0, so true
                // becomes 1 and returns as true.
                stmt.bindLong(3, value.getPrivateFeed() ? 1 : 0);
                // position is widened to long for binding, so a position of 3 is stored as the
                // integer 3.
                stmt.bindLong(4, (long) value.getPosition());
            }
        };
        this.__updateAdapterOfFavoriteItems = new EntityDeletionOrUpdateAdapter<FavoriteItems>(__db) {
            @Override
            public String createQuery() {
                // The same episodeId and channelId are bound into both SET and WHERE, so the key
                // can never change through this statement; only privateFeed and position are
                // rewritten on the matching row.
                return "UPDATE OR ABORT `FavoriteItems` SET `episodeId` = ?,`channelId` = ?,`privateFeed` = ?,`position` = ? WHERE `episodeId` = ? AND `channelId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteItems value) {
                if (value.getEpisodeId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getEpisodeId());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannelId());
                }
                stmt.bindLong(3, value.getPrivateFeed() ? 1 : 0);
                stmt.bindLong(4, (long) value.getPosition());
                // Placeholders 5 and 6 repeat the key for the WHERE clause. If either part is
                // null, the comparison is with NULL, which is never true, so no row is updated.
                if (value.getEpisodeId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getEpisodeId());
                }
                if (value.getChannelId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getChannelId());
                }
            }
        };
        this.__preparedStmtOfRemoveFromCache = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes only the row matching both parts of the key; the CydarioEntity row for
                // that episode is left as it is.
                return "DELETE FROM FavoriteItems WHERE episodeId = ? AND channelId = ?";
            }
        };
        this.__preparedStmtOfRemoveAllFavoriteItems = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears every favorite but leaves all CydarioEntity rows in place, so the
                // join-based reads become empty.
                return "DELETE FROM FavoriteItems";
            }
        };
    }

    @Override
    public long insert(FavoriteItems favoriteItem) {
        // Room rejects blocking calls made from inside a suspending transaction; this check makes
        // that fail at once instead of blocking.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the new row id, or -1 when OR IGNORE skipped the row.
            long rowId = this.__insertionAdapterOfFavoriteItems.insertAndReturnId(favoriteItem);
            // Without marking success, endTransaction would roll the insert back even though no
            // exception occurred.
            this.__db.setTransactionSuccessful();
            return rowId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(FavoriteItems favoriteItems) {
        // Whatever the superclass does runs inside this one transaction, so any DAO writes it
        // issues join it and commit or roll back together; an exception from super skips
        // setTransactionSuccessful and rolls everything back.
        this.__db.beginTransaction();
        try {
            super.insertOrUpdate(favoriteItems);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(FavoriteItems favoriteItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the count of changed rows, which is discarded; a key with no matching
            // row is not treated as an error.
            this.__updateAdapterOfFavoriteItems.handle(favoriteItem);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public FavoriteItems getFavoriteFromPosition(int position) {
        // A query object is taken from Room's pool for each call and must be released after use,
        // which both the normal and the exception path below do.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteItems WHERE position = ?", 1);
        _statement.bindLong(1, (long) position);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            // Indexes are looked up by name, so the order of columns in the table does not matter;
            // a missing column throws.
            int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            FavoriteItems _result = null;
            // Only the first row is read. With no ORDER BY, if several favorites share a position,
            // SQLite decides which one comes first; no match leaves the result null.
            if (_cursor.moveToFirst()) {
                _result = new FavoriteItems(_cursor.getString(_cursorIndexOfEpisodeId), _cursor.getString(_cursorIndexOfChannelId), _cursor.getInt(_cursorIndexOfPrivateFeed) != 0, _cursor.getInt(_cursorIndexOfPosition));
            }
            // Cursor and statement are freed before returning; the catch block does the same and
            // rethrows, so they are freed either way.
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    @Override
    public CydarioEntity getFavorite(String episodeId, String channelId) {
        // CydarioEntity is matched on id only; channelId narrows only the FavoriteItems lookup. A
        // null argument binds NULL, which "==" never matches, so the result is then null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CydarioEntity WHERE id IN (SELECT episodeId FROM FavoriteItems WHERE episodeId == ? AND channelId == ?)", 2);
        if (episodeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, episodeId);
        }
        if (channelId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, channelId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The query runs on the calling thread and, with false, is not wrapped in a transaction.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
            int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
            int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
            int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfEncodedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedContent");
            int _cursorIndexOfCleanTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTitle");
            CydarioEntity _result = null;
            // Only the first row is mapped. Null is returned when the favorite or its CydarioEntity
            // row does not exist.
            if (_cursor.moveToFirst()) {
                _result = new CydarioEntity();
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result.setImage(_cursor.getString(_cursorIndexOfImage));
                // images and channel are stored as text and turned into objects by the converter;
                // the other fields map straight from their columns.
                _result.setImages(this.__converters.toImages(_cursor.getString(_cursorIndexOfImages)));
                _result.setChannel(this.__converters.toChannelEntity(_cursor.getString(_cursorIndexOfChannel)));
                // duration here and contentLength below are read as doubles; explicit is stored as
                // an integer where any nonzero value means true.
                _result.setDuration(_cursor.getDouble(_cursorIndexOfDuration));
                _result.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
                _result.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
                _result.setEpisodeType(_cursor.getString(_cursorIndexOfEpisodeType));
                _result.setPublishingDate(_cursor.getString(_cursorIndexOfPublishingDate));
                _result.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _result.setMediaUrl(_cursor.getString(_cursorIndexOfMediaUrl));
                _result.setSource(_cursor.getString(_cursorIndexOfSource));
                _result.setContentLength(_cursor.getDouble(_cursorIndexOfContentLength));
                _result.setExplicit(_cursor.getInt(_cursorIndexOfExplicit) != 0);
                _result.setSeason(_cursor.getInt(_cursorIndexOfSeason));
                _result.setEpisode(_cursor.getInt(_cursorIndexOfEpisode));
                _result.setEncodedContent(_cursor.getString(_cursorIndexOfEncodedContent));
                _result.setCleanTitle(_cursor.getString(_cursorIndexOfCleanTitle));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    @Override
    public Flowable<List<CydarioEntity>> getFromCache() {
        // Only favorites that have a matching CydarioEntity row with the same id and channelId are
        // listed, in position order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CydarioEntity entity INNER JOIN FavoriteItems favoriteItem WHERE entity.id = favoriteItem.episodeId AND entity.channelId == favoriteItem.channelId ORDER BY favoriteItem.position", 0);
        // The Flowable re-runs the query whenever CydarioEntity or FavoriteItems changes. "false"
        // means each run is not wrapped in a transaction.
        return RxRoom.createFlowable(this.__db, false, new String[]{"CydarioEntity", "FavoriteItems"}, new Callable<List<CydarioEntity>>() {
            @Override
            public void finalize() {
                // The bound query is reused by every re-run of call(), so it is released only when
                // the callable itself is finalized; releasing it inside call() would break the
                // next emission.
                _statement.release();
            }

            @Override
            public List<CydarioEntity> call() throws Exception {
                // Each emission opens a new cursor over the same query, and the finally block
                // closes it after every run.
                Cursor _cursor = DBUtil.query(FavoritesDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
                    int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                    int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                    int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    int _cursorIndexOfEpisodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeType");
                    int _cursorIndexOfPublishingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "publishingDate");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfMediaUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUrl");
                    int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentLength");
                    int _cursorIndexOfExplicit = CursorUtil.getColumnIndexOrThrow(_cursor, "explicit");
                    int _cursorIndexOfSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "season");
                    int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
                    int _cursorIndexOfEncodedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "encodedContent");
                    int _cursorIndexOfCleanTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cleanTitle");
                    // SELECT * over both tables yields two channelId columns and both lookups use
                    // the same name. The join condition makes the two values equal, so whichever
                    // column the index points to, setChannelId gets the same value, and the later
                    // call only rewrites it.
                    int _cursorIndexOfChannelId2 = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    // The list is sized from the row count; an empty join gives an empty list, not
                    // null.
                    List<CydarioEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        CydarioEntity _item = new CydarioEntity();
                        // Only CydarioEntity fields are filled; position and privateFeed from
                        // FavoriteItems are not copied, and the list order comes from ORDER BY
                        // position.
                        _item.setId(_cursor.getString(_cursorIndexOfId));
                        _item.setName(_cursor.getString(_cursorIndexOfName));
                        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                        _item.setImage(_cursor.getString(_cursorIndexOfImage));
                        _item.setImages(FavoritesDao_Impl.this.__converters.toImages(_cursor.getString(_cursorIndexOfImages)));
                        _item.setChannel(FavoritesDao_Impl.this.__converters.toChannelEntity(_cursor.getString(_cursorIndexOfChannel)));
                        _item.setDuration(_cursor.getDouble(_cursorIndexOfDuration));
                        _item.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
                        _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId));
                        _item.setEpisodeType(_cursor.getString(_cursorIndexOfEpisodeType));
                        _item.setPublishingDate(_cursor.getString(_cursorIndexOfPublishingDate));
                        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                        _item.setMediaUrl(_cursor.getString(_cursorIndexOfMediaUrl));
                        _item.setSource(_cursor.getString(_cursorIndexOfSource));
                        _item.setContentLength(_cursor.getDouble(_cursorIndexOfContentLength));
                        _item.setExplicit(_cursor.getInt(_cursorIndexOfExplicit) != 0);
                        _item.setSeason(_cursor.getInt(_cursorIndexOfSeason));
                        _item.setEpisode(_cursor.getInt(_cursorIndexOfEpisode));
                        _item.setEncodedContent(_cursor.getString(_cursorIndexOfEncodedContent));
                        _item.setCleanTitle(_cursor.getString(_cursorIndexOfCleanTitle));
                        _item.setChannelId(_cursor.getString(_cursorIndexOfChannelId2));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public void removeFromCache(String episodeId, String channelId) {
        // The check and binding happen before the transaction begins; a null id binds NULL, so the
        // WHERE clause matches no row and nothing is deleted.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveFromCache.acquire();
        if (episodeId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, episodeId);
        }
        if (channelId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, channelId);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release follows endTransaction in the finally block, so the shared statement goes
            // back for reuse even when the delete throws.
            this.__preparedStmtOfRemoveFromCache.release(_stmt);
        }
    }

    @Override
    public void removeAllFavoriteItems() {
        this.__db.assertNotSuspendingTransaction();
        // Acquire borrows the shared statement; the finally block hands it back once the
        // transaction has ended.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfRemoveAllFavoriteItems.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfRemoveAllFavoriteItems.release(_stmt);
        }
    }

    @Override
    public LiveData<Integer> getFavoritesCountLiveData() {
        // Counts only favorites whose CydarioEntity row exists, so it can be lower than the number
        // of FavoriteItems rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT (*) FROM CydarioEntity entity INNER JOIN FavoriteItems favoriteItem WHERE entity.id = favoriteItem.episodeId AND entity.channelId == favoriteItem.channelId ORDER BY favoriteItem.position", 0);
        // The LiveData re-runs the count whenever either listed table changes; false means each
        // run is not wrapped in a transaction, and the query is kept until the callable is
        // finalized, as in getFromCache.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"CydarioEntity", "FavoriteItems"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                Cursor _cursor = DBUtil.query(FavoritesDao_Impl.this.__db, _statement, false, (CancellationSignal) null);
                try {
                    Integer _result = null;
                    // COUNT(*) returns one row, so the result is normally a number such as 0; it
                    // stays null only if no row or a NULL value comes back.
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public List<FavoriteItems> getFavoriteItems() {
        // Rows come back in ascending position; an empty table gives an empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteItems ORDER BY position", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeId");
            int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            int _cursorIndexOfPrivateFeed = CursorUtil.getColumnIndexOrThrow(_cursor, "privateFeed");
            int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            List<FavoriteItems> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Each row becomes a FavoriteItems through its constructor, with privateFeed
                // decoded as getInt != 0.
                _result.add(new FavoriteItems(_cursor.getString(_cursorIndexOfEpisodeId), _cursor.getString(_cursorIndexOfChannelId), _cursor.getInt(_cursorIndexOfPrivateFeed) != 0, _cursor.getInt(_cursorIndexOfPosition)));
            }
            return _result;
        } finally {
            // Closing and releasing in finally frees the cursor and the pooled query even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Long> insert(List<? extends FavoriteItems> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Ids are returned in list order with -1 for each item skipped by OR IGNORE; inserting
            // a and b where b conflicts gives the id of a followed by -1. All items share one
            // transaction, so an exception rolls back the whole batch.
            List<Long> ids = this.__insertionAdapterOfFavoriteItems.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(List<? extends FavoriteItems> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All items are updated inside one transaction; an item whose key matches no row
            // changes nothing, and an exception rolls back every update in the batch.
            this.__updateAdapterOfFavoriteItems.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Long> insertOrUpdate(List<? extends FavoriteItems> list) {
        this.__db.beginTransaction();
        try {
            // The superclass result is returned only after the transaction is marked successful;
            // an exception from super rolls back every write it made.
            List<Long> insertOrUpdate = super.insertOrUpdate(list);
            this.__db.setTransactionSuccessful();
            return insertOrUpdate;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int getFavoritesCount() {
        // Uses the same join as the LiveData count, so it counts only favorites that have a
        // CydarioEntity row with the same id and channelId; ORDER BY has no effect on a single
        // COUNT row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT (*) FROM CydarioEntity entity INNER JOIN FavoriteItems favoriteItem WHERE entity.id = favoriteItem.episodeId AND entity.channelId == favoriteItem.channelId ORDER BY favoriteItem.position", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal) null);
        try {
            // A missing row yields 0, matching an empty join.
            if (_cursor.moveToFirst()) {
                return _cursor.getInt(0);
            }
            return 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
