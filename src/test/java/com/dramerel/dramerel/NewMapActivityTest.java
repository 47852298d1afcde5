/*
 * Checks that the map holds 17 overlays, that a tap away from pins opens nothing, that a tap on
 * the first pin shows its address and that a touch outside the window closes the activity.
 */
package com.dramerel.dramerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.maps.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewMapActivityTest {

	/**
	 * Turns view-relative coordinates into window coordinates and sends a down and an up at the
	 * same point and time, so MapView sees no movement and treats it as a tap.
	 */
	static void tap(NewMapActivity activity, View view, int x, int y) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0));
		}
	}

	@Test
	public void pinTapShowsItsAddressAndOutsideTouchCloses() {
		NewMapActivity activity = Robolectric.setupActivity(NewMapActivity.class);
		MapView map = (MapView) activity.findViewById(R.id.mapview);
		assertEquals(17, map.getOverlays().size());

		tap(activity, map, 5, 5);
		// A tap near the corner hits no pin, so no dialog appears.
		assertNull(ShadowDialog.getLatestDialog());

		// the first pin stands on the map's centre; its marker sits above that point
		int pinHeight = activity.getResources().getDrawable(R.drawable.pin).getIntrinsicHeight();
		// Half the pin's height above the centre lands mid-marker, well inside its bounds.
		tap(activity, map, map.getWidth() / 2, map.getHeight() / 2 - pinHeight / 2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Sample City, Example Street 1", shadowOf(dialog).getTitle());
		assertFalse(activity.isFinishing());

		// Negative offsets from the decor view put this touch outside the window.
		tap(activity, activity.getWindow().getDecorView(), -10, -10);
		assertTrue(activity.isFinishing());
	}
}
