/*
 * Accepts names that start with the prefix given at construction. Matching is case-sensitive, the
 * directory is ignored, and an empty prefix accepts every name.
 */
package io.files;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter
{
    public final String prefix;
    
    public PrefixFilter(final String prefix) {
        this.prefix = prefix;
    }
    
    @Override
    public final boolean accept(final File file, final String s) {
        return s.startsWith(this.prefix);
    }
}
