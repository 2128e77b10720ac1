package app.dao;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a lazily built Gson, supplied by DaoFactory on first access.
 */
public final class StatusModule {
    public static final StatusModule NONE = null;
    // Created on first access.
    public static final Lazy instanceLazy = LazyKt.lazy(DaoFactory.INSTANCE);
}
