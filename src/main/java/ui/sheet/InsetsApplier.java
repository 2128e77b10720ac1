/*
 * Applies window insets to a bottom sheet view and records them on its BottomSheetBehavior. The
 * top inset is always stored. Each bottom, left or right inset is added to the view's initial
 * padding only when the behavior's matching flag is set; otherwise the current padding on that
 * side is kept. The peek height is recomputed when a bottom inset may have changed.
 */
package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public class InsetsApplier implements ViewUtils.OnApplyWindowInsetsListener
{
    public final BottomSheetBehavior behavior;
    public final boolean trackBottomInset;
    
    public InsetsApplier(final BottomSheetBehavior behavior, final boolean trackBottomInset) {
        this.behavior = behavior;
        this.trackBottomInset = trackBottomInset;
    }
    
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets, final ViewUtils.RelativePadding initialPadding) {
        this.behavior.insetTop = insets.getSystemWindowInsetTop();
        final boolean isRtl = ViewUtils.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        final int currentLeft = view.getPaddingLeft();
        final int currentRight = view.getPaddingRight();
        if (this.behavior.paddingBottomSystemWindowInsets) {
            this.behavior.insetBottom = insets.getSystemWindowInsetBottom();
            paddingBottom = initialPadding.bottom + this.behavior.insetBottom;
        }
        int paddingLeft = currentLeft;
        if (this.behavior.paddingLeftSystemWindowInsets) {
            int left = insets.getSystemWindowInsetLeft();
            // In right-to-left layout the physical left edge is the logical end. For example, a
            // left inset of 24 plus an initial end padding of 16 gives a left padding of 40.
            if (isRtl) {
                left += initialPadding.end;
            }
            else {
                left += initialPadding.start;
            }
            paddingLeft = left;
        }
        int paddingRight = currentRight;
        if (this.behavior.paddingRightSystemWindowInsets) {
            if (isRtl) {
                paddingRight = initialPadding.start;
            }
            else {
                paddingRight = initialPadding.end;
            }
            paddingRight += insets.getSystemWindowInsetRight();
        }
        // Top padding is left as is; the top inset is only recorded in insetTop.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.trackBottomInset) {
            this.behavior.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        }
        // Only when a bottom inset was written above can the peek height have changed, so it is
        // recomputed only in that case.
        if (this.behavior.paddingBottomSystemWindowInsets || this.trackBottomInset) {
            this.behavior.updatePeekHeight(false);
        }
        return insets;
    }
}
