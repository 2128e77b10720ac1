/*
 * Accepts names that start with "event" and do not end with an underscore. For example, "event3"
 * passes and "event3_" does not. One shared static instance is used, and the directory is ignored.
 */
package io.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter
{
    public static final EventFileFilter instance;
    
    static {
        instance = new EventFileFilter();
    }
    
    @Override
    public final boolean accept(final File file, final String s) {
        final Charset charset = EventFiles.CHARSET;
        return s.startsWith("event") && !s.endsWith("_");
    }
}
