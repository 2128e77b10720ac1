/*
 * Accepts only directories, except one whose name exactly and case-sensitively equals the given
 * name. Plain files are always rejected.
 */
package io.files;

import java.io.File;
import java.io.FileFilter;

public final class ExcludeDirFilter implements FileFilter
{
    public final String excludedName;
    
    public ExcludeDirFilter(final String excludedName) {
        this.excludedName = excludedName;
    }
    
    @Override
    public final boolean accept(final File file) {
        return file.isDirectory() && !file.getName().equals(this.excludedName);
    }
}
