// Stand-in for the Google Maps add-on library for Android, which a device supplies and no registry
// serves: only the members that this app calls.
package com.google.android.maps;

import android.graphics.Canvas;

/** What MapView draws on every pass and hands taps to, in its view's pixels. */
public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView) {
	}

	public boolean onTap(int x, int y, MapView mapView) {
		return false;
	}
}
