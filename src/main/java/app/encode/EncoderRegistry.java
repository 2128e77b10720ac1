/*
 * Collects Firebase encoders per class in two maps, one for value encoders and one for object
 * encoders. Registering a class in either map removes it from the other, so each class has at most
 * one encoder and the last registration wins. String, Boolean and Date get value encoders at
 * construction. fallbackEncoder starts as UnsupportedTypeEncoder, and ignoreNullValues starts
 * false.
 */
package app.encode;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class EncoderRegistry implements EncoderConfig<EncoderRegistry> {
    /**
     * Assigned in the static block below during class initialization, before any constructor can
     * store it in valueEncoders.
     */
    public static final DateEncoder dateEncoder;
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
    public ObjectEncoder<Object> fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
    public boolean ignoreNullValues = false;

    // Writes dates as ISO-8601 strings in UTC.
    public static final class DateEncoder implements ValueEncoder<Date> {
        public static final DateFormat FORMATTER;

        static {
            FORMATTER = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            FORMATTER.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Date value, ValueEncoderContext valueEncoderContext) throws IOException {
            // Epoch millisecond 0 formats as 1970-01-01T00:00:00.000Z whatever the device's time
            // zone.
            valueEncoderContext.add(FORMATTER.format(value));
        }
    }

    public EncoderRegistry() {
        this.valueEncoders.put(String.class, StringEncoder.INSTANCE);
        // The object map is still empty at this point, so these removes change nothing; they
        // mirror the one-encoder-per-class rule that registerEncoder keeps.
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }

    static {
        dateEncoder = new DateEncoder();
    }

    @Override
    public final <T> EncoderRegistry registerEncoder(Class<T> cls, ObjectEncoder<? super T> objectEncoder) {
        // Returns this so registrations can be chained.
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    @Override
    public final <T> EncoderRegistry registerEncoder(Class<T> cls, ValueEncoder<? super T> valueEncoder) {
        this.valueEncoders.put(cls, valueEncoder);
        this.objectEncoders.remove(cls);
        return this;
    }
}
