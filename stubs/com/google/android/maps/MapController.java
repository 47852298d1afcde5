// Stand-in for the Google Maps add-on library for Android, which a device supplies and no registry
// serves: only the members that this app calls.
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoomLevel) {
		mapView.zoom = Math.max(1, Math.min(21, zoomLevel));
		mapView.invalidate();
	}

	public void animateTo(GeoPoint point) {
		// The map jumps at once here, whereas the library animates the move.
		mapView.center = point;
		mapView.invalidate();
	}
}
