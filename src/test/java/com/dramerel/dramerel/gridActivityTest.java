/*
 * Checks the catalogue's rows, with their headings and colours, and the document intent that a row
 * click builds.
 */
package com.dramerel.dramerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class gridActivityTest {

	/**
	 * Reaches a row's heading as the first child of the row's first child group.
	 */
	static TextView heading(LinearLayout rows, int row) {
		return (TextView) ((ViewGroup) ((ViewGroup) rows.getChildAt(row)).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void catalogueListsElevenCategoriesAndBackCloses() {
		gridActivity activity = Robolectric.setupActivity(gridActivity.class);
		LinearLayout rows = (LinearLayout) activity.findViewById(R.id.main_linear);

		// The list holds 11 rows, the first and last checked for text and colour below.
		assertEquals(11, rows.getChildCount());
		assertEquals("ԿԵՐԱՄԻԿԱԿԱՆ\nՍԱԼԻԿՆԵՐ", heading(rows, 0).getText().toString());
		// The first heading's colour also appears at the page centre in the viewer test after this
		// row is opened.
		assertEquals(Color.parseColor("#C8326F"), heading(rows, 0).getCurrentTextColor());
		assertEquals("ԳՈՐԾԻՔՆԵՐ", heading(rows, 10).getText().toString());
		assertEquals(Color.parseColor("#B3BBCA"), heading(rows, 10).getCurrentTextColor());

		activity.findViewById(R.id.header_img_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rowOpensTheDocumentAtItsPositionOnceUntilResumed() {
		// Starting MainActivity first copies the catalogue and saves the path that the row's
		// intent carries.
		Robolectric.setupActivity(MainActivity.class);
		gridActivity activity = Robolectric.setupActivity(gridActivity.class);
		LinearLayout rows = (LinearLayout) activity.findViewById(R.id.main_linear);

		rows.getChildAt(1).performClick();
		Intent docIntent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MuPDFActivity.class.getName(), docIntent.getComponent().getClassName());
		assertEquals(Intent.ACTION_VIEW, docIntent.getAction());
		assertEquals(activity.getSharedPreferences("Settings", 0).getString("filePath", null), docIntent.getData().getPath());
		// The page index goes as a string extra, matching the viewer's Integer.parseInt.
		assertEquals("180", docIntent.getStringExtra("Position"));
		assertTrue(docIntent.getBooleanExtra("show_thumbnails", false));

		rows.getChildAt(2).performClick();
		// The activity has not been resumed since the first click, so a second row click starts
		// nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
