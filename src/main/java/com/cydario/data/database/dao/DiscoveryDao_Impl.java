/*
 * Stores and reads DiscoveryResponse rows through Room, each pairing a country with a response
 * string. A one-shot query returns the response for a country. An RxRoom observable re-runs the
 * same query whenever the DiscoveryResponse table changes. Writes use an INSERT OR IGNORE adapter
 * and an UPDATE OR ABORT adapter keyed by country, both built once in the constructor. Every write
 * runs inside a transaction, and insertOrUpdate wraps the superclass logic in one.
 */
package com.cydario.data.database.dao;

import android.database.Cursor;

import com.cydario.data.database.entities.DiscoveryResponse;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;

public final class DiscoveryDao_Impl extends DiscoveryDao {
    private final RoomDatabase __db;

    /**
     * With OR IGNORE, inserting a country that hits a conflict keeps the old response, so changing
     * it needs update or insertOrUpdate.
     */
    private final EntityInsertionAdapter<DiscoveryResponse> __insertionAdapterOfDiscoveryResponse;

    private final EntityDeletionOrUpdateAdapter<DiscoveryResponse> __updateAdapterOfDiscoveryResponse;

    public DiscoveryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDiscoveryResponse = new EntityInsertionAdapter<DiscoveryResponse>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `DiscoveryResponse` (`country`,`response`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiscoveryResponse value) {
                if (value.getCountry() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCountry());
                }
                if (value.getResponse() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResponse());
                }
            }
        };
        this.__updateAdapterOfDiscoveryResponse = new EntityDeletionOrUpdateAdapter<DiscoveryResponse>(__db) {
            @Override
            public String createQuery() {
                // country is both the SET value and the WHERE key, so in effect only the response
                // text changes.
                return "UPDATE OR ABORT `DiscoveryResponse` SET `country` = ?,`response` = ? WHERE `country` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DiscoveryResponse value) {
                if (value.getCountry() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCountry());
                }
                if (value.getResponse() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getResponse());
                }
                // Index 3 is the WHERE key; it repeats the country bound to index 1.
                if (value.getCountry() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCountry());
                }
            }
        };
    }

    @Override
    public String getDiscoveryResponseForCountry(final String country) {
        // Reads only the response column of the first matching row.
        final String _sql = "SELECT response FROM DiscoveryResponse WHERE country == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null country is bound as NULL, which never equals anything in SQL, so the lookup
        // returns null.
        if (country == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, country);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                // Both a missing row and a stored NULL response give null, so callers cannot tell
                // the two apart.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Observable<String> observeDiscoveryResponseForCountry(final String country) {
        final String _sql = "SELECT response FROM DiscoveryResponse WHERE country == ?";
        // Acquired once, outside the callable, so the same bound statement serves every re-query
        // for the lifetime of the stream.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (country == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, country);
        }
        // Re-runs the callable whenever Room reports that the DiscoveryResponse table has changed;
        // false means each query runs outside a transaction.
        return RxRoom.createObservable(__db, false, new String[]{
                        "DiscoveryResponse"}, new Callable<String>() {
                    @Override
                    public String call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final String _result;
                            if(_cursor.moveToFirst()) {
                                _result = _cursor.getString(0);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            // Only the cursor is closed after each run; the statement must stay
                            // alive for later re-queries.
                            _cursor.close();
                        }
                    }

                    @Override
                    public void finalize() {
                        // The pooled statement goes back to the pool only when the callable is
                        // finalized, since every emission reuses it until then.
                        _statement.release();
                    }
        });
    }

    @Override
    public long insert(final DiscoveryResponse response) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new rowid, or -1 when the insert was ignored.
            long _result = __insertionAdapterOfDiscoveryResponse.insertAndReturnId(response);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertOrUpdate(final DiscoveryResponse response) {
        __db.beginTransaction();
        try {
            // The superclass logic runs inside this transaction, so its combined changes commit or
            // roll back as one.
            super.insertOrUpdate(response);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final DiscoveryResponse response) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Affected-row count is dropped; an unknown country updates nothing.
            __updateAdapterOfDiscoveryResponse.handle(response);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertOrUpdate(final List<? extends DiscoveryResponse> response) {
        __db.beginTransaction();
        try {
            List<Long> _result = super.insertOrUpdate(response);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insert(final List<? extends DiscoveryResponse> response) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back in list order, with -1 for each ignored element.
            List<Long> _result = __insertionAdapterOfDiscoveryResponse.insertAndReturnIdsList(response);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final List<? extends DiscoveryResponse> response) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole batch shares one transaction and rolls back together if any update fails.
            __updateAdapterOfDiscoveryResponse.handleMultiple(response);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
