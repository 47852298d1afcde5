/*
 * Shows a map centred on one fixed point at zoom 10 with built-in zoom controls, and pins
 * seventeen fixed addresses on it. Each address is wrapped in its own AddressItemizedOverlay,
 * which draws a shared pin drawable and opens a dialog titled with the address when tapped. A
 * custom title bar supplies a back image that runs the normal back behaviour. Any touch landing
 * outside the window's decor view finishes the activity.
 */
package com.dramerel.dramerel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class NewMapActivity extends MapActivity {
	MapView mapView;
	ImageView img;
	private static final int mapFactor = 1000000;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The custom-title feature has to be requested before setContentView, and the title layout
		// can only be installed with setFeatureInt afterwards, so these steps must keep this
		// order.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.map_view_act);

		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.custom_title);
		// The back image is part of the custom title layout, so it can only be looked up after
		// setFeatureInt has installed that layout.
		img = findViewById(R.id.header_img_back);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		mapView = findViewById(R.id.mapview);
		mapView.setBuiltInZoomControls(true);

		MapController myMapController = mapView.getController();
		myMapController.setZoom(10);

		// GeoPoint takes latitude and longitude in microdegrees, so 40201033 and 44534661 mean
		// 40.201033 and 44.534661 degrees. The map animates to this point, which is also where the
		// first pin below is placed.
		GeoPoint point = new GeoPoint(40201033, 44534661);
		myMapController.animateTo(point);
		GeoPoint point1 = new GeoPoint(40201033, 44534661);

		List<Overlay> mapOverlays = mapView.getOverlays();
		// One drawable instance is shared by every overlay created below.
		Drawable drawable = this.getResources().getDrawable(R.drawable.pin);
		// Each address gets a separate overlay holding a single item, so onTap in each overlay is
		// only ever called with index 0. Every overlay is registered as its own entry in
		// mapOverlays.
		AddressItemizedOverlay itemizedoverlay = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem1 = new OverlayItem(point1,
				"Sample City, Example Street 1", "");

		itemizedoverlay.addOverlay(overlayitem1);
		mapOverlays.add(itemizedoverlay);

		GeoPoint point2 = new GeoPoint(40183447, 44562778);
		AddressItemizedOverlay itemizedoverlay1 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem2 = new OverlayItem(point2,
				"Sample City, Example Street 2", "");

		itemizedoverlay1.addOverlay(overlayitem2);
		mapOverlays.add(itemizedoverlay1);

		GeoPoint point3 = new GeoPoint(40179853, 44458918);
		AddressItemizedOverlay itemizedoverlay2 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem3 = new OverlayItem(point3,
				"Sample City, Example Street 3", "");

		itemizedoverlay2.addOverlay(overlayitem3);
		mapOverlays.add(itemizedoverlay2);

		GeoPoint point4 = new GeoPoint(40167122, 44521188);
		AddressItemizedOverlay itemizedoverlay3 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem4 = new OverlayItem(point4,
				"Sample City, Example Street 4", "");

		itemizedoverlay3.addOverlay(overlayitem4);
		mapOverlays.add(itemizedoverlay3);

		GeoPoint point5 = new GeoPoint(40175889, 44519815);
		AddressItemizedOverlay itemizedoverlay4 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem5 = new OverlayItem(point5,
				"Sample City, Example Street 5", "");

		itemizedoverlay4.addOverlay(overlayitem5);
		mapOverlays.add(itemizedoverlay4);

		GeoPoint point6 = new GeoPoint(40200789, 44494937);
		AddressItemizedOverlay itemizedoverlay5 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem6 = new OverlayItem(point6,
				"Sample City, Example Street 6", "");

		itemizedoverlay5.addOverlay(overlayitem6);
		mapOverlays.add(itemizedoverlay5);

		GeoPoint point7 = new GeoPoint(40165871, 44442433);
		AddressItemizedOverlay itemizedoverlay6 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem7 = new OverlayItem(point7,
				"Sample City, Example Street 7", "");

		itemizedoverlay6.addOverlay(overlayitem7);
		mapOverlays.add(itemizedoverlay6);

		GeoPoint point8 = new GeoPoint(40149402, 44498116);
		AddressItemizedOverlay itemizedoverlay7 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem8 = new OverlayItem(point8,
				"Sample City, Example Street 8", "");

		itemizedoverlay7.addOverlay(overlayitem8);
		mapOverlays.add(itemizedoverlay7);

		GeoPoint point9 = new GeoPoint(40218983, 44490681);
		AddressItemizedOverlay itemizedoverlay8 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem9 = new OverlayItem(point9,
				"Sample City, Example Street 9", "");

		itemizedoverlay8.addOverlay(overlayitem9);
		mapOverlays.add(itemizedoverlay8);

		GeoPoint point10 = new GeoPoint(40216463, 44579515);
		AddressItemizedOverlay itemizedoverlay9 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem10 = new OverlayItem(point10,
				"Sample City, Example Street 10", "");

		itemizedoverlay9.addOverlay(overlayitem10);
		mapOverlays.add(itemizedoverlay9);
		
		GeoPoint point11 = new GeoPoint(40216463, 44579515);
		AddressItemizedOverlay itemizedoverlay10 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem11 = new OverlayItem(point11,
				"Sample City, Example Street 10", "");

		itemizedoverlay10.addOverlay(overlayitem11);
		mapOverlays.add(itemizedoverlay10);
		
		GeoPoint point12 = new GeoPoint(40150797,44510677);
		AddressItemizedOverlay itemizedoverlay11 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem12 = new OverlayItem(point12,
				"Sample City, Example Street 11", "");

		itemizedoverlay11.addOverlay(overlayitem12);
		mapOverlays.add(itemizedoverlay11);
		
		
		GeoPoint point13 = new GeoPoint(40806501,43831758);
		AddressItemizedOverlay itemizedoverlay12 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem13 = new OverlayItem(point13,
				"Other Town, Example Road 12", "");

		itemizedoverlay12.addOverlay(overlayitem13);
		mapOverlays.add(itemizedoverlay12);
		
		
		
		GeoPoint point14 = new GeoPoint(40807343,44496995);
		AddressItemizedOverlay itemizedoverlay13 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem14 = new OverlayItem(point14,
				"Third Town, Example Road 13", "");

		itemizedoverlay13.addOverlay(overlayitem14);
		mapOverlays.add(itemizedoverlay13);
		
		
		
		GeoPoint point15 = new GeoPoint(40155794,44038873);
		AddressItemizedOverlay itemizedoverlay14 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem15 = new OverlayItem(point15,
				"Fourth Town, Example Road 14", "");

		itemizedoverlay14.addOverlay(overlayitem15);
		mapOverlays.add(itemizedoverlay14);
		
		
		
		GeoPoint point16 = new GeoPoint(40140262,45307156);
		AddressItemizedOverlay itemizedoverlay15 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem16 = new OverlayItem(point16,
				"Fifth Town, Example Road 15", "");

		itemizedoverlay15.addOverlay(overlayitem16);
		mapOverlays.add(itemizedoverlay15);	
		mapView.refreshDrawableState();
		
		GeoPoint point17 = new GeoPoint(40166584,44305219);
		AddressItemizedOverlay itemizedoverlay16 = new AddressItemizedOverlay(
				drawable, this);

		OverlayItem overlayitem17 = new OverlayItem(point17,
				"Sixth Town , Example Road 16", "");

		itemizedoverlay16.addOverlay(overlayitem17);
		mapOverlays.add(itemizedoverlay16);	
		mapView.refreshDrawableState();
	}

	
	public void onBackPressed()
	{
	     super.onBackPressed();
	}
	
	
	/**
	 * Keeps its items in mOverlays and exposes them to ItemizedOverlay through size() and
	 * createItem(). The base class only picks up newly added items when populate() runs.
	 */
	private class AddressItemizedOverlay extends ItemizedOverlay {

		private Context mContext;
		private ArrayList<OverlayItem> mOverlays = new ArrayList<OverlayItem>();

		public AddressItemizedOverlay(Drawable defaultMarker) {
			// boundCenterBottom sets the marker bounds so that the bottom centre of the pin image
			// sits on the item's point.
			super(boundCenterBottom(defaultMarker));
		}

		public void addOverlay(OverlayItem overlay) {
			mOverlays.add(overlay);
			// populate() makes the base class re-read size() and createItem(i) for each index.
			// Without it after an add, the new item would be neither drawn nor tappable.
			populate();
		}

		@Override
		public int size() {
			return mOverlays.size();
		}

		@Override
		protected boolean onTap(int index) {
			// The index comes from the base class and matches the position in mOverlays, because
			// createItem hands out items in that same order.
			OverlayItem item = mOverlays.get(index);
			// The dialog is built on mContext, which only the two-argument constructor sets. It
			// shows just the item's title and closes on a touch outside it.
			Dialog dialog = new Dialog(mContext);
			dialog.setTitle(item.getTitle());
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();

			// Returning true tells the overlay that the tap was handled.
			return true;
		}

		/**
		 * Used for every overlay in onCreate. It chains to the marker constructor first, then
		 * stores the context that onTap needs for its dialog.
		 */
		public AddressItemizedOverlay(Drawable defaultMarker, Context context) {
			this(defaultMarker);
			mContext = context;
		}

		@Override
		protected OverlayItem createItem(int i) {
			return mOverlays.get(i);
		}

	}

	/**
	 * MapActivity requires this method; returning false reports that the map shows no route
	 * information.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	/**
	 * Runs for each touch before the activity's views receive it. The event coordinates are cast
	 * to int before the containment test, so any fractional part is dropped.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		Rect dialogBounds = new Rect();
		getWindow().getDecorView().getHitRect(dialogBounds);

		// Touch outside the window bounds closes the activity
		if (!dialogBounds.contains((int) ev.getX(), (int) ev.getY())) {
			this.finish();
		}
		// The event is passed on even after finish(), so the touch that closes the activity still
		// reaches its views.
		return super.dispatchTouchEvent(ev);
	}
}
