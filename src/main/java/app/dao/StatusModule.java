package app.dao;

import common.AppLog;
import kotlin.Lazy;

/**
 * Holds a lazily built DataManager, supplied by DaoFactory on first access.
 */
public final class StatusModule {
    public static final StatusModule NONE = null;
    // Created on first access.
    public static final Lazy instanceLazy = AppLog.lazy(DaoFactory.INSTANCE);
}
