/*
 * Kotlin zero-argument lambda that serves as the initializer for StatusModule's lazy Gson;
 * INSTANCE is the one shared function object.
 */
package app.dao;

import com.google.gson.Gson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function; every invoke builds a new Gson.
 */
public final class DaoFactory extends Lambda implements Function0 {
    public static final DaoFactory INSTANCE = new DaoFactory();

    public DaoFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Gson();
    }
}
