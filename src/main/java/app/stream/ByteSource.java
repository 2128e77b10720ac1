/*
 * Closeable byte source with a known size, read via streams opened at an offset and length.
 */
package app.stream;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource implements Closeable {
    public abstract long size();

    public abstract InputStream openStream(long offset, long length) throws IOException;
}
