/*
 * Decides, while a touch gesture runs, whether this list keeps the gesture or lets its parent
 * intercept it, and registers a touch listener only while the view is attached to a window. The
 * first-touch position recorded on down is the reference point for every later move, so the move
 * test depends on down arriving first.
 */
package com.valderio.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import listener.TouchListener;

public final class CustomRecyclerView extends RecyclerView {

    public float startX;
    public float startY;

    public final TouchListener touchListener;
    /**
     * Passed to the superclass as the default style attribute.
     */
    public static final int defaultMode = 0;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, defaultMode);
        this.touchListener = new TouchListener(this);  // this.touchListener initialization
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float absX = Math.abs(event.getX() - startX);
                float absY = Math.abs(event.getY() - startY);
                // Keep the gesture when it is mainly vertical
                if (absY - absX > ViewConfiguration.get(getContext()).getScaledTouchSlop() / 2) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    // Mostly horizontal or tiny moves re-enable parent interception on every move
                    // event.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onAttachedToWindow() {
        // Adding on attach and removing on detach keeps the listener registered at most once per
        // attachment.
        addOnItemTouchListener(touchListener);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        removeOnItemTouchListener(touchListener);
        super.onDetachedFromWindow();
    }
}
