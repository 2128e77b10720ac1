/*
 * Holds one named style value read from XML, stored in the typed field that matches its type code.
 * parseAttributes reads one element's attributes against StyleableIds.groupAttrs and adds at most
 * one entry to the map, keyed by the name with its first letter capitalised. setValue maps type
 * through CoroutineStartMode.ordinal to pick the field. The codes set in parseAttributes and the
 * cases in setValue must agree, or a value lands in the wrong field or fails its cast.
 */
package app.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import enums.CoroutineStartMode;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class StyleAttribute {

    /**
     * Only the field that setValue chose for this type is meaningful; the others keep their
     * defaults.
     */
    public String name;
    public int type;
    public float floatValue;
    public int intValue;
    public boolean booleanValue;
    public String stringValue;
    public int referenceValue;


    public StyleAttribute(String name, int type, Object value) {
        this.name = name;
        this.type = type;
        setValue(value);
    }


    /**
     * Takes name and type from source but a new value, so value must suit source's type.
     */
    public StyleAttribute(StyleAttribute source, Object value) {
        this.name = source.name;
        this.type = source.type;
        setValue(value);
    }

    /**
     * Only the last value attribute read survives, together with its type code; nothing is added
     * unless both a name and a value were found.
     */
    public static void parseAttributes(Context context, XmlPullParser parser, HashMap<String, StyleAttribute> attributes) {
        int i;
        int value;
        boolean valueb;
        String name = null;
        Object value2 = null;
        int j = 0;
        AttributeSet attrs = Xml.asAttributeSet(parser);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.groupAttrs);
        int n2 = a.getIndexCount();
        for (int j2 = 0; j2 < n2; ++j2) {
            i = a.getIndex(j2);
            if (i == 0) {
                name = a.getString(i);
                if (name != null && name.length() > 0) {
                    // For example, textColor becomes the key TextColor.
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (i == 1) {
                valueb = a.getBoolean(i, false);
                // Type codes: boolean 6, the two colours 3 and 4, dimensions 7, float 2, integer
                // 1, string 5.
                j = 6;
                value2 = valueb;
            } else if (i == 3) {
                value = a.getColor(i, 0);
                j = 3;
                value2 = value;
            } else if (i == 2) {
                value = a.getColor(i, 0);
                j = 4;
                value2 = value;
            } else if (i == 7) {
                float value3 = a.getDimension(i, 0);
                // TypedValue unit 1 is dip, so the dimension is multiplied by display density: at
                // density 2, 10 becomes 20.
                float r = TypedValue.applyDimension(1, value3, context.getResources().getDisplayMetrics());
                value2 = r;
                j = 7;
            } else if (i == 4) {
                value2 = a.getDimension(i, 0);
                j = 7;
            } else if (i == 5) {
                value2 = a.getFloat(i, Float.NaN);
                j = 2;
            } else if (i == 6) {
                value2 = a.getInteger(i, -1);
                j = 1;
            } else if (i == 8) {
                value2 = a.getString(i);
                j = 5;
            }
        }
        if (name != null && value2 != null) {
            attributes.put(name, new StyleAttribute(name, j, value2));
        }
        // The TypedArray goes back to the system pool and must not be read afterwards.
        a.recycle();
    }


    public void setValue(Object value) {
        // Cases 1 and 6 store a Float, 2 and 3 an Integer reference, 0 an int, 4 a String and 5 a
        // Boolean; any other result stores nothing. A value of the wrong class throws
        // ClassCastException, and null throws when it is unboxed.
        switch (CoroutineStartMode.ordinal(this.type)) {
            case 0:
                this.intValue = (Integer) value;
                return;
            case 1:
            case 6:
                this.floatValue = (Float) value;
                return;
            case 2:
            case 3:
                this.referenceValue = (Integer) value;
                return;
            case 4:
                this.stringValue = (String) value;
                return;
            case 5:
                this.booleanValue = (Boolean) value;
                return;
            default:
                return;
        }
    }


}
