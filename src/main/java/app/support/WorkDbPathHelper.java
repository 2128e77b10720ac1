/*
 * Holds a prefixed log tag and the three companion-file suffixes that SQLite keeps beside a
 * database: rollback journal, shared memory and write-ahead log.
 */
package app.support;

import wb.Intrinsics;
import work.Logger;

public final class WorkDbPathHelper {
    public static final String[] SUFFIXES;
    public static final String TAG;

    static {
        String tag = Logger.tagWithPrefix("WrkDbPathHelper");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = tag;
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
