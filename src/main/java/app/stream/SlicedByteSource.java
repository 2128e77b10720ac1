package app.stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * View of a byte range of another source; closing it leaves that source open.
 */
public final class SlicedByteSource extends ByteSource {

    public final ByteSource source;
    public final long start;
    public final long end;

    /**
     * Both ends are clamped to the source. With a source of 100 bytes, start 90 and size 20, the
     * slice is 90..100 (size 10).
     */
    public SlicedByteSource(ByteSource byteSource, long start, long size) {
        this.source = byteSource;
        this.start = clampOffset(start);
        this.end = clampOffset(this.start + size);
    }

    @Override
    public final long size() {
        return end - start;
    }

    @Override
    public final void close() {
    }

    // The offset counts from the slice start.
    @Override
    public final InputStream openStream(long offset, long size) throws IOException {
        // Both ends are clamped to the slice. With start 90, end 100, offset 5 and size 50, the 5
        // bytes from 95 are read.
        final long start1 = Math.min(clampOffset(start + offset), end);
        final long end1 = Math.min(clampOffset(start1 + size), end);

        return source.openStream(start1, end1 - start1);
    }

    // Keeps an offset within the bounds of the underlying source.
    public final long clampOffset(long offset) {
        // Reads source.size() on each call, so bounds follow the source's current size.
        return offset < 0L ? 0L : (offset > source.size() ? source.size() : offset);
    }
}
