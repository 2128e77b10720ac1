/*
 * Room data-access implementation that maps WhatsAppStatus objects to rows of the WhatsAppStatus
 * table and back. The constructor compiles three write statements against the shared RoomDatabase:
 * a single-row insert, a delete by entity id and a delete by raw id. Each write method wraps its
 * statement in a begin/setTransactionSuccessful/endTransaction block, so a thrown error rolls the
 * change back. Reads acquire a pooled RoomSQLiteQuery, bind their arguments, walk a Cursor and
 * build each row into a WhatsAppStatus through the seven-argument constructor, turning 0/1 columns
 * into booleans. observePage hands its query to Room's InvalidationTracker so the page is read
 * again whenever the table changes.
 */
package app.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StatusDao_Impl implements StatusDao {
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<WhatsAppStatus> deleteAdapter;
    /**
     * One compiled DELETE is reused across calls; acquire and release in deleteById hand it out
     * and give it back.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final EntityInsertionAdapter<WhatsAppStatus> insertionAdapter;

    public StatusDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<WhatsAppStatus>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a status built with the default id
                // is stored without an explicit id value.
                return "INSERT OR ABORT INTO `WhatsAppStatus` (`id`,`uri`,`savedPath`,`video`,`type`,`createTime`,`saved`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WhatsAppStatus value) {
                stmt.bindLong(1, value.id);
                String str = value.uri;
                if (str == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, str);
                }
                String str2 = value.savedPath;
                if (str2 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, str2);
                }
                // Booleans are stored as 1 or 0; the readers below turn them back with != 0.
                stmt.bindLong(4, value.video ? 1L : 0L);
                String str3 = value.type;
                if (str3 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, str3);
                }
                stmt.bindLong(6, value.createTime);
                stmt.bindLong(7, value.saved ? 1L : 0L);
            }
        };
        // Deletes match on id alone, so only the id of each passed status matters.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<WhatsAppStatus>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `WhatsAppStatus` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WhatsAppStatus value) {
                stmt.bindLong(1, value.id);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM WhatsAppStatus where id = ?";
            }
        };
    }

    @Override
    public void insertAll(WhatsAppStatus status) {
        // A call made from inside a suspending Room transaction fails here, before the database is
        // touched.
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // row back.
        roomDatabase.beginTransaction();
        try {
            // INSERT OR ABORT makes a constraint conflict throw instead of replacing the existing
            // row.
            this.insertionAdapter.insert(status);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll(List<WhatsAppStatus> list) {
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            // All deletes share one transaction, so a failure part-way leaves none of them
            // applied.
            this.deleteAdapter.handleMultiple(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteById(int id) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken and bound before the transaction starts; the finally hands
        // it back only after the transaction ends, whether or not the delete succeeded.
        SupportSQLiteStatement acquire = this.deleteByIdStatement.acquire();
        acquire.bindLong(1, id);
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        roomDatabase.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByIdStatement.release(acquire);
        }
    }

    @Override
    public WhatsAppStatus findByUri(String uri) {
        WhatsAppStatus whatsAppStatus;
        // Pooled query with one argument slot; the finally below must release it so the pool entry
        // is returned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM WhatsAppStatus where uri = ?", 1);
        // A null uri binds SQL NULL, and uri = NULL matches no row, so the method then returns
        // null.
        if (uri == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, uri);
        }
        this.database.assertNotSuspendingTransaction();
        // This read runs outside an explicit transaction; maybeCopy false keeps the live cursor,
        // and no cancellation signal is passed.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are looked up by name once per query; getColumnIndexOrThrow throws
            // if a column is absent from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "savedPath");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "video");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "saved");
            // Only the first matching row is read; other rows with the same uri are ignored, and
            // an empty result gives null.
            if (query.moveToFirst()) {
                whatsAppStatus = new WhatsAppStatus(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0);
            } else {
                whatsAppStatus = null;
            }
            return whatsAppStatus;
        } finally {
            // The cursor is closed before the query goes back to the pool, on both the return path
            // and the exception path.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<WhatsAppStatus> getPage(int page, int size) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM WhatsAppStatus order by WhatsAppStatus.id desc limit ? offset ?", 2);
        acquire.bindLong(1, size);
        // page is bound directly as the row offset and is not multiplied by size: page 20 with
        // size 10 returns the 21st to 30th rows by descending id.
        acquire.bindLong(2, page);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.assertNotMainThread();
        // The read runs inside a transaction that is marked successful only after every row has
        // been mapped.
        roomDatabase.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.database, acquire, false, null);
            try {
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "savedPath");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "video");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "saved");
                // getCount sizes the list to the row count up front.
                ArrayList arrayList = new ArrayList(query.getCount());
                while (query.moveToNext()) {
                    // Nullable text columns become null via isNull; video and saved are true for
                    // any non-zero value.
                    arrayList.add(new WhatsAppStatus(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0));
                }
                this.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                acquire.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<WhatsAppStatus>> observePage(final int page, final int size) {
        // The query is bound once here and reused on every rerun of the callable, so page and size
        // stay fixed for the life of the LiveData.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM WhatsAppStatus order by WhatsAppStatus.id desc limit ? offset ?", 2);
        acquire.bindLong(1, size);
        acquire.bindLong(2, page);
        // Room watches the WhatsAppStatus table and reruns call() after each change to it; true
        // asks for each run to happen inside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"WhatsAppStatus"}, true, new Callable<List<WhatsAppStatus>>() {
            // The query is released once the LiveData's callable is collected.
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<WhatsAppStatus> call() throws Exception {
                RoomDatabase roomDatabase = StatusDao_Impl.this.database;
                // call() must not run on the main thread, and this check enforces that.
                roomDatabase.assertNotMainThread();
                roomDatabase.beginTransaction();
                try {
                    Cursor query = DBUtil.query(StatusDao_Impl.this.database, acquire, false, null);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "uri");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "savedPath");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "video");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "createTime");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "saved");
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            arrayList.add(new WhatsAppStatus(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getInt(columnIndexOrThrow4) != 0, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0));
                        }
                        StatusDao_Impl.this.database.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // Only the cursor is closed here; the query is kept for the next rerun and
                        // released in finalize.
                        query.close();
                    }
                } finally {
                    StatusDao_Impl.this.database.endTransaction();
                }
            }
        });
    }
}
