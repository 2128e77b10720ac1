/*
 * Wraps a ViewPager2 and decides, on each move, whether the parent may intercept the gesture, so
 * that swipes past the first or last page, or across the pager's axis, can reach an outer
 * scrolling container. The pager is found among the direct children once inflation finishes. The
 * down position is recorded per gesture and every move is measured from it; dispatchTouchEvent
 * relies on viewPager having been set by onFinishInflate.
 */
package com.valderio.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Container extends RelativeLayout {

    /**
     * Stored as whole pixels, so the distances below are truncated.
     */
    public int downX;
    public int downY;
    public ViewPager2 viewPager;

    public ViewPager2Container(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // The parent is blocked on down, so it cannot take the gesture until a move
                // decides otherwise.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int disX = Math.abs(moveX - downX);
                int disY = Math.abs(moveY - downY);

                if (viewPager.getOrientation() == ViewPager2.ORIENTATION_VERTICAL && viewPager.getAdapter() != null) {
                    int currentItem = viewPager.getCurrentItem();
                    int count = viewPager.getAdapter().getItemCount();
                    // When disX equals disY neither branch runs, so the last decision stays in
                    // force.
                    if (disY > disX) {
                        // 纵向滑动：在第一页向下滑或最后一页向上滑时允许父容器拦截
                        if (currentItem == 0 && (moveY - downY) > 0) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            // With 5 pages on page 4 and moveY - downY = -20 the argument is false
                            // and the parent may intercept; on a middle page it is true.
                            getParent().requestDisallowInterceptTouchEvent(!(currentItem == count - 1 && (moveY - downY) < 0));
                        }
                    } else if (disX > disY) {
                        // In a vertical pager a mostly horizontal move always releases the gesture
                        // to the parent.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL && viewPager.getAdapter() != null) {
                        if (disX > disY) {
                            // 横向滑动：在第一页向右滑或最后一页向左滑时允许父容器拦截
                            int currentItem = viewPager.getCurrentItem();
                            int count = viewPager.getAdapter().getItemCount();
                            // On page 0 only a rightward move frees the parent, so a one-page
                            // pager swiping left stays blocked; on the last page a leftward move
                            // frees it.
                            getParent().requestDisallowInterceptTouchEvent(!(currentItem == 0 ? (moveX - downX) > 0 : currentItem >= count - 1 && (moveX - downX) < 0));
                        }
                    }
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        // Only direct children are searched, and the first ViewPager2 found is used.
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ViewPager2) {
                viewPager = (ViewPager2) childAt;
                break;
            }
        }
        if (viewPager == null) {
            throw new IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2");
        }
    }
}
