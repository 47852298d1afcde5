// Stand-in for the Google Maps add-on library for Android, which a device supplies and no registry
// serves: only the members that this app calls.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
