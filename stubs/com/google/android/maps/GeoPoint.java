// Stand-in for the Google Maps add-on library for Android, which a device supplies and no registry
// serves: only the members that this app calls.
package com.google.android.maps;

public class GeoPoint {
	final int latitudeE6;
	final int longitudeE6;

	public GeoPoint(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}
}
