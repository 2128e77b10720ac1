/*
 * Room database implementation for the one WhatsAppStatus table. createOpenHelper wires a
 * SchemaDelegate into the SQLite open helper; the delegate creates, drops and validates the table
 * and, on open, hands the database to the invalidation tracker and the registered callbacks. The
 * status DAO is created lazily once and shared. clearAllTables and the invalidation tracker both
 * name the same single table.
 */
package com.valderio.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.StatusDao;
import app.dao.StatusDao_Impl;

public final class WhatsappDatabase_Impl extends WhatsappDatabase {
    /**
     * Volatile so that the unlocked read in getWhatsAppStatusDao sees a fully built DAO published
     * by another thread.
     */
    public volatile StatusDao whatsAppStatusDao;

    @Override // com.valderio.database.WhatsappDatabase
    public StatusDao getWhatsAppStatusDao() {
        StatusDao statusDao;
        // Double-checked creation: the fast path skips the lock once set, and the second check
        // inside the lock stops two threads from each building a DAO.
        if (this.whatsAppStatusDao != null) {
            return this.whatsAppStatusDao;
        }
        synchronized (this) {
            if (this.whatsAppStatusDao == null) {
                this.whatsAppStatusDao = new StatusDao_Impl(this);
            }
            statusDao = this.whatsAppStatusDao;
        }
        return statusDao;
    }

    // Builds the open helper that uses the schema delegate below
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash is the identity the delegate writes into room_master_table, so the stored
        // schema is recognised as this one; the delegate is built for schema version 1.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaDelegate(1),
                "0808068bc2d07567f5a1e007611827a1",
                "4ddba89fc6e095d52a30913dc9b1edb2");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected here, after the open helper is built but before the factory
        // in the configuration is used.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The configured factory builds the real SQLite helper, with openHelper as its callback,
        // so create, open, migrate and validate are routed through SchemaDelegate.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    // Deletes every row of every table.
    @Override
    public void clearAllTables() {
        // Must not run on the main thread; the write is done inside a transaction, so either all
        // rows are removed or, on failure, none.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `WhatsAppStatus`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // WhatsAppStatus is the only table watched for changes; there are no shadow tables or
        // views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "WhatsAppStatus");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        // The DAO needs no type converters.
        map.put(StatusDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the map argument is not consulted.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    class SchemaDelegate extends RoomOpenHelper.Delegate {
        protected SchemaDelegate(int version) {
            super(version);
        }

        // Creates the tables
        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Ensure the table is created with correct schema
            db.execSQL("CREATE TABLE IF NOT EXISTS `WhatsAppStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `savedPath` TEXT NOT NULL, `video` INTEGER NOT NULL, `type` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `saved` INTEGER NOT NULL)");

            // Ensure room_master_table is present
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

            // Insert or replace the correct identity_hash
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0808068bc2d07567f5a1e007611827a1')");
        }

        // Drops the tables
        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // IF EXISTS lets the drop succeed when the table was never created.
            db.execSQL("DROP TABLE IF EXISTS `WhatsAppStatus`");

            List list = WhatsappDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull((RoomDatabase.Callback) WhatsappDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            List list = WhatsappDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull((RoomDatabase.Callback) WhatsappDatabase_Impl.this.mCallbacks.get(i));
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set first so it already holds this handle when the invalidation tracker
            // and the callbacks run.
            WhatsappDatabase_Impl.this.mDatabase = db;
            // Runs after mDatabase is set and before the callbacks, so the tracker is ready when
            // callbacks see the open database.
            WhatsappDatabase_Impl.this.internalInitInvalidationTracker(db);

            // Ensure the onOpen logic is executed for each callback
            List list = WhatsappDatabase_Impl.this.mCallbacks;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) WhatsappDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                }
            }
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            // Removes full-text sync triggers left from before the migration.
            DBUtil.dropFtsSyncTriggers(db);
        }

        // Compares the expected WhatsAppStatus schema with the one in the database
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // No foreign keys or indices are expected, so any extra index on the table makes
            // validation fail.
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);

            HashMap<String, TableInfo.Column> columns = new HashMap<>(7);
            // Arguments are name, SQL type, not-null flag, primary-key position and default value;
            // id is the only column at key position 1, and the rest use 0.
            columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            columns.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, 1));
            columns.put("savedPath", new TableInfo.Column("savedPath", "TEXT", true, 0, null, 1));
            columns.put("video", new TableInfo.Column("video", "INTEGER", true, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
            columns.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
            columns.put("saved", new TableInfo.Column("saved", "INTEGER", true, 0, null, 1));

            TableInfo expectedSchema = new TableInfo("WhatsAppStatus", columns, foreignKeys, indices);
            // Reads the live table layout so it can be compared with the expected one.
            TableInfo actualSchema = TableInfo.read(db, "WhatsAppStatus");

            // On mismatch the message holds both layouts, expected then found, to show which
            // column differs.
            if (!expectedSchema.equals(actualSchema)) {
                return new RoomOpenHelper.ValidationResult(false, "WhatsAppStatus(com.valderio.database.WhatsAppStatus).\n Expected:\n" + expectedSchema + "\n Found:\n" + actualSchema);
            }

            // If schemas match, return success
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
