/*
 * A ConstraintLayout helper that pushes its own visibility and elevation onto the views it
 * references. init records which of the two attributes were set in XML. onAttachedToWindow then
 * copies the helper's visibility to each referenced view and adds its elevation to their
 * translationZ, only for the attributes that were set. Later setVisibility and setElevation calls
 * hand off to ConstraintHelper's applyLayoutFeatures. Subclasses provide the constructor.
 */
package app.resource;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ReferencedGroup extends ConstraintHelper {

    /**
     * These must stay without initializers. init runs inside ConstraintHelper's constructor, so an
     * initializer such as = false would run afterwards and clear what init set.
     */
    public boolean applyElevation;
    public boolean applyVisibility;

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // A helper created in code has no attributes, so both flags stay false and attaching
        // changes nothing.
        if (attributeSet != null) {
            TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableIds.viewAttrs);
            int n = a.getIndexCount();
            for (int i = 0; i < n; ++i) {
                int attr = a.getIndex(i);
                // Index 6 is android:visibility, index 13 is android:elevation.
                if (attr == 6) {
                    applyVisibility = true;
                } else if (attr == 13) {
                    applyElevation = true;
                }
            }
            a.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.applyVisibility || this.applyElevation) {
            ViewParent parent = getParent();

            // Referenced ids are resolved through the parent's getViewById, so any other parent
            // leaves the children untouched.
            if (!(parent != null && parent instanceof ConstraintLayout)) {
                return;
            }
            ConstraintLayout parent2 = (ConstraintLayout) parent;
            int visibility = getVisibility();
            // Elevation stays 0 below Lollipop (API 21), where getElevation is unavailable, and 0
            // adds no translation.
            float elevation = 0.0f;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                elevation = getElevation();
            }
            // mCount and mIds are ConstraintHelper's referenced ids; ids with no matching view in
            // the parent are skipped.
            for (int i = 0; i < this.mCount; i++) {
                View child = parent2.getViewById(this.mIds[i]);
                if (child != null) {
                    if (this.applyVisibility) {
                        child.setVisibility(visibility);
                    }
                    if (this.applyElevation && elevation > 0.0f && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Elevation is added to the existing translationZ: a child at 2 under a
                        // helper with elevation 4 ends at 6.
                        child.setTranslationZ(child.getTranslationZ() + elevation);
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float v) {
        super.setElevation(v);
        // super runs first so that applyLayoutFeatures sees the new value.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int i) {
        super.setVisibility(i);
        applyLayoutFeatures();
    }

    /**
     * ConstraintHelper's constructor calls init with these attributes.
     */
    protected ReferencedGroup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
