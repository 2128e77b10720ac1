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

import app.dao.StatusDao;
import app.dao.StatusDao_Impl;
import z0.a0_2;
import z0.m_2;
import z0.z_2;

public final class WhatsappDatabase_Impl extends WhatsappDatabase {
    /**
     * Volatile so the unlocked read in the getter never sees a half-built DAO. The locked re-check
     * keeps it to one instance per database.
     */
    public volatile StatusDao whatsAppStatusDao;

    @Override // com.valderio.database.WhatsappDatabase
    public StatusDao getWhatsAppStatusDao() {
        StatusDao statusDao;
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
    public c1.b_2 d(m_2 configuration) {
        // The first string must equal the identity_hash inserted by the create step, so change
        // both with any schema edit. The schema version is 1.
        a0_2 openHelper = new a0_2(configuration, new SchemaDelegate(1),
                "0808068bc2d07567f5a1e007611827a1",
                "4ddba89fc6e095d52a30913dc9b1edb2");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context is rejected here, after the open helper is built but before the factory
        // in configuration.a is used.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        c1.b_2.b_3 helperConfig = new c1.b_2.b_3(context, name, openHelper, false, false);
        return configuration.a.b(helperConfig);
    }

    @Override
    public androidx.room.a_2 c() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only WhatsAppStatus is tracked, with no shadow tables or views.
        return new androidx.room.a_2(this, shadowTablesMap, viewTables, "WhatsAppStatus");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(StatusDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public List<a1.b_2> e(Map<Class<? extends a1.a_2>, a1.a_2> map) {
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends a1.a_2>> f() {
        return new HashSet<>();
    }

    class SchemaDelegate extends a0_2.a_2 {
        protected SchemaDelegate(int version) {
            super(version);
        }

        // Creates the tables
        @Override
        public void a(c1.a_2 db) {
            // Ensure the table is created with correct schema
            db.p("CREATE TABLE IF NOT EXISTS `WhatsAppStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `savedPath` TEXT NOT NULL, `video` INTEGER NOT NULL, `type` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `saved` INTEGER NOT NULL)");

            // Ensure room_master_table is present
            db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

            // Insert or replace the correct identity_hash
            db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0808068bc2d07567f5a1e007611827a1')");
        }

        // Drops the tables
        @Override
        public void b(c1.a_2 db) {
            // The callback loops in this and the next method only check that each entry is
            // non-null. Only the open step below calls them.
            db.p("DROP TABLE IF EXISTS `WhatsAppStatus`");

            List list = WhatsappDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull((z_2.b_2) WhatsappDatabase_Impl.this.g.get(i));
                }
            }
        }

        @Override
        public void c(c1.a_2 db) {
            List list = WhatsappDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Objects.requireNonNull((z_2.b_2) WhatsappDatabase_Impl.this.g.get(i));
                }
            }
        }

        @Override
        public void d(c1.a_2 db) {
            // Field a is set first so it already holds this handle when k and the callbacks run.
            WhatsappDatabase_Impl.this.a = db;
            WhatsappDatabase_Impl.this.k(db);

            // Ensure the onOpen logic is executed for each callback
            List list = WhatsappDatabase_Impl.this.g;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((z_2.b_2) WhatsappDatabase_Impl.this.g.get(i)).a(db);
                }
            }
        }

        @Override
        public void e(c1.a_2 db) {
        }

        @Override
        public void f(c1.a_2 db) {
            b1.c_2.a(db);
        }

        // Compares the expected WhatsAppStatus schema with the one in the database
        @Override
        public a0_2.b_2 g(c1.a_2 db) {
            HashSet<b1.d_2.b_2> foreignKeys = new HashSet<>(0);
            HashSet<b1.d_2.d_3> indices = new HashSet<>(0);

            // Must list the same seven columns, types and NOT NULL flags as the create statement.
            // Only id has primary-key position 1.
            HashMap<String, b1.d_2.a_2> columns = new HashMap<>(7);
            columns.put("id", new b1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            columns.put("uri", new b1.d_2.a_2("uri", "TEXT", true, 0, null, 1));
            columns.put("savedPath", new b1.d_2.a_2("savedPath", "TEXT", true, 0, null, 1));
            columns.put("video", new b1.d_2.a_2("video", "INTEGER", true, 0, null, 1));
            columns.put("type", new b1.d_2.a_2("type", "TEXT", true, 0, null, 1));
            columns.put("createTime", new b1.d_2.a_2("createTime", "INTEGER", true, 0, null, 1));
            columns.put("saved", new b1.d_2.a_2("saved", "INTEGER", true, 0, null, 1));

            b1.d_2 expectedSchema = new b1.d_2("WhatsAppStatus", columns, foreignKeys, indices);
            b1.d_2 actualSchema = b1.d_2.a(db, "WhatsAppStatus");

            // Any difference fails validation, and the message prints both schemas for comparison.
            if (!expectedSchema.equals(actualSchema)) {
                return new a0_2.b_2(false, "WhatsAppStatus(com.valderio.database.WhatsAppStatus).\n Expected:\n" + expectedSchema + "\n Found:\n" + actualSchema);
            }

            // If schemas match, return success
            return new a0_2.b_2(true, null);
        }
    }
}
