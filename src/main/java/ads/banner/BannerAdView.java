/*
 * Sizes and places a single ad child. During measure it uses the first child if that child is not
 * gone; otherwise it falls back to the ad size converted to pixels. The result is raised to the
 * suggested minimum and resolved against the parent's specs. Layout then centres that child in the
 * bounds it was given.
 */
package ads.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import ads.component.AdLog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public final class BannerAdView extends ViewGroup
{
    protected BannerAdView() {
        super((Context)null);
    }
    
    @RecentlyNonNull
    public AdListener getAdListener() {
        throw null;
    }
    
    @RecentlyNullable
    public AdSize getAdSize() {
        throw null;
    }
    
    @RecentlyNonNull
    public String getAdUnitId() {
        throw null;
    }
    
    // Centres the first child, if it is not gone, inside this view.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final View child = this.getChildAt(0);
        // A gone child is neither placed nor sized here.
        if (child != null && child.getVisibility() != View.GONE) {
            final int measuredWidth = child.getMeasuredWidth();
            final int measuredHeight = child.getMeasuredHeight();
            // Offsets are relative to this view, so only the width and height of the bounds count.
            // For example, right minus left of 320 with a child width of 300 gives childLeft 10.
            final int childLeft = (right - left - measuredWidth) / 2;
            final int childTop = (bottom - top - measuredHeight) / 2;
            child.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }
    
    /**
     * The first parameter is the width measure spec, despite its name.
     */
    @Override
    public void onMeasure(int size, final int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        final View child = this.getChildAt(0);
        if (child != null && child.getVisibility() != View.GONE) {
            // measureChild takes this view's padding into account when building the child's specs.
            this.measureChild(child, size, heightMeasureSpec);
            width = child.getMeasuredWidth();
            height = child.getMeasuredHeight();
        }
        else {
            // If getAdSize throws, adSize stays null, so width and height stay 0 and only the
            // suggested minimum counts.
            AdSize adSize = null;
            try {
                adSize = this.getAdSize();
            }
            catch (NullPointerException ex) {
                AdLog.error("Unable to retrieve ad size.", ex);
            }
            if (adSize != null) {
                final Context context = this.getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            }
        }
        // resolveSize clamps the wanted size to the spec. With EXACTLY the spec size wins, with
        // AT_MOST the smaller one wins, and with UNSPECIFIED the wanted size is kept. For example,
        // 320 wanted against AT_MOST 300 gives 300.
        final int max = Math.max(width, this.getSuggestedMinimumWidth());
        final int max2 = Math.max(height, this.getSuggestedMinimumHeight());
        this.setMeasuredDimension(View.resolveSize(max, size), View.resolveSize(max2, heightMeasureSpec));
    }
    
    public void setAdListener(@RecentlyNonNull final AdListener listener) {
        throw null;
    }
    
    public void setAdSize(@RecentlyNonNull final AdSize adSize) {
        throw null;
    }
    
    public void setAdUnitId(@RecentlyNonNull final String adUnitId) {
        throw null;
    }
}
