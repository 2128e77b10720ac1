package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import k0.z_2;

import x7.n_2;

/**
 * Turns window insets into padding on the sheet view, side by side, as the behaviour flags allow.
 */
public class InsetsApplier implements n_2.b_2
{
    public final BottomSheetBehavior behavior;
    public final boolean trackBottomInset;
    
    public InsetsApplier(final BottomSheetBehavior behavior, final boolean trackBottomInset) {
        this.behavior = behavior;
        this.trackBottomInset = trackBottomInset;
    }
    
    @Override
    public z_2 a(final View view, final z_2 insets, final n_2.c_2 initialPadding) {
        this.behavior.r = insets.d();
        final boolean isRtl = n_2.c(view);
        int paddingBottom = view.getPaddingBottom();
        final int currentLeft = view.getPaddingLeft();
        final int currentRight = view.getPaddingRight();
        // Bottom padding is rebuilt from the initial padding, so repeated inset passes never
        // stack. Initial 16 plus inset 48 always gives 64.
        if (this.behavior.m) {
            this.behavior.q = insets.a();
            paddingBottom = initialPadding.d + this.behavior.q;
        }
        int paddingLeft = currentLeft;
        if (this.behavior.n) {
            int left = insets.b();
            // Right-to-left swaps which initial-padding field is added on the left; the right side
            // mirrors this.
            if (isRtl) {
                left += initialPadding.c;
            }
            else {
                left += initialPadding.a;
            }
            paddingLeft = left;
        }
        int paddingRight = currentRight;
        if (this.behavior.o) {
            if (isRtl) {
                paddingRight = initialPadding.a;
            }
            else {
                paddingRight = initialPadding.c;
            }
            paddingRight += insets.c();
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.trackBottomInset) {
            this.behavior.k = insets.a.f().d;
        }
        // Sheet state is recomputed only when a bottom value may have changed.
        if (this.behavior.m || this.trackBottomInset) {
            this.behavior.J(false);
        }
        // Insets are returned unconsumed.
        return insets;
    }
}
