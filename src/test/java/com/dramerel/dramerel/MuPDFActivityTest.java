/*
 * Drives the viewer with the intent the catalogue builds and with one built by hand. It checks the
 * page label, the colour at the page's centre, the thumbnail strip and the early finish on an
 * unreadable file.
 */
package com.dramerel.dramerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MuPDFActivityTest {

	/**
	 * Reads the pixel at the middle of the bitmap that the image view shows.
	 */
	static int centre(ImageView image) {
		Bitmap page = ((BitmapDrawable) image.getDrawable()).getBitmap();
		return page.getPixel(page.getWidth() / 2, page.getHeight() / 2);
	}

	@Test
	public void rowOpensItsPageAndThumbnailTapShowsAnother() {
		// Starting MainActivity first saves the catalogue path that the row's intent carries.
		Robolectric.setupActivity(MainActivity.class);
		gridActivity catalogue = Robolectric.setupActivity(gridActivity.class);
		((ViewGroup) catalogue.findViewById(R.id.main_linear)).getChildAt(0).performClick();
		Intent docIntent = shadowOf(catalogue).getNextStartedActivity();

		MuPDFActivity viewer = Robolectric.buildActivity(MuPDFActivity.class, docIntent).setup().get();
		ImageView page = (ImageView) viewer.findViewById(R.id.page_image);
		TextView label = (TextView) viewer.findViewById(R.id.page_label);
		Gallery thumbnails = (Gallery) viewer.findViewById(R.id.thumbnails);
		// The label is index + 1 over the page count, so "7 / 501" means the row asked for page
		// index 6.
		assertEquals("7 / 501", label.getText().toString());
		assertEquals(Color.parseColor("#C8326F"), centre(page));
		// The strip's selection follows the same index as the shown page.
		assertEquals(6, thumbnails.getSelectedItemPosition());
		assertEquals(Color.parseColor("#C8326F"), centre((ImageView) thumbnails.getSelectedView()));

		// Gallery children are only the visible ones, so item 5 is found by subtracting the first
		// visible position; the click calls showPage(5).
		thumbnails.performItemClick(thumbnails.getChildAt(5 - thumbnails.getFirstVisiblePosition()), 5, 5);
		assertEquals("6 / 501", label.getText().toString());
		assertEquals(Color.rgb(158, 158, 158), centre(page));
	}

	@Test
	public void withoutThumbnailsHidesTheStripAndMissingFileCloses() {
		// The saved path becomes the intent's data; the extra is a string because the viewer
		// parses it with Integer.parseInt.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Robolectric.setupActivity(MainActivity.class)
				.getSharedPreferences("Settings", 0).getString("filePath", null)));
		intent.putExtra("Position", "0");
		MuPDFActivity viewer = Robolectric.buildActivity(MuPDFActivity.class, intent).setup().get();
		// Index 0 gives "1 / 501". With no show_thumbnails extra the flag defaults to false, so
		// the strip is hidden.
		assertEquals("1 / 501", ((TextView) viewer.findViewById(R.id.page_label)).getText().toString());
		assertEquals(View.GONE, viewer.findViewById(R.id.thumbnails).getVisibility());

		// Loading this path throws IOException, so onCreate calls finish() and returns before any
		// page is drawn.
		intent.setData(Uri.parse("/no/such/catalogue.pdf"));
		assertTrue(Robolectric.buildActivity(MuPDFActivity.class, intent).setup().get().isFinishing());
	}
}
