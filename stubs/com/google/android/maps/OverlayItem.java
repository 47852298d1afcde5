// Stand-in for the Google Maps add-on library for Android, which a device supplies and no registry
// serves: only the members that this app calls.
package com.google.android.maps;

public class OverlayItem {
	final GeoPoint point;
	private final String title;

	/**
	 * The snippet is dropped here, though the library keeps it for getSnippet.
	 */
	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
