/*
 * Checks LockableBottomSheetBehavior on a NestedScrollView sheet inside a CoordinatorLayout with a
 * 300 px peek height. Unlocked, the behavior consumes a 100 px nested pre-scroll, settles when the
 * scroll stops, and catches a touch. Locked after one drag, it refuses further nested scrolls and
 * touches, and the sheet stays where that drag left it.
 */
package com.drareren.hashtags.customview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockableBottomSheetBehaviorTest {

    private static final int VERTICAL = View.SCROLL_AXIS_VERTICAL;
    /**
     * A set-up activity is needed so the coordinator can become its content view and be laid out.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CoordinatorLayout parent = new CoordinatorLayout(activity);
    private final NestedScrollView sheet = new NestedScrollView(activity);
    private final LockableBottomSheetBehavior<View> behavior = new LockableBottomSheetBehavior<>();

    /**
     * Call before anything else. Setting the behavior on the layout params, setting the content
     * and idling the looper gives the sheet its laid-out position at the peek height.
     */
    private void setUp() {
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -1);
        params.setBehavior(behavior);
        behavior.setPeekHeight(300);
        parent.addView(sheet, params);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean[] touch() {
        // An ACTION_DOWN 10 px below the sheet's current top edge, so the touch lands on the
        // sheet.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, sheet.getTop() + 10, 0);
        // Returns {intercepted, handled} for the same down event.
        return new boolean[]{behavior.onInterceptTouchEvent(parent, sheet, down),
                behavior.onTouchEvent(parent, sheet, down)};
    }

    @Test
    public void unlockedSheetFollowsNestedScrollsAndTouches() {
        setUp();
        assertTrue(sheet.startNestedScroll(VERTICAL));
        int[] consumed = new int[2];
        sheet.dispatchNestedPreScroll(0, 100, consumed, null);
        // The behavior took the whole 100 px of vertical movement.
        assertArrayEquals(new int[]{0, 100}, consumed);
        sheet.stopNestedScroll();
        // Stopping the scroll releases the sheet, which then animates toward a resting state.
        assertEquals(BottomSheetBehavior.STATE_SETTLING, behavior.getState());
        // A touch catches the settling sheet.
        assertArrayEquals(new boolean[]{true, true}, touch());
    }

    @Test
    public void lockedSheetIgnoresNestedScrollsAndTouches() {
        setUp();
        sheet.startNestedScroll(VERTICAL);
        // This first pre-scroll runs while unlocked and drags the sheet 100 px up from its peek
        // position.
        sheet.dispatchNestedPreScroll(0, 100, new int[2], null);
        behavior.setLocked(true);
        int[] consumed = new int[2];
        sheet.dispatchNestedPreScroll(0, 100, consumed, null);
        sheet.stopNestedScroll();
        // Once locked, the same pre-scroll consumes nothing.
        assertArrayEquals(new int[2], consumed);
        // For example, with a 1920 px parent the top stays at 1920 - 300 - 100 = 1520. The second
        // scroll moved nothing, and stopping did not release the sheet, so it is still dragging.
        assertEquals(parent.getHeight() - 300 - 100, sheet.getTop());
        assertEquals(BottomSheetBehavior.STATE_DRAGGING, behavior.getState());

        // False means the locked behavior refuses to take part in the nested scroll.
        assertFalse(sheet.startNestedScroll(VERTICAL));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Even after the state is set to expanded, both intercept and touch return false.
        assertArrayEquals(new boolean[2], touch());
    }
}
