/*
 * Gates the Material bottom-sheet behavior behind a lock flag that each overridden touch and
 * nested-scroll callback checks first. While locked, each callback returns false or does nothing
 * without reaching the base class, so the sheet ignores drags, scrolls and flings.
 */
package com.drareren.hashtags.customview;

import android.content.Context;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Starts unlocked, so the sheet acts as a plain bottom sheet until setLocked(true) is called.
     */
    private boolean locked = false;

    public LockableBottomSheetBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in XML.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {

        // Because of the short-circuit, super never sees events while locked, so it records no
        // drag state.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTargetChild, View target, int axes, int type) {
        return !locked && super.onStartNestedScroll(parent, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy, int[] consumed, int type) {
        if (!locked) {
            super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, V child, View target, int type) {
        // While locked, the base class does not settle the sheet after a nested scroll.
        if (!locked) {
            super.onStopNestedScroll(parent, child, target, type);
        }

    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, V child, View target, float velocityX, float velocityY) {
        // Returning false leaves the fling to the scrolling child.
        return !locked && super.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }
}
