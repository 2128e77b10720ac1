/*
 * Object encoder that refuses every value by throwing EncodingException with the value's canonical
 * class name; EncoderRegistry installs it as its default fallbackEncoder.
 */
package app.encode;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {
    public static final UnsupportedTypeEncoder INSTANCE;

    static {
        INSTANCE = new UnsupportedTypeEncoder();
    }

    public UnsupportedTypeEncoder() {
    }

    @Override
    public final void encode(Object obj, ObjectEncoderContext objectEncoderContext) {
        // getCanonicalName returns null for anonymous and local classes, so the message then ends
        // in "null".
        throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
    }
}
