/*
 * Holds the single Room database for the app, opened lazily on the first getInstance call and
 * shared from then on.
 */
package com.valderio.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.StatusDao;

public abstract class WhatsappDatabase extends RoomDatabase {

    public abstract StatusDao getWhatsAppStatusDao();

    public static WhatsappDatabase instance;

    /**
     * The app's one database, opened on first use.
     */
    public static synchronized WhatsappDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's context, so the shared
            // instance does not hold onto an Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), WhatsappDatabase.class, "whatsapp_status.db").build();
        }
        return instance;
    }
}
