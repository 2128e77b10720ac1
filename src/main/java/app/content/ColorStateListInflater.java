/*
 * Builds a ColorStateList from XML. inflate skips to the first start tag and hands off to
 * inflateSelector, which requires a selector root and turns each direct item child into one state
 * spec and one color. An item's color comes either from a referenced resource, which is itself
 * inflated as a nested list whose default color is taken, or from the attribute's plain color
 * value. Its alpha is then scaled by an optional float attribute. Specs and colors grow in two
 * parallel arrays and are trimmed to the item count at the end.
 */
package app.content;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import repost.share.whatsapp.statussaver.videosave.photosaver.R;

import androidx.core.R.styleable;

public final class ColorStateListInflater {

    /**
     * Per-thread scratch value that Resources.getValue fills in. It is created lazily the first
     * time a thread needs it, so later lookups on that thread reuse the same instance.
     */
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();

    public static ColorStateList inflate(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        int next;
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        // Advances until START_TAG (2) or END_DOCUMENT (1); reaching the end without any start tag
        // is rejected below.
        do {
            next = xmlPullParser.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        return inflateSelector(resources, xmlPullParser, asAttributeSet, theme);
    }

    public static ColorStateList inflateSelector(Resources resources, XmlPullParser xmlPullParser, AttributeSet asAttributeSet, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(xmlPullParser.getPositionDescription());
            stringBuilder.append(": invalid color state list tag ");
            stringBuilder.append(name);
            throw new XmlPullParserException(stringBuilder.toString());
        }
        // Only items exactly one level below the selector count and deeper elements are skipped.
        // An END_TAG shallower than this depth is the selector's own close, which ends the loop.
        int innerDepth = xmlPullParser.getDepth() + 1;
        int[][] stateSpecs = new int[20][];
        int[] colors = new int[20];
        int count = 0;
        while (true) {
            int type = xmlPullParser.next();
            if (type == 1) {
                break;
            }
            int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && type == 3) {
                break;
            } else if (!(type != 2 || depth > innerDepth || !xmlPullParser.getName().equals("item"))) {
                int[] itemAttrs = styleable.ColorStateListItem;
                // With a theme, themed attribute references can resolve; without one, the raw
                // resource attributes are read.
                TypedArray obtainAttributes = theme == null ? resources.obtainAttributes(asAttributeSet, itemAttrs) : theme.obtainStyledAttributes(asAttributeSet, itemAttrs, 0, 0);
                int resourceId = obtainAttributes.getResourceId(0, -1);
                int color = 0;
                boolean resolved = false;
                // -1 means attribute 0 holds no resource reference.
                if (resourceId != -1) {
                    TypedValue typedValue = TEMP_TYPED_VALUE.get();
                    if (typedValue == null) {
                        typedValue = new TypedValue();
                        TEMP_TYPED_VALUE.set(typedValue);
                    }
                    resources.getValue(resourceId, typedValue, true);
                    // Plain color ints (types 28..31) are not XML files, only nested lists are inflated
                    if (!(typedValue.type >= 28 && typedValue.type <= 31)) {
                        try {
                            // Any failure while parsing the referenced XML leaves resolved false,
                            // so the plain color read below is used instead.
                            color = inflate(resources, resources.getXml(resourceId), theme).getDefaultColor();
                            resolved = true;
                        } catch (Exception e) {
                        }
                    }
                }
                if (!resolved) {
                    // Uses -65281 when attribute 0 has no color.
                    color = obtainAttributes.getColor(0, -65281);
                }
                float f = 1.0f;
                // Attribute 1 takes precedence over attribute 2. With neither present, the factor
                // stays 1.0 and the alpha is unchanged.
                if (obtainAttributes.hasValue(1)) {
                    f = obtainAttributes.getFloat(1, 1.0f);
                } else if (obtainAttributes.hasValue(2)) {
                    f = obtainAttributes.getFloat(2, 1.0f);
                }
                obtainAttributes.recycle();
                int attributeCount = asAttributeSet.getAttributeCount();
                int[] states = new int[attributeCount];
                int stateCount = 0;
                // Every attribute except the three excluded ids becomes a state. A true boolean
                // value keeps its id positive and anything else stores it negated, e.g. a false
                // value for id 100 becomes -100.
                for (int index = 0; index < attributeCount; index++) {
                    int attributeNameResource = asAttributeSet.getAttributeNameResource(index);
                    if (!(attributeNameResource == 16843173 || attributeNameResource == 16843551 || attributeNameResource == R.attr.alpha)) {
                        int nextStateCount = stateCount + 1;
                        if (!asAttributeSet.getAttributeBooleanValue(index, false)) {
                            attributeNameResource = -attributeNameResource;
                        }
                        states[stateCount] = attributeNameResource;
                        stateCount = nextStateCount;
                    }
                }
                // Cuts the array down to the stateCount entries actually filled.
                int[] trimStateSet = StateSet.trimStateSet(states, stateCount);
                // Scales only the alpha byte and keeps the RGB bits. For example, alpha 255 with
                // factor 0.5 gives round(127.5) = 128, so the top byte becomes 0x80.
                int round = (Math.round(((float) Color.alpha(color)) * f) << 24) | (color & 0xffffff);
                int nextCount = count + 1;
                // Both arrays start at 20 slots. When full they grow to twice the count, or to 8
                // if the count is 4 or less, so the 21st item moves them to 40.
                if (nextCount > colors.length) {
                    int[] grownColors = new int[(count <= 4 ? 8 : count * 2)];
                    System.arraycopy(colors, 0, grownColors, 0, count);
                    colors = grownColors;
                }
                colors[count] = round;
                if (nextCount > stateSpecs.length) {
                    int[][] grownStateSpecs = (int[][]) Array.newInstance(stateSpecs.getClass().getComponentType(), (count <= 4 ? 8 : count * 2));
                    System.arraycopy(stateSpecs, 0, grownStateSpecs, 0, count);
                    stateSpecs = grownStateSpecs;
                }
                stateSpecs[count] = trimStateSet;
                count = nextCount;
            }
        }
        // Copies exactly count entries so the ColorStateList sees no empty trailing slots; an
        // empty selector yields zero-length arrays.
        int[] finalColors = new int[count];
        int[][] finalStateSpecs = new int[count][];
        System.arraycopy(colors, 0, finalColors, 0, count);
        System.arraycopy(stateSpecs, 0, finalStateSpecs, 0, count);
        return new ColorStateList(finalStateSpecs, finalColors);
    }
}
