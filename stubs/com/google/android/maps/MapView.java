// Stand-in for the Google Maps add-on library for Android, which a device supplies and no registry
// serves: only the members that this app calls.
// The map is a plain background with no tiles; overlays are placed by Web Mercator, 256 * 2^zoom
// pixels round the world.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;
	private float downX;
	private float downY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.rgb(232, 239, 224));
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public void setBuiltInZoomControls(boolean on) {
		if (!on) {
			return;
		}
		ZoomControls zoomControls = new ZoomControls(getContext());
		zoomControls.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.setZoom(zoom + 1);
			}
		});
		zoomControls.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				controller.setZoom(zoom - 1);
			}
		});
		addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
	}

	Point toPixels(GeoPoint point) {
		double world = 256 * Math.pow(2, zoom);
		return new Point((int) Math.round((worldX(point) - worldX(center)) * world) + getWidth() / 2,
				(int) Math.round((worldY(point) - worldY(center)) * world) + getHeight() / 2);
	}

	private static double worldX(GeoPoint point) {
		return point.longitudeE6 / 1E6 / 360 + 0.5;
	}

	private static double worldY(GeoPoint point) {
		double lat = Math.toRadians(point.latitudeE6 / 1E6);
		return 0.5 - Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
	}

	/** A map takes all the room that it is offered, whatever its zoom controls need. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		for (Overlay overlay : overlays) {
			overlay.draw(canvas, this);
		}
		super.dispatchDraw(canvas);
	}

	/** A tap (down and up in place) goes to the overlays, last added first, until one takes it. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only taps are handled; the library's map also pans when dragged.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP
				&& Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
			for (int i = overlays.size() - 1; i >= 0; i--) {
				if (overlays.get(i).onTap((int) event.getX(), (int) event.getY(), this)) {
					break;
				}
			}
		}
		return true;
	}
}
