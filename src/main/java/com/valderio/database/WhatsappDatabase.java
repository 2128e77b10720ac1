package com.valderio.database;

import app.dao.StatusDao;
import z0.z_2;

public abstract class WhatsappDatabase extends z_2 {

    /**
     * The subclass creates this DAO lazily and returns a single instance.
     */
    public abstract StatusDao getWhatsAppStatusDao();

    public static WhatsappDatabase instance;

}
