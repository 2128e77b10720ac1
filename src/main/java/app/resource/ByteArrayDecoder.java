/*
 * Transcodes a GIF drawable resource into a byte resource holding the data that the drawable's GIF
 * decoder reads from. The bytes come either from the buffer's backing array or from a full copy.
 */
package app.resource;

import bufferutil.ByteBufferUtil;

import bytes.BytesResource;

import engine.Resource;

import gif.GifDrawable;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import options.Options;

import transcode.ResourceTranscoder;

public class ByteArrayDecoder implements ResourceTranscoder {

    public ByteArrayDecoder(int i) {
    }

    @Override
    public Resource<byte[]> decode(Resource<GifDrawable> source, Options options) {
        // asReadOnlyBuffer has its own position and limit, so reading here does not move the
        // decoder's buffer.
        ByteBuffer byteBuffer = source.get().state.frameLoader.gifDecoder
                .getData().asReadOnlyBuffer();
        byte[] result;

        AtomicReference atomicReference = ByteBufferUtil.BUFFER_REF;
        ByteBufferUtil.SafeArray wrapBuffer = null;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            wrapBuffer = new ByteBufferUtil.SafeArray(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        }

        // The backing array is used directly only when it covers the whole buffer; otherwise the bytes are copied.
        if (wrapBuffer != null && wrapBuffer.offset == 0 && wrapBuffer.limit == wrapBuffer.data.length) {
            result = byteBuffer.array();
        } else {
            ByteBuffer byteBuffer3 = byteBuffer.asReadOnlyBuffer();
            result = new byte[byteBuffer3.limit()];
            // Rewinding to 0 makes the copy cover the whole buffer. For example, with limit 1024
            // and position 500, the result still holds all 1024 bytes.
            byteBuffer3.position(0);
            byteBuffer3.get(result);
        }



        return new BytesResource(result);
    }
}
