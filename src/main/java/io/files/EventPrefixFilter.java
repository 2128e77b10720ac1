/*
 * Accepts every name starting with "event", including names ending in an underscore that
 * EventFileFilter rejects. One shared static instance is used, and the directory is ignored.
 */
package io.files;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventPrefixFilter implements FilenameFilter
{
    public static final EventPrefixFilter instance;
    
    static {
        instance = new EventPrefixFilter();
    }
    
    @Override
    public final boolean accept(final File file, final String s) {
        final Charset charset = EventFiles.CHARSET;
        return s.startsWith("event");
    }
}
